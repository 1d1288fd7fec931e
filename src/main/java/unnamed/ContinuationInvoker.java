/*
 * Adapts a Callback to a Kotlin coroutine continuation, with kind choosing whether the callback
 * argument resumes it with a value or fails it. Kinds 0, 2 and 4, and any kind outside 0 to 6,
 * cast the argument to ConsentEvent, wrap it in a MappingException and fail the continuation.
 * Kinds 1, 3 and 6 resume with the argument cast to ResultPayload, String or ConsentData. Kind 5
 * resumes with UnitValue.INSTANCE. Every invocation returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationInvoker implements Callback {
    public final byte kind;
    public final Continuation continuation;

    public ContinuationInvoker(Continuation continuation, byte kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object it) {
        // An argument of the wrong type for the kind throws ClassCastException before any resume
        // call is reached.
        switch (this.kind) {
            case 0:
                ContinuationUtils.resumeWithFailure(this.continuation, new MappingException((ConsentEvent) it, null));
                break;
            case 1:
                ResultPayload it2 = (ResultPayload) it;
                ContinuationUtils.resume(this.continuation, it2);
                break;
            case 2:
                ContinuationUtils.resumeWithFailure(this.continuation, new MappingException((ConsentEvent) it, null));
                break;
            case 3:
                String it3 = (String) it;
                ContinuationUtils.resume(this.continuation, it3);
                break;
            case 4:
                ContinuationUtils.resumeWithFailure(this.continuation, new MappingException((ConsentEvent) it, null));
                break;
            case 5:
                // The throwable is ignored; the continuation simply resumes.
                this.continuation.resumeWith(UnitValue.INSTANCE);
                break;
            case 6:
                ConsentData it6 = (ConsentData) it;
                ContinuationUtils.resume(this.continuation, it6);
                break;
            default:
                ContinuationUtils.resumeWithFailure(this.continuation, new MappingException((ConsentEvent) it, null));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
