// Stand-in: androidx.sqlite 2.5's SQLiteStatement (the served androidx.sqlite 2.4 has no such type): a prepared
// statement stepped row by row; indexes of bound parameters start at 1, of columns at 0.
package unnamed;

public interface SQLiteStatement extends AutoCloseable {
    void bindLong(int index, long value);

    // Moves to the next row; false when there is none.
    boolean step();

    String getText(int index);

    long getLong(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    @Override
    void close();
}
