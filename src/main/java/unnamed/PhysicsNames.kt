// The arena layout (Physics) under the names the Kotlin scenes read: frame.unit, width, height, baseline.
@file:JvmName("PhysicsNames")

package unnamed

/** The layout unit: one bar width. */
val Physics.unit: Float get() = barWidth

val Physics.width: Float get() = panelWidth

val Physics.height: Float get() = panelHeight

/** Screen y of the floor at depth 0. */
val Physics.baseline: Float get() = baselineY
