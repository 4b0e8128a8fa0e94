// Stand-in: androidx.sqlite 2.5's SQLiteConnection (the served androidx.sqlite 2.4 has no such type), as the
// inlined WorkManager database code uses it.
package unnamed;

public interface SQLiteConnection extends AutoCloseable {
    SQLiteStatement prepare(String sql);
}
