package unnamed

import androidx.compose.ui.Modifier

/** A titled section card of a screen; its recompose action is TaggedFunction kind 10. content gets the card's ColumnScope. */
class DetailsSection(@JvmField val title: String?, @JvmField val content: Any) {
    fun render(changed: Int, composer: Composer) {
        val c = composer.startRestartGroup(877094113)
        if (c.shouldExecute(changed and 1, changed and 3 != 2)) {
            CardLayout.Card(Modifier, 0f, title, null, null, false, null, content, c, 0, 0xfa)
        } else {
            c.skipToGroupEnd()
        }
        c.endRestartGroup()?.block = TaggedFunction(this, 10.toByte())
    }
}
