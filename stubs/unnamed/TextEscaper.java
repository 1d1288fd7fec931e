// Stand-in for the emoji library's load callback (not served; merged build name TextEscaper); the
// app's chat also uses the name for its word and link helpers (splitWords, extractUrls).
package unnamed;

public interface TextEscaper {
    void onLoaded(Object metadata);

    void onFailed(Throwable throwable);

    /**
     * The words of a text, split at white space.
     */
    static java.util.List splitWords(String text) {
        java.util.ArrayList words = new java.util.ArrayList();
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * The web addresses in a text, in order.
     */
    static java.util.ArrayList extractUrls(String text) {
        java.util.ArrayList urls = new java.util.ArrayList();
        java.util.regex.Matcher matcher = android.util.Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
