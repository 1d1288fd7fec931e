/*
 * Holds app-wide state on one shared instance and runs a multi-step sign-in against a remote
 * account service, along with the on-screen feedback for its results. runLoginStep is called once
 * per named step and reads and writes fields of the LoginData passed in, so the steps depend on
 * each other in order. An authorize step fills the access token, policy id, company id and state
 * value. "start" uses the policy id and token to set the interaction id, interaction token and
 * cookies. "resume" uses those to pull the authorization code from a redirect, and the token steps
 * exchange the code or a refresh token for a bearer token. showLoginErrorDialog picks one dialog
 * from substrings of accountStatus, and showSnackbar anchors messages to the current activity,
 * falling back to a Toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.LoginData;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable fields are public and shared through the single instance below, so any caller can change
 * state that later calls here read, such as isEnabled, accountStatus and eventCount.
 */
public final class AppData{

    /**
     * Created eagerly when the class loads; methods in this class also reach themselves through
     * AppData.instance as well as through this.
     */
    public static final AppData instance = new AppData();

    public JSONArray cachedEventsArray;
    public LoginCallback loginListener;
    public Exception lastError;
    public boolean isLoading;
    public float density;
    public SharedPreferences prefs;

    public int retryCount2 = 0;
    public String lastAccessed;
    public ConnectionCallback apiClient;
    public boolean dataLoaded = false;
    /**
     * Its bottomOffset is subtracted from the soft navigation bar height when showSnackbar
     * computes the bottom margin.
     */
    public BufferedRequest currentState=BufferedRequest.DEFAULT;
    public int cardUnit=0;
    public String entryId = "";
    /**
     * -1 means not yet computed; getEventCount fills it on first call and returns the cached value
     * afterwards.
     */
    public int eventCount = -1;
    public String deadlineTime = "";
    /**
     * Read only by substring tests in showLoginErrorDialog; the empty default matches none of
     * them.
     */
    public String accountStatus = "" ;
    /**
     * When non-empty it is appended under the account-locked message, separated by a blank line.
     */
    public String csrfToken = "";
    /**
     * While true, showSnackbar returns without showing anything; showSnackbar sets it to true
     * whenever it shows a snackbar that has a click action.
     */
    public boolean isEnabled = false;
    public Snackbar chatMonitor;
    /**
     * Counts "fail" dialogs shown; from the third one on, the dialog offers clearing app data
     * instead of registering.
     */
    public int failedLoginCount = 0;
    public JSONArray savedEvents;

    public static long cacheDurationMillis;
    public static int iconSize;
    public static float baseTextSize;
    public static int actionColorRes;




    /**
     * Returns "success" only after a token step. It returns null after a successful authorize,
     * start or resume step, for an unknown step, and for resume or token steps when the
     * interaction id is empty. It throws when a request fails or, on resume, when no code comes
     * back. Results go into loginInfo, not the return value.
     */
    public final String runLoginStep(LoginData loginInfo, String step) throws Exception {
            if (step.equalsIgnoreCase("authorize") || step.equalsIgnoreCase("authorize_manage_account") || step.equalsIgnoreCase("authorize_delete_account")) {
                ApiResponse response;

                    switch (step) {
                        case "authorize_delete_account":
                            // The stored access token carries a "Bearer " prefix once a token step
                            // has run, so the prefix is stripped before sending.
                            response = getAccountApi().logout("YOUR_APP_ID", loginInfo.mAccessToken.replaceAll("Bearer ", "")).execute();
                            break;
                        case "authorize_manage_account":
                            response = getAccountApi().authorize(loginInfo.mClientId).execute();
                            break;
                        case "authorize":
                            {
                                AccountApi accountApi = getAccountApi();
                                String clientId = loginInfo.mClientId;
                                // PKCE: random URL-safe state and an S256 challenge of the stored code verifier
                                byte[] stateBytes = new byte[32];
                                // 32 random bytes encoded as unpadded URL-safe Base64 give a
                                // 43-character state string (256 bits at 6 bits per character,
                                // rounded up).
                                new SecureRandom().nextBytes(stateBytes);
                                String state = Base64.encodeToString(stateBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                                String codeVerifier = loginInfo.mCodeVerifier;
                                // The challenge is the SHA-256 digest of the verifier's ASCII
                                // bytes, which is always 32 bytes, so it too encodes to 43
                                // unpadded URL-safe characters. The verifier itself is kept in
                                // loginInfo for the "token" step.
                                response = accountApi.authorizePkce(clientId, state,
                                        Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                                        .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII)), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)).execute();
                                break;
                            }
                        default:
                            response = null;
                            break;
                    }

                    // The step counts as done once the page arrives, even if neither pattern below
                    // matches; in that case the loginInfo fields stay as they were.
                    if (response != null && response.raw.isSuccessful() && response.body != null) {
                        String resp = ((ResponseBody) response.body).string();
                        // 2. Extract JS object value from template string
                        String patternSkProps = "var\\s+skProps\\s*=\\s*(\\{.*?\\})\\s*var\\s+skLoadingProps";
                        Pattern p = Pattern.compile(patternSkProps, Pattern.DOTALL);
                        Matcher m = p.matcher(resp);

                        if (m.find()) {
                            String result = m.group(1);
                            JSONObject parsedConfig = new JSONObject(result);
                            // optString gives "" for a missing key, so an object without these
                            // keys clears the stored values. The token is stored here without a
                            // "Bearer " prefix.
                            loginInfo.mAccessToken= parsedConfig.optString("accessToken");
                            loginInfo.mPolicyId= parsedConfig.optString("policyId");
                            loginInfo.mCompanyId= parsedConfig.optString("companyId");
                        } else {
                            FormatCache cache = ViewUtils.formatCache;
                        }

                        // Matches only when the name attribute comes before value inside the same
                        // input tag; either quote style is accepted, and the first such input on
                        // the page wins.
                        p = Pattern.compile(
                                "<input[^>]+name=[\"']state[\"'][^>]+value=[\"']([^\"']+)[\"']",
                                Pattern.CASE_INSENSITIVE
                        );
                        m = p.matcher(resp);

                        if (m.find()) {
                            loginInfo.mStateValue = m.group(1);
                            } else {
                            FormatCache cache = ViewUtils.formatCache;
                        }
                        return null;
                    }
                // Reached when the switch gave no response, the HTTP status was not successful, or
                // the body was null.
                throw new Exception(step + " failed: " + getResponseErrorMessage(response));
            } else if (step.equalsIgnoreCase("start")) {
                // The authorize step stored the access token bare, so the prefix is added here.
                ApiResponse response = getAccountApi().startPolicy(loginInfo.mPolicyId, "Bearer " + loginInfo.mAccessToken).execute();
                if (!response.raw.isSuccessful() || response.body == null) {
                    throw new Exception(step + " failed: " + getResponseErrorMessage(response));
                }

                String resp = ((ResponseBody) response.body).string();
                JSONObject parsedConfig = new JSONObject(resp);
                String newConnId = parsedConfig.optString("connectionId");
                // A missing or empty connection id keeps the previous one, while the interaction
                // fields below are overwritten even when empty.
                if (!TextUtils.isEmpty(newConnId)) {
                    loginInfo.mConnectionId = newConnId;
                }
                loginInfo.mInteractionId = parsedConfig.optString("interactionId");
                loginInfo.mInteractionToken = parsedConfig.optString("interactionToken");
                // These cookies are what the "resume" step sends back.
                loginInfo.mCookies = ViewUtils.extractCookies(response.raw);
            } else if (step.equalsIgnoreCase("resume") && !TextUtils.isEmpty(loginInfo.mInteractionId)) {
                HashMap<String, String> fields = new HashMap<>();
                fields.put("dvResponse", loginInfo.mDvResponse);
                fields.put("state", loginInfo.mStateValue);
                // The HTTP status is not checked for success here; the result is judged only from
                // the redirect location and its query.
                ApiResponse response = getAccountApi().resume(loginInfo.mCookies, fields).execute();
                Response rawResp = response.raw;
                int statusCode = rawResp.d;
                String loc = rawResp.a.a.i;
                // The URI constructor throws on a malformed location, and that exception leaves
                // this method.
                URI redirectUri = new URI(loc);
                String query = redirectUri.getQuery();

                if (TextUtils.isEmpty(query)) {
                    redirectUri.getHost();
                    redirectUri.getPath();
                    FormatCache cache = ViewUtils.formatCache;
                    throw new Exception(step + " failed: no query in redirect url, http " + statusCode);
                }

                // Only parameter names are collected for the error text; values are added only for
                // error and error_description.
                StringBuilder paramsOut = new StringBuilder();
                String errorParams = "";
                String[] lines = query.split("&");
                for (String param : lines) {
                    // The code is taken raw after "code=", with no URL decoding. For example, with
                    // "code=abc&state=xyz" it stores "abc", and paramsOut becomes "code,state".
                    if (param.startsWith("code=")) loginInfo.mCode = param.substring(5);
                    int equalPos = param.indexOf('=');
                    // A parameter without '=' (or starting with '=') uses the whole text as its
                    // name.
                    String name = equalPos > 0 ? param.substring(0, equalPos) : param;
                    paramsOut.append(paramsOut.length() == 0 ? "" : ",").append(name);
                    // For example, with "error=access_denied" errorParams becomes "
                    // error=access_denied", with a leading space, and is appended to the exception
                    // message.
                    if (name.equals("error") || name.equals("error_description")) {
                        errorParams = errorParams + " " + param;
                    }
                }
                if (TextUtils.isEmpty(loginInfo.mCode))
                    throw new Exception(step + " failed: no code in redirect url, http " + statusCode + ", params=[" + paramsOut + "]" + errorParams);
            } else if (!TextUtils.isEmpty(loginInfo.mInteractionId) && (step.equalsIgnoreCase("token") || step.equalsIgnoreCase("token_manage") || step.equalsIgnoreCase("token_refresh"))) {
                HashMap<String, String> fields = new HashMap<>();
                // "token" sends the PKCE verifier, "token_manage" sends the code without a
                // verifier, and "token_refresh" sends only the refresh token and client id.
                if (step.equalsIgnoreCase("token")) {
                    fields.put("grant_type", "authorization_code");
                    fields.put("code", loginInfo.mCode);
                    fields.put("redirect_uri", "https://fantasy.premierleague.com/");
                    fields.put("code_verifier", loginInfo.mCodeVerifier);
                    fields.put("client_id", loginInfo.mClientId);
                } else if (step.equalsIgnoreCase("token_manage")) {
                    fields.put("grant_type", "authorization_code");
                    fields.put("code", loginInfo.mCode);
                    fields.put("redirect_uri", "https://www.premierleague.com/en/settings/personal-details");
                    fields.put("client_id", loginInfo.mClientId);
                } else if (step.equalsIgnoreCase("token_refresh")) {
                    fields.put("grant_type", "refresh_token");
                    fields.put("refresh_token", loginInfo.mRefreshToken);
                    fields.put("client_id", loginInfo.mClientId);
                }
                ApiResponse response = getAccountApi().requestToken(fields).execute();
                if (!response.raw.isSuccessful() || response.body == null) {
                    throw new Exception(step + " failed: " + getResponseErrorMessage(response));
                }

                String resp = ((ResponseBody) response.body).string();
                JSONObject parsedConfig = new JSONObject(resp);
                // Stored with the "Bearer " prefix, which "start" and the delete-account call rely
                // on when they add or strip it.
                loginInfo.mAccessToken = "Bearer " + parsedConfig.optString("access_token");
                // Only "token_manage" replaces the refresh token; "token" and "token_refresh"
                // leave the stored one unchanged.
                if (step.equalsIgnoreCase("token_manage"))
                    loginInfo.mRefreshToken = (parsedConfig.optString("refresh_token"));
                return "success";
            }
        // Reached after successful start or resume steps and for any step name not handled above.
        return null;
    }



    /**
     * Asynchronous: it only looks up the download URL for assets/<assetId> and returns at once.
     * The success listener receives the remaining arguments and handles the result later.
     */
    public final void downloadAsset(BaseActivity activity, String assetId, String s3Url, String destinationPath, String reqName, String userType) {
        CloudStorage.getInstance().getReference().child("assets").child(assetId).getDownloadUrl()
                .addOnSuccessListener(new AssetSuccessListener(this, activity, s3Url, destinationPath, reqName, userType, (byte) 1))
                .addOnFailureListener(new AssetFailureListener((byte) 18));
    }

    /**
     * Does nothing while isEnabled is true. Any exception while building or showing the snackbar
     * is caught and the message is shown as a Toast instead.
     */
    public final void showSnackbar(final Context context, final String message, final int duration, final String aLabel, final OnClickAction onClickListener, final boolean isError) {
        try {
            if (!isEnabled) {
                View contentView = null;
                try {
                    // Prefers the layout with id topLayout and falls back to the content root. If
                    // context is not an Activity, the cast in the catch throws again and the outer
                    // catch shows the Toast.
                    contentView =   ((Activity) context).findViewById(R.id.topLayout);
                    if (contentView == null) {
                        contentView =  ((Activity) context).findViewById(android.R.id.content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    contentView =  ((Activity) context).findViewById(android.R.id.content);
                }
                chatMonitor = Snackbar.make(contentView, message, duration);
                SnackbarLayout monSnackView = chatMonitor.view;
                ((SnackbarContentLayout) monSnackView.getChildAt(0)).getMessageView().setMaxLines(5);

                // Error styling tints the background and message text from the theme's
                // error-container attributes.
                if (isError){
                    FormatCache cache = ViewUtils.formatCache;
                    int monBgColor = Helper.getAttrColor(context, R.attr.colorErrorContainer, "Helper.getAttrColor");
                    ColorStateList colorBg = ColorStateList.valueOf(monBgColor);
                    chatMonitor.view.setBackgroundTintList(colorBg);

                    int monTxtColor = Helper.getColor(context,
                            AttrHelper.resolveAttr(context, R.attr.colorOnErrorContainer, "Helper.getAttrColor"));
                    ((SnackbarContentLayout) chatMonitor.view.getChildAt(0)).getMessageView().setTextColor(monTxtColor);
                }

                if (onClickListener != null) {
                    chatMonitor.behavior = new SnackbarBehavior();
                    // Set before showing, so later showSnackbar calls are ignored while this one
                    // is active.
                    isEnabled = true;

                    final Snackbar snackbar = chatMonitor;
                    ActionClickListener actionListener = new ActionClickListener(this, onClickListener, (byte) 16);
                    Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                    // With no label, the action button is hidden and its listener removed, so the
                    // onClickListener passed in is never reached.
                    if (!TextUtils.isEmpty(aLabel)) {
                        snackbar.hasAction = true;
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(aLabel);
                        // The snackbar and the first listener are wrapped in a second listener.
                        actionView.setOnClickListener(new ActionClickListener(snackbar, actionListener, (byte) 17));
                    } else {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snackbar.hasAction = false;
                    }
                    int actionTxtColor;
                    // actionColorRes is a static color resource id; if it is not set, getColor
                    // fails and the outer catch shows a Toast instead.
                    if (isError){
                        actionTxtColor = actionColorRes;
                        actionTxtColor = context.getColor(actionTxtColor);
                    }else {
                        FormatCache cache = ViewUtils.formatCache;
                        actionTxtColor = Helper.getAttrColor(context,R.attr.colorPrimaryContainer, "Helper.getAttrColor");
                    }

                    ((SnackbarContentLayout) chatMonitor.view.getChildAt(0)).getActionView().setTextColor(actionTxtColor);
                } else {
                    // Snackbars without an action get a plain behavior.
                    BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                    behavior.e = 0x2;
                    chatMonitor.behavior = behavior;
                }
                // The bottom margin is the soft bar height minus currentState.bottomOffset, plus 8
                // dp in pixels. With a 126 px bar and an offset of 40, that is 86 px plus the 8
                // dp. With no soft bar, only the 8 dp is used. Errors here are ignored and the
                // snackbar still shows.
                try {//Resolve soft-navbar
                    chatMonitor.marginsAdjusted = true;

                    ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) monSnackView.getLayoutParams();
                    PlayServicesHelper.getInstance();
                    int softBarHeight = PlayServicesHelper.hasSoftNavigationBar(context) ? PlayServicesHelper.getInstance().getSoftNavigationBarHeight((Activity) context) : 0;
                    l.bottomMargin = (int) ((softBarHeight == 0 ? 0 : softBarHeight - this.currentState.bottomOffset) + ViewUtils.dpToPx(context,8));
                    monSnackView.setLayoutParams(l);
                }catch (Exception e){}

                chatMonitor.show();
            }
        } catch (Exception q) {
            q.printStackTrace();
            // Snackbar LENGTH_SHORT (-1) maps to Toast.LENGTH_SHORT (0); any other duration,
            // including long or indefinite, maps to Toast.LENGTH_LONG (1).
            Toast.makeText(context, message, duration == -1 ? 0 : 0x1).show();
        }

    }

    /**
     * Returns the cached lastAccessed value when it is set. Otherwise it loads preferences and, if
     * the value is still empty, adopts the email of the first stored account that parses. It can
     * still return null or empty when no account parses.
     */
    public final String getStoredEmail(Context context) {
        if (this.lastAccessed == null || lastAccessed.isEmpty()) {
            loadPreferences(context);
        }
        if (TextUtils.isEmpty(lastAccessed)) {
            // The set's order is not defined, so "first" means whichever account the iteration
            // reaches first. Entries that fail to parse are skipped, and the loop stops after the
            // first one that succeeds.
            for (String json : prefs.getStringSet("accounts", new HashSet<>())) {
                try {
                    setLastAccessed(context, AccountParser.fromJson(json).email);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this.lastAccessed;
    }


    public final void showSnackbarWithoutAction(final Context context, final String message, final int duration, boolean isError) {
        // Passing a null listener takes the no-action branch, so this never sets isEnabled.
        showSnackbar(context,message,duration,null,null,isError);
    }

    /**
     * Computed once: the length of the "events" array in the static data, or 38 when the static
     * data or the array is missing. A 38 cached before the data loads stays in place afterwards.
     */
    public final int getEventCount() {
        if (this.eventCount == -1) {
            this.eventCount = 38;
            if (AppData.instance.getStaticData() != null) {
                JSONArray eventsArray = AppData.instance.getStaticData().optJSONArray("events");
                if (eventsArray != null) {
                    this.eventCount = eventsArray.length();
                }
            }
        }
        return this.eventCount;
    }

    /**
     * Tests accountStatus substrings in a fixed order and shows only the first matching dialog.
     * For example, "2fa_failed" contains "fail", which is tested earlier, so it gets the
     * failed-login dialog and not the two-factor one. Returns false only when no status matches
     * and entryId is not "null".
     */
    public final boolean showLoginErrorDialog(BaseActivity bj) {
        boolean isDialogShown = false;
        // "unknown" goes to the connection error dialog without building one here.
        if (this.accountStatus.contains("unknown")) {
            AppData.instance.createConnectionErrorDialog(bj, null);
            isDialogShown = true;
        } else if (this.accountStatus.contains("account_deleted")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_account_deleted_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new OkClickListener( (byte) 29));
            alertDialog.setMessage(bj.getString(R.string.login_message_account_deleted));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogClickListener((byte) 6));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("account_locked")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_account_locked_title));
            String msg = bj.getString(R.string.login_message_account_locked);
            // The csrfToken field is reused here as extra message text.
            if (!TextUtils.isEmpty(this.csrfToken)) msg += "\n\n" + this.csrfToken;
            alertDialog.setMessage(msg);
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 9));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, alertDialog.getContext().getString(R.string.login_button_forgot_password), new DialogClickListener((byte) 10));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("guardian_approval")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_guardian_approval_title));
            alertDialog.setMessage(bj.getString(R.string.login_message_guardian_approval));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 11));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("no_account")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_failed_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 12));
            alertDialog.setMessage(bj.getString(R.string.login_error_no_account));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogClickListener((byte) 13));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("fail")) {
            // Counted before the message is chosen, so the third "fail" dialog already offers
            // clearing data.
            this.failedLoginCount++;
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setTitle(bj.getString(R.string.login_dialog_failed_title));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 14));
            if (this.failedLoginCount >= 3) {
                alertDialog.setMessage(bj.getString(R.string.login_error_incorrect_credentials_clear_data));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_clear_app_data), new ClearDataListener(bj, (byte) 2));
            } else {
                alertDialog.setMessage(bj.getString(R.string.login_error_incorrect_credentials_register));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_register_account), new DialogClickListener((byte) 15));
            }
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, alertDialog.getContext().getString(R.string.login_button_forgot_password), new DialogClickListener((byte) 0 ));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("game-finished")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(bj.getString(R.string.season_finished_message));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 1));
            addChatOption(bj, alertDialog, false);
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("maintenance")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(bj.getString(R.string.login_message_maintenance));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 2));
            addChatOption(bj, alertDialog, true);
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("update")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            // The remote config flag swaps only the title and message; buttons and the chat option
            // stay the same.
            boolean deadlinePassedNotice = AppData.instance.getRemoteConfig().getBoolean("showDeadlinePassed");
            if (deadlinePassedNotice) {
                alertDialog.setTitle(bj.getString(R.string.common_deadline_passed_title));
                alertDialog.setMessage(bj.getString(R.string.common_game_updating_message));
            } else {
                alertDialog.setTitle(bj.getString(R.string.common_game_updating_title));
                alertDialog.setMessage(bj.getString(R.string.common_try_again_later_scores));
            }
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 3));
            addChatOption(bj, alertDialog, true);
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("holding")) {
            AppDialog alertDialog = new AppDialogBuilder(bj).create();
            alertDialog.setMessage(alertDialog.getContext().getString(R.string.login_dialog_maintenance_message));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, alertDialog.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 4));
            addChatOption(bj, alertDialog, true);
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("verify")) {
            // Verification code dialog
            final AppDialog alertDialog = new AppDialogBuilder(bj).create();
            // Not cancelable, so it closes only through its own buttons and listeners.
            alertDialog.setCancelable(false);
            View popUpView = LayoutInflater.from(bj).inflate(R.layout.popup_verify, null);
            final TextInputLayout codeTil = popUpView.findViewById(R.id.codeTextInputLayout);
            final TextInputEditText codeTxt = popUpView.findViewById(R.id.codeEditText);
            popUpView.findViewById(R.id.continueBtn).setOnClickListener(new VerifyContinueListener(codeTxt, codeTil, bj, alertDialog, (byte) 3));
            popUpView.findViewById(R.id.resendBtn).setOnClickListener(new ResendListener(this, bj, codeTil,(byte) 9));
            alertDialog.setView(popUpView);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_cancel), new DialogClickListener( (byte) 5));

            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.accountStatus.contains("2fa")) {
            // 2FA dialog
            showTwoFactorDialog(bj, false,null, new TwoFactorListener( bj,(byte) 4));
            isDialogShown = true;
        } else if (this.accountStatus.contains("change_password")) {
            final AppDialog alertDialog = new AppDialogBuilder(bj).create();
            // Not cancelable, so only the cancel button or the submit listener can close it.
            alertDialog.setCancelable(false);
            View popUpView= LayoutInflater.from(bj).inflate(R.layout.popup_changepass, null);
            final TextInputLayout inputLayout1=popUpView.findViewById(R.id.textInputLayout1);
            final TextInputEditText editText1 = popUpView.findViewById(R.id.editText1);
            final TextInputLayout inputLayout2=popUpView.findViewById(R.id.textInputLayout2);
            final TextInputEditText editText2= popUpView.findViewById(R.id.editText2);
            popUpView.findViewById(R.id.submitButton).setOnClickListener(new PasswordSubmitListener(this,bj, inputLayout1, inputLayout2, editText1,  editText2, alertDialog, (byte) 0));

            alertDialog.setView(popUpView);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getString(R.string.common_button_cancel), new DialogClickListener((byte) 7));
            AppData.instance.showDialog(alertDialog);
            isDialogShown = true;
        } else if (this.entryId != null && this.entryId.equalsIgnoreCase("null")) {
            AppDialog builder = new AppDialogBuilder(bj).create();
            builder.setMessage(bj.getString(R.string.common_select_squad_first));
            builder.setButton(DialogInterface.BUTTON_NEUTRAL, builder.getContext().getString(R.string.common_button_ok), new DialogClickListener((byte) 8));
            builder.setCancelable(false);
            AppData.instance.showDialog(builder);
            isDialogShown = true;
        }
        return isDialogShown;
    }

}
