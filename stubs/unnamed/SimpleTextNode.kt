// Stand-in: foundation's simple text node (TextStringSimpleNode, under BasicText(String)), its paragraph layout cache
// (ParagraphLayoutCache) and text substitution value, as SearchAction, the node's semantics lambdas, reads and writes
// them: the library keeps their fields private. The node lays its text out as one paragraph through the cache, paints
// it, and gives its semantics with SearchAction's three kinds, as the library's node does. No caller in the app.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.isShowingTextSubstitution
import androidx.compose.ui.semantics.setTextSubstitution
import androidx.compose.ui.semantics.showTextSubstitution
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.textSubstitution
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.ceil

class SimpleTextNode(
    @JvmField var text: String, @JvmField var style: TextStyle, @JvmField var fontFamilyResolver: FontFamily.Resolver,
    @JvmField var overflow: Int, @JvmField var softWrap: Boolean, @JvmField var maxLines: Int, @JvmField var minLines: Int,
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    @JvmField var textSubstitution: TextSubstitution? = null
    private var layoutCache: TextLayoutCache? = null

    fun getLayoutCache(): TextLayoutCache =
        layoutCache ?: TextLayoutCache(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines).also { layoutCache = it }

    // The substitution's layout while it is shown, else the text's own.
    private fun shownCache(): TextLayoutCache =
        textSubstitution?.takeIf { it.isShowingSubstitution }?.layoutCache ?: getLayoutCache()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val cache = shownCache()
        cache.setDensity(this)
        cache.layoutWithConstraints(constraints, layoutDirection)
        val width = (cache.layoutSize shr 32).toInt()
        val height = cache.layoutSize.toInt()
        val placeable = measurable.measure(Constraints.fixed(width, height))
        // Foundation's node passes FirstBaseline and LastBaseline alignment lines to layout; this
        // one passes none, so a parent aligning by baseline finds no value here.
        return layout(width, height) { placeable.place(0, 0) }
    }

    override fun ContentDrawScope.draw() {
        // Foundation's node clips the paint to the node's bounds when the text overflows and
        // overflow is not Visible; this one paints with no clip.
        shownCache().paragraph?.paint(drawContext.canvas)
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        val node = this@SimpleTextNode
        text = AnnotatedString(node.text)
        node.textSubstitution?.let {
            textSubstitution = AnnotatedString(it.substitution)
            isShowingTextSubstitution = it.isShowingSubstitution
        }
        getTextLayoutResult { SearchAction(node, 0).invoke(it) as Boolean }
        setTextSubstitution { SearchAction(node, 1).invoke(it) as Boolean }
        showTextSubstitution { SearchAction(node, 2).invoke(it) as Boolean }
    }
}

class TextSubstitution(@JvmField val original: String, @JvmField var substitution: String) {
    @JvmField var isShowingSubstitution = false
    @JvmField var layoutCache: TextLayoutCache? = null
}

class TextLayoutCache(
    @JvmField var text: String, @JvmField var style: TextStyle, @JvmField var fontFamilyResolver: FontFamily.Resolver,
    @JvmField var overflow: Int, @JvmField var softWrap: Boolean, @JvmField var maxLines: Int, @JvmField var minLines: Int,
) {
    @JvmField var density: Density? = null
    @JvmField var paragraph: Paragraph? = null
    /** The laid-out size, width << 32 | height. */
    @JvmField var layoutSize = 0L
    @JvmField var paragraphIntrinsics: ParagraphIntrinsics? = null
    @JvmField var layoutDirection: LayoutDirection? = null
    /** The constraints of the last layout, packed. */
    @JvmField var prevConstraints = 0L
    /** What happened to the cache, two bits a step (SearchAction records a substitution update as 2). */
    @JvmField var historyFlag = 0L

    fun setDensity(value: Density?) {
        val old = density
        density = value
        if (old == null || value == null || old.density != value.density || old.fontScale != value.fontScale) markDirty()
    }

    fun markDirty() {
        paragraph = null
        paragraphIntrinsics = null
        layoutDirection = null
    }

    fun layoutWithConstraints(constraints: Constraints, direction: LayoutDirection) {
        if (paragraph != null && prevConstraints == constraints.value && layoutDirection == direction) return
        val intrinsics = paragraphIntrinsics.takeIf { layoutDirection == direction }
            ?: ParagraphIntrinsics(text, resolveDefaults(style, direction), emptyList(), density!!, fontFamilyResolver, emptyList())
        paragraphIntrinsics = intrinsics
        layoutDirection = direction
        // As wide as the text, within the constraints; one line wide without soft wrap.
        val maxWidth = if (softWrap && constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        val width = if (constraints.hasFixedWidth) constraints.maxWidth
            else ceil(intrinsics.maxIntrinsicWidth).toInt().coerceIn(constraints.minWidth, maxWidth)
        // minLines is never read in this layout, while foundation's cache raises the height so
        // that at least that many lines fit.
        val laidOut = Paragraph(intrinsics, Constraints(maxWidth = width), maxLines, TextOverflow(overflow))
        paragraph = laidOut
        prevConstraints = constraints.value
        layoutSize = (constraints.constrainWidth(ceil(laidOut.width).toInt()).toLong() shl 32) or
            constraints.constrainHeight(ceil(laidOut.height).toInt()).toLong()
    }
}
