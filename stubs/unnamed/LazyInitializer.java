// Stand-in for the lazy serializer initializers of the billing SDK's enums as the merged build names them (LazyInitializer): kind 9 builds SubscriptionChangeType's enum serializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0 {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default:
                return z20.j("SubscriptionChangeType", SubscriptionChangeType.values(), new String[0], new Annotation[0][]);
        }
    }
}
