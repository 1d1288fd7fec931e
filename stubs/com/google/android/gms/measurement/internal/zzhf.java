// Stand-in for Play services measurement's internal logger (not served): verbose (n) and error (i) levels that write to the log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzhf {
    public final Level n = new Level(Log.VERBOSE);
    public final Level i = new Level(Log.ERROR);

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void b(Object value, String message) {
            Log.println(this.priority, "FA", message + " " + value);
        }

        public void c(long value, Object second, String message) {
            Log.println(this.priority, "FA", message + " " + value + ", " + second);
        }

        public void d(String message, Object first, int second, Exception third) {
            Log.println(this.priority, "FA", message + " " + first + ", " + second + ", " + third);
        }
    }
}
