// Stand-in for the billing SDK's configuration builder (not served; merged build name Builder):
// the values HttpClientConfig copies when the billing client is configured.
package unnamed;

public class Builder {
    public Object context;
    public Object baseUrl;
    public Object tag;
    public Object cachePolicy;
    public Object executor;
    public Object syncMode;
    public Object connectionType;
    public Object credentials;
    public Object logger;
}
