package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import com.melvaria.ffm2.R;

/**
 * The version dialogs. currentVersion is the installed version code and minVersion the lowest one
 * the game still serves ("minVersion" of the "prefs" config, 0 when unset); below it the app
 * must be updated before it can be used.
 */
public final class Dialog2 {
    public final Context context;
    public final int currentVersion;
    public final int minVersion;
    public String versionName = "";

    public Dialog2(Context context) {
        this.context = context;
        int version = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
            if (info.versionName != null) {
                this.versionName = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.currentVersion = version;
        this.minVersion = AppDataStore.instance.getPrefsJson().optInt("minVersion", 0);
    }

    /**
     * The update the game asks for: the store page or the listener's choice, no way around it.
     */
    public final void showUpdateDialog(DialogInterface.OnClickListener listener) {
        AppDialog dialog = new DialogBuilder(this.context).create();
        dialog.setTitle(this.context.getString(R.string.update_dialog_title));
        dialog.setMessage(this.context.getString(R.string.update_dialog_message));
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.update_button_update),
                listener != null ? listener : new UpdateClickListener(this.context));
        AppDataStore.instance.showDialog(dialog);
    }

    /**
     * The installed version, with the update button when a newer one is required.
     */
    public final void show(DialogInterface.OnClickListener listener) {
        AppDialog dialog = new DialogBuilder(this.context).create();
        dialog.setTitle(this.context.getString(R.string.common_info_title));
        dialog.setMessage(this.context.getString(R.string.settings_version_format, this.versionName));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, dialog.getContext().getString(R.string.common_button_ok), listener);
        if (this.currentVersion < this.minVersion) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.update_button_update), new UpdateClickListener(this.context));
        }
        AppDataStore.instance.showDialog(dialog);
    }

    /**
     * Opens the app's store page.
     */
    public static final class UpdateClickListener implements DialogInterface.OnClickListener {
        public final Context context;

        public UpdateClickListener(Context context) {
            this.context = context;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
            AppDataStore.openPlayStore(this.context);
        }
    }
}
