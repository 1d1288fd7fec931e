// Stand-in for a library internal that the merged build names TabIntent (not served): only what ServiceDispatcher uses.
package unnamed;

public class TabIntent {
    // A custom tab's view intent; launching it opens the link.
    public final android.content.Intent intent;

    public TabIntent(android.content.Intent intent) {
        this.intent = intent;
    }

    public void launch(android.app.Activity activity, android.net.Uri uri) {
        this.intent.setData(uri);
        activity.startActivity(this.intent);
    }
}
