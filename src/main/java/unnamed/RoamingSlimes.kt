package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cam.su.kernel.R

/**
 * The roaming slimes, put on the box that holds the main screen's pages: their world, stepped each
 * frame; drawn over the pages (2D bodies, or only shadows under the 3D ones); and their touch, seen
 * before the pages see it (only touches on a slime, or a held laser point, are kept from them).
 * count 0 lets all four out. Off, it is nothing: nothing drawn, touches pass.
 */
@Composable
fun roamingSlimes(on: Boolean, count: Int, nightNap: Boolean): Modifier {
    if (!on) {
        return Modifier
    }
    val density = LocalDensity.current
    val view = LocalView.current
    val world = remember { BirdFlock(with(density) { 12.dp.toPx() }) }
    world.count = if (count in 1..4) count else 4
    world.nightNap = nightNap
    val frame = remember { mutableLongStateOf(0L) }
    // The 3D slimes when a viewer can be built; without one SceneRenderer draws them in 2D.
    val viewer = remember {
        try {
            ModelViewer(null)
        } catch (e: RuntimeException) {
            null
        }
    }
    val measurer = rememberTextMeasurer()
    val renderer = remember(viewer) {
        val iconStyle = TextStyle(fontSize = 18.sp)
        val labelStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val icons = LinkedHashMap<Mood, SelectionHandleInfo>()
        for (mood in Mood.entries) {
            icons[mood] = TextLoader.layout(measurer, mood.icon, iconStyle, null, 0)
        }
        SceneRenderer(frame, density, world, HashMap<Any, Any>(), viewer, Array(4) { Pose() }, Shading(), icons, measurer,
            labelStyle, HashMap<Any, Any>(), iconStyle)
    }
    // A finger that moves 10 dp is dragging rather than tapping; one held on a slime for 300 ms picks it up.
    val handler = remember {
        PointerDragHandler(world, EventSink { view.performHapticFeedback(it as Int) }, with(density) { 10.dp.toPx() }, 300L)
    }
    DisposableEffect(renderer) {
        // The 3D slimes draw into a transparent surface over the window's content; it takes no touches.
        val content = view.rootView.requireViewById<ViewGroup>(android.R.id.content)
        val surface = viewer?.let { SurfaceView(view.context).also { s -> it.attach(s) } }
        surface?.let { content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        // The scene rides on the content view as Compose's own owners do, for whoever looks at the window.
        content.setTag(R.id.roaming_slimes, renderer)
        onDispose {
            content.setTag(R.id.roaming_slimes, null)
            surface?.let { content.removeView(it) }
            viewer?.destroy()
        }
    }
    DisposableEffect(world) {
        // The world moves on a tick of the main thread, a frame's time apart, whether or not anything draws.
        val main = Handler(Looper.getMainLooper())
        val tick = object : Runnable {
            var last = -1L

            override fun run() {
                val now = SystemClock.uptimeMillis() * 1_000_000L
                // A long pause (the app in the background) moves the world by at most 50 ms.
                if (last >= 0L) {
                    world.step(((now - last) / 1.0e9f).coerceAtMost(0.05f))
                }
                last = now
                viewer?.frame(now, world)
                frame.longValue = now
                main.postDelayed(this, 16L)
            }
        }
        main.post(tick)
        onDispose { main.removeCallbacks(tick) }
    }
    return Modifier
        .onSizeChanged { world.resize(it.width.toFloat(), it.height.toFloat()) }
        .drawWithContent {
            drawContent()
            renderer.invoke(DrawScopeCanvas.of(this))
        }
        .pointerInput(handler) { awaitEachGesture { with(handler) { drag() } } }
}
