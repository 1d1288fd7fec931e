package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: the AppCompat activity every screen builds on (action bar delegate,
 * saved state, result launchers and back dispatch come from there).
 */
public abstract class BaseComponentActivity extends AppCompatActivity {
}
