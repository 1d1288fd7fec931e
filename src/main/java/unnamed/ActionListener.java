package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Small jobs of the fixture screen, chosen by kind. Kind 0 is its pull-to-refresh: the match is
 * loaded again with stats. Kinds 1 to 3 make the markers of the lineup rows: 1 the captain mark,
 * 2 the own-goal ball and 3 the goal ball, each sized like the other event icons.
 */
public final class ActionListener implements SwipeRefreshLayout.OnRefreshListener, SpanSupplier {
    public final byte kind;
    public final FixtureDetailView view;

    public ActionListener(FixtureDetailView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        FixtureDetailView view = this.view;
        AppUiUtils.performHapticFeedback(view.swipeRefresh);
        view.loadTask = new FixtureLoadTask(view, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public final Object build() {
        FixtureDetailView view = this.view;
        int size = (int) (FixtureDetailView.smallTextSize * 1.2f);
        if (this.kind == 1) {
            return new CaptainMark(size, view.activity.getColor(AppDataStore.accentColor));
        }
        Drawable icon = view.createBallIcon(this.kind == 2);
        icon.setBounds(0, 0, size, size);
        return new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * The captain mark: a "C" in a ring of the given colour, drawn in place of the marked text.
     */
    public static final class CaptainMark extends ReplacementSpan {
        public final int size;
        public final int color;

        public CaptainMark(int size, int color) {
            this.size = size;
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return size;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint mark = new Paint(paint);
            mark.setAntiAlias(true);
            mark.setColor(color);
            mark.setStyle(Paint.Style.STROKE);
            mark.setStrokeWidth(Math.max(1f, size / 12f));
            float radius = size / 2f - mark.getStrokeWidth();
            float centreY = bottom - size / 2f;
            canvas.drawCircle(x + size / 2f, centreY, radius, mark);
            mark.setStyle(Paint.Style.FILL);
            mark.setTextSize(size * 0.6f);
            mark.setTextAlign(Paint.Align.CENTER);
            mark.setFakeBoldText(true);
            canvas.drawText("C", x + size / 2f, centreY - (mark.ascent() + mark.descent()) / 2f, mark);
        }
    }
}
