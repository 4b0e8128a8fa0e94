/*
 * Contract for a prepared statement: bind parameters by index, step through result rows, read
 * typed columns, reset for reuse, and close when done.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {

    void bindNull(int index);

    /**
     * Unlike the other binders, this one takes the value before the index.
     */
    void bindLong(long value, int index);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    boolean step();

    long getLong(int index);

    String getText(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    void reset();
}
