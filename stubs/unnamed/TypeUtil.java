// Stand-in for a merged library's static helpers (not served; merged into the original build under
// this name). Owners of other TypeUtil members add theirs.
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TypeUtil {
    private TypeUtil() {
    }

    /**
     * The text of an asset; close asks for the descriptor to be closed once read.
     */
    public static String readDescriptor(AssetFileDescriptor descriptor, boolean close) throws IOException, CheckedException {
        if (descriptor == null) {
            throw new CheckedException("no descriptor");
        }
        try (FileInputStream in = descriptor.createInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            long remaining = descriptor.getLength() < 0 ? Long.MAX_VALUE : descriptor.getLength();
            int read;
            while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                out.write(buffer, 0, read);
                remaining -= read;
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            if (close) {
                descriptor.close();
            }
        }
    }

    // The billing error a backend response reports.
    public static ConsentEvent errorFromResponse(JsonResponse response) {
        String message = response.body != null ? response.body.optString("message", "Unexpected backend response") : "Unexpected backend response";
        return new ConsentEvent(ErrorCode.UnexpectedBackendResponseError, message);
    }

    // The billing error an I/O or parsing failure stands for.
    public static ConsentEvent errorFromException(Exception e) {
        return new ConsentEvent(e instanceof java.io.IOException ? ErrorCode.NetworkError : ErrorCode.UnknownError, e.getMessage());
    }

    public static android.content.res.ColorStateList getColorStateList(android.content.Context context, int resId) {
        return androidx.core.content.ContextCompat.getColorStateList(context, resId);
    }

    // The stored value under key, or the default when none is stored.
    public static Object getOrDefault(PropertyStore store, PropertyKey key, Object defaultValue) {
        Object value = store.get(key);
        return value != null ? value : defaultValue;
    }
}
