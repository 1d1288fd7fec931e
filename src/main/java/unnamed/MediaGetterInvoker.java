/*
 * Calls one static method of u90 on the stored source, chosen by a kind byte fixed at
 * construction, and returns its result through Supplier2.invoke.
 */
package unnamed;

import com.inmobi.media.u90;

public final class MediaGetterInvoker implements Supplier2 {
    public final byte kind;
    public final u90 source;

    public MediaGetterInvoker(u90 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 17 each map to a distinct method: 0 to a, 1 to b, 2 through 9 to l through s,
        // and 10 through 17 to c through j. Any other value, negatives included, falls to k.
        switch (this.kind) {
            case 0:
                return u90.a(this.source);
            case 1:
                return u90.b(this.source);
            case 2:
                return u90.l(this.source);
            case 3:
                return u90.m(this.source);
            case 4:
                return u90.n(this.source);
            case 5:
                return u90.o(this.source);
            case 6:
                return u90.p(this.source);
            case 7:
                return u90.q(this.source);
            case 8:
                return u90.r(this.source);
            case 9:
                return u90.s(this.source);
            case 10:
                return u90.c(this.source);
            case 11:
                return u90.d(this.source);
            case 12:
                return u90.e(this.source);
            case 13:
                return u90.f(this.source);
            case 14:
                return u90.g(this.source);
            case 15:
                return u90.h(this.source);
            case 16:
                return u90.i(this.source);
            case 17:
                return u90.j(this.source);
            default:
                return u90.k(this.source);
        }
    }
}
