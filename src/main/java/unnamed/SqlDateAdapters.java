/*
 * Checks once, in the static initializer, whether java.sql.Date can be loaded and records the
 * result in sqlAvailable. The three adapter factories are set only when it can; otherwise all
 * three stay null, so readers must check sqlAvailable or null before use.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlDateAdapters {

    public static final boolean sqlAvailable;

    public static DateAdapter.Factory dateAdapterFactory;

    public static TimestampAdapter.Factory timestampAdapterFactory;

    public static AdapterFactory typeAdapterFactory;

    static {
        boolean available;
        try {
            // Only ClassNotFoundException is caught. Any other loading error escapes and fails
            // initialization of this class.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        sqlAvailable = available;
        if (available) {
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            dateAdapterFactory = DateAdapter.FACTORY;
            timestampAdapterFactory = TimestampAdapter.FACTORY;
            typeAdapterFactory = SqlTypeAdapter.FACTORY;
        } else {
            dateAdapterFactory = null;
            timestampAdapterFactory = null;
            typeAdapterFactory = null;
        }
    }
}
