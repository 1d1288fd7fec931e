// Stand-in for the billing SDK's log-message category (merged build name LogEvent). The log
// messages (LogMessageSupplier) read a category as the lazy list of marks that starts the message:
// here its own name in brackets.
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

public enum LogEvent implements Lazy<List<String>> {
    DEBUG,
    GOOGLE_ERROR,
    GOOGLE_WARNING,
    AMAZON_ERROR,
    AMAZON_WARNING,
    GALAXY_ERROR,
    GALAXY_WARNING,
    INFO,
    PURCHASE,
    RC_ERROR,
    RC_PURCHASE_SUCCESS,
    RC_SUCCESS,
    USER,
    WARNING;

    @Override
    public List<String> getValue() {
        return Collections.singletonList("[" + name() + "]");
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
