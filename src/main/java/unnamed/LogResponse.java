/*
 * Immutable result of reading one JSON object for its nextRequestWaitMillis value, with equality
 * and hashing based only on that value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Scans top-level keys, skipping other values, and returns at the first nextRequestWaitMillis
     * without reading the rest. It accepts a JSON number or a numeric string such as "1500", while
     * a non-numeric string throws NumberFormatException. A missing key gives IOException. On every
     * path the finally block closes the JsonReader, which also closes the passed reader.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    } else {
                        return new LogResponse(jsonReader.nextLong());
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponse)) {
            return false;
        }
        return nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long j = nextRequestWaitMillis;
        // Folds the 64 bits to 32 and XORs the constant 1000003; for a value of 5 this gives 5 ^
        // 1000003 = 1000006.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return FormatUtil.appendLong(new StringBuilder("LogResponse{nextRequestWaitMillis="), nextRequestWaitMillis, "}");
    }
}
