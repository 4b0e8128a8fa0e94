package cam.su.kernel.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher3
import unnamed.BitPacker
import unnamed.CacheScope
import unnamed.CharacterAnimator
import unnamed.Clock
import unnamed.FocusContext
import unnamed.FrameRenderer
import unnamed.LazyState
import unnamed.ThemePresets
import kotlin.random.Random

/** The theme the arena starts on (an index into ThemePresets.presets); no setting names it. */
const val ARENA_START = 0

/**
 * The Home page's arena: the four characters on the current theme's backdrop under its status text. The frame loop
 * (FrameRenderer, no 3D view) advances the arena's clock and starts the automatic moves; the draw cache
 * (ActionDispatcher3's arena kind) lays out the themes and draws each frame; a tap goes to ActionDispatcher2's arena
 * kind (a character spins, the text band shows the next theme).
 */
@Composable
fun HomeArena(
    modifier: Modifier = Modifier,
    animator: CharacterAnimator = remember { CharacterAnimator(ARENA_START) },
    haptics: HapticFeedback = LocalHapticFeedback.current,
) {
    val time = remember { mutableFloatStateOf(0f) }
    val measurer = rememberTextMeasurer()
    val feedback = remember(haptics) { FocusContext(haptics) }
    val grain = remember { grainBrush() }
    LaunchedEffect(animator, feedback) {
        val frame = FrameRenderer(ThemePresets.presets, animator, false, Clock(), feedback, null, time, LazyState(measurer))
        while (true) {
            withFrameNanos { frame.invoke(it) }
            // A rest between frames (the next one comes with the display's next frame after it): a host whose
            // frames move the clock on by themselves (Robolectric's running choreographer) then comes to rest
            // instead of running this loop forever within one wait.
            withContext(Dispatchers.Main) { delay(8) }
        }
    }
    val draw = remember(animator, measurer, grain) {
        ActionDispatcher3(animator, measurer, ThemePresets.presets, null, time, grain, 4.toByte())
    }
    val tap = remember(animator, feedback) {
        ActionDispatcher2(animator, feedback, true, ThemePresets.presets, time, mutableStateOf<Any?>(null) as MutableState<*>)
    }
    Box(
        modifier.fillMaxWidth().height(240.dp).testTag("arena")
            .drawWithCache {
                draw.invoke(CacheScope(this)) as androidx.compose.ui.draw.DrawResult? ?: onDrawBehind {}
            }
            .pointerInput(tap) { detectTapGestures { tap.invoke(BitPacker(it.packedValue)) } },
    )
}

/** A tile of film grain: faint white and black specks, repeated over the arena. */
private fun grainBrush(): Brush {
    val size = 96
    val random = Random(7)
    val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
    for (y in 0 until size) for (x in 0 until size) {
        val v = random.nextInt(256)
        bitmap.setPixel(x, y, android.graphics.Color.argb(random.nextInt(40), v, v, v))
    }
    val image: ImageBitmap = bitmap.asImageBitmap()
    return ShaderBrush(ImageShader(image, TileMode.Repeated, TileMode.Repeated))
}
