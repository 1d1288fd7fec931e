// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). s24: an ad size in dp.
package ads_mobile_sdk;

public final class s24 {
    public final int width;
    public final int height;

    public s24(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
