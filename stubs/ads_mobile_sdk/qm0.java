// Stand-in for an ads SDK's download prompt (not served; merged build name qm0): b is the scope
// its jobs run in.
package ads_mobile_sdk;

public class qm0 {
    public Object b;
}
