/*
 * One adapter object satisfies several callback interfaces and forwards each callback to a method
 * on target, casting target to the type that callback needs. Only the three-argument callback
 * reads kind, and every other method ignores it, so the caller must pair target with the interface
 * it will be invoked through or the cast fails.
 */
package unnamed;

public final class ListenerDispatcher implements
        com.applovin.impl.c4.a,
        com.applovin.impl.v0.c,
        ObjectTransform,
        com.applovin.impl.x4.b,
        com.applovin.impl.w3.b {
    public final Object target;
    public final byte kind;

    public ListenerDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind picks which handler receives the three-argument callback
    @Override
    public final void a(boolean flag, Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                com.applovin.impl.x4.f((com.applovin.impl.x4.a) this.target, flag, obj, obj2);
                break;
            default:
                com.applovin.impl.y1.g0((com.applovin.impl.y1) this.target, flag, (Void) obj, (Void) obj2);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.w7.S1((com.applovin.impl.w7) this.target, (com.applovin.impl.n5) obj);
    }

    @Override
    public final void a(int i) {
        ((com.applovin.impl.s5) this.target).a(i);
    }

    @Override
    public final void a(com.applovin.impl.v0.b event) {
        com.applovin.impl.v0.n((com.applovin.impl.v0) this.target, event);
    }

    @Override
    public final Object a(Object obj) {
        // Here target is unboxed as a Long, so an instance used through this interface must wrap a
        // Long.
        return com.applovin.impl.y3.e((Long) this.target, (Long) obj);
    }
}
