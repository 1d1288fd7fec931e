package unnamed;

import android.view.View;

/**
 * Click listener of the exit dialog; kind picks what happens.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final byte kind;

    public ExitClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // "Yes" ends the process, as the second back press does without the dialog.
                System.exit(0);
                return;
            default:
                return;
        }
    }
}
