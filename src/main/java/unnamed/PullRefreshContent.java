/*
 * A composable body that takes the scaffold's content padding and shows either a single message or
 * a pull-to-refresh module list. When SettingsState.magiskConflict is set, it emits one layout
 * node that fills the size, is padded by 12 and uses a top-centre box measure policy, holding a
 * text from R.string.module_magisk_conflict. Otherwise it loads four indicator labels and derives
 * an indicator padding from the content padding and threshold. It then remembers a refresh
 * callback keyed on the ModuleActions and passes a ModuleListContent lambda to PullToRefresh.box.
 * When the composer does not ask for execution, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import cam.su.kernel.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class PullRefreshContent implements Function3 {
    public final SettingsState state;
    public final float threshold;
    public final ModuleActions actions;
    public final HapticFeedback haptic;
    public final List items;
    public final Integer maxLines;
    public final ThemeColors colors;
    public final FillStyle fill;
    public final Shape shape;
    public final MutableState pickedUris;

    public PullRefreshContent(SettingsState state, float threshold, ModuleActions actions, HapticFeedback haptic, List items, Integer maxLines, ThemeColors colors, FillStyle fill, Shape shape, MutableState pickedUris) {
        this.state = state;
        this.threshold = threshold;
        this.actions = actions;
        this.haptic = haptic;
        this.items = items;
        this.maxLines = maxLines;
        this.colors = colors;
        this.fill = fill;
        this.shape = shape;
        this.pickedUris = pickedUris;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues contentPadding = (PaddingValues) paddingArg;
        Composer givenComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        contentPadding.getClass();
        // When the caller left the box-scope bits clear, they are computed here: 4 when composer.changed
        // reports contentPadding as changed, else 2.
        if ((changed & 6) == 0) {
            changed |= givenComposer.changed(contentPadding) ? 4 : 2;
        }

        Composer composer = givenComposer;
        // The second argument is false only when bits 0, 1 and 4 read 0, 1 and 1. For example,
        // changed = 18 gives 18 & 19 = 18, which allows a skip. Changed = 4 (padding reported
        // changed) gives 0, which forces execution.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            if (this.state.magiskConflict) {
                // The two branches open replace groups under different keys, 2119285739 and
                // 2119674944, so the composer does not confuse one branch's content with the
                // other's.
                composer.startReplaceGroup(2119285739);
                Modifier paddedModifier = ModifierFactory.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 12.0F);
                MeasurePolicy alignmentTopCenter = BoxLayout.measurePolicy(Alignment.Companion.getTopCenter(), false);
                // compoundKeyHash is a long here. It is narrowed to an int with Long.hashCode
                // before being written to the node as its key hash.
                int hash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentLocals = composer.currentLocals();
                Modifier appliedModifier = ModifierUtils.rememberAndApplyModifier(composer, paddedModifier);
                LayoutConstants.defaultAlignment.getClass();
                // A new node is created only while the composer is inserting; on later passes the
                // existing node is reused, and the setters below update it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }

                // These setters write to the node opened just above, so they must follow
                // createNode or useNode and come before the content Text.
                ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, alignmentTopCenter);
                ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, currentLocals);
                ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, hash);
                ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
                ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, appliedModifier);
                TextKt.Text(StringResources.getString(R.string.module_magisk_conflict, composer), null, 0L, 0L, null, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
                // The two end calls close, in reverse order of opening, the reusable node and the
                // replace group of this branch.
                composer.end(true);
                composer.end(false);
                return Unit.INSTANCE;
            } else {
                // Label order is pulling, release, refreshing, complete, and PullToRefresh.box receives them
                // in that order.
                String[] labelArray = new String[4];
                // This branch's replace group is opened and closed at once. The state, labels and
                // PullToRefresh.box below are therefore emitted outside it.
                composer.startReplaceGroup(2119674944);
                composer.end(false);
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                PullRefreshState refreshState = PullToRefresh.rememberState(composer);
                labelArray[0] = StringResources.getString(R.string.refresh_pulling, composer);
                labelArray[1] = StringResources.getString(R.string.refresh_release, composer);
                labelArray[2] = StringResources.getString(R.string.refresh_refresh, composer);
                labelArray[3] = StringResources.getString(R.string.refresh_complete, composer);
                List labels = CollectionsKt.listOf(labelArray);
                // The indicator starts 6 below the top padding. The zero terms add nothing.
                float indicatorStartY = ModifierFactory.topPadding(contentPadding) + 6.0F + 0.0F;
                // Start and end padding are resolved against the current layout direction, so they
                // follow right-to-left mirroring.
                float clipLeft = PaddingKt.calculateStartPadding(contentPadding, layoutDirection);
                float clipRight = PaddingKt.calculateEndPadding(contentPadding, layoutDirection);
                // With a threshold of 40, this is 60 + 40 + 20 + 12 = 132, and the zero terms add
                // nothing.
                float clipBottom = 60.0F + this.threshold + 0.0F + 20.0F + 0.0F + 12.0F + 0.0F;
                PaddingValues indicatorClipRect = ModifierFactory.paddingValues(clipLeft, indicatorStartY, clipRight, clipBottom);

                // The refreshing flag from SettingsState is passed to PullToRefresh.box as its
                // first argument on every recomposition.
                boolean revealActive = this.state.refreshing;
                ModuleActions indicatorKey = this.actions;
                boolean keyChanged = composer.changed(indicatorKey);
                Object remembered = composer.rememberedValue();
                // The ModuleRefreshLambda is rebuilt only when the actions object changes or nothing is
                // remembered yet. A new haptic alone keeps the old lambda.
                if (keyChanged || remembered == EmptyMarker.EMPTY) {
                    remembered = new ModuleRefreshLambda(indicatorKey, this.haptic, (byte) 17);
                    composer.updateRememberedValue(remembered);
                }

                // The list content receives the same indicatorClipRect that is passed to the box,
                // together with the picked-URI state and every stored display value.
                ModuleListContent content = new ModuleListContent(this.items, contentPadding, layoutDirection, this.threshold, this.state, this.maxLines, this.haptic, this.colors, this.fill, this.actions, this.shape, indicatorClipRect, this.pickedUris);
                PullToRefresh.box(revealActive, (Function0) remembered, null, refreshState, indicatorClipRect, 0L, 0.0F, labels, null, ComposableLambdas.remember(-828336150, content, composer), composer, 4096);
                return Unit.INSTANCE;
            }
        } else {
            // Skipping re-runs neither branch and leaves what was emitted before in place.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
