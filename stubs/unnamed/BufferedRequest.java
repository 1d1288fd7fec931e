// Stand-in for the insets value class (left, top, right, bottom) of the UI toolkit's compat layer,
// which the merged build names BufferedRequest: only the members the app's code uses.
package unnamed;

public final class BufferedRequest {
    public static final BufferedRequest NONE = new BufferedRequest(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private BufferedRequest(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static BufferedRequest of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new BufferedRequest(left, top, right, bottom);
    }

    public static BufferedRequest of(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    // The larger value on each side.
    public static BufferedRequest merge(BufferedRequest a, BufferedRequest b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public android.graphics.Insets toPlatform() {
        return android.graphics.Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BufferedRequest)) {
            return false;
        }
        BufferedRequest other = (BufferedRequest) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
