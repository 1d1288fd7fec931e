/*
 * Maps id3 ordinals to case numbers: ordinal 1 to 1, ordinal 0 to 2, others to 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {

    public static final int[] $SwitchMap$unnamed$id3;

    static {
        int[] map = new int[id3.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$id3 = map;
    }
}
