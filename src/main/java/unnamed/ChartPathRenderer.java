/*
 * Abstract base for chart renderers. Subclasses supply the background, bar and label drawing and
 * reset, while this class holds the owning host, a matrix and two reusable paths. It also gives
 * defaults: an overlay that draws nothing and a selected index of -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

public abstract class ChartPathRenderer {

    public abstract void drawBackground(Canvas canvas, Rect bounds, float fraction, boolean visible, boolean animating);

    public abstract void drawBar(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int gap);

    public abstract void drawLabel(Canvas canvas, Paint paint, ChartLabel label, int alpha);

    public abstract void reset();

    public final ChartHost owner;
    public final Matrix matrix;
    public final Path contentPath = new Path();
    public final Path outlinePath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure(contentPath, false);

    public ChartPathRenderer(ChartHost owner) {
        this.owner = owner;
        matrix = new Matrix();
    }

    public void drawOverlay(int width, int height, Canvas canvas, Paint paint) {
    }

    public int getSelectedIndex() {
        return -1;
    }

    /**
     * Casts owner to PaddedChartHost, so any other host type throws ClassCastException; the size
     * is padding on both sides plus extent, e.g. padding 4 and extent 20 give 28.
     */
    public int getSize() {
        return (((PaddedChartHost) owner).padding << 1) + ((PaddedChartHost) owner).extent;
    }

    /**
     * Takes atan2(y, x) in degrees, e.g. {0, 1} gives 90.
     */
    public static float angleOf(float[] vector) {
        return (float) Math.toDegrees(Math.atan2(vector[1], vector[0]));
    }
}
