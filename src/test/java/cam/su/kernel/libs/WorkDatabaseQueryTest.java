package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import androidx.startup.InitializationProvider;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import android.database.sqlite.SQLiteException;
import androidx.sqlite.driver.AndroidSQLiteDriver;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.DiagnosticsWorker;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DrawTask;
import unnamed.ReadOnlyStatementFactory;
import unnamed.ShapeDrawer;

// ShapeDrawer's recently-completed-work query and DrawTask's WorkManager queries, on a read-only connection from
// ReadOnlyStatementFactory, against the database of the WorkManager that the manifest's startup provider initialises.
@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseQueryTest {
    private static final byte RECENTLY_COMPLETED = 99;
    private static final byte HAS_UNFINISHED_WORK = 28;
    private static final byte ELIGIBLE_FOR_SCHEDULING = 99;

    @Test
    public void recentlyCompletedWorkComesFromWorkManagersDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers as the process starts, Robolectric only when asked: the startup
        // provider initialises WorkManager.
        Robolectric.buildContentProvider(InitializationProvider.class).create("cam.su.kernel.androidx-startup");
        long since = System.currentTimeMillis() - 1000;
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest cancelled = new OneTimeWorkRequest.Builder(DiagnosticsWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        OneTimeWorkRequest waiting = new OneTimeWorkRequest.Builder(DiagnosticsWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
        workManager.enqueue(List.of(cancelled, waiting)).getResult().get();
        workManager.cancelWorkById(cancelled.getId()).getResult().get();

        // WorkManager keeps its database among the files that are not backed up.
        String path = new File(context.getNoBackupFilesDir(), "androidx.work.workdb").getPath();
        SQLiteConnection connection = (SQLiteConnection) new ReadOnlyStatementFactory(new AndroidSQLiteDriver(), path, (byte) 0).invoke();
        try {
            List<WorkSpec> rows = (List<WorkSpec>) new ShapeDrawer(since, RECENTLY_COMPLETED).invoke(connection);
            assertEquals(1, rows.size());
            assertEquals(cancelled.getId().toString(), rows.get(0).id);
            assertEquals(WorkInfo.State.CANCELLED, rows.get(0).state);
            assertEquals(DiagnosticsWorker.class.getName(), rows.get(0).workerClassName);
            assertEquals(0, ((List<?>) new ShapeDrawer(System.currentTimeMillis() + 60_000, RECENTLY_COMPLETED).invoke(connection)).size());
            // DrawTask's queries on the same connection: unfinished work exists, and only the waiting one is enqueued.
            assertEquals(Boolean.TRUE, new DrawTask(HAS_UNFINISHED_WORK).invoke(connection));
            List<WorkSpec> enqueued = (List<WorkSpec>) new DrawTask(ELIGIBLE_FOR_SCHEDULING).invoke(connection);
            assertEquals(waiting.getId().toString(), enqueued.get(0).id);
            assertEquals(1, enqueued.size());
            // kind 0 is the reader: the connection refuses writes
            assertThrows(SQLiteException.class, () -> SQLite.execSQL(connection, "DELETE FROM workspec"));
        } finally {
            connection.close();
        }
    }
}
