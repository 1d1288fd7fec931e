// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). m21: the outcome of checking a request.
package ads_mobile_sdk;

public abstract class m21 {
}
