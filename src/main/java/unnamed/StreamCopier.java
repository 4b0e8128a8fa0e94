package unnamed;

/** App-kit helpers; also the owner TabActivationLambda's function reference names. */
public final class StreamCopier {
    private StreamCopier() {
    }

    // A settings row (title, summary, icon, chevron when it opens something); CardLayout.row draws it.
    public static void item(String title, androidx.compose.ui.Modifier modifier, Object titleStyle, String summary, Object summaryStyle, Object icon,
            Object trailing, Object badge, Object value, kotlin.jvm.functions.Function0 onClick, boolean destructive, boolean enabled,
            Composer composer, int changed, int changed1, int defaults) {
        CardLayout.row(title, modifier, titleStyle, summary, summaryStyle, icon, trailing, badge, value, onClick, destructive, enabled,
                composer, changed, changed1, defaults);
    }

    // An action row (icon, title, summary; a destructive one is red); CardLayout.actionRow draws it.
    public static void actionRow(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String summary, boolean destructive,
            kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int defaults) {
        CardLayout.actionRow(icon, title, summary, destructive, onClick, composer, changed, defaults);
    }
}
