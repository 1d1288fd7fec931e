// Stand-in for an ads SDK's session file reader (not served; merged name b): the lines of a
// session file, none when it is missing.
package com.vungle.ads.internal.session;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    public static List<String> a(File file) {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try {
            return new ArrayList<>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
