package unnamed;

// Stand-in for a grab bag of small library helpers that the merged build gathered under the name
// DurationKt: each static member does the one thing its callers need.
public final class DurationKt {
    private DurationKt() {
    }

    /**
     * A descriptor as text: its name, then each element's name and descriptor name in brackets.
     */
    public static String descriptorToString(ClassDescriptor descriptor) {
        StringBuilder text = new StringBuilder(descriptor.getName()).append('(');
        for (int i = 0; i < descriptor.getSize(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(descriptor.getNameAt(i)).append(": ").append(descriptor.getFieldDescriptor(i).getName());
        }
        return text.append(')').toString();
    }
    /**
     * The app's language tags that the app-compat delegate stored in its locales file before API
     * 33, or "" when none are stored.
     */
    public static String getSavedLanguageTags(android.content.Context context) {
        try (java.io.FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String xml = out.toString("UTF-8");
            int start = xml.indexOf("application_locales=\"");
            if (start < 0) {
                return "";
            }
            start += "application_locales=\"".length();
            return xml.substring(start, xml.indexOf('"', start));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    // A coroutine scope over the given context.
    public static CoroutineScopeHolder scopeOf(CoroutineContextElement context) {
        return new CoroutineScopeHolder(context);
    }
}
