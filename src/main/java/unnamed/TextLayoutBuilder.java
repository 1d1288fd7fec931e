/*
 * Holds StaticLayout settings in public fields that callers set before calling build, which turns
 * them into a StaticLayout. The constructor fills in defaults: end at the full text length, normal
 * alignment, unlimited lines, no extra spacing, normal hyphenation and padding on. build writes
 * text, end and alignment back to the fields as it adjusts them, so those changes persist after
 * the call.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Builder to create a text layout.
 */
public final class TextLayoutBuilder {

  private static final float DEFAULT_LINESPACING_MULTIPLIER = 1.0f;
  private static final float DEFAULT_LINESPACING_ADDITION = 0.0f;
  private static final int DEFAULT_MAX_LINES = Integer.MAX_VALUE;

  public CharSequence text;
  public final TextPaint paint;
  public final int width;

  public boolean includePad;
  public Layout.Alignment alignment;
  public int maxLines;
  public TextUtils.TruncateAt ellipsize;
  public int end;
  public float spacingMult;
  public float spacingAdd;
  public int hyphenationFrequency;
  public boolean rtl;
  public LayoutConfigurer host;

  public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;
    this.end = text.length();
    this.alignment = Layout.Alignment.ALIGN_NORMAL;
    this.maxLines = DEFAULT_MAX_LINES;
    this.spacingAdd = DEFAULT_LINESPACING_ADDITION;
    this.spacingMult = DEFAULT_LINESPACING_MULTIPLIER;
    this.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL;
    this.includePad = true;
    this.ellipsize = null;
  }

  public final StaticLayout build() {
    if (this.text == null) {
      this.text = "";
    }
    
    // Negative widths are clamped to 0.
    int width = Math.max(0, this.width);
    CharSequence displayText = this.text;

    // Single-line text is ellipsized before the layout is built.
    if (maxLines == 1) {
      displayText = TextUtils.ellipsize(displayText, paint, width, ellipsize);
    }

    // Ellipsizing can shorten the text, so end is clamped to the new length. For example, a
    // 40-character text cut to 12 characters sets end to 12.
    end = Math.min(displayText.length(), end);

    // Single-line right-to-left text is aligned to the opposite edge.
    if (rtl && maxLines == 1) {
      alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }

    StaticLayout.Builder builder = StaticLayout.Builder.obtain(displayText, 0, end, paint, width);
    builder
        .setAlignment(alignment)
        .setIncludePad(includePad)
        .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

    if (ellipsize != null) {
      builder.setEllipsize(ellipsize);
    }

    builder.setMaxLines(maxLines);
    // Line spacing is set only when either value differs from the defaults of 0 extra and a 1.0
    // multiplier.
    if (spacingAdd != DEFAULT_LINESPACING_ADDITION || spacingMult != DEFAULT_LINESPACING_MULTIPLIER) {
      builder.setLineSpacing(spacingAdd, spacingMult);
    }
    
    // The hyphenation setting is passed only when more than one line is allowed.
    if (maxLines > 1) {
      builder.setHyphenationFrequency(hyphenationFrequency);
    }

    // With a host set, the break strategy is copied from the u field of the TextInputLayout held
    // as the host's target. The host must be a CallbackDispatcher for this cast to succeed.
    if (host != null) {
        TextInputLayout layout = (TextInputLayout)((CallbackDispatcher)host).target;
        builder.setBreakStrategy(layout.u.getBreakStrategy());
    }

    return builder.build();
  }
}
