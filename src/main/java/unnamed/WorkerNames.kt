// WorkManager's worker factory names as SumoWallpaper.createWorker spells them: the real androidx.work types.
@file:JvmName("WorkerNames")

package unnamed

import androidx.work.ListenableWorker
import androidx.work.Logger

typealias WorkerInstance = ListenableWorker

typealias WorkLog = Logger

/** ListenableWorker.isUsed(): the worker has already been handed out once. */
val ListenableWorker.used: Boolean get() = isUsed

/** WorkerFactory's log tag. */
object WorkerFactoryTags {
    @JvmField val TAG: String = Logger.tagWithPrefix("WorkerFactory")
}
