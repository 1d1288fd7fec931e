/*
 * Supplies a value chosen by a fixed byte index: each invoke runs one no-argument static method
 * from the imported media package and returns its result as an Object. The index is set once in
 * the constructor, so a given instance always calls the same method. Callers create one instance
 * per needed value and pass it wherever a v42 is expected.
 */
package unnamed;

public final class IndexedSupplier implements v42 {
    /**
     * Selects the static call: 0 to 28 each map to their own method, and every other byte value,
     * negatives included, takes the default branch.
     */
    public final byte index;

    public IndexedSupplier(byte index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        // For example, index 15 calls sc0.k(), while index 29 or -1 both fall through to ud.D().
        switch (index) {
            case 0:
                return com.inmobi.media.nt.b();

            case 1:
                return com.inmobi.media.of.a();

            case 2:
                return com.inmobi.media.p00.c();

            case 3:
                return com.inmobi.media.p00.b();

            case 4:
                return com.inmobi.media.p00.a();

            case 5:
                return com.inmobi.media.pf.a();

            case 6:
                return com.inmobi.media.pf.c();

            case 7:
                return com.inmobi.media.pf.e();

            case 8:
                return com.inmobi.media.pf.b();

            case 9:
                return com.inmobi.media.pf.d();

            case 10:
                return com.inmobi.media.pf.f();

            case 11:
                return com.inmobi.media.pn0.a();

            case 12:
                return com.inmobi.media.r50.a();

            case 13:
                return com.inmobi.media.rn0.a();

            case 14:
                return com.inmobi.media.s9.b();

            case 15:
                return com.inmobi.media.sc0.k();

            case 16:
                return com.inmobi.media.sc0.i();

            case 17:
                return com.inmobi.media.sc0.l();

            case 18:
                return com.inmobi.media.sc0.b();

            case 19:
                return com.inmobi.media.sc0.c();

            case 20:
                return com.inmobi.media.sc0.d();

            case 21:
                return com.inmobi.media.sc0.e();

            case 22:
                return com.inmobi.media.sc0.f();

            case 23:
                return com.inmobi.media.sc0.g();

            case 24:
                return com.inmobi.media.sc0.h();

            case 25:
                return com.inmobi.media.u70.a();

            case 26:
                return com.inmobi.media.ud.C();

            case 27:
                return com.inmobi.media.ud.c();

            case 28:
                return com.inmobi.media.ud.a();

            default:
                return com.inmobi.media.ud.D();
        }
    }
}
