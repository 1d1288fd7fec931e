/*
 * Reloads the guest team or logs in through the shared AppDataStore singleton on a background
 * thread, holding the calling activity only weakly. onPreExecute shows the progress dialog and,
 * for login, clears the session fields. doInBackground then may block on the ActivityLogin lock
 * until it is ready. onPostExecute dismisses that dialog, widens failure to cover missing
 * bootstrap or playerInfo, and either hands the result to ActivityMain.onLoginFinished or runs the
 * login screen's analytics, error dialogs or switch to ActivityMain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

/**
 * Runs either a reload (taskType 0) or a login (taskType 1). Failures are stored in
 * AppDataStore.lastError and the failed flag instead of being thrown, so onPostExecute always gets to
 * report a result.
 */
public final class LoginTask extends AsyncTask {
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    public boolean failed;
    /**
     * Assigned in onPreExecute for both task types and dismissed in onPostExecute, so
     * onPostExecute relies on onPreExecute having run first.
     */
    public AppDialog progressDialog;
    // 0: reload started from ActivityMain, 1: login
    public final byte taskType;
    /**
     * Every use calls get() again, which returns null once the activity has been collected.
     */
    public final WeakReference activityRef;

    /**
     * Overload choice decides the task type: an ActivityMain passed with static type ActivityMain
     * selects the other constructor (reload), but the same object typed as Activity lands here as
     * a login.
     */
    public LoginTask(Activity activity) {
        super();
        this.failed = false;
        this.taskType = (byte) 1;
        this.activityRef = new WeakReference(activity);
    }

    public LoginTask(ActivityMain main) {
        super();
        this.failed = false;
        this.taskType = (byte) 0;
        this.activityRef = new WeakReference(main);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Any taskType other than 0 takes the login path.
        switch (this.taskType) {
            case 0:
                try {
                    AppDataStore.instance.loadGuestTeam();
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                    this.failed = true;
                }

                return null;
            default:
                try {
                    Object activity = this.activityRef.get();
                    if (activity instanceof ActivityLogin) {
                        ActivityLogin login = (ActivityLogin) activity;
                        // Ready is checked again inside the lock so the task does not wait when it
                        // became ready before the lock was taken; a single wake-up or an interrupt
                        // ends the wait whether or not ready is true by then.
                        if (!login.ready) {
                            Object lock = login.lock;
                            synchronized (lock) {
                                try {
                                    DebugState debugState = AppUiUtils.debugState;
                                    // Block until another thread notifies the lock
                                    if (!login.ready) {
                                        login.lock.wait();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        DebugState debugState = AppUiUtils.debugState;
                    }

                    // When canLogin refuses, no error is recorded here, and onPostExecute then
                    // marks failure only if bootstrap or playerInfo is missing.
                    if (ActivityLogin.canLogin((Context) this.activityRef.get())) {
                        AppDataStore.instance.login((Context) this.activityRef.get());
                    }
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                    this.failed = true;
                }

                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0:
                // Returns before touching the dialog or activity when it is gone, finishing or
                // destroyed.
                if (this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed()) {
                    return;
                }

                this.progressDialog.dismiss();
                // A run with no exception still counts as failed when either field is null; e.g.
                // failed false, bootstrap set, playerInfo null gives true.
                this.failed = this.failed || (AppDataStore.instance.bootstrap == null || AppDataStore.instance.playerInfo == null);
                if (this.activityRef.get() instanceof ActivityMain) {
                    ((ActivityMain) this.activityRef.get()).onLoginFinished(this.failed);
                }

                return;
            default:
                if (this.activityRef.get() == null || ((Activity) this.activityRef.get()).isFinishing() || ((Activity) this.activityRef.get()).isDestroyed()) {
                    return;
                }

                this.progressDialog.dismiss();
                this.failed = this.failed || (AppDataStore.instance.bootstrap == null || AppDataStore.instance.playerInfo == null);
                if (this.activityRef.get() instanceof ActivityLogin) {
                    ActivityLogin login = (ActivityLogin) this.activityRef.get();
                    boolean loginFailed = this.failed;
                    // The bundle carries the source tag and diagnostics and is sent as exactly one
                    // of login_condition, login_error or login_successful.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "ActivityLogin");
                    AppDataStore.putDiagnostics(bundle);
                    AppDataStore data = AppDataStore.instance;
                    // A login-condition dialog takes precedence over the failed flag, so the
                    // failure handling below is skipped even when failed is true.
                    if (data.showLoginErrorDialog(login)) {
                        DebugState debugState = AppUiUtils.debugState;
                        bundle.putString("reason", data.getLoginFailureReason());
                        AppDataStore.logAnalyticsEvent(bundle, "login_condition");
                    } else if (loginFailed) {
                        AppDataStore.logAnalyticsEvent(bundle, "login_error");
                        // The count rises after each failure, so while it is at most 1 the
                        // connection error dialog is shown; after that the dialog offers OK and
                        // clear-app-data buttons instead.
                        if (login.connectionErrorCount <= 1) {
                            // When lastError matches SocketTimeoutException the dialog gets a
                            // LoginActionListener and cannot be cancelled; other errors get the
                            // dialog with no listener.
                            if (AppDataStore.isCausedBy(data.lastError, SocketTimeoutException.class)) {
                                data.createConnectionErrorDialog(login, new LoginActionListener(login, (byte) 3)).setCancelable(false);
                            } else {
                                data.createConnectionErrorDialog(login, null);
                            }
                        } else {
                            AppDialog dialog = new DialogBuilder(login).create();
                            dialog.setTitle(login.getString(R.string.common_connection_problem_title));
                            dialog.setMessage(login.getString(R.string.login_dialog_connection_problem_message));
                            dialog.setButton(-3, dialog.getContext().getString(R.string.common_button_ok), new CloseClickListener((byte) 7));
                            dialog.setButton(-2, dialog.getContext().getString(R.string.common_button_clear_app_data), new LoginActionListener(login, (byte) 4));
                            data.showDialog(dialog);
                        }

                        ++login.connectionErrorCount;
                    } else {
                        AppDataStore.logAnalyticsEvent(bundle, "login_successful");
                        (new Handler()).postDelayed(new TypedRunnable(login, (byte) 3), 3000L);
                        login.overridePendingTransition(0, 0);
                        login.startActivity((new Intent(login, ActivityMain.class)).setFlags(335544320).putExtra("fromLogin", true).putExtra("showUpdatePopup", login.showUpdatePopup));
                    }
                } else if (this.activityRef.get() instanceof ActivityMain) {
                    ((ActivityMain) this.activityRef.get()).onLoginFinished(this.failed);
                }

        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 0:
                // A reload keeps the shared session fields; only login resets them.
                this.progressDialog = AppDataStore.showProgressDialog((Activity) this.activityRef.get(), 0);
                break;
            default:
                AppDataStore data = AppDataStore.instance;
                // Reset on the UI thread before the worker starts, so an error left from an
                // earlier attempt cannot be reported for this one.
                data.csrfToken = "";
                data.entryId = "";
                data.lastError = null;
                this.progressDialog = AppDataStore.showProgressDialog((Activity) this.activityRef.get(), 0);
                Object activity = this.activityRef.get();
                if (activity instanceof ActivityLogin) {
                    Object lock = ((ActivityLogin) activity).lock;
                    (new Handler()).postDelayed(new RunnableDispatcher(lock, (byte) 19), 30000L);
                }
        }

    }
}
