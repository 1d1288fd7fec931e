/*
 * Wraps a SQLiteStatement, handing it to SqlStatementBase and also keeping its own reference.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatementWrapper extends SqlStatementBase implements FieldWriter {

    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
