/*
 * Base activity that draws edge-to-edge, pins the font scale to 1 and hosts a single bottom sheet
 * shown over an optional fading scrim view. The toolbar is installed through setToolbar.
 * initBottomSheet must run before showBottomSheet, which otherwise returns without effect.
 * showBottomSheet replaces the container's content, pads it for insets or a banner, expands it and
 * fades the scrim in. hideBottomSheet and tryHideBottomSheet move the sheet to hidden and fade the
 * scrim out. On destroy, dialogs in the shared AppDataStore list whose context resolves to this
 * activity are dismissed and removed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

public abstract class BottomSheetActivity extends BaseComponentActivity {
    /**
     * Set by setToolbar; when null, title styling and the custom-view start margin are skipped.
     */
    public Toolbar toolbar;
    /**
     * The view the BottomSheetBehavior is attached to; null until initBottomSheet, and
     * showBottomSheet does nothing while it is null.
     */
    public ViewGroup bottomSheetContainer;
    public MultiTypeListener pendingListener;
    /**
     * Optional overlay behind the sheet; every method checks it for null before touching it.
     */
    public FrameLayout scrim;
    /**
     * Permission-request launcher, registered in the constructor because registerForActivityResult
     * must be called before the activity reaches the started state.
     */
    public final ActivityResultLauncher activityLauncher;

    public BottomSheetActivity() {
        // AppCompatActivity's own constructor registers the delegate's saved state under
        // "androidx:appcompat" and installs it once a context is available.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TwoFactorListener(this, (byte) 0));
    }

    /**
     * Toggles display of the action bar's custom view; assumes a support action bar exists, since
     * getSupportActionBar can return null.
     */
    public final void setActionBarShown(boolean show) {
        getSupportActionBar().setDisplayShowCustomEnabled(show);
    }

    /**
     * Controls whether the action bar title is drawn; setABCustomView turns it off and
     * setTitleAndSubtitle turns it back on.
     */
    public final void setActionBarHomeEnabled(boolean enable) {
        getSupportActionBar().setDisplayShowTitleEnabled(enable);
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // The locale is applied first so the font-scale override below starts from the localized
        // configuration.
        final Context wrap = AppUiUtils.applyLocale(base);
        super.attachBaseContext(wrap);
        // Keep text size independent of the system font scale
        Configuration mutable = new Configuration(wrap.getResources().getConfiguration());
        // Only the copy is changed, leaving the wrapped context's own configuration untouched.
        mutable.fontScale = 1.0f;
        // applyOverrideConfiguration must run before this activity's resources are first read,
        // which is why it sits in attachBaseContext.
        this.applyOverrideConfiguration(mutable);
    }

    /**
     * The view is made visible before R.anim.appear starts, so it stays visible once the animation
     * ends.
     */
    public void loadViewAnim(final View view) {
        view.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.appear);
        view.startAnimation(animation);
    }

    public final void deferUpdate() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; DeferredUpdate runs about 10 ms later.
        new Handler().postDelayed(new DeferredUpdate(this, (byte) 0),10L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final int sdk = Build.VERSION.SDK_INT;
        // Called before super.onCreate so the window lays content out behind the system bars from
        // the start.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        final ColorPair colorPair = new ColorPair(0x0, 0x0, BooleanProbe.probe);
        final ColorPair colorPair2 = new ColorPair(-0x19000001, -0x7fe4e4e5, BooleanProbe.probe);
        final View decorView = this.getWindow().getDecorView();
        // Pick the system bar implementation for the running API level
        final CompatImpl systemBars;
        // The newest matching level wins: API 29 gets SystemBarsApi29, API 27 falls through to
        // SystemBarsApi26, and anything below 26 uses SystemBarsLegacy.
        if (sdk >= 30) {
            systemBars = new SystemBarsApi30();
        }
        else if (sdk >= 29) {
            systemBars = new SystemBarsApi29();
        }
        else if (sdk >= 28) {
            systemBars = new SystemBarsApi28();
        }
        else if (sdk >= 26) {
            systemBars = new SystemBarsApi26();
        }
        else {
            systemBars = new SystemBarsLegacy();
        }
        systemBars.setUp(colorPair,colorPair2,this.getWindow(),decorView,((Boolean)BooleanProbe.probe.invoke( decorView.getResources())).booleanValue(),((Boolean)BooleanProbe.probe.invoke( decorView.getResources())).booleanValue());
        systemBars.adjustCutoutMode(this.getWindow());
        super.onCreate(savedInstanceState);
        // Autofill exclusion is attempted only on API 26 and later; a failure is printed and
        // creation carries on.
        if (sdk >= 26) {
            try {
                CompatHelper.excludeFromAutofill(this.getWindow().getDecorView());
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismiss and forget dialogs that belong to this activity
        final ArrayList list = new ArrayList<Object>(AppDataStore.instance.openDialogs);
        final int size = list.size();
        int i = 0;
        while (i < size) {
            final Dialog dialog = (Dialog) list.get(i);
            ++i;
            if (dialog != null) {
                // Dialogs whose context resolves to a different activity are left open and stay in
                // the store.
                if (AppUiUtils.findActivity(dialog.getContext()) != this) {
                    continue;
                }
                // A failing dismiss is swallowed so the dialog is still removed from the store and
                // super.onDestroy still runs.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                catch (final Exception ex) {}
                // Removal hits the live store list while the loop walks the copy taken above, so
                // the iteration is not disturbed.
                AppDataStore.instance.openDialogs.remove(dialog);
            }
        }
        super.onDestroy();
    }

    public void setABCustomView(final View view) {
        this.setActionBarHomeEnabled(false);
        this.setActionBarShown(true);
        // Gravity 0 is passed, and the start margin matches the toolbar's title margin so the
        // custom view lines up where the title would sit.
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(0);
        if (this.toolbar != null) {
            layoutParams.setMarginStart(this.toolbar.getTitleMarginStart());
        }
        this.getSupportActionBar().setCustomView(view, layoutParams);
    }

    public final void hideBottomSheet() {
        if (this.scrim != null) {
            this.scrim.setClickable(false);
        }
        // Passing true runs the 200 ms fade of the scrim from opaque to transparent.
        this.setScrimVisible(true);
        // State 5 is BottomSheetBehavior.STATE_HIDDEN; the scrim was made non-clickable first so
        // it stops taking taps while it fades.
        BottomSheetBehavior.from(this.bottomSheetContainer).setState(5);
        AppUiUtils.hideKeyboardIfShown(this);
    }

    public final boolean tryHideBottomSheet() {
        // Returns true only when a sheet exists and was not already hidden, after hiding it; false
        // means nothing changed.
        if (this.bottomSheetContainer != null && BottomSheetBehavior.from(this.bottomSheetContainer).getState() != 5) {
            this.hideBottomSheet();
            return true;
        }
        return false;
    }

    public final void setToolbar(final Toolbar supportActionBar) {
        this.toolbar = supportActionBar;
        // The delegate swaps the action bar only when its host is an Activity, and throws when
        // the window decor already supplies one; the bar's back callback is enabled there too.
        this.getDelegate().setSupportActionBar(supportActionBar);
    }

    public final void setScrimVisible(final boolean b) {
        if (this.scrim == null) {
            return;
        }
        // With false the scrim is cleared at once through alpha 0; with true it animates from
        // fully opaque to transparent over 200 ms.
        if (!b) {
            this.scrim.setAlpha(0.0f);
            return;
        }
        // Cancels any running property animation so a pending alpha change cannot overwrite the
        // fade started below.
        this.scrim.animate().cancel();
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(200L);
        alphaAnimation.setAnimationListener(new AnimationEndListener(this, (byte) 2));
        this.scrim.startAnimation(alphaAnimation);
    }

    public final void setTitleAndSubtitle(final String s, final String s2) {
        this.setActionBarHomeEnabled(true);
        if (this.toolbar != null) {
            int l;
            // TextUtils.isEmpty treats null and "" alike: ("Inbox", null) picks the plain title
            // style, while ("Inbox", "3 new") picks the title-with-subtitle style.
            if (TextUtils.isEmpty(s2)) {
                l = R.style.TextAppearance_App_ActionBar_Title;
            }
            else {
                l = R.style.TextAppearance_App_ActionBar_TitleWithSubtitle;
            }
            this.toolbar.setTitleTextAppearance(this, l);
            this.toolbar.setSubtitleTextAppearance(this, R.style.TextAppearance_App_ActionBar_Subtitle);
        }
        this.getSupportActionBar().setTitle(s);
        this.getSupportActionBar().setSubtitle(s2);
    }

    public final void initBottomSheet(final ViewGroup viewGroup) {
        this.bottomSheetContainer = viewGroup;
        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior, as for a CoordinatorLayout child with that behaviour.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(this.bottomSheetContainer);
        final BottomSheetStateListener listener = new BottomSheetStateListener(this, (byte) 1);
        // Register the state callback only once
        behavior.addBottomSheetCallback(listener);
        this.hideBottomSheet();
    }

    public final void showBottomSheet(final ViewGroup viewGroup) {
        if (this.bottomSheetContainer == null) {
            return;
        }
        // Bottom padding depends on the banner: with one shown, the padding alone is used and an
        // EventIconSpan holding that padding becomes the insets listener. Otherwise the stored
        // bottom inset is added, e.g. 48 + 16 = 64 px.
        final int padding = (int) this.getResources().getDimension(R.dimen.bottom_sheet_padding);
        AdManager.getInstance();
        if (AdManager.isBannerShown(this)) {
            this.bottomSheetContainer.setPadding(this.bottomSheetContainer.getPaddingLeft(), this.bottomSheetContainer.getPaddingTop(), this.bottomSheetContainer.getPaddingRight(), padding);
            ViewCompat.setOnApplyWindowInsetsListener(this.bottomSheetContainer, new EventIconSpan(this, padding, (byte) 0));
        }
        else {
            this.bottomSheetContainer.setPadding(this.bottomSheetContainer.getPaddingLeft(), this.bottomSheetContainer.getPaddingTop(), this.bottomSheetContainer.getPaddingRight(), AppDataStore.instance.currentState.bottom + padding);
        }
        final View view = (View) this.bottomSheetContainer.getParent();
        // The parent must use MarginLayoutParams or the cast fails; its top margin is set to the
        // stored top value.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = AppDataStore.instance.currentState.top;
        view.setLayoutParams(layoutParams);
        final AccessibilityManager accessibilityManager = (AccessibilityManager)this.getSystemService("accessibility");
        boolean touchExplorationEnabled;
        // Clickable and focusable only while accessibility is enabled with touch exploration; in
        // every other case both are false.
        if (accessibilityManager.isEnabled()) {
            touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
        }
        else {
            touchExplorationEnabled = false;
        }
        this.bottomSheetContainer.setClickable(touchExplorationEnabled);
        this.bottomSheetContainer.setFocusable(touchExplorationEnabled);
        // Old content is removed first, so the container holds exactly the given view group.
        this.bottomSheetContainer.removeAllViews();
        this.bottomSheetContainer.addView(viewGroup);
        new Handler().post(new TypedRunnable(viewGroup, (byte) 15));
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior.from(this.bottomSheetContainer).setState(3);
        if (this.scrim != null) {
            this.scrim.setOnClickListener(new BottomSheetClickListener(this, (byte) 1));
        }
        if (this.scrim != null) {
            // The scrim is raised first and the sheet's parent last, leaving the sheet above the
            // scrim; fillAfter keeps the scrim opaque after its 200 ms fade-in.
            this.scrim.bringToFront();
            this.scrim.animate().cancel();
            this.scrim.setAlpha(1.0f);
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(200L);
            alphaAnimation.setFillAfter(true);
            this.scrim.startAnimation(alphaAnimation);
        }
        ((View)this.bottomSheetContainer.getParent()).bringToFront();
    }
}
