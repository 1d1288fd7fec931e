// Stand-in for an ads SDK's coroutine launcher (not served; merged build name f34): runs the job
// at once on the calling thread.
package ads_mobile_sdk;

public final class f34 {
    private f34() {
    }

    public static Object a(Object scope, Object context, Object job, int start) {
        if (job instanceof Runnable) {
            ((Runnable) job).run();
        }
        return job;
    }
}
