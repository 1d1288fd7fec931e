// Stand-in for the protobuf runtime's generated-message info source (merged name StyleHolder).
package unnamed;

public final class StyleHolder {
    public static final TableSource fontTable = CommonConstants.DEFAULT;

    private StyleHolder() {
    }
}
