package com.melvaria.ffm2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.models.LoginData;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDataStore;
import unnamed.BottomSheetActivity;
import unnamed.CallbackDispatcher;
import unnamed.InsetsCompatHelper;
import unnamed.Logger;
import unnamed.Reporter;
import unnamed.RegisterClickListener;
import unnamed.SpanFactory;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import unnamed.StyledTextBuilder;

/**
 * Registration runs in three layouts: email, registration form, then verification code. Only the
 * email layout is visible at start.
 */
public class ActivityRegister extends BottomSheetActivity {
  public View emailLayout, registrationLayout, verificationCodeLayout;
  public TextInputEditText firstNameInput, lastNameInput, emailInput, passwordInput, confirmPasswordInput;
  public TextInputLayout firstNameInputLayout, lastNameInputLayout, emailInputLayout,
                  passwordInputLayout, confirmPasswordInputLayout, countryInputLayout;
  public AutoCompleteTextView countryDropdown;
  public final ArrayList<JSONObject> countries = new ArrayList<>();
  public JSONObject states = new JSONObject();
  public final LoginData loginData = new LoginData();
  /**
   * Volatile, so a failure recorded by loadCountries on one thread is visible to readers on
   * another.
   */
  public volatile Exception loadError;
  public String pendingUrl;

  /**
   * The lazy match ends at the first "}" followed by optional whitespace and ";". For example,
   * "COUNTRY_CODES = {a:{b:1}};" captures "{a:{b:1}}", because the inner "}" is followed by "}"
   * and not by ";".
   */
  public static final Pattern countryCodesPattern = Pattern.compile(
    "COUNTRY_CODES\\s*=\\s*(\\{[\\s\\S]*?\\})\\s*;");
  public static final Pattern statesPattern = Pattern.compile(
    "STATES\\s*=\\s*(\\{[\\s\\S]*?\\})\\s*;");
  // a script may import the country list from a separate country-codes chunk instead of defining it
  public static final Pattern countryImportPattern = Pattern.compile(
    "from\\s*['\"]([^'\"]+country-codes[^'\"]*\\.js)['\"]");

  /** Downloads a script as text. Returns null for a non-JavaScript content type or for an
   *  auth-related HTTP status (401, 403, 407, 511), which is only reported; any other HTTP
   *  error status throws. */
  public static String fetchScript(String url) throws Exception {
    retrofit2.Response response = AppDataStore.instance.getAccountApi().fetchAuthorization(url).execute();
    ResponseBody body = (ResponseBody) response.body();
    Response raw = response.raw();
    int status = raw.code();
    boolean successful = raw.isSuccessful();
    if (successful && body != null) {
      MediaType contentType = body.contentType();
      // A response without any content type is accepted as script.
      if (contentType != null
       && !contentType.subtype().toLowerCase(Locale.ROOT).contains("javascript")) {
        Logger.warnAll("content type ", (Object) contentType, " loading ", (Object) url);
        return null;
      }
      return body.string();
    }
    String message = StringFormatter.format(status, "http ", " loading ", url);
    if (status == 401 || status == 403 || status == 407 || status == 511) {
      Reporter.report(message);
      return null;
    }
    throw new Exception(message);
  }

  /** The verify request with an empty passcode and its parameters replaced by the RESEND button action. */
  public static JSONObject buildResendRequest() throws JSONException {
    // Replacing "parameters" drops the empty passcode, so the resend body carries only the button
    // type and value.
    JSONObject reRender = buildVerifyRequest("");
    reRender.put("parameters", new JSONObject()
      .put("buttonType", "next-event")
      .put("buttonValue", "RESEND"));
    return reRender;
  }

  /** Builds the verify request from the {@code verifySubmit} remote setting, with the given code
   *  set as {@code parameters.passcode}. */
  public static JSONObject buildVerifyRequest(String code) throws JSONException {
    String json = AppDataStore.instance.getRemoteConfig().getString("verifySubmit");
    JSONObject verify = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
    // Precondition: the setting must contain a "parameters" object. Otherwise getJSONObject
    // throws a JSONException.
    verify.getJSONObject("parameters").put("passcode", code);
    return verify;
  }

  /** Loads the country list ({@code COUNTRY_CODES}) and the state mapping ({@code STATES}) from the
   *  given script, following a country-codes import when the list isn't defined there. Any failure
   *  is logged and kept in {@link #loadError}. */
  public final void loadCountries(String scriptUrl) {
    SpanFactory.logEvent("countries");
    // Cleared first, so a failure from an earlier call does not outlive a successful reload.
    loadError = null;
    try {
      // A null script makes matcher() throw a NullPointerException, which the catch stores in
      // loadError.
      String js = fetchScript(scriptUrl);
      Matcher m = countryCodesPattern.matcher(js);
      if (!m.find()) {
        // the list lives in an imported country-codes chunk — follow it
        Matcher imp = countryImportPattern.matcher(js);
        if (imp.find()) {
          // A relative import is resolved against the script's URL. For example,
          // "./country-codes.js" from "/js/main.js" becomes "/js/country-codes.js".
          String chunkUrl = URI.create(scriptUrl).resolve(imp.group(1)).toString();
          js = fetchScript(chunkUrl);
          m = countryCodesPattern.matcher(js);
          if (!m.find()) throw new Exception("no COUNTRY_CODES in " + chunkUrl);
        } else throw new Exception("no COUNTRY_CODES and no country-codes import in " + scriptUrl);
      }
      parseCountries(m.group(1));
      // STATES is searched in whichever script held COUNTRY_CODES. When it is missing, the
      // previous states object is kept.
      Matcher sm = statesPattern.matcher(js);
      if (sm.find()) {
        states = new JSONObject(sm.group(1));
      } else SpanFactory.recordError("no STATES in country script", null);
    } catch (Exception error) {
      error.printStackTrace();
      loadError = error;
      SpanFactory.recordError("country script " + scriptUrl, error);
    }
  }

  /** Builds the dropdown list ({@code id} and {@code displayName} added to each entry) from the
   *  {@code COUNTRY_CODES} JSON, skipping entries without a name. */
  public final void parseCountries(String json) throws Exception {
    JSONObject map = new JSONObject(json);
    String lang = Locale.getDefault().getLanguage();
    // Cleared before parsing, so an exception mid-loop leaves only the entries added up to that
    // point.
    countries.clear();
    for (Iterator<String> keys = map.keys(); keys.hasNext();) {
      String id = keys.next();
      JSONObject entry = map.getJSONObject(id);
      // name is sometimes a {en,...} map and sometimes the flat string — normalise to display string
      Object nameField = entry.opt("name");
      // A name map is read in the device language, e.g. "de", and falls back to "en". Entries
      // still without a name are skipped.
      String name = (nameField instanceof JSONObject)
        ? ((JSONObject) nameField).optString(lang) : entry.optString("name");
      if (TextUtils.isEmpty(name) && nameField instanceof JSONObject) {
        name = ((JSONObject) nameField).optString("en");
      }
      if (TextUtils.isEmpty(name)) continue;
      String flag = entry.optString("flag");
      // Each letter maps to U+1F1E6 plus its offset from 'A'. For example, "de" gives U+1F1E9
      // U+1F1EA.
      if (TextUtils.isEmpty(flag) && id.length() == 2) {
        // no flag field — the bare regional-indicator pair renders as the emoji flag
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
          char c = Character.toUpperCase(id.charAt(i));
          // Any non-letter discards the whole pair, so the display name is just the name with no
          // partial flag.
          if (c < 'A' || c > 'Z') { code.setLength(0); break; }
          code.appendCodePoint(0x1F1E6 + c - 'A');
        }
        flag = code.toString();
      }
      entry.put("id", id);
      entry.put("displayName", TextUtils.isEmpty(flag) ? name : StringUtils.concat(flag, " ", name));
      countries.add(entry);
    }
    // An empty result throws, which loadCountries records in loadError.
    if (countries.isEmpty()) throw new Exception("country list parsed empty");
  }

  /** styles the small bottom "already have an account? sign in" link — translucent prefix and a bold,
   *  larger, accent-coloured "sign in" action. */
  public final void styleSignInLink(TextView tv) {
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
    StyledTextBuilder text = new StyledTextBuilder();
    text.appendStyled(getString(R.string.register_link_sign_in_prefix),
        SpanFactory.foregroundColor(ColorUtils.setAlphaComponent(getColor(AppDataStore.actionColorRes), 179)));
    text.appendStyled(getString(R.string.register_link_sign_in_action),
        SpanFactory.bold(), SpanFactory.relativeSize(1.1f), SpanFactory.foregroundColor(getColor(AppDataStore.accentColor)));
    tv.setText(text);
    tv.setOnClickListener(new RegisterClickListener(this, (byte) 4));
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppDataStore appData = AppDataStore.instance;
    appData.applyTheme(this);
    setContentView(R.layout.register);
    MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
    appData.applyTopPadding(toolbar);
    View mainLayout = findViewById(R.id.mainLayout);
    // The bottom padding is zeroed so the insets callback sets it alone.
    mainLayout.setPadding(mainLayout.getPaddingLeft(), mainLayout.getPaddingTop(), mainLayout.getPaddingRight(), 0);
    InsetsCompatHelper.applyInsets(mainLayout, new CallbackDispatcher(mainLayout, (byte) 21));
    setToolbar(toolbar);
    getSupportActionBar().setTitle(getString(R.string.register_action_bar_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    emailLayout = findViewById(R.id.emailLayout);
    emailLayout.setVisibility(View.VISIBLE);
    registrationLayout = findViewById(R.id.registrationLayout);
    registrationLayout.setVisibility(View.GONE);
    verificationCodeLayout = findViewById(R.id.verificationCodeLayout);
    verificationCodeLayout.setVisibility(View.GONE);

    firstNameInput = findViewById(R.id.editText1);
    lastNameInput = findViewById(R.id.editText2);
    emailInput = findViewById(R.id.editText3);
    passwordInput = findViewById(R.id.editText4);
    confirmPasswordInput = findViewById(R.id.editText5);
    countryDropdown = findViewById(R.id.countryDropdown);

    firstNameInputLayout = findViewById(R.id.textInputLayout1);
    lastNameInputLayout = findViewById(R.id.textInputLayout2);
    emailInputLayout = findViewById(R.id.textInputLayout3);
    passwordInputLayout = findViewById(R.id.textInputLayout4);
    confirmPasswordInputLayout = findViewById(R.id.textInputLayout5);
    countryInputLayout = findViewById(R.id.textInputLayout6);

    findViewById(R.id.joinBtn).setOnClickListener(new RegisterClickListener(this, (byte) 0));
    findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this, (byte) 1));
    findViewById(R.id.continueBtn).setOnClickListener(new RegisterClickListener(this, (byte) 2));
    findViewById(R.id.resendBtn).setOnClickListener(new RegisterClickListener(this, (byte) 3));

    // Both sign-in links get the same styling and the same click action.
    styleSignInLink(findViewById(R.id.loginText1));
    styleSignInLink(findViewById(R.id.loginText2));
  }

  @Override public final void onDestroy() {
    AppDataStore.instance.dismissDialogs();
    super.onDestroy();
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
