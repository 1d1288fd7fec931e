/*
 * Draws a group of DrawableNode children in list order, giving each child this group's own matrix
 * together with the caller's draw context, int and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class GroupDrawable extends DrawableNode {
    public final ArrayList children;
    public final Matrix matrix;

    public GroupDrawable(ArrayList arrayList, Matrix matrix) {
        super();
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override // unnamed.DrawableNode
    public final void draw(Matrix matrix, DrawContext drawContext, int i, Canvas canvas) {
        DrawableNode drawableNode;
        ArrayList arrayList = this.children;
        // The size is read once and children are fetched by index. Removing children during a draw
        // throws IndexOutOfBoundsException, and children added during a draw are skipped until the
        // next one.
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = arrayList.get(i2);
            drawableNode = (DrawableNode) obj;
            drawableNode.draw(this.matrix, drawContext, i, canvas);
        }
    }
}
