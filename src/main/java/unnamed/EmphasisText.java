package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text in which chosen phrases are emphasized: emphasize puts the given spans on the first place
 * the phrase appears. A phrase that does not appear leaves the text as it is.
 */
public final class EmphasisText extends SpannableStringBuilder {
    public EmphasisText(CharSequence text) {
        super(text);
    }

    public final EmphasisText emphasize(String phrase, Object... spans) {
        int start = toString().indexOf(phrase);
        if (start >= 0) {
            for (Object span : spans) {
                setSpan(span, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }
}
