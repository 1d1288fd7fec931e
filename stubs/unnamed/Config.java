// Stand-in for a library internal that the merged build names Config (not served): only what AnimationState3, ShareActionListener, TraceSamplingRateConfig use.
package unnamed;

public class Config {
    public static final Config ARGB_8888 = new Config();
}
