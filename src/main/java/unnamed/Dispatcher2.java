/*
 * Packs several small callbacks into one class whose byte type field picks the behavior: Task
 * success and failure listeners, an OkHttp event-listener factory, a processor factory, an error
 * handler and a result extractor. Methods whose behavior differs switch on type. The shared
 * constants carry types 0 to 4, while the switches test values such as 6, 7 and 19 to 27 passed
 * through the public constructor. The static helpers at the end build an exception message by
 * appending values to a prefix and always throw.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Dispatcher2 implements OnSuccessListener, OnFailureListener, EventListener.Factory, ProcessorFactory, ErrorHandler, ResultExtractor {
    /**
     * Type values 0 to 4 match none of the explicit cases below, so these shared instances reach
     * the default branch of every switch.
     */
    public static final Dispatcher2 NO_SUCH_ELEMENT = new Dispatcher2((byte) 0);
    public static final Dispatcher2 ILLEGAL_ARGUMENT = new Dispatcher2((byte) 1);
    public static final Dispatcher2 FILE_NOT_FOUND = new Dispatcher2((byte) 2);
    public static final Dispatcher2 ILLEGAL_STATE = new Dispatcher2((byte) 3);
    public static final Dispatcher2 NO_OP = new Dispatcher2((byte) 4);
    /**
     * Set once in the constructor and read by every switch in this class.
     */
    public final byte type;

    public Dispatcher2(byte b) {
        this.type = b;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Whatever the type, each branch only reads AppUiUtils.sharedState into a local and
        // returns; the success value is cast to Void and nothing else is done with it.
        byte b = this.type;
        Void result = (Void) obj;
        switch (b) {
            case 20: {
                SharedState state = AppUiUtils.sharedState;
                return;
            }
            case 24: {
                SharedState state = AppUiUtils.sharedState;
                return;
            }
            case 26: {
                SharedState state = AppUiUtils.sharedState;
                return;
            }
            default: {
                SharedState state = AppUiUtils.sharedState;
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        byte b = this.type;
        // Maps the type to the label passed along with the exception to AppUiUtils.logFailure;
        // types 20, 24, 26 and any unlisted value, the shared constants included, share the
        // invalid received requests cleanup label.
        switch (b) {
            case 19:
                AppUiUtils.logFailure("friends unread", exc);
                return;
            case 20:
            case 24:
            case 26:
            default:
                AppUiUtils.logFailure("invalid received requests cleanup", exc);
                return;
            case 21:
                AppUiUtils.logFailure("private chat message", exc);
                return;
            case 22:
                AppUiUtils.logFailure("remove friend", exc);
                return;
            case 23:
                AppUiUtils.logFailure("remove friend other side", exc);
                return;
            case 25:
                AppUiUtils.logFailure("invalid friends cleanup", exc);
                return;
            case 27:
                AppUiUtils.logFailure("invalid sent requests cleanup", exc);
                return;
        }
    }

    /**
     * Swallows the exception: nothing is logged and nothing is rethrown.
     */
    @Override
    public final void handleError(Exception exc) {
    }

    /**
     * Every HTTP call gets the listener that ignores all events.
     */
    @Override
    public final EventListener create(Call call) {
        return EventListener.NONE;
    }

    @Override
    public final Extractor[] createProcessors() {
        // Builds a new array and a new StreamExtractor at a zero timestamp offset on every call,
        // so no two callers receive the same extractor instance.
        TimestampOffset timestampOffset = new TimestampOffset(0L);
        EmptyValue emptyValue = EmptyValues.INSTANCE;
        return new Extractor[]{new StreamExtractor(1, Probe.DEFAULT, timestampOffset, new TaggedDelegate(ReaderOptions.DEFAULT, (byte) 0))};
    }

    @Override
    public final Object extractResult(AppConfiguration configuration) {
        // Type 6 delegates to TransportRegistrar.c and type 7 to b; every other type, the shared
        // constants included, goes to a, with the configuration passed through unchanged.
        switch (this.type) {
            case 6:
                return TransportRegistrar.c(configuration);
            case 7:
                return TransportRegistrar.b(configuration);
            default:
                return TransportRegistrar.a(configuration);
        }
    }

    /**
     * Declared void, yet this helper and all those below never return normally.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElementWithMessage(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Message is prefix followed by the value's string form, e.g. prefix missing: and value 5 give
     * missing: 5; the next helper builds the same message.
     */
    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwFileNotFoundWithValue(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Appends the three objects to prefix in order with no separators between them.
     */
    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgument(long value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }
}
