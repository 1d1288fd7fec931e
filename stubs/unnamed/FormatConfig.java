// Stand-in for a library internal that the merged build names FormatConfig (not served): only what TaskInvoker uses.
package unnamed;

public class FormatConfig {

    // The format's naming strategy, null when names are kept.
    public Object namingStrategy;
}
