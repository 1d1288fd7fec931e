// Stand-in for a library internal that the merged build names zzw (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzw {
    public Object arg0;

    public zzw(Object arg0) {
        this.arg0 = arg0;
    }


    // Splits text at the splitter's separator character.
    public java.util.List<String> b(String text) {
        char separator = (Character) ((unnamed.SingleCharMatcher) ((zzq) this.arg0).arg0).arg0;
        java.util.List<String> parts = new java.util.ArrayList<>();
        int start = 0;
        for (int k = 0; k < text.length(); k++) {
            if (text.charAt(k) == separator) {
                parts.add(text.substring(start, k));
                start = k + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
