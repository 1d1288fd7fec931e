package unnamed;

// Stand-in for a grab bag of small library helpers that the merged build gathered under the name
// BaseSettings (ranges, ...): each static member does the one thing its callers need.
public final class BaseSettings {
    private BaseSettings() {
    }

    /**
     * The range from start up to but not including end.
     */
    /**
     * The end icon's long-click listener: the button is long-clickable only while it has one, and
     * clickable while it has a click or long-click listener.
     */
    public static void setLongClickListener(com.google.android.material.internal.CheckableImageButton button, android.view.View.OnLongClickListener listener) {
        button.setOnLongClickListener(listener);
        button.setLongClickable(listener != null);
        button.setClickable(listener != null || button.hasOnClickListeners());
    }

    /**
     * The end icon's content description: the given text, set again so that accessibility hears
     * the icon's checked state change.
     */
    public static void updateContentDescription(com.google.android.material.internal.CheckableImageButton button, boolean checked, CharSequence description) {
        button.setChecked(checked);
        button.setContentDescription(description);
    }

    public static IndexRange until(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }

    // A 2xx HTTP status.
    public static boolean isSuccessful(JsonResponse response) {
        return response.responseCode >= 200 && response.responseCode < 300;
    }

    // A failure status carrying an encoded credential as its message.
    public static com.google.android.gms.common.api.Status toStatus(String message) {
        return new com.google.android.gms.common.api.Status(17499, message);
    }
}
