// Adapter: ui-text's TextLayoutInput, MultiParagraph and TextLayoutResult constructors as SearchAction calls them: their
// JVM forms take value-class parameters (overflow, constraints, size) that Java cannot pass.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object TextLayouts {
    @JvmStatic
    fun input(
        text: AnnotatedString, style: TextStyle, placeholders: List<AnnotatedString.Range<Placeholder>>, maxLines: Int,
        softWrap: Boolean, overflow: Int, density: Density, direction: LayoutDirection, resolver: FontFamily.Resolver,
        constraints: Long,
    ): TextLayoutInput = TextLayoutInput(
        text, style, placeholders, maxLines, softWrap, TextOverflow(overflow), density, direction, resolver, Constraints(constraints)
    )

    @JvmStatic
    fun paragraph(intrinsics: MultiParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int): MultiParagraph =
        MultiParagraph(intrinsics, Constraints(constraints), maxLines, TextOverflow(overflow))

    // size: the layout's IntSize packed, width << 32 | height.
    @JvmStatic
    fun result(input: TextLayoutInput, paragraph: MultiParagraph, size: Long): TextLayoutResult =
        TextLayoutResult(input, paragraph, IntSize(size))
}
