// Adapter helper: runs a real @Composable block from the tree's plain Java/Kotlin composables, with the real composer the tree Composer holds.
@file:JvmName("Widgets")

package unnamed

import androidx.compose.runtime.Composable

// The compiled form of a @Composable () -> Unit is a Function2<Composer, Int, Unit>; 0 = no change information.
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 0)
}
