// Stand-in for the mobile ads SDK (not served): the media aspect ratio a native ad request prefers.
package unnamed;

public enum AspectRatioHint {
    UNKNOWN,
    ANY,
    LANDSCAPE,
    PORTRAIT,
    SQUARE
}
