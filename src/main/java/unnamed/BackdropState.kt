package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/** A droplet's press highlight: where the finger is, and how strongly the highlight shows (0 to 1). */
class BackdropState {
    var position by mutableStateOf(Offset.Zero)

    val progress = Animatable(0f)
}
