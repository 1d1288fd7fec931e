// Stand-in for the crypto library's output prefix type (not served; merged name p66): v() gives
// the RAW type's builder and e() builds it.
package unnamed;

public final class p66 {
    public final String name;

    private p66(String name) {
        this.name = name;
    }

    public static p66 v() {
        return new p66("RAW");
    }

    public p66 e() {
        return this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
