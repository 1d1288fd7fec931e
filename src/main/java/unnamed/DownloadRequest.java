/*
 * Describes a download as a URI, a normalized id, stream keys, an optional cache key, a data list
 * and a request time. equals and hashCode are both computed over these stored fields.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class DownloadRequest
{
    static
    {
        int n = BuildUtils.SDK_INT;
    }

    public final long requestTimeMs;
    public final Uri uri;
    public final String id;
    public final List streamKeys;
    public final String customCacheKey;
    public final ImmutableItemList data;

    public DownloadRequest(final Uri uri, final String s, final CustomerInfoFactory customerInfoFactory, final List streamKeys, final String customCacheKey, final ImmutableItemList data, final long requestTimeMs) {
        this.uri = uri;
        // The id is stored normalized, so raw strings that normalize to the same text give equal
        // requests.
        this.id = TextNormalizer.normalize(s);
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.data = data;
        final ImmutableItemListBuilder o = ImmutableItemList.builder();
        for (int i = 0; i < data.size(); ++i) {
            ((DataEntry)data.get(i)).getClass();
            o.add(new DataEntry());
        }
        o.build();
        this.requestTimeMs = requestTimeMs;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DownloadRequest) {
            final DownloadRequest downloadRequest = (DownloadRequest)obj;
            // id and customCacheKey may be null and are compared through areEqual; uri, streamKeys
            // and data are dereferenced directly and must not be null.
            return this.uri.equals(downloadRequest.uri) && BuildUtils.areEqual(this.id, downloadRequest.id) && BuildUtils.areEqual(null, null) && this.streamKeys.equals(downloadRequest.streamKeys) && BuildUtils.areEqual(this.customCacheKey, downloadRequest.customCacheKey) && this.data.equals(downloadRequest.data) && Long.valueOf(this.requestTimeMs).equals(downloadRequest.requestTimeMs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.uri.hashCode() * 31;
        final String id = this.id;
        int hashCode2;
        if (id != null) {
            hashCode2 = id.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // 29791 equals 31 * 31 * 31, so the uri and id part is carried three steps down the
        // 31-multiplier chain at once; for example, with a null id a uri hash h becomes h * 29791.
        final int n = (hashCode + hashCode2) * 29791;
        final int hashCode3 = (this.streamKeys.hashCode() + n) * 31;
        final String customCacheKey = this.customCacheKey;
        int hashCode4;
        if (customCacheKey != null) {
            hashCode4 = customCacheKey.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n2 = (hashCode3 + hashCode4) * 31;
        // The 31L factor makes the final mix long arithmetic, and requestTimeMs is added before
        // the cast, so only the low 32 bits of the sum are returned.
        return (int)((this.data.hashCode() + n2) * 31 * 31L + this.requestTimeMs);
    }
}
