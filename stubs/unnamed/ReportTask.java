// Stand-in for a library internal that the merged build names ReportTask (not served): only what AnimationState3 uses.
package unnamed;

public class ReportTask implements java.util.concurrent.Callable<Object> {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;

    public ReportTask(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }


    // Records the fatal event (time, thread, exception) on the controller in arg0.
    @Override
    public Object call() {
        CrashController controller = (CrashController) this.arg0;
        controller.fatalEvents.add(this.arg1 + " " + ((Thread) this.arg3).getName() + ": " + this.arg2);
        return null;
    }
}
