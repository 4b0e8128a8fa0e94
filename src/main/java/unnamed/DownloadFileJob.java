/*
 * Runs one download as a coroutine body. It fetches the URL with the application's OkHttp client,
 * streams the body into a pending MediaStore Downloads entry, and then publishes that entry. While
 * copying, it pushes percentage progress into the shared DownloadStates flow and into the
 * service's progress notification. On success it marks the state done and replaces the progress
 * notification with a done one; on an ordinary error it marks the state failed and posts a failure
 * notification. Cancellation is checked between steps and rethrown untouched, and an entry that
 * was never published is deleted in the finally block.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cam.su.kernel.CamApplication;
import cam.su.kernel.ui.util.DownloadService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A suspend lambda that takes the coroutine scope as its receiver; create copies it for each run
 * and invoke starts that copy.
 */
public final class DownloadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope set by create; invokeSuspend reads its context for every cancellation check.
     */
    public Object scope;
    public final String fileName;
    public final String url;
    public final DownloadService service;
    public final int downloadId;

    public DownloadFileJob(String fileName, String url, DownloadService downloadService, int downloadId, Continuation continuation) {
        super(2, continuation);
        this.fileName = fileName;
        this.url = url;
        this.service = downloadService;
        this.downloadId = downloadId;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        DownloadService downloadService = service;
        int id = downloadId;
        DownloadFileJob job = new DownloadFileJob(fileName, url, downloadService, id, continuation);
        job.scope = receiver;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, because the HTTP call and the stream copy both block, so invoke
        // ignores the result of invokeSuspend and returns Unit.
        obj = create((CoroutineScope) obj, (Continuation) obj2);
        obj2 = Unit.INSTANCE;
        ((DownloadFileJob) obj).invokeSuspend(obj2);
        return obj2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = downloadId;
        DownloadService downloadService = service;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Rethrows a failure handed in by a resumed continuation before any work starts.
        ResultKt.throwOnFailure(result);
        String displayName = fileName;
        // Set while an unpublished download entry exists; it is deleted again unless the download completes
        Uri fileUri = null;
        try {
            CamApplication application = ContextHolder.application();
            OkHttpClient client = application.getHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request httpRequest = requestBuilder.build();
            Call httpCall = client.newCall(httpRequest);
            // The call is stored under the download id in the service's calls map before it
            // executes, so it is registered for the whole blocking request.
            downloadService.calls.put(Integer.valueOf(id), httpCall);
            // ensureActive throws CancellationException once the job is cancelled; such checks sit
            // before each costly or irreversible step below.
            JobKt.ensureActive(coroutineScope.getCoroutineContext());
            Response response = httpCall.execute();
            try {
                // A non-2xx status becomes an IOException and takes the failure path before any
                // MediaStore entry exists, so fileUri is still null and nothing is deleted.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length; progress is then never
                // computed or notified.
                long contentLength = body.contentLength();
                JobKt.ensureActive(coroutineScope.getCoroutineContext());
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                // An is_pending value of 1 keeps the new entry hidden from other apps until it is
                // set back to 0 after the copy.
                contentValues.put("is_pending", Integer.valueOf(1));
                fileUri = downloadService.getContentResolver()
                        .insert(MediaStore.Downloads.getContentUri("external_primary"), contentValues);
                // From here until publishing, fileUri is non-null, so any exit by error or
                // cancellation deletes the partial entry in finally.
                if (fileUri == null) {
                    throw new IOException("Failed to create download");
                }
                // Uses the name the provider reports for the new entry in notifications, and keeps
                // the requested name when the lookup gives null.
                String queriedName = ShellRunner.getDisplayName(downloadService, fileUri);
                if (queriedName != null) {
                    displayName = queriedName;
                }
                OutputStream outputStream = downloadService.getContentResolver().openOutputStream(fileUri);
                if (outputStream == null) {
                    throw new IOException("Failed to open download");
                }
                try {
                    // The copy runs in 8 KiB chunks with one cancellation check per chunk, so a
                    // cancel takes effect after at most one more read.
                    byte[] buffer = new byte[8192];
                    InputStream input = body.source().inputStream();
                    int lastProgress = -1;
                    long downloaded = 0L;
                    while (true) {
                        JobKt.ensureActive(coroutineScope.getCoroutineContext());
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        downloaded += (long) read;
                        // Skipping unknown or zero lengths avoids division by zero. For example,
                        // 333 of 1000 bytes gives 100*333/1000 = 33; coerceIn caps a body longer
                        // than declared, so 1200 of 1000 gives 120, stored as 100.
                        if (contentLength > 0L) {
                            int progress = RangesKt.coerceIn((int) (100L * downloaded / contentLength), 0, 100);
                            MutableStateFlow states = DownloadStates.STATES;
                            // A compare-and-set retry loop: it reads the current map, builds a new
                            // map with this download's updated state, and retries if another
                            // writer replaced the map in between. An id with no state leaves the
                            // map unchanged, so the swap succeeds at once.
                            while (true) {
                                Object value = states.getValue();
                                Map map = (Map) value;
                                DownloadState downloadState = (DownloadState) map.get(id);
                                if (downloadState != null) {
                                    Integer key = id;
                                    DownloadState newState = DownloadState.copy$default(downloadState, progress, Status.DOWNLOADING, null, null, 103);
                                    if (map.isEmpty()) {
                                        map = Collections.singletonMap(key, newState);
                                        map.getClass();
                                    } else {
                                        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                                        linkedHashMap.put(key, newState);
                                        map = linkedHashMap;
                                    }
                                }
                                if (states.compareAndSet(value, map)) {
                                    break;
                                }
                            }
                            // Notify only on steps of at least 2 percent, and always at 100
                            if (progress - lastProgress >= 2 || progress == 100) {
                                NotificationManager notificationManager = downloadService.notificationManager;
                                // notificationManager must be set on the service before this job
                                // runs; otherwise throwUninitialized throws here.
                                if (notificationManager == null) {
                                    Lists.throwUninitialized("notificationManager");
                                    throw null;
                                }
                                notificationManager.notify(id, downloadService.buildProgressNotification(id, displayName, progress));
                                // lastProgress moves only when a notification goes out, so each
                                // step is measured from the last one sent: starting at -1, 0% is
                                // skipped (step 1) and 1% is sent (step 2).
                                lastProgress = progress;
                            }
                        }
                    }
                    // Flushing inside the try means a flush error also reaches the closeFinally
                    // handler.
                    outputStream.flush();
                } catch (Throwable thrown) {
                    ContextHolder.closeFinally(outputStream, thrown);
                    throw thrown;
                }
                // Reached only when the copy and the flush succeeded; the error path passes the
                // stream to closeFinally instead.
                outputStream.close();
            } catch (Throwable thrown) {
                ContextHolder.closeFinally(response, thrown);
                throw thrown;
            }
            // The response is closed before publishing, so it is not held open during the
            // MediaStore update.
            response.close();
            JobKt.ensureActive(coroutineScope.getCoroutineContext());
            ContentValues publishValues = new ContentValues();
            // Clearing is_pending makes the finished file visible.
            publishValues.put("is_pending", Integer.valueOf(0));
            // Exactly one row must change. Otherwise the failure path runs with fileUri still set,
            // and the unpublished entry is deleted.
            if (downloadService.getContentResolver().update(fileUri, publishValues, null, null) != 1) {
                throw new IOException("Failed to publish download");
            }
            String publishedName = ShellRunner.getDisplayName(downloadService, fileUri);
            if (publishedName != null) {
                displayName = publishedName;
            }
            // A cancel that arrives here still deletes the entry, because fileUri is cleared only
            // after this check.
            JobKt.ensureActive(coroutineScope.getCoroutineContext());
            Uri doneUri = fileUri;
            // Clearing fileUri hands the entry over as finished, so finally no longer deletes it.
            fileUri = null;
            DownloadStates.markDone(id, doneUri);
            NotificationManager notificationManager = downloadService.notificationManager;
            if (notificationManager == null) {
                Lists.throwUninitialized("notificationManager");
                throw null;
            }
            // The progress notification uses the download id and the result notification uses id +
            // 100000, so id 7 gives 100007 and the two stay apart.
            notificationManager.cancel(id);
            NotificationManager notificationManager2 = downloadService.notificationManager;
            if (notificationManager2 == null) {
                Lists.throwUninitialized("notificationManager");
                throw null;
            }
            notificationManager2.notify(id + 100000, downloadService.buildDoneNotification(doneUri, id, displayName));
        } catch (CancellationException e) {
            // Cancellation is rethrown before the generic handler, so a cancelled download is
            // neither marked failed nor notified; finally still deletes any pending entry.
            throw e;
        } catch (Exception error) {
            // If the error arrived while the job was being cancelled, this throws
            // CancellationException instead of reporting a failure.
            JobKt.ensureActive(coroutineScope.getCoroutineContext());
            String message = error.getMessage();
            // An error without a message is recorded as Unknown error.
            DownloadStates.markFailed(id, message == null ? "Unknown error" : message);
            NotificationManager notificationManager = downloadService.notificationManager;
            if (notificationManager == null) {
                Lists.throwUninitialized("notificationManager");
                throw null;
            }
            notificationManager.cancel(id);
            NotificationManager notificationManager2 = downloadService.notificationManager;
            if (notificationManager2 == null) {
                Lists.throwUninitialized("notificationManager");
                throw null;
            }
            // Shows the latest known display name, which is still the requested one if the failure
            // came before the name lookup.
            notificationManager2.notify(id + 100000, downloadService.buildFailedNotification(displayName));
        } finally {
            // Non-null only when an entry was created but not published, which includes the
            // cancellation path.
            if (fileUri != null) {
                downloadService.deleteDownload(fileUri);
            }
        }
        return Unit.INSTANCE;
    }
}
