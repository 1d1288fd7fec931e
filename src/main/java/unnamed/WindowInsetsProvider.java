/*
 * Contract that returns ShapeCorners by inset type array or float factor, plus a consumed flag.
 */
package unnamed;

public interface WindowInsetsProvider {
    ShapeCorners withInsetTypes(int[] insetTypes);

    ShapeCorners scaleInsets(float progress);

    ShapeCorners[] getInsetsArray();

    ShapeCorners getInsets();

    boolean isConsumed();
}
