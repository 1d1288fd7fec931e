/*
 * Password reset screen in two steps sharing one layout: emailLayout is visible and passwordLayout
 * hidden at start. The submit button gets ResetPassClickListener kind 0 with the email input
 * layout, and the reset button gets kind 1 with the password input layout. The inputs,
 * confirmLayout and loginData are public fields, while those two input layouts stay local and
 * reach code only through the listeners. Dialogs held by the shared AppDataStore are dismissed on
 * destroy and before any activity launch.
 */
package com.melvaria.ffm2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.models.LoginData;

import unnamed.AppDataStore;
import unnamed.BottomSheetActivity;
import unnamed.CallbackDispatcher;
import unnamed.InsetsCompatHelper;
import unnamed.ResetPassClickListener;

public class ActivityResetPass extends BottomSheetActivity {
  public static final int defaultState;
  public View emailLayout, passwordLayout;
  public TextInputEditText emailInput, newPasswordInput, confirmPasswordInput;
  public TextInputLayout confirmLayout;
  public final LoginData loginData = new LoginData();

  static {
    defaultState = 0;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppDataStore appData = AppDataStore.instance;
    appData.applyTheme(this);
    setContentView(R.layout.resetpass);
    MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
    appData.applyTopPadding(toolbar);
    View mainLayout = findViewById(R.id.mainLayout);
    // Bottom padding is zeroed before the insets callback (CallbackDispatcher kind 21) is attached
    // to mainLayout.
    mainLayout.setPadding(mainLayout.getPaddingLeft(), mainLayout.getPaddingTop(), mainLayout.getPaddingRight(), 0);
    InsetsCompatHelper.applyInsets(mainLayout, new CallbackDispatcher(mainLayout, (byte) 21));
    setToolbar(toolbar);
    getSupportActionBar().setTitle(getString(R.string.login_reset_password_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    emailLayout = findViewById(R.id.emailLayout);
    // Only the email step is visible when the screen opens.
    emailLayout.setVisibility(View.VISIBLE);
    passwordLayout = findViewById(R.id.passwordLayout);
    passwordLayout.setVisibility(View.GONE);

    TextInputLayout emailInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout1);
    TextInputLayout passwordInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout2);
    confirmLayout = (TextInputLayout) findViewById(R.id.textInputLayout3);

    emailInput = (TextInputEditText) findViewById(R.id.editText1);
    newPasswordInput = (TextInputEditText) findViewById(R.id.editText2);
    confirmPasswordInput = (TextInputEditText) findViewById(R.id.editText3);

    findViewById(R.id.submit).setOnClickListener(new ResetPassClickListener(this, emailInputLayout, (byte) 0));
    findViewById(R.id.reset).setOnClickListener(new ResetPassClickListener(this, passwordInputLayout, (byte) 1));
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The up arrow closes the screen and marks the item as handled.
    if (itemId == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public final void onDestroy() {
    AppDataStore.instance.dismissDialogs();
    super.onDestroy();
  }

  @Override public final void startActivity(Intent intent) {
    AppDataStore.instance.dismissDialogs();
    super.startActivity(intent);
  }
}
