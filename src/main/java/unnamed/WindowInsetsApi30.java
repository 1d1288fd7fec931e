/*
 * Window insets wrapper for API 30 that answers getInsets by converting the type mask to the
 * platform type and wrapping the resulting platform Insets.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsApi30 extends WindowInsetsBase {

    public static final InsetsSnapshot CONSUMED_INSETS;

    static {
        // Shared snapshot of the platform's CONSUMED insets, created with null as its second
        // argument.
        CONSUMED_INSETS = InsetsSnapshot.create(WindowInsets.CONSUMED, null);
    }

    public WindowInsetsApi30(InsetsSnapshot insetsSnapshot, WindowInsets windowInsets) {
        super(insetsSnapshot, windowInsets);
    }

    @Override
    public BufferedRequest getInsets(int i) {
        return BufferedRequest.of(this.platformInsets.getInsets(InsetsTypes.toPlatformType(i)));
    }
}
