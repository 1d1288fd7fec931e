// Stand-in for the WebView support library's feature list as the merged build names it (WebViewFeatures). No WebView provider here offers the optional features.
package unnamed;

public final class WebViewFeatures {
    public static final Feature asyncStartUp = new Feature("ASYNC_WEBVIEW_STARTUP");

    private WebViewFeatures() {
    }

    public static final class Feature {
        public final String name;

        public Feature(String name) {
            this.name = name;
        }

        public boolean isSupported() {
            return false;
        }
    }
}
