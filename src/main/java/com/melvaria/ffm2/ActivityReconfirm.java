/*
 * Runs a reconfirmation screen in a bottom-sheet activity. The screen has three pages (email,
 * password and name) inside one scroll view, and only one page is shown at a time. onCreate binds
 * the views, hides every page and calls checkLastLogin, which either starts a background
 * CheckLoginTask or adds a BannerView. Each show*Page method sets page visibility, fills fields
 * from the shared userData JSON and attaches click listeners that receive this activity and the
 * page's input views. The load and update tasks are kept in fields so onDestroy can cancel them.
 */
package com.melvaria.ffm2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.BannerView;
import unnamed.BottomSheetActivity;
import unnamed.CredentialCodec;
import unnamed.SpanFactory;
import unnamed.StyledTextBuilder;
import unnamed.UserSettings;

public class ActivityReconfirm extends BottomSheetActivity {
    public ProgressBar progressBar;
    public static final int DEFAULT_STATE = 0;
    public ScrollView scrollView;
    public View firstPage, secondPage, thirdPage;
    public JSONObject userData;
    public BannerView bannerView;
    public ViewGroup mainLayout;
    public boolean isReady;
    public boolean isLoaded;
    /**
     * Kept so that checkLastLogin can avoid starting a second load while one is pending and so
     * that onDestroy can cancel whichever task is still alive.
     */
    public AsyncTask loadTask, updateTask;
    /**
     * Holds JSONObject entries whose "name" values fill the country dropdown in showNamePage, in
     * list order; an empty list gives an empty dropdown.
     */
    public final ArrayList countryList = new ArrayList();
    public JSONArray itemsArray, extraArray;
    public final String[] countryCodes = { "EN", "NN", "S1", "WA" };
    public int pageCount = 0, pageIndex = 0;

    public int selectedIndex = -1;

    public StringBuilder builder = new StringBuilder();
    public String text = "";

    // Returns JSONObject.NULL for missing, empty or literal "null" values.
    public final Object valueOrNull(String key) {
        // userData must already be set, or this throws. For example, a stored "Null" also maps to
        // JSONObject.NULL because the comparison ignores case, while the number 0 is kept because
        // its text is "0".
        Object value = this.userData.opt(key);
        return value == null || value.toString().length() <= 0 || value.toString().equalsIgnoreCase("null") ? JSONObject.NULL : value;
    }

    /**
     * Decides between loading and showing a banner by comparing the stored account's decoded email
     * with the "last_logged_in" preference.
     */
    public final void checkLastLogin() {
        AppDataStore instance = AppDataStore.instance;
        UserSettings findAccount = instance.findAccount(this, "");
        // When no account is found, the empty string is decoded instead, so the comparison below
        // still runs.
        String email = CredentialCodec.decode(findAccount != null ? findAccount.email : "");
        email.equals(instance.prefs.getString("last_logged_in", ""));
        if (email.equals(instance.prefs.getString("last_logged_in", ""))) {
            AsyncTask asyncTask = this.loadTask;
            // A new CheckLoginTask starts only when none exists or the previous one has FINISHED;
            // a pending or running task is left alone, so repeated checks do not stack loads.
            if (asyncTask == null || asyncTask.getStatus() == AsyncTask.Status.FINISHED) {
                this.loadTask = new CheckLoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            return;
        }

        // On a mismatch the banner is added to mainLayout, so mainLayout must be bound before this
        // runs, as onCreate does.
        this.bannerView = new BannerView(this, new BannerCallback(this, 0));
        this.bannerView.setElevation(AppUiUtils.dpToPx(this, 6));
        this.mainLayout.addView(this.bannerView);
    }

    /**
     * Shows only the third page; 8 and 0 are View.GONE and View.VISIBLE. The name fields are
     * prefilled from userData, and a missing key gives an empty field.
     */
    public final void showNamePage() {
        this.firstPage.setVisibility(8);
        this.secondPage.setVisibility(8);
        this.thirdPage.setVisibility(0);
        TextInputEditText textInputEditText = (TextInputEditText) findViewById(R.id.editText1);

        TextInputEditText textInputEditText2 = (TextInputEditText) findViewById(R.id.editText2);
        textInputEditText.setText(this.userData.optString("first_name", ""));
        textInputEditText2.setText(this.userData.optString("last_name", ""));
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout1);
        TextInputLayout textInputLayout2 = (TextInputLayout) findViewById(R.id.textInputLayout2);
        TextInputLayout textInputLayout3 = (TextInputLayout) findViewById(R.id.textInputLayout6);
        AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.countryDropdown);
        int index = 0;
        textView.setOnItemClickListener(new CountryItemListener(textInputLayout3,
                                                             0,
                                                             this
        ));
        // Names are added in countryList order, so dropdown position i matches countryList index
        // i.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.dropdown_item);
        while (true) {
            int size = this.countryList.size();
            if (index >= size) {
                break;
            }
            arrayAdapter.add(((JSONObject) this.countryList.get(index)).optString("name"));
            index++;
        }
        textView.setAdapter(arrayAdapter);
        // The submit listener gets both name fields with their layouts and the country layout, so
        // it can check every input and show errors on that page.
        findViewById(R.id.page3_btn1).setOnClickListener(new SubmitNameListener((KeyEvent.Callback) this,
                                                                               textInputEditText, textInputLayout, (Object) textInputEditText2,
                                                                               (KeyEvent.Callback) textInputLayout2, (View) textInputLayout3,
                                                                               0
        ));
    }

    /**
     * Turns the first "RESET" in the view's existing text into a clickable link. For example, for
     * "Forgot? RESET" indexOf gives 8, so the span covers 8 to 13.
     */
    public final void setupResetLink() {
        final String link_name = "RESET";
        TextView textView = (TextView) findViewById(R.id.resetTxt);
        textView.setVisibility(0);
        textView.setLinkTextColor(ContextCompat.getColor(this, AppDataStore.accentColor));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String charSequence = String.valueOf(textView.getText());
        StyledTextBuilder spanBuilder = new StyledTextBuilder((CharSequence) charSequence);
        int indexOf = charSequence.indexOf(link_name);
        int length = link_name.length() + indexOf;
        spanBuilder.applySpans(indexOf, length, SpanFactory.clickable(new ResetLinkListener(this, 0)));
        textView.setText(spanBuilder);
    }

    // Requires at least 8 characters with upper and lower case letters, a digit and one of !@#$%^&*.
    public static boolean validatePassword(BottomSheetActivity activity, String str, TextInputLayout textInputLayout) {
        // Errors are reported one at a time in a fixed order: empty or short, then upper/lower
        // case, then digit, then special character. For example, "abcdefgh1!" fails on the case
        // check even though it has a digit and a special character. Characters in none of the four
        // classes, such as a space or '?', are neither counted nor rejected.
        if (!TextUtils.isEmpty(str)) {
            if (str.length() >= 8) {
                boolean hasDigit = false;
                boolean hasUpper = false;
                boolean hasLower = false;
                boolean hasSpecial = false;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (Character.isDigit(c)) {
                        hasDigit = true;
                    } else if (Character.isUpperCase(c)) {
                        hasUpper = true;
                    } else if (Character.isLowerCase(c)) {
                        hasLower = true;
                    } else if ("!@#$%^&*".indexOf(c) != -1) {
                        hasSpecial = true;
                    }
                    // Stops scanning early once all four classes have been seen; the result does
                    // not depend on the remaining characters.
                    if (hasDigit && hasUpper && hasLower && hasSpecial) {
                        break;
                    }
                }

                if (!hasLower || !hasUpper) {
                    textInputLayout.setError(activity.getString(R.string.reg_pass_upperlower));
                } else if (hasDigit) {
                    if (hasSpecial) {
                        AppUiUtils.clearError(textInputLayout);
                        return true;
                    }
                    textInputLayout.setError(activity.getString(R.string.reg_pass_special));
                } else {
                    textInputLayout.setError(activity.getString(R.string.reg_pass_num));

                }

                return false;
            }
        }

        textInputLayout.setError(activity.getString(R.string.reg_pass));


        return false;
    }

    /**
     * Shows only the second page. The saved account is looked up by the encoded email; if one
     * exists, the first password field is prefilled with its decoded password, and otherwise the
     * reset link is shown.
     */
    public static void showPasswordPage(ActivityReconfirm reconfirm) {
        reconfirm.firstPage.setVisibility(8);
        reconfirm.secondPage.setVisibility(0);
        reconfirm.thirdPage.setVisibility(8);
        TextInputEditText textInputEditText = (TextInputEditText) reconfirm.findViewById(R.id.editText4);

        TextInputEditText textInputEditText2 = (TextInputEditText) reconfirm.findViewById(R.id.editText5);

        TextInputEditText textInputEditText3 = (TextInputEditText) reconfirm.findViewById(R.id.editText7);
        TextInputLayout textInputLayout = (TextInputLayout) reconfirm.findViewById(R.id.textInputLayout4);
        TextInputLayout textInputLayout2 = (TextInputLayout) reconfirm.findViewById(R.id.textInputLayout5);
        TextInputLayout textInputLayout3 = (TextInputLayout) reconfirm.findViewById(R.id.textInputLayout7);
        String optString = reconfirm.userData.optString("email");
        UserSettings findAccount = AppDataStore.instance.findAccount(reconfirm, CredentialCodec.encode(optString));
        if (findAccount != null) {
            textInputEditText.setText(CredentialCodec.decode(findAccount.password));
        } else {
            reconfirm.setupResetLink();
        }
        // findAccount may be null here, and the listener receives it as is together with the three
        // password fields and their layouts.
        reconfirm.findViewById(R.id.page2_btn1).setOnClickListener(new SubmitPasswordListener(reconfirm, textInputEditText, textInputLayout, textInputEditText2,
                                                                                  textInputLayout2, textInputEditText3, textInputLayout3, findAccount
        ));
    }

    /**
     * Shows only the first page, with a label built as "Email address : " followed by the current
     * email in emphasized style.
     */
    public static void showEmailPage(ActivityReconfirm reconfirm) {
        reconfirm.firstPage.setVisibility(View.VISIBLE);
        reconfirm.secondPage.setVisibility(View.GONE);
        reconfirm.thirdPage.setVisibility(View.GONE);
        TextInputEditText textInputEditText = (TextInputEditText) reconfirm.findViewById(R.id.editText3);
        TextInputLayout textInputLayout = (TextInputLayout) reconfirm.findViewById(R.id.textInputLayout3);
        String optString = reconfirm.userData.optString("email");
        TextView textView = (TextView) reconfirm.findViewById(R.id.emailText);
        StyledTextBuilder emailLabel = new StyledTextBuilder((CharSequence) "Email address : ");
        emailLabel.appendStyled(optString, SpanFactory.emphasis());
        textView.setText(emailLabel);
        TextView textView2 = (TextView) reconfirm.findViewById(R.id.emailSubtext);
        // The subtext starts hidden; its view is handed to the page1_btn1 listener along with the
        // current email.
        textView2.setVisibility(View.GONE);
        reconfirm.findViewById(R.id.page1_btn1).setOnClickListener(new com.applovin.impl.adview.activity.b.m_2(reconfirm, optString, textView2, 1));
        // The submit listener receives the new-email field, its layout and the current email, so
        // it can compare the two.
        reconfirm.findViewById(R.id.page1_btn2).setOnClickListener(new SubmitEmailListener(reconfirm, textInputEditText, textInputLayout, optString,
                                                                             0
        ));
    }

    /**
     * Posts {"email": str} to the update-email route, and the callback receives the same address
     * and the button. Unlike the load task, this runs on AsyncTask's default serial executor.
     */
    public final void updateEmail(String str, final Button button) {
        try {
            this.updateTask = new UpdateEmailTask(this, ApiRoutes.postUpdateEmail, new JSONObject().put("email", str).toString(), new com.applovin.exoplayer2.a.v_2(this, str, button, 12)).execute(new Void[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is applied before setContentView so that the inflated views pick it up.
        super.onCreate(bundle);
        AppDataStore.instance.applyTheme(this);
        setContentView(R.layout.reconfirm);
        // mainLayout is bound before checkLastLogin runs because the banner path adds to it.
        this.mainLayout = findViewById(R.id.mainLayout);
        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Reconfirmation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.progressBar = findViewById(R.id.progressBar1);
        this.scrollView = findViewById(R.id.registerScroll);
        this.firstPage = findViewById(R.id.page1);
        this.secondPage = findViewById(R.id.page2);
        this.thirdPage = findViewById(R.id.page3);
        // The scroll view is made visible but every page stays hidden until a show*Page method
        // picks one.
        this.scrollView.setVisibility(0);
        this.firstPage.setVisibility(8);
        this.secondPage.setVisibility(8);
        this.thirdPage.setVisibility(8);
        checkLastLogin();
    }

    @Override
    public final void onDestroy() {
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            // cancel(true) also interrupts a running background step; both tasks are cancelled
            // before the store's dialogs are dismissed and super.onDestroy runs.
            asyncTask.cancel(true);
        }
        AsyncTask asyncTask2 = this.updateTask;
        if (asyncTask2 != null) {
            asyncTask2.cancel(true);
        }
        AppDataStore.instance.dismissDialogs();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the one item id checked here closes the screen; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void startActivity(Intent intent) {

        // The store's dialogs are dismissed before another activity is launched from here, as well
        // as in onDestroy.
        AppDataStore.instance.dismissDialogs();
        super.startActivity(intent);
    }
}
