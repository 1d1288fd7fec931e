// Stand-in for a library internal that the merged build names DescriptorInfo (not served): only what MessageSchemaCache, ServiceDispatcher use.
package unnamed;

public class DescriptorInfo {
    public Object arg0;

    public DescriptorInfo(Object arg0) {
        this.arg0 = arg0;
    }
}
