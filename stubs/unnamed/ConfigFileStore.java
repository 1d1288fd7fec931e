package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

// Stand-in for the remote config client's storage client (not served): one JSON file in the
// app's files directory, read by BackgroundTask2 kind 0 and written here, both under this
// store's lock.
public final class ConfigFileStore {
    public final Context context;
    public final String fileName;

    public ConfigFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized Void write(ConsentResponse config) throws IOException {
        FileOutputStream stream = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
        try {
            stream.write(config.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            stream.close();
        }
        return null;
    }
}
