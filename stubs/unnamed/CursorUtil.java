// Stand-in: room 2.7's getColumnIndexOrThrow over a SQLiteStatement (the served room 2.6 reads Cursors only).
package unnamed;

public final class CursorUtil {
    private CursorUtil() {
    }

    // The index of the named column; as room does, a column named `name` (in backticks) is found too.
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (name.equals(column) || ("`" + name + "`").equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
