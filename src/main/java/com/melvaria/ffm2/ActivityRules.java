/*
 * Shows either the rules or the FAQ, chosen by the showFaq intent extra, which defaults to false.
 * The extra picks the toolbar title and is passed to a RulesView built in code and added to
 * rulesContainer. The up arrow finishes the activity, and dialogs held by the shared AppDataStore
 * are dismissed on destroy and before any activity launch.
 */
package com.melvaria.ffm2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.AppDataStore;
import unnamed.BottomSheetActivity;
import unnamed.RulesView;

public class ActivityRules extends BottomSheetActivity {
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppDataStore appData = AppDataStore.instance;
    appData.applyTheme(this);
    setContentView(R.layout.rules);
    Intent intent = getIntent();
    boolean showFaq = intent.getBooleanExtra("showFaq", false);
    MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
    appData.applyTopPadding(toolbar);
    setToolbar(toolbar);
    getSupportActionBar().setTitle(getString(showFaq ? R.string.navigation_title_faq : R.string.settings_label_rules));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    FrameLayout container = (FrameLayout) findViewById(R.id.rulesContainer);
    // A new RulesView is added on every onCreate, with the same flag that chose the title.
    container.addView(new RulesView(this, showFaq));
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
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
