/*
 * An in-memory MediaStore for the downloads collection: insert keeps a row with an empty backing
 * file that openFile opens, update sets is_pending only, and delete drops both; query ignores
 * selection, its arguments and sort order, all of which the platform MediaStore applies.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host stand-in: the phone's MediaStore provider (authority "media") for the Downloads collection, which
 * Robolectric's Android lacks. Rows live in memory, each file under the app's files/media folder. Like the
 * real one it gives a taken name a " (n)" suffix. The test helper HostStandIns registers it for the start and
 * the tests alike.
 */
public final class MediaStoreProvider extends ContentProvider {
    private static final class Row {
        String name;
        String relativePath;
        int pending;
        File file;
    }

    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (!"downloads".equals(uri.getLastPathSegment())) {
            return null;
        }
        Row row = new Row();
        row.relativePath = values.getAsString("relative_path");
        row.name = freeName(values.getAsString("_display_name"), row.relativePath);
        Integer pending = values.getAsInteger("is_pending");
        row.pending = pending == null ? 0 : pending;
        long id = nextId++;
        File dir = new File(getContext().getFilesDir(), "media");
        dir.mkdirs();
        row.file = new File(dir, Long.toString(id));
        try {
            row.file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    private String freeName(String name, String relativePath) {
        String candidate = name;
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; taken(candidate, relativePath); n++) {
            candidate = base + " (" + n + ")" + extension;
        }
        return candidate;
    }

    private boolean taken(String name, String relativePath) {
        for (Row row : rows.values()) {
            if (row.name.equals(name) && String.valueOf(row.relativePath).equals(String.valueOf(relativePath))) {
                return true;
            }
        }
        return false;
    }

    // The collection lists every row, an item Uri its own; columns _display_name, relative_path, is_pending.
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{"_display_name", "relative_path", "is_pending"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map.Entry<Long, Row> entry : rows.entrySet()) {
            if (!"downloads".equals(uri.getLastPathSegment()) && entry.getKey() != ContentUris.parseId(uri)) {
                continue;
            }
            Row row = entry.getValue();
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_display_name": values[i] = row.name; break;
                    case "relative_path": values[i] = row.relativePath; break;
                    case "is_pending": values[i] = row.pending; break;
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Any column other than is_pending is ignored, such as a new _display_name, which the platform
     * MediaStore would apply by renaming the item.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Row row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        if (values.containsKey("is_pending")) {
            row.pending = values.getAsInteger("is_pending");
        }
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Row row = rows.remove(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.file.delete();
        return 1;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * This gives null for every Uri, where MediaStore reports an item's MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
