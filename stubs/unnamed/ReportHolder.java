// Stand-in for a library internal that the merged build names ReportHolder (not served): only what AnimationState3 uses.
package unnamed;

public class ReportHolder {
    public Object controller;
}
