// Adapter: the Compose path factory and its helpers (Path(), toPlatformPathDirection, the path's error throwers), handed
// on to androidx.compose.ui.graphics.
package unnamed

import androidx.compose.ui.graphics.Path

object PathFactory {
    /** Path(): a new empty path. */
    @JvmStatic fun create(): PathBuilder = PathBuilder()

    /** Path.Direction to android.graphics.Path.Direction, as AndroidPath does. */
    @JvmStatic fun toPlatformDirection(direction: Path.Direction): android.graphics.Path.Direction =
        when (direction) {
            Path.Direction.CounterClockwise -> android.graphics.Path.Direction.CCW
            Path.Direction.Clockwise -> android.graphics.Path.Direction.CW
        }

    @JvmStatic fun toPlatform(direction: Path.Direction) = toPlatformDirection(direction)

    @JvmStatic fun toDirection(direction: Path.Direction) = toPlatformDirection(direction)

    @JvmStatic fun toAndroidDirection(direction: Path.Direction) = toPlatformDirection(direction)

    @JvmStatic fun direction(direction: Path.Direction) = toPlatformDirection(direction)

    /** AndroidPath's check of a rectangle: throwIllegalStateException(message). */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun reportError(message: String): Nothing = fail(message)

    @JvmStatic fun invalidArgument(message: String): Nothing = fail(message)
}
