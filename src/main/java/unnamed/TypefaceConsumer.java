/*
 * Callback interface through which a Typeface is handed to an implementation.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceConsumer {
    void applyTypeface(Typeface typeface);
}
