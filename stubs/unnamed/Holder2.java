// Stand-in for a library internal that the merged build names Holder2 (not served): only what AnimationState3 uses.
package unnamed;

public class Holder2 {
    // A text appearance: its typeface, and how often its metrics were recalculated.
    public android.graphics.Typeface typeface;
    public int recalculations;

    public boolean setTypeface(android.graphics.Typeface typeface) {
        if (java.util.Objects.equals(this.typeface, typeface)) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
        this.recalculations++;
    }
}
