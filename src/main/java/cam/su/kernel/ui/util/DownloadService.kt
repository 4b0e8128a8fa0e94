package cam.su.kernel.ui.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import cam.su.kernel.R
import cam.su.kernel.ui.CamActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Call
import unnamed.DownloadFileJob
import unnamed.DownloadState
import unnamed.DownloadStates
import unnamed.TokenProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's downloads: a foreground service that runs each one as a DownloadFileJob into the public Downloads
 * collection and shows its progress, done and failed notifications. It stops when no download is left.
 */
class DownloadService : Service() {
    // The running HTTP call of each download: a cancel cancels it too, so a blocked read ends at once.
    @JvmField val calls: MutableMap<Int, Call> = ConcurrentHashMap()
    lateinit var notificationManager: NotificationManager
    private val jobs = ConcurrentHashMap<Int, Job>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var lastStartId = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL, getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        val cancelId = intent?.getIntExtra(EXTRA_CANCEL, -1) ?: -1
        val url = intent?.getStringExtra(EXTRA_URL)
        val fileName = intent?.getStringExtra(EXTRA_FILE_NAME)
        if (cancelId >= 0) {
            cancel(cancelId)
        } else if (url != null && fileName != null) {
            val id = nextId.getAndIncrement()
            // The job only moves a state that is there, so the state goes in first.
            DownloadStates.STATES.update { it + (id to DownloadState(id, fileName, url)) }
            startForeground(id, buildProgressNotification(id, fileName, 0))
            @Suppress("UNCHECKED_CAST")
            val job = scope.launch(block = DownloadFileJob(fileName, url, this, id, null) as suspend CoroutineScope.() -> Unit)
            jobs[id] = job
            job.invokeOnCompletion {
                jobs.remove(id)
                calls.remove(id)
                Handler(mainLooper).post(::stopIfIdle)
            }
        }
        stopIfIdle()
        return START_NOT_STICKY
    }

    private fun cancel(id: Int) {
        jobs[id]?.cancel()
        calls[id]?.cancel()
    }

    private fun stopIfIdle() {
        if (jobs.isEmpty()) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            // Not when a later start is on its way.
            stopSelf(lastStartId)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun buildProgressNotification(id: Int, name: String, percent: Int): Notification {
        val cancel = PendingIntent.getService(this, id, Intent(this, DownloadService::class.java).putExtra(EXTRA_CANCEL, id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(name)
            .setProgress(100, percent, false)
            .setOngoing(true)
            .addAction(Notification.Action.Builder(null, getString(R.string.download_cancel), cancel).build())
            .build()
    }

    // Tapping it opens the install of the downloaded module in CamActivity; the token shows the intent is the app's own.
    fun buildDoneNotification(uri: Uri, id: Int, name: String): Notification {
        val install = Intent(this, CamActivity::class.java)
            .setAction(ACTION_INSTALL_MODULE)
            .putExtra("token", TokenProvider().token())
            .putExtra("moduleUri", uri.toString())
        return Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(name)
            .setContentText(getString(R.string.download_done))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, id, install,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
    }

    fun buildFailedNotification(name: String): Notification =
        Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(name)
            .setContentText(getString(R.string.download_failed))
            .build()

    // Removes an entry the job did not publish.
    fun deleteDownload(uri: Uri) {
        contentResolver.delete(uri, null, null)
    }

    companion object {
        private const val CHANNEL = "downloads"
        private const val EXTRA_URL = "url"
        private const val EXTRA_FILE_NAME = "fileName"
        private const val EXTRA_CANCEL = "cancel"
        private const val ACTION_INSTALL_MODULE = "cam.su.kernel.action.INSTALL_MODULE"

        // Ids stay unique in the process, so DownloadStates never mixes two downloads.
        private val nextId = AtomicInteger(1)

        /** Downloads url into Downloads under fileName. */
        @JvmStatic
        fun start(context: Context, url: String, fileName: String) {
            context.startForegroundService(Intent(context, DownloadService::class.java)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_FILE_NAME, fileName))
        }
    }
}
