// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). to: a provided value.
package ads_mobile_sdk;

public class to {
}
