/*
 * Drives the registration and password-reset screens by real clicks under Robolectric. Each test
 * reaches its screen in one of two ways: it clicks a link on the login activity and rebuilds the
 * target activity from the intent that was started, or it builds the activity directly. It then
 * submits an email and waits for the layout to change. LoginTest supplies the logged-out login
 * screen and the polling helper. StandIns.TEST_EMAIL names an account that already exists, so
 * registration refuses it and the reset flow moves on to its password step.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIns;

/** Registering and resetting a password from the login screen, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * JUnit builds a new test-class object for each method, so every test gets its own instance of
     * this rule.
     */
    @Rule
    public final NewProcess process = new NewProcess();

    @Test
    public void registerEmailStepOpensTheFormWithTheCountries() throws Exception {
        ActivityLogin login = LoginTest.start();
        login.findViewById(R.id.registerLink).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and passed to buildActivity, which carries over any extras the login
        // screen set.
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class, intent).setup().get();

        ((TextView) register.findViewById(R.id.emailEditText)).setText("New.Manager@Example.com ");
        // The email typed above has capitals and a trailing space on purpose, because the
        // assertion below expects the form field to hold the trimmed, lower-cased address.
        register.findViewById(R.id.joinBtn).performClick();
        // The email check finishes asynchronously, so the test polls until the registration layout
        // shows instead of asserting straight after the click.
        LoginTest.waitFor(() -> register.registrationLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, register.emailLayout.getVisibility());
        // the email goes on into the form, and the countries come from the sign-in service
        assertEquals("new.manager@example.com", ((TextView) register.findViewById(R.id.editText3)).getText().toString());
        // The countries are only required to be non-empty, so the test does not depend on how many
        // the service returns.
        assertTrue(register.countryDropdown.getAdapter().getCount() > 0);
    }

    @Test
    public void registerEmailStepRefusesAnEmailInUse() throws Exception {
        // Built without a starting intent, since this test only exercises the email step.
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        ((TextView) register.findViewById(R.id.emailEditText)).setText(StandIns.TEST_EMAIL);
        register.findViewById(R.id.joinBtn).performClick();
        com.google.android.material.textfield.TextInputLayout layout = register.findViewById(R.id.emailTextInputLayout);
        // The error is set asynchronously, so the test polls for a non-null error before reading
        // its text.
        LoginTest.waitFor(() -> layout.getError() != null);
        assertEquals("An account with this email address already exists.", layout.getError().toString());
        assertEquals(View.GONE, register.registrationLayout.getVisibility());
    }

    @Test
    public void resetPasswordEmailStepShowsTheNewPasswordStep() throws Exception {
        ActivityLogin login = LoginTest.start();
        login.findViewById(R.id.forgotPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityResetPass reset = Robolectric.buildActivity(ActivityResetPass.class, intent).setup().get();

        reset.emailInput.setText(StandIns.TEST_EMAIL);
        reset.findViewById(R.id.submit).performClick();
        LoginTest.waitFor(() -> reset.passwordLayout.getVisibility() == View.VISIBLE);
        // isShown is false when the view or any of its ancestors is hidden, so this holds however
        // the email step is taken away.
        assertFalse(reset.emailLayout.isShown());
    }
}
