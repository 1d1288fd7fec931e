// Stand-in for the crash reporter's report JSON parser (a library internal): reads the
// profiling-manager file, an object whose "profilingTrigger" string names the trigger. Other keys
// are skipped; a file without the key is malformed.
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    public static ProfilingInfo parseProfilingInfo(JsonReader reader) throws IOException {
        String trigger = null;
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("profilingTrigger")) {
                trigger = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (trigger == null) {
            throw new IllegalStateException("Missing required properties: profilingTrigger");
        }
        return new ProfilingInfo(new pq(trigger));
    }
}
