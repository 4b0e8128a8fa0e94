package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a database connection for sql when called.
 */
public final class ReadOnlyStatementFactory implements Function0
{
    public final byte kind;

    public final SQLiteDriver database;

    public final String sql;

    public ReadOnlyStatementFactory(final SQLiteDriver database, final String sql, final byte kind) {
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final String sql = this.sql;
        final SQLiteDriver database = this.database;
        switch (kind) {
            default: {
                return database.open(sql);
            }
            case 0: {
                final SQLiteConnection connection = database.open(sql);
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            }
        }
    }
}
