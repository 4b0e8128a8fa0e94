package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a database connection for sql when called.
 */
public final class ReadOnlyStatementFactory implements Function0
{
    public final byte kind;

    public final ModuleStorage database;

    public final String sql;

    public ReadOnlyStatementFactory(final ModuleStorage database, final String sql, final byte kind) {
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final String sql = this.sql;
        final ModuleStorage database = this.database;
        switch (kind) {
            default: {
                return database.open(sql);
            }
            case 0: {
                final DbConnection connection = database.open(sql);
                SqlHelper.execute(connection, "PRAGMA query_only = 1");
                return connection;
            }
        }
    }
}
