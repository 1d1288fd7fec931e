// Stand-in for a callback class of merged libraries and the app (merged build name ErrorHandler3), kind-dispatched like the app's other callback classes: billing purchase callbacks, a keyboard controller base (KeyboardInsetsView), a chat listener handle, and kind 19, TransferConfirmView's slider animation listener.
package unnamed;

import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;

public class ErrorHandler3 implements SlideToActView.OnSlideToActAnimationEventListener {
    public final Object target;
    public final byte kind;
    // A store-side value a billing callback carries (read by TypedHolder kind 2).
    public Object value;

    public ErrorHandler3(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Keyboard control: the base asks nothing of the window; subclasses that hold a view show or hide the input method.
    public void hideSoftInput() {
    }

    public void showSoftInput() {
    }

    // Frees what the handler holds; the base holds nothing.
    public void release() {
    }

    // A billing failure. Billing here answers unpaid, and no kind of this class acts on the failure.
    public void onError(ConsentEvent consentEvent) {
    }

    public void reportError(ConsentEvent consentEvent) {
        onError(consentEvent);
    }

    // Purchases the store reports as updated; billing here answers unpaid, so no kind of this class
    // grants anything for them.
    public void onPurchasesUpdated(java.util.List purchases) {
    }

    // A finished billing query with its results; no kind of this class keeps them.
    public void onComplete(ArrayList arrayList) {
    }

    // Kind 19: the transfer is confirmed by the slider's complete listener; the end of either
    // animation only leaves the slider as it is.
    @Override
    public void onSlideCompleteAnimationEnded(SlideToActView view) {
    }

    @Override
    public void onSlideResetAnimationEnded(SlideToActView view) {
    }
}
