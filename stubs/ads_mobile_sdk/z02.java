// Stand-in for an ads SDK's permission prompt (not served; merged build name z02): d is the scope
// its answers run in.
package ads_mobile_sdk;

public class z02 {
    public Object d;
}
