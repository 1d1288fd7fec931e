// Stand-in for the data transport's priority converter (not served; merged name): the stored
// number of a priority back to its name (0 DEFAULT, 1 VERY_LOW, 2 HIGHEST).
package unnamed;

public final class PriorityConverter {
    private PriorityConverter() {
    }

    public static String fromInt(int value) {
        switch (value) {
            case 0:
                return "DEFAULT";
            case 1:
                return "VERY_LOW";
            case 2:
                return "HIGHEST";
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
