/*
 * Lazily built log text: invoke joins the tag source's tags into a prefix, adds one space, and
 * appends one of three fixed format strings filled with first and second. Nothing is formatted
 * until invoke is called, and each call builds the text again.
 */
package unnamed;

public final class LogMessage implements Invokable {
    public final byte kind;
    public final LogTagSource tagSource;
    public final String first;
    public final String second;

    /**
     * first and second fill the two %s slots in order: previous and current user ids for kind 0,
     * token and hash for kind 1, and old and current user ids otherwise.
     */
    public LogMessage(LogTagSource tagSource, String first, String second, byte kind) {
        this.kind = kind;
        this.tagSource = tagSource;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        String second = this.second;
        String first = this.first;
        LogTagSource tagSource = this.tagSource;
        switch (kind) {
            case 0: {
                // The prefix is the tags concatenated with no separator, followed by a single
                // space.
                StringBuilder builder = new StringBuilder(
                        IterableText.joinToString((Iterable) tagSource.tags(), "", null, null, 0, null, 62))
                        .append(' ');
                return FormatHelper.appendFormatted(new Object[]{first, second}, 2,
                        "Not sending CustomerInfo to listener: it belongs to a previous user (%s), current user is %s.",
                        builder);
            }
            case 1: {
                StringBuilder builder = new StringBuilder(
                        IterableText.joinToString((Iterable) tagSource.tags(), "", null, null, 0, null, 62))
                        .append(' ');
                return FormatHelper.appendFormatted(new Object[]{first, second}, 2,
                        "Saving token %s with hash %s", builder);
            }
            // Any kind other than 0 or 1 uses the alias message.
            default: {
                StringBuilder builder = new StringBuilder(
                        IterableText.joinToString((Iterable) tagSource.tags(), "", null, null, 0, null, 62))
                        .append(' ');
                return FormatHelper.appendFormatted(new Object[]{first, second}, 2,
                        "Successfully aliased old user ID %s to current user ID %s.", builder);
            }
        }
    }
}
