package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.text.util.Linkify;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shows the web addresses in a chat message as links. The context is held weakly so a recycled
 * row does not keep its screen alive.
 */
public final class LinkTransformation implements TransformationMethod {
    public final WeakReference<Context> context;

    public LinkTransformation(WeakReference<Context> context) {
        this.context = context;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source == null || context.get() == null) {
            return source;
        }
        SpannableString text = new SpannableString(source);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        return text;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
