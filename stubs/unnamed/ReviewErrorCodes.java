// Stand-in for the review error codes of the store's core library (not served; merged build name
// ReviewErrorCodes): the message and the constant name of each code.
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        messages.put(-1, "The store app is missing on this device.");
        names.put(-1, "STORE_NOT_FOUND");
    }
}
