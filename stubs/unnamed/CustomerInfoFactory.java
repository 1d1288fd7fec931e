// Stand-in for the billing SDK's record factory (not served; merged helper name): a purchase
// history record of the given product type. The four optional parts are kept as given.
package unnamed;

/**
 * Builds purchase records that keep the receipt, product type and four optional parts as given,
 * loads drawables through ContextCompat, and finds the emoji font config of the first system app
 * that provides an emoji font.
 */
public final class CustomerInfoFactory {
    private CustomerInfoFactory() {
    }

    public static Record createRecord(ReceiptRequest receipt, String productType, Object offering, Object subscriptionOption, Object replacementMode, Object presentedContext) {
        return new Record(receipt, productType, offering, subscriptionOption, replacementMode, presentedContext);
    }

    public static final class Record {
        public final ReceiptRequest receipt;
        public final String productType;
        public final Object offering;
        public final Object subscriptionOption;
        public final Object replacementMode;
        public final Object presentedContext;

        public Record(ReceiptRequest receipt, String productType, Object offering, Object subscriptionOption, Object replacementMode, Object presentedContext) {
            this.receipt = receipt;
            this.productType = productType;
            this.offering = offering;
            this.subscriptionOption = subscriptionOption;
            this.replacementMode = replacementMode;
            this.presentedContext = presentedContext;
        }
    }

    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    // The emoji font config of the first installed emoji font provider (a system app answering
    // androidx.content.action.LOAD_EMOJI_FONT), or null when there is none.
    public static FontConfig createFontConfig(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = pm.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                android.content.pm.Signature[] signatures =
                        pm.getPackageInfo(provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures;
                java.util.ArrayList<byte[]> certs = new java.util.ArrayList<>();
                for (android.content.pm.Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                androidx.core.provider.FontRequest request = new androidx.core.provider.FontRequest(
                        provider.authority, provider.packageName, "emojicompat-emoji-font",
                        java.util.Collections.singletonList(certs));
                return new FontConfig(new FontLoader(context, request), provider.packageName);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // try the next provider
            }
        }
        return null;
    }
}
