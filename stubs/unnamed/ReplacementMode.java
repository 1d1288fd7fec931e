// Stand-in for the billing SDK's subscription replacement mode (merged build name ReplacementMode): a parcelable store mode.
package unnamed;

import android.os.Parcelable;

public interface ReplacementMode extends Parcelable {
}
