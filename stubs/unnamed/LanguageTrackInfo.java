// Stand-in for a media player's audio or text track candidate as the merged build names it (LanguageTrackInfo).
package unnamed;

public class LanguageTrackInfo {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParams params;
    public final int formatSupport;
    public final String language;

    public LanguageTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParams params, int formatSupport, String language) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
