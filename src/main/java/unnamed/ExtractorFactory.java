/*
 * Builds the ordered list of media extractors to try on a stream. The first Content-Type header
 * value picks a type code that is tried first. The type BaseMessage.inferType derives from the URI
 * comes next, unless it matches the first. Every other code in defaultOrder follows. addExtractor
 * turns each code into zero, one or two extractor instances. Any extractor whose getDelegate() is
 * not one of five kinds (Mp4, FragmentedMp4, Ts, Avi, Matroska) is wrapped in a SignatureExtractor
 * that shares signatureSource. Both create methods are synchronized because addExtractor may set
 * dataSpec lazily and all extractors share the instance fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorFactory implements ProcessorFactory {

    /**
     * Fallback probe order of type codes. Code 13 is not listed, and addExtractor has no case for
     * 13, so that code adds nothing.
     */
    public static final int[] defaultOrder = {
            5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21
    };

    /**
     * Static loaders shared by every factory. addExtractor falls back to the built-in
     * FlacExtractor when flacLoader returns null, and adds nothing when mp3Loader returns null.
     */
    public static final LazyLoader flacLoader = new LazyLoader(new LoaderKey((byte) 6));
    public static final LazyLoader mp3Loader = new LazyLoader(new LoaderKey((byte) 7));
    /**
     * Passed to the Matroska, Mp4, FragmentedMp4, Ts and Avi constructors and to every
     * SignatureExtractor wrapper, so all extractors from one factory share this instance.
     */
    public PackageSignatureSource signatureSource = new PackageSignatureSource();
    /**
     * Chooses the ImageExtractor argument for type 14: 1 when true, 0 when false.
     */
    public boolean useFlag = false;
    /**
     * Stays null until the first TS extractor is built, which then sets it to
     * DataSpecSource.DEFAULT.
     */
    public DataSpecSource dataSpec;

    @Override
    public synchronized Extractor[] createExtractors() {
        // With an empty URI and no headers, no MIME hint applies, and any URI-based hint comes
        // from Uri.EMPTY.
        return createExtractorsFor(Uri.EMPTY, new HashMap<>());
    }

    @Override
    public synchronized Extractor[] createExtractorsFor(Uri uri, Map<String, List<String>> responseHeaders) {
        int[] extractorOrder = defaultOrder;
        ArrayList<Extractor> extractors = new ArrayList<>(21);
        // Only the first Content-Type value is used; a missing or empty list gives no MIME hint.
        List<String> mimeList = responseHeaders.get("Content-Type");
        String mimeType = mimeList != null && !mimeList.isEmpty() ? mimeList.get(0) : null;
        int mimeExtractor = getExtractorByMime(mimeType);
        if (mimeExtractor != -1) {
            addExtractor(mimeExtractor, extractors);
        }

        // Example: Content-Type "video/mp4" maps to 8; if the URI also infers 8, it is not added a
        // second time, and the loop below adds every other code but 8.
        int uriExtractor = BaseMessage.inferType(uri);
        if (uriExtractor != -1 && uriExtractor != mimeExtractor) {
            addExtractor(uriExtractor, extractors);
        }

        for (int type : extractorOrder) {
            // Skipping the codes already added keeps any extractor type from appearing twice.
            if (type == mimeExtractor || type == uriExtractor) continue;
            addExtractor(type, extractors);
        }

        // Sized from the list rather than from the number of codes, because code 8 adds two
        // extractors and code 15 may add none.
        Extractor[] arr = new Extractor[extractors.size()];

        for (int i = 0; i < extractors.size(); i++) {
            Extractor extractor = extractors.get(i);
            // Extractors built with the signature source are used as they are; the rest get wrapped
            if (!(
                    extractor.getDelegate() instanceof Mp4Extractor ||
                            extractor.getDelegate() instanceof FragmentedMp4Extractor ||
                            extractor.getDelegate() instanceof TsExtractor ||
                            extractor.getDelegate() instanceof AviExtractor ||
                            extractor.getDelegate() instanceof MatroskaExtractor)
            )
                extractor = new SignatureExtractor(extractor, signatureSource);

            arr[i] = extractor;
        }

        return arr;
    }

    /**
     * Appends the extractors for one type code; unknown codes fall through to default and add
     * nothing.
     */
    public void addExtractor(int type, ArrayList<Extractor> extractors) {
        switch (type) {
            case 0:
                extractors.add(new Ac3Extractor());
                break;
            case 1:
                extractors.add(new Ac4Extractor());
                break;
            case 2:
                extractors.add(new AdtsExtractor());
                break;
            case 3:
                extractors.add(new AmrExtractor());
                break;
            case 4:
                // The FLAC loader is called with the argument 0; a null result falls back to the
                // bundled FlacExtractor.
                Extractor flac = flacLoader.loadInstance(new Object[] {0});
                if (flac != null) {
                    extractors.add(flac);
                } else {
                    extractors.add(new FlacExtractor());
                }
                break;
            case 5:
                extractors.add(new FlvExtractor());
                break;
            case 6:
                extractors.add(new MatroskaExtractor(signatureSource, 0));
                break;
            case 7:
                extractors.add(new MpegAudioExtractor());
                break;
            case 8:
                // Code 8 adds both the plain and the fragmented MP4 extractor, one after the
                // other.
                extractors.add(new Mp4Extractor(signatureSource, 0));
                extractors.add(new FragmentedMp4Extractor(signatureSource, 0));
                break;
            case 9:
                extractors.add(new OggExtractor());
                break;
            case 10:
                extractors.add(new PsExtractor());
                break;
            case 11:
                // Lazily fills dataSpec so that later TS extractors from this factory reuse the
                // same source.
                if (dataSpec == null) {
                    dataSpec = DataSpecSource.DEFAULT;
                }
                extractors.add(new TsExtractor(0, signatureSource, new TimestampClock(0L), new TaggedDelegate(dataSpec, (byte) 0)));
                break;
            case 12:
                extractors.add(new WavExtractor());
                break;
            case 14:
                extractors.add(new ImageExtractor(useFlag ? 1 : 0));
                break;
            case 15:
                // Unlike the FLAC case, there is no fallback here, so a null result leaves this
                // code without an extractor.
                Extractor mp3 = mp3Loader.loadInstance();
                if (mp3 != null) {
                    extractors.add(mp3);
                }
                break;
            case 16:
                extractors.add(new AviExtractor(0, signatureSource));
                break;
            case 17:
                extractors.add(new ImageExtractor((byte) 1));
                break;
            case 18:
                extractors.add(new ImageSubtypeExtractor((byte) 2));
                break;
            case 19:
                extractors.add(new ImageExtractor((byte) 0));
                break;
            case 20:
                extractors.add(new ImageSubtypeExtractor((byte) 1));
                break;
            case 21:
                extractors.add(new ImageSubtypeExtractor((byte) 0));
                break;
            default:
                break;
        }
    }

    /**
     * Returns -1 for no match; the whole value, after Strings.toLowerInvariant, must equal one of
     * these strings exactly.
     */
    private int getExtractorByMime(String mimeType) {
        if (mimeType != null) {
            switch (Strings.toLowerInvariant(mimeType)) {
                case "audio/eac3-joc":
                case "audio/ac3":
                case "audio/eac3":
                    return 0;
                case "video/x-flv":
                    return 5;
                case "audio/x-matroska":
                case "audio/webm":
                case "video/webm":
                case "video/x-matroska":
                case "application/webm":
                    return 6;
                case "audio/ac4":
                    return 1;
                case "audio/amr-wb":
                case "audio/amr":
                case "audio/3gpp":
                    return 3;
                case "audio/mpeg":
                    return 7;
                case "application/mp4":
                case "video/mp4":
                case "audio/mp4":
                    return 8;
                case "image/heic":
                case "image/heif":
                    return 20;
                case "image/avif":
                    return 21;
                case "audio/flac":
                    return 4;
                case "audio/wav":
                    return 12;
                case "audio/midi":
                    return 15;
                case "audio/ogg":
                    return 9;
                case "video/mp2p":
                    return 10;
                case "video/mp2t":
                    return 11;
                case "video/x-msvideo":
                    return 16;
                case "text/vtt":
                    return 13;
                case "image/webp":
                    return 18;
                case "image/bmp":
                    return 19;
                case "image/png":
                    return 17;
                case "image/jpeg":
                    return 14;
                default:
                    return -1;
            }
        }
        // A null MIME type, such as one from a missing Content-Type header, gives no hint.
        return -1;
    }
}
