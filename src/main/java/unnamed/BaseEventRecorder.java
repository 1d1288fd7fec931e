/*
 * BaseWriter subclass whose applyInset maps the int type through FieldCodec.mapType and sets the
 * request's platform form as that window inset on the inherited builder.
 */
package unnamed;

public class BaseEventRecorder extends BaseWriter {
    @Override
    public void applyInset(int i2, BufferedRequest dj) {
        WindowInsetsHelper.setWindowInset(this.builder, FieldCodec.mapType(i2), dj.toPlatform());
    }

    public BaseEventRecorder(InsetsSnapshot t1) {
        super(t1);
    }

    public BaseEventRecorder() {
    }
}
