package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Single-method mapping from a database configuration to its open helper, usable as a lambda.
 */
public interface Converter {
    SupportSQLiteOpenHelper convert(SupportSQLiteOpenHelper.Configuration params);
}
