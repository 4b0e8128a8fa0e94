// Adapter: material3 Text and foundation BasicText as the tree's Java calls them (Shape.drawIcon, Vectors.Text), handed on to androidx.compose.
package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object TextKt {
    // Text(String): the tree passes 16 of its 18 arguments (autoSize and fontStyle stay default). default holds the real
    // mask: 2 modifier, 4 color, 0x10 fontSize, 0x100 letterSpacing, 0x400 textAlign, 0x800 lineHeight, 0x1000 overflow,
    // 0x2000 softWrap, 0x4000 maxLines, 0x8000 minLines, 0x10000 onTextLayout, 0x20000 style.
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Int?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = runComposable(composer) {
        androidx.compose.material3.Text(
            text,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default and 0x10 != 0) TextUnit.Unspecified else TextStyles.textUnit(fontSize),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (default and 0x100 != 0) TextUnit.Unspecified else TextStyles.textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = if (default and 0x400 != 0 || textAlign == null) null else TextStyles.textAlign(textAlign),
            lineHeight = if (default and 0x800 != 0) TextUnit.Unspecified else TextStyles.textUnit(lineHeight),
            overflow = if (default and 0x1000 != 0) TextOverflow.Clip else overflow(overflow),
            softWrap = if (default and 0x2000 != 0) true else softWrap,
            maxLines = if (default and 0x4000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and 0x8000 != 0) 1 else minLines,
            onTextLayout = if (default and 0x10000 != 0) null else onTextLayout,
            style = if (default and 0x20000 != 0 || style == null) LocalTextStyle.current else style
        )
    }

    // Text(AnnotatedString): the tree passes 14 of its 19 arguments (autoSize, fontStyle, fontWeight, textDecoration and
    // textAlign stay default). default holds the real mask: 2 modifier, 4 color, 0x10 fontSize, 0x80 fontFamily,
    // 0x100 letterSpacing, 0x800 lineHeight, 0x1000 overflow, 0x2000 softWrap, 0x4000 maxLines, 0x8000 minLines,
    // 0x10000 inlineContent, 0x20000 onTextLayout, 0x40000 style.
    @JvmStatic
    fun Text(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontFamily: FontFamily?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = runComposable(composer) {
        androidx.compose.material3.Text(
            text,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default and 0x10 != 0) TextUnit.Unspecified else TextStyles.textUnit(fontSize),
            fontFamily = if (default and 0x80 != 0) null else fontFamily,
            letterSpacing = if (default and 0x100 != 0) TextUnit.Unspecified else TextStyles.textUnit(letterSpacing),
            lineHeight = if (default and 0x800 != 0) TextUnit.Unspecified else TextStyles.textUnit(lineHeight),
            overflow = if (default and 0x1000 != 0) TextOverflow.Clip else overflow(overflow),
            softWrap = if (default and 0x2000 != 0) true else softWrap,
            maxLines = if (default and 0x4000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and 0x8000 != 0) 1 else minLines,
            inlineContent = if (default and 0x10000 != 0 || inlineContent == null) mapOf() else inlineContent,
            onTextLayout = if (default and 0x20000 != 0 || onTextLayout == null) { _ -> } else onTextLayout,
            style = if (default and 0x40000 != 0 || style == null) LocalTextStyle.current else style
        )
    }

    // BasicText(String) with its colour producer left out; default: 2 modifier, 4 style, 8 onTextLayout, 0x10 overflow,
    // 0x20 softWrap, 0x40 maxLines, 0x80 minLines (0x100, the colour, is always default here).
    @JvmStatic
    fun BasicText(
        text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: ((TextLayoutResult) -> Unit)?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int
    ) = runComposable(composer) {
        androidx.compose.foundation.text.BasicText(
            text,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            style = if (default and 4 != 0 || style == null) TextStyle.Default else style,
            onTextLayout = if (default and 8 != 0) null else onTextLayout,
            overflow = if (default and 0x10 != 0) TextOverflow.Clip else overflow(overflow),
            softWrap = if (default and 0x20 != 0) true else softWrap,
            maxLines = if (default and 0x40 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and 0x80 != 0) 1 else minLines
        )
    }

    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
