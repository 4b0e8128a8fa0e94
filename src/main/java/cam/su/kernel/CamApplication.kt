package cam.su.kernel

import android.app.Application
import okhttp3.OkHttpClient

/** The app's process-wide state: the HTTP client that downloads and update checks share. */
class CamApplication : Application() {
    val httpClient: OkHttpClient by lazy { OkHttpClient() }
}
