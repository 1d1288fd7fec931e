/*
 * Immutable set of optional video-component settings, every one nullable, with value-based equals,
 * hashCode and toString. The constructor takes a bit mask in which each bit, from 0x1 up to
 * 0x8000, says whether the matching argument, in parameter order, is kept. An argument whose bit
 * is clear is stored as null whatever was passed. No bit is required, so mask 0 gives an object
 * with all sixteen fields null. equals, hashCode and toString all walk the fields in constructor
 * order.
 */
package unnamed;

@Serializable2
public final class PartialVideoComponent implements PartialVideoComponentSerializable {
    public static final PartialVideoComponentCompanion Companion = new PartialVideoComponentCompanion();
    /**
     * Field declaration order differs from the order used elsewhere. The constructor, equals,
     * hashCode and toString all use source, fallbackSource, visible, showControls, autoplay, loop,
     * muteAudio, size, fitMode, maskShape, colorOverlay, padding, margin, border, shadow,
     * overrideVideoLid.
     */
    public final Border border;
    public final VideoSource source;
    public final Spacing margin;
    public final Spacing padding;
    public final FallbackVideoSource fallbackSource;
    public final Shadow shadow;
    public final String overrideVideoLid;
    public final MaskShape maskShape;
    public final VideoSize size;
    public final Boolean muteAudio;
    public final FitMode fitMode;
    public final Boolean loop;
    public final Boolean autoplay;
    public final Boolean visible;
    public final Boolean showControls;
    public final ColorOverlay colorOverlay;

    /**
     * Mask bits map to parameters: 0x1 source, 0x2 fallbackSource, 0x4 visible, 0x8 showControls,
     * 0x10 autoplay, 0x20 loop, 0x40 muteAudio, 0x80 size, 0x100 fitMode, 0x200 maskShape, 0x400
     * colorOverlay, 0x800 padding, 0x1000 margin, 0x2000 border, 0x4000 shadow, 0x8000
     * overrideVideoLid. Bits above 0x8000 are never read. Example: mask 0x81 keeps source and size
     * and nulls the other fourteen fields.
     */
    public PartialVideoComponent(int mask, VideoSource source, FallbackVideoSource fallbackSource, Boolean visible, Boolean showControls, Boolean autoplay, Boolean loop, Boolean muteAudio, VideoSize size, FitMode fitMode, MaskShape maskShape, ColorOverlay colorOverlay, Spacing padding, Spacing margin, Border border, Shadow shadow, String overrideVideoLid) {
        // A set bit does not reject a null argument, so a field can also be null with its bit set.
        if ((mask & 1) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((mask & 2) == 0) {
            this.fallbackSource = null;
        } else {
            this.fallbackSource = fallbackSource;
        }
        if ((mask & 4) == 0) {
            this.visible = null;
        } else {
            this.visible = visible;
        }
        if ((mask & 8) == 0) {
            this.showControls = null;
        } else {
            this.showControls = showControls;
        }
        if ((mask & 0x10) == 0) {
            this.autoplay = null;
        } else {
            this.autoplay = autoplay;
        }
        if ((mask & 0x20) == 0) {
            this.loop = null;
        } else {
            this.loop = loop;
        }
        if ((mask & 0x40) == 0) {
            this.muteAudio = null;
        } else {
            this.muteAudio = muteAudio;
        }
        if ((mask & 0x80) == 0) {
            this.size = null;
        } else {
            this.size = size;
        }
        if ((mask & 0x100) == 0) {
            this.fitMode = null;
        } else {
            this.fitMode = fitMode;
        }
        if ((mask & 0x200) == 0) {
            this.maskShape = null;
        } else {
            this.maskShape = maskShape;
        }
        if ((mask & 0x400) == 0) {
            this.colorOverlay = null;
        } else {
            this.colorOverlay = colorOverlay;
        }
        if ((mask & 0x800) == 0) {
            this.padding = null;
        } else {
            this.padding = padding;
        }
        if ((mask & 0x1000) == 0) {
            this.margin = null;
        } else {
            this.margin = margin;
        }
        if ((mask & 0x2000) == 0) {
            this.border = null;
        } else {
            this.border = border;
        }
        if ((mask & 0x4000) == 0) {
            this.shadow = null;
        } else {
            this.shadow = shadow;
        }
        // This is the highest bit read. The string is stored as passed; only toString formats it.
        if ((mask & 0x8000) == 0) {
            this.overrideVideoLid = null;
        } else {
            this.overrideVideoLid = overrideVideoLid;
        }
    }

    /**
     * Compares fields in constructor order and returns false at the first difference. An argument
     * that is not a PartialVideoComponent, including null, gives false before any field is read.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PartialVideoComponent)) {
            return false;
        }
        // The parameter variable is reused for the cast object, and later for the other side's
        // overrideVideoLid string.
        object = (PartialVideoComponent)object;
        // Fourteen of the sixteen fields go through Objects2.areEqual; fitMode and
        // overrideVideoLid are compared directly further down.
        if (!Objects2.areEqual(this.source, ((PartialVideoComponent)object).source)) {
            return false;
        }
        if (!Objects2.areEqual(this.fallbackSource, ((PartialVideoComponent)object).fallbackSource)) {
            return false;
        }
        if (!Objects2.areEqual(this.visible, ((PartialVideoComponent)object).visible)) {
            return false;
        }
        if (!Objects2.areEqual(this.showControls, ((PartialVideoComponent)object).showControls)) {
            return false;
        }
        if (!Objects2.areEqual(this.autoplay, ((PartialVideoComponent)object).autoplay)) {
            return false;
        }
        if (!Objects2.areEqual(this.loop, ((PartialVideoComponent)object).loop)) {
            return false;
        }
        if (!Objects2.areEqual(this.muteAudio, ((PartialVideoComponent)object).muteAudio)) {
            return false;
        }
        if (!Objects2.areEqual(this.size, ((PartialVideoComponent)object).size)) {
            return false;
        }
        // hashCode reads fitMode as an Enum, so comparing references matches value equality and
        // also handles null on either side.
        if (this.fitMode != ((PartialVideoComponent)object).fitMode) {
            return false;
        }
        if (!Objects2.areEqual(this.maskShape, ((PartialVideoComponent)object).maskShape)) {
            return false;
        }
        if (!Objects2.areEqual(this.colorOverlay, ((PartialVideoComponent)object).colorOverlay)) {
            return false;
        }
        if (!Objects2.areEqual(this.padding, ((PartialVideoComponent)object).padding)) {
            return false;
        }
        if (!Objects2.areEqual(this.margin, ((PartialVideoComponent)object).margin)) {
            return false;
        }
        if (!Objects2.areEqual(this.border, ((PartialVideoComponent)object).border)) {
            return false;
        }
        if (!Objects2.areEqual(this.shadow, ((PartialVideoComponent)object).shadow)) {
            return false;
        }
        // Null-safe string comparison done by hand: both null counts as equal, exactly one null
        // does not, and otherwise String.equals decides.
        object = ((PartialVideoComponent)object).overrideVideoLid;
        String lid = this.overrideVideoLid;
        if (lid == null) {
            return object == null;
        }
        if (object == null) {
            return false;
        }
        return lid.equals(object);
    }

    /**
     * Folds the sixteen fields in equals order with the multiplier 31. Each field contributes its
     * own hashCode, or 0 when null, and int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        int lidHash = 0;
        Object object = this.source;
        int sourceHash = object == null ? 0 : ((VideoSource)object).hashCode();
        object = this.fallbackSource;
        int fallbackSourceHash = object == null ? 0 : ((FallbackVideoSource)object).hashCode();
        object = this.visible;
        int visibleHash = object == null ? 0 : ((Boolean)object).hashCode();
        object = this.showControls;
        int showControlsHash = object == null ? 0 : ((Boolean)object).hashCode();
        object = this.autoplay;
        int autoplayHash = object == null ? 0 : ((Boolean)object).hashCode();
        object = this.loop;
        int loopHash = object == null ? 0 : ((Boolean)object).hashCode();
        object = this.muteAudio;
        int muteAudioHash = object == null ? 0 : ((Boolean)object).hashCode();
        object = this.size;
        int sizeHash = object == null ? 0 : ((VideoSize)object).hashCode();
        object = this.fitMode;
        // An Enum's hashCode is identity-based, which matches the reference check on fitMode in
        // equals.
        int fitModeHash = object == null ? 0 : ((Enum)object).hashCode();
        object = this.maskShape;
        int maskShapeHash = object == null ? 0 : ((MaskShape)object).hashCode();
        object = this.colorOverlay;
        int colorOverlayHash = object == null ? 0 : ((ColorOverlay)object).hashCode();
        object = this.padding;
        int paddingHash = object == null ? 0 : ((Spacing)object).hashCode();
        object = this.margin;
        int marginHash = object == null ? 0 : ((Spacing)object).hashCode();
        object = this.border;
        int borderHash = object == null ? 0 : ((Border)object).hashCode();
        object = this.shadow;
        int shadowHash = object == null ? 0 : ((Shadow)object).hashCode();
        object = this.overrideVideoLid;
        if (object != null) {
            lidHash = ((String)object).hashCode();
        }
        // Example: if only source is set, with hash h, every later term adds 0 and the result is
        // h·31^15 wrapped to int. With all fields null the result is 0.
        return ((((((((((((((sourceHash * 31 + fallbackSourceHash) * 31 + visibleHash) * 31 + showControlsHash) * 31 + autoplayHash) * 31 + loopHash) * 31 + muteAudioHash) * 31 + sizeHash) * 31 + fitModeHash) * 31 + maskShapeHash) * 31 + colorOverlayHash) * 31 + paddingHash) * 31 + marginHash) * 31 + borderHash) * 31 + shadowHash) * 31 + lidHash;
    }

    /**
     * Renders all sixteen fields in constructor order. Nulls print as null through
     * StringBuilder.append, and other values use their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PartialVideoComponent(source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", fallbackSource=");
        stringBuilder.append(this.fallbackSource);
        stringBuilder.append(", visible=");
        stringBuilder.append(this.visible);
        stringBuilder.append(", showControls=");
        stringBuilder.append(this.showControls);
        stringBuilder.append(", autoplay=");
        stringBuilder.append(this.autoplay);
        stringBuilder.append(", loop=");
        stringBuilder.append(this.loop);
        stringBuilder.append(", muteAudio=");
        stringBuilder.append(this.muteAudio);
        stringBuilder.append(", size=");
        stringBuilder.append((Object)this.size);
        stringBuilder.append(", fitMode=");
        stringBuilder.append((Object)this.fitMode);
        stringBuilder.append(", maskShape=");
        stringBuilder.append((Object)this.maskShape);
        stringBuilder.append(", colorOverlay=");
        stringBuilder.append((Object)this.colorOverlay);
        stringBuilder.append(", padding=");
        stringBuilder.append((Object)this.padding);
        stringBuilder.append(", margin=");
        stringBuilder.append((Object)this.margin);
        stringBuilder.append(", border=");
        stringBuilder.append((Object)this.border);
        stringBuilder.append(", shadow=");
        stringBuilder.append((Object)this.shadow);
        stringBuilder.append(", overrideVideoLid=");
        Object object = this.overrideVideoLid;
        // Only overrideVideoLid goes through LocalizationKey.formatValue before printing; a null
        // value prints as the literal text null without that call.
        object = object == null ? "null" : (Object)LocalizationKey.formatValue((String)object);
        stringBuilder.append(object);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
