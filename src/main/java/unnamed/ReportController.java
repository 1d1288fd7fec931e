/*
 * Contract for finding a report entry by two ints, attaching a report source and resetting.
 */
package unnamed;

public interface ReportController {
    ReportHandler DEFAULT_INSTANCE=new ReportHandler((byte)3);

    ReportEntry findAt(int arg1,int arg2);

    void attach(ReportSource arg1);

    void reset();
}
