/*
 * Handles every click on the registration screen, choosing the behavior by the action byte fixed
 * at construction. Actions 0 to 3 validate their inputs in a fixed order and stop at the first
 * failure, which is shown on that input's layout. When the inputs pass, they show a progress
 * dialog and run a RegisterTask or RegisterSubmitTask on a fresh single-thread executor. Each task
 * gets a main-looper Handler and two empty AtomicReferences for its result and error. Any other
 * action value closes the screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class RegisterClickListener implements View.OnClickListener {

    public final byte action;
    public final ActivityRegister activity;

    /**
     * action selects the branch in onClick: 0 is email, 1 is the full form, 2 is the code, 3 is a
     * submit without checks, and any other value closes.
     */
    public RegisterClickListener(ActivityRegister activityRegister, byte action) {
        this.action = action;
        this.activity = activityRegister;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ActivityRegister activityRegister = this.activity;
                TextInputLayout emailLayout = activityRegister.findViewById(R.id.emailTextInputLayout);
                TextInputEditText emailText = activityRegister.findViewById(R.id.emailEditText);
                emailText.setText(emailText.getText().toString().trim().replace(" ", "").toLowerCase(Locale.ROOT));
                if (!Patterns.EMAIL_ADDRESS.matcher(emailText.getText()).matches()) {
                    emailLayout.setError(activityRegister.getString(R.string.register_error_invalid_email));
                    break;
                }
                // From here on the email has passed, so the earlier error is cleared before the
                // background task starts.
                AppUiUtils.hideKeyboardIfShown(activityRegister);
                AppUiUtils.clearError(emailLayout);
                AppDialog progressDialog = AppDataStore.showProgressDialog(activityRegister, 0);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                AtomicReference resultReference = new AtomicReference<>();
                AtomicReference errorReference = new AtomicReference<>();
                RegisterTask registerTask = new RegisterTask(activityRegister, emailText, resultReference, errorReference, handler, progressDialog, emailLayout, (byte) 1);
                executor.execute(registerTask);
                // shutdown() still lets the queued task run; it only stops the executor from
                // taking more tasks, so its thread ends once the task finishes.
                executor.shutdown();
                break;
            }
            case 1: {
                ActivityRegister activityRegister = this.activity;
                // All six errors are cleared first, so only the first failure found in this pass
                // is shown.
                AppUiUtils.clearError(activityRegister.firstNameInputLayout);
                AppUiUtils.clearError(activityRegister.lastNameInputLayout);
                AppUiUtils.clearError(activityRegister.emailInputLayout);
                AppUiUtils.clearError(activityRegister.passwordInputLayout);
                AppUiUtils.clearError(activityRegister.confirmPasswordInputLayout);
                AppUiUtils.clearError(activityRegister.countryInputLayout);
                if(!AppUiUtils.validatePassword(activityRegister, activityRegister.passwordInput.getText().toString(), activityRegister.passwordInputLayout)) {
                    break;
                }
                // A blank confirmation counts as a mismatch, as does any difference from the
                // password.
                if(TextUtils.isEmpty(activityRegister.confirmPasswordInput.getText()) || !activityRegister.passwordInput.getText().toString().equals(activityRegister.confirmPasswordInput.getText().toString())) {
                    activityRegister.confirmPasswordInputLayout.setError(activityRegister.getString(R.string.register_error_password_mismatch));
                    break;
                }
                if(TextUtils.isEmpty(activityRegister.firstNameInput.getText())) {
                    activityRegister.firstNameInputLayout.setError(activityRegister.getString(R.string.register_hint_first_name));
                    break;
                }
                if(TextUtils.isEmpty(activityRegister.lastNameInput.getText())) {
                    activityRegister.lastNameInputLayout.setError(activityRegister.getString(R.string.register_hint_last_name));
                    break;
                }
                // With no pendingUrl, the country layout shows its hint as the error and nothing
                // is submitted.
                if(TextUtils.isEmpty(activityRegister.pendingUrl)) {
                    activityRegister.countryInputLayout.setError(activityRegister.getString(R.string.register_hint_country_of_residence));
                }
                else {
                    if(TextUtils.isEmpty(activityRegister.countryDropdown.getText())) {
                        activityRegister.countryInputLayout.setError(activityRegister.getString(R.string.register_error_country_required));
                        break;
                    }
                    AppUiUtils.hideKeyboardIfShown(activityRegister);
                    AppDialog progressDialog = AppDataStore.showProgressDialog(activityRegister, 0);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    AtomicReference resultReference = new AtomicReference<>();
                    AtomicReference errorReference = new AtomicReference<>();
                    // RegisterSubmitTask kind 0 is used after full validation; action 3 uses kind
                    // 1 without any checks.
                    RegisterSubmitTask registerSubmitTask = new RegisterSubmitTask(activityRegister, resultReference, errorReference, handler, progressDialog, (byte) 0);
                    executor.execute(registerSubmitTask);
                    executor.shutdown();
                }
                break;
            }
            case 2: {
                ActivityRegister activityRegister = this.activity;
                TextInputLayout codeLayout = activityRegister.findViewById(R.id.codeTextInputLayout);
                TextInputEditText codeText = activityRegister.findViewById(R.id.codeEditText);
                AppUiUtils.clearError(codeLayout);
                if(TextUtils.isEmpty(codeText.getText())) {
                    codeLayout.setError(activityRegister.getString(R.string.common_error_empty_field));
                    break;
                }
                AppUiUtils.hideKeyboardIfShown(activityRegister);
                AppDialog progressDialog = AppDataStore.showProgressDialog(activityRegister, 0);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                AtomicReference resultReference = new AtomicReference<>();
                AtomicReference errorReference = new AtomicReference<>();
                // The code layout is passed along with the input, as in the email branch, and the
                // task kind is 0 here where the email branch uses 1.
                RegisterTask registerTask = new RegisterTask(activityRegister, codeText, resultReference, errorReference, handler, progressDialog, codeLayout, (byte) 0);
                executor.execute(registerTask);
                executor.shutdown();
                break;
            }
            case 3: {
                ActivityRegister activityRegister = this.activity;
                AppUiUtils.hideKeyboardIfShown(activityRegister);
                AppDialog progressDialog = AppDataStore.showProgressDialog(activityRegister, 0);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                AtomicReference resultReference = new AtomicReference<>();
                AtomicReference errorReference = new AtomicReference<>();
                RegisterSubmitTask registerSubmitTask = new RegisterSubmitTask(activityRegister, resultReference, errorReference, handler, progressDialog, (byte) 1);
                executor.execute(registerSubmitTask);
                executor.shutdown();
                break;
            }
            default: {
                // Sets the flag on ActivityLogin before finishing, so it is already true by the
                // time this screen closes.
                ActivityLogin.registerClosed = true;
                this.activity.finish();
                break;
            }
        }
    }
}
