package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteException;
import androidx.sqlite.driver.AndroidSQLiteDriver;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.DiagnosticsWorker;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ReadOnlyStatementFactory;
import unnamed.ShapeDrawer;

// ShapeDrawer's recently-completed-work query, on a read-only connection from ReadOnlyStatementFactory, against the
// database of the WorkManager that the app's start initialises.
@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseQueryTest {
    private static final byte RECENTLY_COMPLETED = 99;

    @Test
    public void recentlyCompletedWorkComesFromWorkManagersDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long since = System.currentTimeMillis() - 1000;
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest cancelled = new OneTimeWorkRequest.Builder(DiagnosticsWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        OneTimeWorkRequest waiting = new OneTimeWorkRequest.Builder(DiagnosticsWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        workManager.enqueue(List.of(cancelled, waiting)).getResult().get();
        workManager.cancelWorkById(cancelled.getId()).getResult().get();

        String path = context.getDatabasePath("androidx.work.workdb").getPath();
        SQLiteConnection connection = (SQLiteConnection) new ReadOnlyStatementFactory(new AndroidSQLiteDriver(), path, (byte) 0).invoke();
        try {
            List<WorkSpec> rows = (List<WorkSpec>) new ShapeDrawer(since, RECENTLY_COMPLETED).invoke(connection);
            assertEquals(1, rows.size());
            assertEquals(cancelled.getId().toString(), rows.get(0).id);
            assertEquals(WorkInfo.State.CANCELLED, rows.get(0).state);
            assertEquals(DiagnosticsWorker.class.getName(), rows.get(0).workerClassName);
            assertEquals(0, ((List<?>) new ShapeDrawer(System.currentTimeMillis() + 60_000, RECENTLY_COMPLETED).invoke(connection)).size());
            // kind 0 is the reader: the connection refuses writes
            assertThrows(SQLiteException.class, () -> SQLite.execSQL(connection, "DELETE FROM workspec"));
        } finally {
            connection.close();
        }
    }
}
