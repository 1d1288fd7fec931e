// Stand-in for static helpers of several merged libraries that the build gathered under the name
// TextViewUtils: the Kotlin runtime's lazy values, text auto-sizing, and the start-up age check of
// the age-signals library (not served: it answers that no age signal is available, so the stored
// age category becomes 0, unknown). Owners of other callers add their members.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.functions.Function0;

public final class TextViewUtils {
    /** Age category when no age signal is known. */
    public static final int AGE_UNKNOWN = 0;

    private TextViewUtils() {
    }

    /** A value made by the initializer on first read and kept; every mode keeps one value. */
    public static LazyValue lazy(LazyMode mode, Object initializer) {
        return new LazyValue(asFunction(initializer));
    }

    public static LazyValue lazyOf(LazyMode mode, Object initializer) {
        return lazy(mode, initializer);
    }

    public static LazyValue createLazy(LazyMode mode, Object initializer) {
        return lazy(mode, initializer);
    }

    private static Function0 asFunction(final Object initializer) {
        if (initializer instanceof Function0) {
            return (Function0) initializer;
        }
        if (initializer instanceof Supplier2) {
            return () -> ((Supplier2) initializer).invoke();
        }
        return () -> ((java.util.function.Supplier) initializer).get();
    }

    /** Text shrinks and grows with its view, between the two sizes in pixels. */
    public static void applyAutoSize(TextView textView, int minPx, int maxPx) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, Math.max(1, minPx), Math.max(Math.max(1, minPx) + 1, maxPx), 1, TypedValue.COMPLEX_UNIT_PX);
    }

    /** The same auto-size between two pixel sizes, under the name the squad list rows call. */
    public static void setTextBounds(TextView textView, int minPx, int maxPx) {
        applyAutoSize(textView, minPx, maxPx);
    }

    /** The start-up age check: no age signal is available here. */
    public static void setup(Activity activity) {
        handleAgeStatus(activity, AGE_UNKNOWN);
    }

    /** An age status other than a verified one leaves the age category unknown. */
    public static void handleAgeStatus(Context context, int status) {
        saveAgeCategory(context, AGE_UNKNOWN);
    }

    public static void saveAgeCategory(Context context, int ageCategory) {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("age_category", ageCategory).apply();
    }

    // The id of a work spec with its generation.
    public static GenerationalId generationalId(Object spec) {
        androidx.work.impl.model.WorkSpec workSpec = (androidx.work.impl.model.WorkSpec) spec;
        return new GenerationalId(workSpec.id, workSpec.getGeneration());
    }
}
