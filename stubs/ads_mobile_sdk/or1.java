// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). or1: a loaded interstitial ad. b shows it; c holds its content callback (the property e[0]). No ad loads here, so none is ever made.
package ads_mobile_sdk;


import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class or1 implements unnamed.LoadedAd {
    public static final KProperty[] e = {Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(or1.class, "contentCallback", "getContentCallback()Ljava/lang/Object;", 0))};

    public final FullScreenShow b;
    public final ReadWriteProperty c = Delegates.INSTANCE.notNull();

    public final unnamed.AdInfo ad;

    public or1(FullScreenShow show, unnamed.AdInfo ad) {
        this.b = show;
        this.ad = ad;
    }

    @Override
    public unnamed.AdInfo getAd() {
        return ad;
    }
}
