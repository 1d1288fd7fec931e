/*
 * SpannableStringBuilder that grows styled text: it appends, replaces or finds text and spans the
 * affected range. Each CustomSpan carries a supplier, and applySpans calls its build once per
 * range to get the object passed to setSpan with flags 0. The insert, replace and most append
 * overrides skip null text and return this, so chained calls keep working.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Arrays;

public final class StyledTextBuilder extends SpannableStringBuilder {

    public StyledTextBuilder(CharSequence charSequence) {
        super(charSequence);
    }

    public StyledTextBuilder() {
        super("");
    }

    public final void appendSpan(DrawableUtils iconSpan) {
        int length = super.length();
        // A single space is appended as placeholder text, so the icon span has one character to
        // cover, from the old length to the new one.
        super.append(" ");
        applySpans(length, super.length(), new CustomSpan[]{new CustomSpan(new CallbackDispatcher(iconSpan, (byte) 6))});
    }

    public final void appendText(CharSequence charSequence) {
        if (charSequence != null) {
            super.append(charSequence);
        }
    }

    /**
     * Spans cover only the appended text. With "ab" present and "cd" appended, they go on range 2
     * to 4.
     */
    public final void appendStyled(CharSequence charSequence, CustomSpan... spans) {
        if (charSequence != null) {
            int length = super.length();
            super.append(charSequence);
            applySpans(length, super.length(), (CustomSpan[]) Arrays.copyOf(spans, spans.length));
        }
    }

    /**
     * Each pass finds the first remaining match from the start, replaces it and spans only the
     * replacement, and the loop ends when no match is left. For example, replacing "{x}" with "42"
     * in "a{x}b" spans range 1 to 3.
     */
    public final void replaceStyled(String target, String replacement, CustomSpan... spans) {
        while (true) {
            int indexOf = TextUtils.indexOf(this, target);
            if (indexOf != -1) {
                int length = target.length() + indexOf;
                CustomSpan[] spansCopy = (CustomSpan[]) Arrays.copyOf(spans, spans.length);
                super.replace(indexOf, length, replacement);
                applySpans(indexOf, replacement.length() + indexOf, (CustomSpan[]) Arrays.copyOf(spansCopy, spansCopy.length));
            } else {
                return;
            }
        }
    }

    public final void applySpans(int start, int end, CustomSpan... spans) {
        for (CustomSpan customSpan : spans) {
            setSpan(customSpan.supplier.build(), start, end, 0);
        }
    }

    public final void styleAll(String target, CustomSpan... spans) {
        CustomSpan[] spansCopy = (CustomSpan[]) Arrays.copyOf(spans, spans.length);
        CustomSpan[] spansCopy2 = (CustomSpan[]) Arrays.copyOf(spansCopy, spansCopy.length);
        // A null or empty target spans the whole text instead of searching.
        if (TextUtils.isEmpty(target)) {
            applySpans(0, super.length(), (CustomSpan[]) Arrays.copyOf(spansCopy2, spansCopy2.length));
            return;
        }
        int previous = -1;
        while (true) {
            // Searching from previous + 1 finds overlapping matches: in "aaa" with target "aa",
            // ranges 0 to 2 and 1 to 3 are both styled.
            int indexOf = TextUtils.indexOf(this, target, previous + 1);
            if (indexOf != -1) {
                applySpans(indexOf, target.length() + indexOf, (CustomSpan[]) Arrays.copyOf(spansCopy2, spansCopy2.length));
                previous = indexOf;
            } else {
                return;
            }
        }
    }

    @Override
    public final SpannableStringBuilder delete(int start, int end) {
        super.delete(start, end);
        return this;
    }

    @Override
    public final SpannableStringBuilder append(CharSequence charSequence) {
        if (charSequence != null) {
            super.append(charSequence);
        }
        return this;
    }

    @Override
    public final SpannableStringBuilder insert(int where, CharSequence charSequence) {
        if (charSequence != null) {
            super.insert(where, charSequence);
        }
        return this;
    }

    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence charSequence) {
        if (charSequence != null) {
            super.replace(start, end, charSequence);
        }
        return this;
    }

    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence charSequence, int sourceStart, int sourceEnd) {
        if (charSequence != null) {
            super.replace(start, end, charSequence, sourceStart, sourceEnd);
        }
        return this;
    }

    @Override
    public final SpannableStringBuilder append(CharSequence charSequence, int start, int end) {
        // Unlike append(CharSequence), this overload passes its text to the superclass without a
        // null check.
        super.append(charSequence, start, end);
        return this;
    }

    @Override
    public final SpannableStringBuilder append(char c) {
        super.append(c);
        return this;
    }

    @Override
    public final SpannableStringBuilder append(CharSequence charSequence, Object what, int flags) {
        if (charSequence != null) {
            super.append(charSequence, what, flags);
        }
        return this;
    }
}
