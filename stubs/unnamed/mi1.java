// Stand-in for the emoji library's text view helper under the merged name mi1 (the served
// library keeps this variant internal): it keeps the text view it serves.
package unnamed;

import android.widget.TextView;

public final class mi1 {
    public final TextView textView;

    public mi1(TextView textView) {
        this.textView = textView;
    }
}
