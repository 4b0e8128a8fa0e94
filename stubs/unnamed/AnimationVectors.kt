// Adapter: Compose's animation vectors as SceneBuilder's converter kinds (Compose's VectorConverters) read them, with
// the components as fields: Vec2 = AnimationVector2D, Quad = AnimationVector4D, Wrapper = AnimationVector1D, and
// PackedIntPair the box of an IntOffset (x in the high 32 bits, y in the low 32). Nothing in the app runs those kinds.
package unnamed

class Vec2(@JvmField val x: Float, @JvmField val y: Float)

class Quad(@JvmField val xStart: Float, @JvmField val yStart: Float, @JvmField val xEnd: Float, @JvmField val yEnd: Float)

class Wrapper(@JvmField val value: Float)

class PackedIntPair(@JvmField val bits: Long)
