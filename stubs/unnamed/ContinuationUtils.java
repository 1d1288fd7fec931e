package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

// Stand-in for the standard library's continuation helpers under a merged name: resume a
// continuation with a value or with a failure, through the served Continuation.resumeWith.
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static void resume(Continuation continuation, Object value) {
        continuation.resumeWith(value);
    }

    public static void resumeWithFailure(Continuation continuation, Throwable exception) {
        continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
