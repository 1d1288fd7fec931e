/*
 * Function reference that exposes the select timeout's register method as a three-argument
 * invoker; invoke casts the first two arguments and then either completes the select at once or
 * schedules a timeout on the context's delay.
 */
package unnamed;

// Function reference to the select timeout's register method.
public final class SelectRegisterFunction extends FunctionReferenceBase implements Invoker {
    /**
     * This is one shared instance, and its arity of 3 matches the three parameters of invoke.
     */
    public static final SelectRegisterFunction INSTANCE = new SelectRegisterFunction(3, SelectTimeout.class, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object timeoutArg, final Object selectArg, final Object unusedArg) {
        final SelectTimeout timeout = (SelectTimeout) timeoutArg;
        final SelectRegistration select = (SelectRegistration) selectArg;

        long timeoutMillis = timeout.timeoutMillis;
        VoidResult unit = VoidResult.INSTANCE;
        // A zero or negative timeout completes at once with the unit result; a value of 500
        // schedules the task after 500 ms.
        if (timeoutMillis <= 0L) {
            select.result = unit;
        } else {
            DelayedViewTask task = new DelayedViewTask(select, timeout, (byte) 25);
            CoroutineContextElement context = select.context;
            // The returned handle is kept on the select so the scheduled timeout can be disposed;
            // the third argument is ignored.
            select.disposeHandle = DelayUtils.getDelay(context).scheduleTimeout(timeoutMillis, task, context);
        }
        return unit;
    }
}
