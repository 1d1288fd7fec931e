/*
 * Turns one object argument into a billing action chosen by kind. Kind 0 ignores the argument,
 * reads the session's default SKU and queues a SwitchTask2 on the session executor. Any other kind
 * treats the argument as a ConsentEvent and defers a ListenerCallback until the session is ready.
 */
package unnamed;

public final class ActionInvoker implements ObjectFunction {
    public final byte kind;
    public final BillingSession session;
    public final EventListener3 listener;

    public ActionInvoker(BillingSession billingSession, EventListener3 eventListener3, byte kind) {
        this.kind = kind;
        this.session = billingSession;
        this.listener = eventListener3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BillingSession billingSession = this.session;
                // The SKU is read on the calling thread, before the task is queued.
                String sku = billingSession.skuSource.getDefaultSku();
                billingSession.executor.execute(new SwitchTask2(billingSession, sku, this.listener, (byte) 6));
                // Both branches return the shared unit value, so callers get no result from the
                // action itself.
                return UnitValue.INSTANCE;
            default:
                ConsentEvent event = (ConsentEvent) obj;
                this.session.whenReady(new ListenerCallback(this.listener, event, (byte) 0));
                return UnitValue.INSTANCE;
        }
    }
}
