/*
 * Adapts an Android SQLiteStatement to the statement operations interface. insert returns the new
 * row ID or -1, and update returns the number of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqliteStatementOps {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long insert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int update() {
        return this.statement.executeUpdateDelete();
    }
}
