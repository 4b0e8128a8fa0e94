/*
 * Compose content lambda whose behaviour is chosen by the mode byte. Mode 0 renders MenuLayout and
 * hands it a nested instance with mode 1, which falls into the default branch. That branch lists
 * two clipboard entries, import and export, through IndexedMenuItem. Each entry is bound to a
 * remembered ClipboardMenuAction built from the same content, action and callback. Both branches
 * skip their group when the composer reports there is nothing to redo.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import cam.su.kernel.R;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ClipboardMenuContent implements Function2 {
    public final byte mode;
    public final Function0 content;
    public final Function0 action;
    public final MutableState callback;

    public ClipboardMenuContent(Function0 content, Function0 action, MutableState callback, byte b) {
        this.mode = b;
        this.content = content;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object context, Object arg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState callback = this.callback;
        Function0 action = this.action;
        Function0 content = this.content;
        switch (mode) {
            case 0: {
                Composer context1 = (Composer) context;
                int intValue = (Integer) arg;
                // The low two bits of the changed flags being exactly 2 marks the call as
                // skippable. That result and bit 0 go to shouldExecute, which decides between
                // rendering and skipToGroupEnd.
                boolean needsRender = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) context1;
                if (composer.shouldExecute(flags, needsRender)) {
                    // The nested lambda carries the same three captured values, so the menu body
                    // sees the content, action and callback this instance was built with.
                    MenuLayout.render(
                            ComposableLambdas.create(1279221356, new ClipboardMenuContent(content, action, callback, (byte) 1), composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer context1 = (Composer) context;

                int intValue = (Integer) arg;
                boolean needsRender = (intValue & 3) != 2;

                int flags = intValue & 1;

                Composer composer = (Composer) context1;
                if (composer.shouldExecute(flags, needsRender)) {
                    // The labels are looked up through the composer on every render, so they
                    // follow the current resources.
                    String[] items = new String[]{
                            StringResources.getString(R.string.app_profile_import_from_clipboard, composer),
                            StringResources.getString(R.string.app_profile_export_to_clipboard, composer)
                    };

                    List list = CollectionsKt.listOf(items);

                    Iterator iterator = list.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int currentIndex = index + 1;

                        // index starts at 0 and only grows, so it becomes negative only after an
                        // int overflow; throwIndexOverflow reports that case.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        String label = (String) item;
                        int totalCount = list.size();

                        // The non-short-circuit | makes both changed calls run on every pass,
                        // keeping the composer's slot reads in the same order each time.
                        boolean changedCallbacks = composer.changed(content) | composer.changed(action);
                        Object callbackState = composer.rememberedValue();

                        // The action is rebuilt when content or action changed, or when nothing
                        // has been stored yet (EMPTY). Only those two values are compared;
                        // callback is not checked.
                        if (changedCallbacks || callbackState == EmptyMarker.EMPTY) {
                            callbackState = new ClipboardMenuAction(content, action, callback, (byte) 10);
                            composer.updateRememberedValue(callbackState);
                        }

                        // Each item is given the list size and its own position, so the first
                        // entry gets index 0 of 2 and the second index 1 of 2.
                        IndexedMenuItem.render(null, label, totalCount, index, null, (Function1) callbackState, composer, 0);

                        index = currentIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
