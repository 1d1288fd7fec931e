/*
 * Smoke test that the Robolectric application is the app's BaseApplication and that a freshly
 * built login activity shows its form, with email, password and login button, once the main looper
 * is idle.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLoginShowsItsForm() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Runs the work the activity posted during setup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginForm).getVisibility());
        // isShown also requires every ancestor to be visible, so these checks cover more than the
        // form's own visibility above.
        assertTrue(login.findViewById(R.id.emailEditText).isShown());
        assertTrue(login.findViewById(R.id.passwordEditText).isShown());
        assertTrue(login.findViewById(R.id.loginButton).isShown());
    }
}
