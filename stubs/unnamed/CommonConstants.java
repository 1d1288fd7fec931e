// Stand-in for a library internal that the merged build names CommonConstants (not served): only what AnimationState3, DefaultSettings2, DefaultValues, MessageSchemaCache use.
package unnamed;

public class CommonConstants implements ProtoInfo, TableSource {
    public Object arg0;

    public static final CommonConstants DEFAULT = new CommonConstants(null);

    public static final CommonConstants MARKER = new CommonConstants(null);

    public CommonConstants(Object arg0) {
        this.arg0 = arg0;
    }
}
