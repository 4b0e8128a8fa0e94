// Adapter: TextStyle's compiled constructor, merge and colour, TextMeasurer.measure and TextLayoutResult's size and SpanStyle's colour, as the tree's Java calls them (ColorSpec, AnimationSet.create, TextAccessibility); handed on to androidx.compose.ui.text.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    // TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, textDirection, lineHeight); mask bits are
    // the full constructor's: 1 color, 2 fontSize, 4 fontWeight, 0x20 fontFamily, 0x80 letterSpacing, 0x8000 textAlign,
    // 0x10000 textDirection, 0x20000 lineHeight.
    @JvmStatic
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, textDirection: Int, lineHeight: Long, mask: Int
    ): TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        fontFamily = if (mask and 0x20 != 0) null else fontFamily,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (mask and 0x8000 != 0) TextAlign.Unspecified else textAlign(textAlign),
        textDirection = if (mask and 0x10000 != 0) TextDirection.Unspecified else textDirection(textDirection),
        lineHeight = if (mask and 0x20000 != 0) TextUnit.Unspecified else textUnit(lineHeight)
    )

    // style.merge(...) as material's Text body calls it: unspecified values (16L colour, NaN sizes, null, 0 align) keep
    // the style's own, so the mask changes nothing here.
    @JvmStatic
    @JvmName("merge")
    fun merge(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        fontFamily: FontFamily?, textAlign: Int, lineHeight: Long, mask: Int
    ): TextStyle = style.merge(
        color = Color(color.toULong()), fontSize = textUnit(fontSize), fontWeight = fontWeight, fontStyle = fontStyle,
        letterSpacing = textUnit(letterSpacing), fontFamily = fontFamily, textAlign = textAlign(textAlign),
        lineHeight = textUnit(lineHeight)
    )

    @JvmStatic
    fun color(style: TextStyle): Long = style.color.value.toLong()

    @JvmStatic
    fun spanColor(style: SpanStyle): Long = style.color.value.toLong()

    // measurer.measure(text, style, density = density); mask bits are measure's (text 1, style 2, ..., density 0x80): the
    // values the tree leaves out keep measure's defaults.
    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle, density: Density, mask: Int): TextLayoutResult =
        measurer.measure(text, style, density = density)

    // The layout's IntSize packed as width << 32 | height.
    @JvmStatic
    fun size(layout: TextLayoutResult): Long = (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xFFFFFFFFL)

    // A packed TextUnit (unit type in bits 32-39, the float's bits below).
    @JvmStatic
    fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    @JvmStatic
    fun textAlign(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    private fun textDirection(value: Int): TextDirection = when (value) {
        1 -> TextDirection.Ltr
        2 -> TextDirection.Rtl
        3 -> TextDirection.Content
        4 -> TextDirection.ContentOrLtr
        5 -> TextDirection.ContentOrRtl
        else -> TextDirection.Unspecified
    }
}
