// Stand-in for the fragment library's launched-fragment record under the merged name w02 (internal
// to the served library): a the fragment's id, b the request code.
package unnamed;

public final class w02 {
    public final String a;
    public final int b;

    public w02(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
