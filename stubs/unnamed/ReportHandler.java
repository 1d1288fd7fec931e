// Stand-in for a library internal that the merged build names ReportHandler: only the members the app's code uses.
package unnamed;

public class ReportHandler {
    public byte b;

    public ReportHandler(byte b) {
        this.b = b;
    }
}
