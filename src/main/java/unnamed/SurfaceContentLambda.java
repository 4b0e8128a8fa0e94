/*
 * Compose content lambda for a Box layout node. It receives a BoxScope and the change flags, and
 * skips its work when the composer reports nothing to recompose. Otherwise it emits or reuses a
 * layout node with a top-start box measure policy and the optional surface modifier. It remembers
 * one AnimationEffect across recompositions, then calls SurfaceContent.render with the captured
 * shape, border, fill and interaction and the current value of progress. The captured fields are
 * set once in the constructor and read on every invocation.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.DefaultImpls;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SurfaceContentLambda implements Function3 {
   public final Modifier surfaceModifier;
   public final ShapeStyle shape;
   public final BorderStyle border;
   public final FillStyle fill;
   public final InteractionSpec interaction;
   public final MutableState progress;
   public final AnimatableColor animation;

   public SurfaceContentLambda(Modifier surfaceModifier, ShapeStyle shape, BorderStyle border, FillStyle fill, InteractionSpec interaction, MutableState progress, AnimatableColor animation) {
      this.surfaceModifier = surfaceModifier;
      this.shape = shape;
      this.border = border;
      this.fill = fill;
      this.interaction = interaction;
      this.progress = progress;
      this.animation = animation;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxScope scope = (BoxScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changedFlags = (Integer) changedArg;
      this.invoke(scope, composer, changedFlags);
      return Unit.INSTANCE;
   }

   public final void invoke(BoxScope scope, Composer composer, int changed) {
      // When bits 1 and 2 of changed carry no information about the scope, the composer is asked:
      // 4 means the scope changed, 2 means it is the same.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // Skipping is only considered when bits 0x10 and 2 are set and bit 1 is clear, because
      // (changed & 0x13) must equal 18.
      boolean shouldCompose = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      if (!composer.shouldRecompose(forceFlag, shouldCompose)) {
         composer.skipToGroupEnd();
         return;
      }

      Modifier modifier = Modifier.Companion;
      // The layout starts from an empty Modifier and appends surfaceModifier only when it is
      // non-null.
      if (this.surfaceModifier != null) {
         modifier = DefaultImpls.then(modifier, this.surfaceModifier);
      }

      MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.getTopStart(), false);
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap localMap = composer.currentLocals();
      Modifier materialized = ModifierUtils.rememberAndApplyModifier(composer, modifier);
      composer.startReusableNode();
      // A new layout node is created while the composer is inserting; on recomposition the
      // existing node is reused.
      if (composer.inserting) {
         composer.createNode(NodeFactories.LAYOUT_NODE);
      } else {
         composer.useNode();
      }

      ComposerSetters.set(composer, SumoWallpaper.SET_MEASURE_POLICY, measurePolicy);
      ComposerSetters.set(composer, SumoWallpaper.SET_LOCALS, localMap);
      Integer hashValue = compositeKeyHash;
      ComposerSetters.set(composer, SumoWallpaper.SET_KEY_HASH, hashValue);
      ComposerSetters.reconcile(composer, SumoWallpaper.APPLY_NODE_HOOK);
      ComposerSetters.set(composer, SumoWallpaper.SET_MODIFIER, materialized);
      float progressValue = ((Number) this.progress.getValue()).floatValue();
      // The AnimationEffect is built only when the slot is still empty, so later recompositions
      // keep the same instance.
      Object remembered = composer.rememberedValue();
      if (remembered == EmptyMarker.EMPTY) {
         remembered = new AnimationEffect(this.animation, (byte) 0);
         composer.updateRememberedValue(remembered);
      }

      // Moves bits 1 to 3 of changed up to bits 7 to 9 and ORs in the constant flags 0x180000.
      SurfaceContent.render(this.shape, this.border, scope, this.fill, this.interaction, progressValue, (EffectFunction) remembered, composer, changed << 6 & 0x380 | 0x180000);
      composer.endGroup(true);
   }
}
