// Stand-in for a library internal that the merged build names TabIntentBuilder (not served): only what ServiceDispatcher uses.
package unnamed;

public class TabIntentBuilder {
    public TabIntentBuilder() {
    }


    public TabIntent build() {
        return new TabIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW));
    }
}
