package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

// The glass background loader's work (SumoWallpaper.loadScaledBitmap, WallpaperLoader).

/** The loaded, blurred glass background as the app draws it. */
typealias CachedResult = ImageBitmap

/** Decodes file (kind 3) so that its larger side is at most maxSize; null when it cannot be decoded. */
class BitmapDecodeTask(private val file: File, private val maxSize: Int, unused: Any?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val side = maxOf(bitmap.width, bitmap.height)
        if (side <= maxSize) return bitmap
        val f = maxSize.toFloat() / side
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * f).roundToInt()), maxOf(1, (bitmap.height * f).roundToInt()), true)
    }
}

/**
 * Blurs bitmap by radius (px). A radius above workRadius is done on a copy scaled down by
 * workRadius / radius, so the work stays small; the result is drawn scaled up anyway. Three box
 * passes stand in for a Gaussian.
 */
class BlurTask(private val radius: Float, private val bitmap: Bitmap, private val workRadius: Float, unused: Any?) : suspend (CoroutineScope) -> CachedResult {
    override suspend fun invoke(scope: CoroutineScope): CachedResult {
        if (radius <= 0f) return bitmap.asImageBitmap()
        val factor = minOf(1f, workRadius / radius)
        val w = maxOf(1, (bitmap.width * factor).roundToInt())
        val h = maxOf(1, (bitmap.height * factor).roundToInt())
        val small = if (factor < 1f) Bitmap.createScaledBitmap(bitmap, w, h, true) else bitmap
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = maxOf(1, (radius * factor / 1.7320508f).roundToInt())
        repeat(3) {
            boxBlur(pixels, w, h, r, true)
            boxBlur(pixels, w, h, r, false)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).asImageBitmap()
    }

    /** One box pass of radius r along rows (horizontal) or columns, edges clamped. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        val span = 2 * r + 1
        for (l in 0 until lines) {
            fun at(i: Int) = if (horizontal) l * w + i else i * w + l
            for (i in 0 until len) line[i] = px[at(i)]
            var a = 0; var red = 0; var g = 0; var b = 0
            for (k in -r..r) {
                val c = line[k.coerceIn(0, len - 1)]
                a += c ushr 24; red += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
            }
            for (i in 0 until len) {
                px[at(i)] = (a / span shl 24) or (red / span shl 16) or (g / span shl 8) or (b / span)
                val out = line[(i - r).coerceIn(0, len - 1)]
                val inn = line[(i + r + 1).coerceIn(0, len - 1)]
                a += (inn ushr 24) - (out ushr 24)
                red += (inn shr 16 and 0xFF) - (out shr 16 and 0xFF)
                g += (inn shr 8 and 0xFF) - (out shr 8 and 0xFF)
                b += (inn and 0xFF) - (out and 0xFF)
            }
        }
    }
}
