// Adapter: the popup content's stack measure policy (the library's private SimpleStack policy), written with androidx.compose.ui.layout.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

object LayoutPolicies {
    // Every child is measured with the given constraints and placed at the top-left; the layout
    // takes the largest child size.
    @JvmField
    val DEFAULT: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        when (measurables.size) {
            0 -> layout(0, 0) {}
            1 -> {
                val p = measurables[0].measure(constraints)
                layout(p.width, p.height) { p.placeRelative(0, 0) }
            }
            else -> {
                val placeables = measurables.map { it.measure(constraints) }
                var width = 0
                var height = 0
                for (p in placeables) {
                    width = maxOf(width, p.width)
                    height = maxOf(height, p.height)
                }
                layout(width, height) { for (p in placeables) p.placeRelative(0, 0) }
            }
        }
    }
}
