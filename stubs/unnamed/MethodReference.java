// Stand-in for kotlin's function references to RetryingBillingOperation's steps as the merged build names them (MethodReference): kind 2 is its onOk (the operation's onResult), kind 3 its forwardError (the operation's error callback).
package unnamed;

public final class MethodReference implements ValueFunction {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        RetryingBillingOperation operation = (RetryingBillingOperation) this.receiver;
        switch (this.kind) {
            case 2:
                operation.onResult(obj);
                return kotlin.Unit.INSTANCE;
            default:
                operation.onError.invoke(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
