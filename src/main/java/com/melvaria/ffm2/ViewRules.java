/*
 * Provides a FrameLayout that, when built from XML, logs a "screen_view" event for its hosting
 * activity and inflates the rules layout into itself. It then links a ViewPager2 driven by
 * RulesPagerAdapter to a TabLayout through TabMediator.
 */
package com.melvaria.ffm2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tabs.TabMediator;

public class ViewRules extends FrameLayout {
    public ExpandableListView primaryList, secondaryList;
    public final static int DEFAULT_STATE = 0;
    public int lastGroup, lastChild;


    /**
     * Only this attribute constructor calls setupTabs; the context-only constructor leaves the
     * view empty.
     */
    public ViewRules(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupTabs();
    }

    public final void setupTabs() {
        // The context must be an Activity, or this cast throws ClassCastException.
        final Activity base = (Activity) getContext();
        AppController.trackActivity(base);
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", base.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewRules");
        AppController.logEvent(bundle, "screen_view");
        LayoutInflater.from(getContext()).inflate(R.layout.rules_inner, this);
        ViewPager2 viewPager = findViewById(R.id.pager);
        RulesPagerAdapter adapter = new RulesPagerAdapter(this);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The mediator shares the same adapter as the pager, and attach connects the tabs to the
        // pager.
        new TabMediator(tabLayout, viewPager, new TabConfigurator(adapter, 13)).attach();
    }

    public ViewRules(Context context) {
        super(context);
    }
}
