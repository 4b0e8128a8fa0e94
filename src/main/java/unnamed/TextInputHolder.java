/*
 * setText stores the text in textState with the cursor collapsed at its end, so "abc" gets
 * TextRange(3, 3).
 */
package unnamed;

import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.runtime.MutableState;

public final class TextInputHolder {

    public MutableState textState;

    public final void setText(String text) {
        text.getClass();
        this.textState.setValue(new EditorValue(TextRangeKt.TextRange(text.length(), text.length()), text, 4));
    }
}
