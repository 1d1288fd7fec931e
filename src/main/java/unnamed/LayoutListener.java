/*
 * Global-layout callback whose behavior is chosen by kind. Kind 0 detaches a DrawOnceListener from
 * the view's observer. Any other kind sets the chat message list's bottom padding to the view's
 * height.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final byte kind;

    public final Object target;

    public final View view;

    public LayoutListener(Object obj, View view, byte b) {
        this.kind = b;
        this.target = obj;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                DrawOnceListener drawListener = (DrawOnceListener) this.target;
                this.view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
            default:
                ChatView chatView = (ChatView) this.target;
                View view = this.view;
                int height = view.getHeight();
                // A height of 0 means the view has not been laid out yet, so it is measured with
                // unspecified size (spec 0) to get a height.
                if (height == 0) {
                    view.measure(0, 0);
                    height = view.getMeasuredHeight();
                }
                View view2 = chatView.messageList;
                view2.setPadding(view2.getPaddingLeft(), chatView.messageList.getPaddingTop(), chatView.messageList.getPaddingRight(), height);
                return;
        }
    }
}
