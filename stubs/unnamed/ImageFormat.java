// Stand-in for a library internal that the merged build names ImageFormat (not served): only what AnimationState3 uses.
package unnamed;

public class ImageFormat {
    public String sampleMimeType;
}
