/*
 * Shows a news page of link sections: blogs and podcasts from Singleton's news JSON, plus custom
 * links and bookmarks kept as string sets in the "news_prefs" SharedPreferences. Every link click
 * goes through showPage, which may show a disclaimer dialog before openLink launches the page with
 * a "Bookmark in app" action. That action fires ActionBroadcastReceiver, which toggles the URL in
 * the bookmark set and broadcasts BOOKMARK_CHANGED so the fragment's registered receiver can
 * react. Custom links are added through a dialog opened from the action bar menu, and both kinds
 * of entry are deleted from their item views. Each write goes through updatePrefs, after which the
 * affected section is rebuilt by loadCustomLinks or loadBookmarks.
 */
package com.melvaria.ffm2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.n;
import androidx.appcompat.widget.k;
import androidx.fragment.app.Fragment;

import c.c.a.h_2;
import c.c.a.i;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentNews extends Fragment
{
    /**
     * Custom links are stored as title + this delimiter + url. The split regexes in loadLayout,
     * createNewsItem and showCustomLinkPopup hard-code the same character, so change all four together.
     */
    private final CharSequence mDelimiter = "^";
    h_2 mClient;
    private View mRootView;
    /**
     * Registered for the BOOKMARK_CHANGED action in onCreateView and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new mh(this);

    /**
     * Static so it can be started by the pending intent built in openLink without a live fragment
     * instance; it relies only on the Context it is given.
     */
    public static class ActionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's data string is the URL to toggle, and it is used as the key in the
            // bookmark set.
            String url = intent.getDataString();

            SharedPreferences sp = context.getSharedPreferences("news_prefs", Context.MODE_PRIVATE);

            // The set from getStringSet is copied before changing it, because SharedPreferences
            // requires that the returned instance not be modified.
            Set<String> bookmarks = new HashSet<>(sp.getStringSet("bookmarks", new HashSet<String>()));

            // Toggles the URL. A first tap adds it and a second tap on the same URL removes it,
            // with a long toast either way.
            if(bookmarks.contains(url)) {
                bookmarks.remove(url);
                Singleton.getInstance().Toast(context, "Bookmark removed", Toast.LENGTH_LONG);
            }
            else {
                bookmarks.add(url);
                Singleton.getInstance().Toast(context, "Bookmark added", Toast.LENGTH_LONG);
            }

            // An emptied set removes the "bookmarks" key, and later reads then fall back to the
            // empty default.
            FragmentNews.updatePrefs(sp, "bookmarks", bookmarks);
            // Update bookmark list since it will not reload otherwise
            Intent i = new Intent("BOOKMARK_CHANGED");
            context.sendBroadcast(i);
        }
    }

    /**
     * Rebuilds the bookmarks card (cardView3) from the "bookmarks" set. If anything throws, the
     * card is hidden and the exception is logged.
     */
    final void loadBookmarks() {
        View v = mRootView.findViewById(R.id.cardView3);
        ViewGroup group = (ViewGroup)mRootView.findViewById(R.id.BookmarkLayout);

        try {
            SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
            Set<String> bookmarks = sp.getStringSet("bookmarks", new HashSet<String>());
            loadLayout(v, group, bookmarks, false);
        }
        catch(Exception ex) {
            v.setVisibility(View.GONE);
            ex.printStackTrace();
            Singleton.getInstance().mException = ex;
            Singleton.getInstance().logException(getActivity());
        }
    }

    /**
     * Same flow as loadBookmarks, but for the "custom_links" set and cardView0, with loadLayout
     * parsing each entry as title and URL.
     */
    private void loadCustomLinks() {
        View v = mRootView.findViewById(R.id.cardView0);
        ViewGroup group = (ViewGroup)mRootView.findViewById(R.id.CustomLayout);

        try {
            SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
            Set<String> links = sp.getStringSet("custom_links", new HashSet<String>());
            loadLayout(v, group, links, true);
        }
        catch(Exception ex) {
            v.setVisibility(View.GONE);
            ex.printStackTrace();
            Singleton.getInstance().mException = ex;
            Singleton.getInstance().logException(getActivity());
        }
    }

    /**
     * Fills group with one news_item view per string in urls, or hides parent when the set is
     * empty. Iteration follows HashSet order, so item order is not the order in which links were
     * added.
     */
    private void loadLayout(View parent, ViewGroup group, Set<String> urls, boolean isCustom) {
        try {
            if(urls.size() == 0) {
                parent.setVisibility(View.GONE);
            }
            else {
                parent.setVisibility(View.VISIBLE);
                // Child 0 is the section title, so only the rows after it are cleared and a reload
                // doesn't duplicate items.
                group.removeViews(1, group.getChildCount() - 1); // Remove all views besides the title
                for(String url : urls) {
                    if(isCustom) {
                        try {
                            // Custom links are stored as "title^url"
                            List<String> items = Arrays.asList(url.split("\\s*\\^\\s*"));
                            group.addView(createNewsItem(items.get(1), items.get(0), isCustom));
                        }
                        catch(Exception ex) {
                            ex.printStackTrace();
                            // An entry with no delimiter splits into one element, so get(1)
                            // throws. It is then shown with the raw string as both its label and
                            // its URL.
                            group.addView(createNewsItem(url, null, isCustom));
                        }
                    }
                    else {
                        group.addView(createNewsItem(url, null, isCustom));
                    }
                }
            }
        }
        catch(Exception ex) {
            parent.setVisibility(View.GONE);
            ex.printStackTrace();
            Singleton.getInstance().mException = ex;
            Singleton.getInstance().logException(getActivity());
        }
    }

    /**
     * Builds buttons from a JSON array of objects, where each key is a title and its value the
     * URL. For example, [{"A":"a.com","B":"b.com"}] adds two buttons.
     */
    private void loadLayout(View parent, ViewGroup group, JSONArray array) {
        try {
            // A missing key from optJSONArray arrives here as null and hides the card, the same as
            // an empty array.
            if (array == null || array.length() == 0) {
                parent.setVisibility(View.GONE);
            }
            else {
                parent.setVisibility(View.VISIBLE);

                group.removeViews(1, group.getChildCount() - 1); // Remove all views besides the title

                for (int i=0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    // If an element isn't an object, optJSONObject returns null and obj.keys()
                    // throws, which the outer catch turns into hiding the whole card.
                    Iterator<String> itr = obj.keys();
                    while(itr.hasNext()) {
                        String title = itr.next();
                        String url = obj.optString(title);
                        group.addView(createButton(url, title));
                    }
                }
            }
        }
        catch(Exception ex) {
            parent.setVisibility(View.GONE);
            ex.printStackTrace();
            Singleton.getInstance().mException = ex;
            Singleton.getInstance().logException(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Registered before inflating, so a BOOKMARK_CHANGED broadcast can reach this fragment
        // while it is shown.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("BOOKMARK_CHANGED"));

        mRootView = inflater.inflate(R.layout.news, container, false);

        TextView tv;

        // Applies the same header styling to the four section titles, textView0 through textView3.
        for(int i=0; i<4; i++) {
            if(i == 0)
                tv = mRootView.findViewById(R.id.textView0);
            else if(i == 1)
                tv = mRootView.findViewById(R.id.textView1);
            else if(i == 2)
                tv = mRootView.findViewById(R.id.textView2);
            else
                tv = mRootView.findViewById(R.id.textView3);

            // The size comes from Singleton.getHeight() and is taken as raw pixels, not scaled
            // units.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Singleton.getInstance().getHeight());
            tv.setTextColor(androidx.core.content.a_2.a(getActivity(), Singleton.mCardTxtColor));
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
            tv.setPadding(Singleton.mPadding, 0, Singleton.mPadding, 0);
        }

        h_2.a(getActivity(), "com.android.chrome", new nh(this));

        View v;
        ViewGroup group;
        JSONArray jArr;
        // Pass 0 loads "blogs" into cardView1/BlogsLayout and pass 1 loads "pods" into
        // cardView2/PodcastLayout, both from the same news JSON.
        for(int i=0; i<2; i++) {
            if(i == 0) {
                v = mRootView.findViewById(R.id.cardView1);
                group = (ViewGroup)mRootView.findViewById(R.id.BlogsLayout);
                jArr = Singleton.getInstance().getNewsJson(getActivity()).optJSONArray("blogs");
            }
            else {
                v = mRootView.findViewById(R.id.cardView2);
                group = (ViewGroup)mRootView.findViewById(R.id.PodcastLayout);
                jArr = Singleton.getInstance().getNewsJson(getActivity()).optJSONArray("pods");
            }
            loadLayout(v, group, jArr);
        }

        // The prefs-backed sections load last, after the JSON sections, and each can hide its own
        // card independently.
        loadCustomLinks();
        loadBookmarks();

        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Adds this page's menu items only when the host ActivityMain is currently on PAGE_NEWS.
     * Otherwise the menu is left untouched.
     */
    public void updateActionBar(Menu menu) {
        final ActivityMain activity = (ActivityMain)getActivity();

        if(null == activity || activity.getCurrentPage() != ActivityMain.PAGE_NEWS)
            return;

        activity.showABCustom(false);
        activity.setABTitle(getResources().getString(R.string.page_news), null);

        MenuItem mi;
        mi = menu.add("Add Custom Link");
        mi.setIcon(Singleton.getTintedDrawable(activity, R.drawable.ic_action_add_link));
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showCustomLinkPopup();
                return true;
            }
        });

        // The disclaimer is opened with a null URL, so its positive button reads "OK" and only
        // dismisses.
        mi = menu.add("Disclaimer");
        mi.setIcon(Singleton.getTintedDrawable(activity, R.drawable.ic_action_info));
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDisclaimer(activity, null);
                return true;
            }
        });
    }

    /**
     * Creates a button for a JSON-sourced link, labelled with the title or with the URL when the
     * title is null. Clicks go through showPage, so the disclaimer rules apply.
     */
    private k createButton(final String url, String title) {
        k b = new k(getActivity());
        b.setAllCaps(false);
        b.setText(null == title ? url : title);
        b.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                showPage(url);
            }
        });

        return b;
    }

    /**
     * Inflates a news_item row whose button opens the URL and whose image button deletes the entry
     * from the matching prefs set, then reloads that section.
     */
    private View createNewsItem(final String url, String title, final boolean isCustom) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.news_item, null);

        Button button = (Button)v.findViewById(R.id.button);
        button.setText(null == title ? url : title);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                showPage(url);
            }
        });

        // A copy of title for the anonymous listener, which compares it with each stored entry's
        // first part.
        final String _title = title;

        ImageButton imageButton = (ImageButton)v.findViewById(R.id.imageButton);
        imageButton.setImageDrawable(Singleton.getTintedDrawable(getActivity(), R.drawable.ic_action_delete, Singleton.mButtonColor));
        imageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
                if(isCustom) {
                    Set<String> links = new HashSet<>(sp.getStringSet("custom_links", new HashSet<String>()));
                    // Entries are parsed the same way as in loadLayout, so spaces around the
                    // delimiter still match.
                    Iterator<String> itr = links.iterator();
                    while(itr.hasNext()) {
                        List<String> items = Arrays.asList(itr.next().split("\\s*\\^\\s*"));
                        // An entry is removed only when both its title and its URL equal this
                        // row's values, so another link with the same URL but a different title
                        // survives.
                        if(items.size() > 1 && items.get(0).equals(_title) && items.get(1).equals(url))
                            itr.remove();
                    }
                    FragmentNews.updatePrefs(sp, "custom_links", links);
                    loadCustomLinks();
                }
                else {
                    // Bookmarks are stored as bare URLs, so removal is a direct set lookup on url.
                    Set<String> bookmarks = new HashSet<>(sp.getStringSet("bookmarks", new HashSet<String>()));
                    bookmarks.remove(url);
                    FragmentNews.updatePrefs(sp, "bookmarks", bookmarks);
                    loadBookmarks();
                }
            }
        });

        return v;
    }

    private boolean isUrlValid(String url) {
        String PATTERN = "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$";
        Pattern pattern = Pattern.compile(PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        // Because the pattern is anchored with ^ and $, find() has to match the whole string.
        return matcher.find();
    }

    /**
     * Writes set under key, or removes key when the set is empty. apply() saves asynchronously,
     * but later reads in this process see the new value.
     */
    private static void updatePrefs(SharedPreferences sp, String key, Set<String> set) {
        SharedPreferences.Editor editor = sp.edit();
        if(set.size() > 0) {
            editor.putStringSet(key, set);
        }
        else
            editor.remove(key);
        editor.apply();
    }

    static FragmentNews newInstance() {
        return new FragmentNews();
    }

    /**
     * Shows a dialog with Title and URL fields and attaches its Add listener only after the dialog
     * is shown. Only the success path calls dlg.dismiss(), so a failed check leaves the dialog
     * open with the field error shown.
     */
    private void showCustomLinkPopup() {
        n.a_2 builder = new n.a_2(getActivity());

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextInputEditText editTitle, editUrl;
        builder.b("Add Custom Link");

        LinearLayout linLayout=new LinearLayout(getActivity());
        linLayout.setLayoutParams(layoutParams);
        linLayout.setOrientation(LinearLayout.VERTICAL);

        // Title
        TextInputLayout inputLayout = new TextInputLayout(getActivity());
        inputLayout.setLayoutParams(layoutParams);
        editTitle = new TextInputEditText(getActivity());
        editTitle.setLayoutParams(layoutParams);
        editTitle.setHint("Title");
        inputLayout.addView(editTitle);
        linLayout.addView(inputLayout);

        inputLayout = new TextInputLayout(getActivity());
        inputLayout.setLayoutParams(layoutParams);
        editUrl = new TextInputEditText(getActivity());
        editUrl.setLayoutParams(layoutParams);
        editUrl.setHint("URL");
        inputLayout.addView(editUrl);
        linLayout.addView(inputLayout);

        builder.b(linLayout);

        Singleton.hackFixHintsForMeizu(editTitle, editUrl);

        builder.c("Add", null);
        builder.a("Cancel", null);

        // Create the dialog
        final n dlg = builder.a();
        final TextInputEditText finalEditTitle = editTitle;
        final TextInputEditText finalEditUrl = editUrl;
        Singleton.getInstance().showDialog(dlg);
        dlg.b(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                String title = finalEditTitle.getText().toString();
                String url = finalEditUrl.getText().toString();

                // Checks run in a fixed order, and only the first failure is reported: empty
                // title, empty URL, delimiter in title, delimiter in URL, then URL pattern.
                if(TextUtils.isEmpty(title)) {
                    finalEditTitle.setError(getString(R.string.empty_field));
                    finalEditTitle.requestFocus();
                }
                else if(TextUtils.isEmpty(url)) {
                    finalEditUrl.setError(getString(R.string.empty_field));
                    finalEditUrl.requestFocus();
                }
                else if(title.contains(mDelimiter)) {
                    finalEditTitle.setError("Title cannot contain the character '"+mDelimiter.toString()+"'");
                    finalEditTitle.requestFocus();
                }
                else if(url.contains(mDelimiter)) {
                    finalEditUrl.setError("URL cannot contain the character '"+mDelimiter.toString()+"'");
                    finalEditUrl.requestFocus();
                }
                else if(!isUrlValid(url)) {
                    finalEditUrl.setError(getString(R.string.invalid_url));
                    finalEditUrl.requestFocus();
                }
                else {
                    SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);

                    // A copy is made because the set returned by getStringSet must not be modified
                    // in place.
                    Set<String> links = new HashSet<>(sp.getStringSet("custom_links", new HashSet<String>()));

                    // Check if the url already exists
                    for(String objStr : links) {
                        List<String> items = Arrays.asList(objStr.split("\\s*\\^\\s*"));
                        String _url = items.size() > 1 ? items.get(1) : null;
                        if(_url != null && _url.equalsIgnoreCase(url)) {
                            finalEditUrl.setError("URL already added.");
                            finalEditUrl.requestFocus();
                            return;
                        }
                    }

                    // Stored with no spaces around the delimiter. The split regex in loadLayout
                    // and the delete handler also accepts spaced entries.
                    links.add(title + mDelimiter + url);
                    FragmentNews.updatePrefs(sp, "custom_links", links);

                    loadCustomLinks();
                    dlg.dismiss();
                }
            }
        });
    }

    /**
     * Builds a launch intent with a toolbar colour and a "Bookmark in app" action, sets a referrer
     * for this app, then opens url. Failures are shown as a toast.
     */
    private void openLink(String url) {


        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_bookmark);

        Intent intent = new Intent(getActivity(), ActionBroadcastReceiver.class);

        // Request code 1 with flags 0, targeting ActionBroadcastReceiver, which reads the URL from
        // the delivered intent's data string to toggle the bookmark.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity().getApplicationContext(),1,intent,0);

        i.a_2 builder = new i.a_2();
        builder.a(androidx.core.content.a_2.a(getActivity(), Singleton.mColorPrimaryDark));
        builder.a();
        builder.a(true);
        builder.a(bm, "Bookmark in app", pendingIntent, true);

        i customTabsIntent = builder.b();

        // On API 17 and later the referrer goes in EXTRA_REFERRER. Older versions instead get a
        // "referer" header bundle under "com.android.browser.headers".
        if (Build.VERSION.SDK_INT >= 17) {
            customTabsIntent.a.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + "com.melvaria.ffm2"));
        } else {
            Bundle headers = new Bundle();
            headers.putString("referer", "android-app://" + "com.melvaria.ffm2");
            customTabsIntent.a.putExtra("com.android.browser.headers", headers);
        }

        try {
            String protocol = "http://";
            if(!url.startsWith("http")) {
                url = protocol + url;
            }
            // The link is logged through Singleton.logEvent only if this launch call returns
            // without throwing.
            customTabsIntent.a(getActivity(), Uri.parse(url));

            Singleton.logEvent("news : " + url);
        }
        catch(Exception e) {
            e.printStackTrace();
            Singleton.getInstance().Toast(getActivity(), "Error loading URL", Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows the disclaimer with a "don't show again" checkbox. With a null url (opened from the
     * menu) the positive button reads "OK" and only dismisses. With a url it reads "Proceed" and
     * opens the link.
     */
    private void showDisclaimer(Activity activity, final String url) {
        n alert = new n.a_2(activity).a();

        alert.setTitle("Disclaimer");

        View view = LayoutInflater.from(activity).inflate(R.layout.news_disclaimer, null);
        alert.a(view);

        final CheckBox cb = (CheckBox)view.findViewById(R.id.checkBox);

        final SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
        // The checkbox starts ticked when the preference has never been written, matching
        // showPage's default of true.
        cb.setChecked(sp.getBoolean("dont_show_again", true));

        TextView textView = (TextView)view.findViewById(R.id.message);
        textView.setText(R.string.news_disclaimer);

        // The checkbox state is saved on every positive press, so it decides whether later link
        // clicks skip the dialog.
        alert.a(DialogInterface.BUTTON_POSITIVE, null == url ? "OK" : "Proceed",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("dont_show_again", cb.isChecked());
                editor.apply();

                if(null == url) {
                    dialog.dismiss();
                }
                else {
                    openLink(url);
                }
            }
        });

        // Opens a chooser for an email to a fixed support address, adding the link as body text
        // when a URL is present.
        alert.a(DialogInterface.BUTTON_NEUTRAL, "Report link",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");

                String email = "support@app.example";
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });

                if(null != url)
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);

                try {
                    getContext().startActivity(Intent.createChooser(emailIntent, "Report link"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }
        });

        Singleton.getInstance().showDialog(alert);
    }

    /**
     * Decides whether to show the disclaimer before opening url, using two flags in "news_prefs".
     */
    private void showPage(final String url) {

        SharedPreferences sp = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);

        // The first link click always shows the disclaimer and clears "first_time". After that,
        // the dialog appears only while "dont_show_again" is false. For example, if the box is
        // unticked and the user presses Proceed, every later click shows the dialog again.
        if(sp.getBoolean("first_time", true) || !sp.getBoolean("dont_show_again", true)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("first_time", false);
            editor.apply();

            showDisclaimer(getActivity(), url);
        }
        else {
            openLink(url);
        }
    }
}
