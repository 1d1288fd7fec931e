package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Kind 9: once the window insets are known, the banner container keeps the navigation bar's
 * height as bottom padding. Kind 10: a failed consent update, which only is logged (ads stay
 * without consent).
 */
public final class NoOpListener implements OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final byte kind;

    public NoOpListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        android.util.Log.w("AdManager", "consent update failed: " + error.getMessage());
    }
}
