// Adapter: SpanStyle built through its compiled default constructor (15 arguments and a mask), handed on to androidx.compose.ui.text.SpanStyle.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

// mask bits follow SpanStyle's parameters (1 color, 2 fontSize, 0x80 letterSpacing, 0x800 background, ...). A defaulted
// object argument comes as null, its default; the packed colours and sizes need the mask. fontStyle, fontSynthesis and
// baselineShift are typed Any? so that Java can reach the constructor (value classes would hide it).
class TextStyleSpan(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int
) {
    @JvmField
    val real = SpanStyle(
        if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        if (mask and 2 != 0) TextUnit.Unspecified else TextStyles.textUnit(fontSize),
        fontWeight, fontStyle as FontStyle?, fontSynthesis as FontSynthesis?, fontFamily, fontFeatureSettings,
        if (mask and 0x80 != 0) TextUnit.Unspecified else TextStyles.textUnit(letterSpacing),
        baselineShift as BaselineShift?, textGeometricTransform, localeList,
        if (mask and 0x800 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration, shadow
    )
}
