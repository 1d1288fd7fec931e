// Stand-in for a library internal that the merged build names SubtitleCue: only the members the app's code uses.
package unnamed;

public class SubtitleCue {
    public Object line;
    public Object text;
    public Object textAlignment;
    public Object multiRowAlignment;
    public Object bitmap;
    public Object lineAnchor;
    public Object position;
    public Object positionAnchor;
    public Object textSizeType;
    public Object textSize;
    public Object size;
    public Object bitmapHeight;
    public Object windowColorSet;
    public Object windowColor;
    public Object verticalType;
    public Object shearDegrees;
}
