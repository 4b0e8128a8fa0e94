/*
 * Runs a composable content lambda as a two-argument function that takes a Composer and an Integer
 * of change flags, and always returns Unit. The kind byte, fixed at construction, picks one of two
 * paths. Kind 0 calls the content directly with the shared RowScope instance. Every other kind
 * first emits a layout node: it builds a row measure policy and writes that policy, the current
 * locals, the compound key hash and the modifier onto the node. It then calls the content inside
 * that node. On both paths the call is skipped when the composer says it need not execute.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2 {
    /**
     * Fixed at construction. Only 0 is treated apart; 1 and every other value take the same
     * node-emitting path.
     */
    public final byte kind;
    /**
     * The row body. It receives the RowScope, the composer and an int flag word.
     */
    public final Function3 content;

    public ComposableLambda(Function3 composableContent, byte kind) {
        this.kind = kind;
        this.content = composableContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Shared inputs are read before the switch so that each branch uses the same values.
        byte currentKind = this.kind;
        Function0 nodeFactory = NodeFactories.LAYOUT_NODE;
        Modifier modifier = Modifier.Companion;
        Arrangement.Horizontal arrangement = Arrangements.start;
        Unit unit = Unit.INSTANCE;
        RowScope rowScope = RowScopeInstance.INSTANCE;
        Function3 composableContent = this.content;
        // The arguments arrive untyped. A caller that passes anything other than a Composer and an
        // Integer fails here with ClassCastException.
        Composer composeContext = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (currentKind) {
            case 0:
                {
                    // Only the lowest two bits of changed are read. For example, changed = 2 gives
                    // changedAny false and force 0, changed = 3 gives true and 1, and changed = 0
                    // gives true and 0.
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composer = composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        // Calls the content with no node of its own, so whatever it emits goes
                        // straight into the caller's current group. It passes 0 as the flag word,
                        // where the node path passes 6.
                        composableContent.invoke(rowScope, composer, 0);
                    } else {
                        // When skipped, the composer is moved past this group's recorded content
                        // so that the slot table stays aligned.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composer = composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        // Arrangement start with vertical-center alignment. The policy is built
                        // before startNode so that it can be stored on the node below.
                        MeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, SumoWallpaper.VERTICAL_CENTER, composer, 54);
                        // Folds the 64-bit compound key into the int that the key-hash setter
                        // stores.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localValues = composer.currentLocals();
                        Modifier modifierChain = ModifierUtils.rememberAndApplyModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        // Opens the node. It must be closed by the endNode call after the content,
                        // or the node nesting is left unbalanced.
                        composer.startNode();
                        // On first composition a fresh node comes from the layout-node factory. On
                        // later passes the existing node is reused and only its properties are
                        // updated.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The policy, locals and key hash are written onto the node, then the node
                        // hook runs, and the modifier is written last.
                        ComposerSetters.update(composer, SumoWallpaper.SET_MEASURE_POLICY, rowPolicy);
                        ComposerSetters.update(composer, SumoWallpaper.SET_LOCALS, localValues);
                        Integer hash = hashCode;
                        ComposerSetters.update(composer, SumoWallpaper.SET_KEY_HASH, hash);
                        ComposerSetters.updateHash(composer, SumoWallpaper.APPLY_NODE_HOOK);
                        ComposerSetters.update(composer, SumoWallpaper.SET_MODIFIER, modifierChain);
                        // Children are composed inside the open node, so they become its children.
                        composableContent.invoke(rowScope, composer, 6);
                        // Closes the node opened by startNode on this same path.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composer = composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        MeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, SumoWallpaper.VERTICAL_CENTER, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localValues = composer.currentLocals();
                        Modifier modifierChain = ModifierUtils.rememberAndApplyModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.update(composer, SumoWallpaper.SET_MEASURE_POLICY, rowPolicy);
                        ComposerSetters.update(composer, SumoWallpaper.SET_LOCALS, localValues);
                        Integer hash = hashCode;
                        ComposerSetters.update(composer, SumoWallpaper.SET_KEY_HASH, hash);
                        ComposerSetters.updateHash(composer, SumoWallpaper.APPLY_NODE_HOOK);
                        ComposerSetters.update(composer, SumoWallpaper.SET_MODIFIER, modifierChain);
                        composableContent.invoke(rowScope, composer, 6);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
