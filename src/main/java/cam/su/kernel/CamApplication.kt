package cam.su.kernel

import android.app.Application
import okhttp3.OkHttpClient
import unnamed.ContextHolder

/** The app's process-wide state: the HTTP client that downloads and update checks share. Open for the tests' TestCamApplication. */
open class CamApplication : Application() {
    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    override fun onCreate() {
        super.onCreate()
        // Code with no Context at hand (settings, the changelog) reaches the application through ContextHolder.
        ContextHolder.attach(this)
    }
}
