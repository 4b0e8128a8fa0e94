package unnamed;

/**
 * Box content that builds one layout node with a top-start policy, then renders through
 * ContextHolder.render.
 */
public final class SurfaceContentLambda implements ComposableFunction {
   public final ThemeColors colors;
   public final ShapeStyle shape;
   public final BorderStyle border;
   public final FillStyle fill;
   public final InteractionSpec interaction;
   public final ObservableValue progress;
   public final AnimatableColor animation;

   public SurfaceContentLambda(ThemeColors colors, ShapeStyle shape, BorderStyle border, FillStyle fill, InteractionSpec interaction, ObservableValue progress, AnimatableColor animation) {
      this.colors = colors;
      this.shape = shape;
      this.border = border;
      this.fill = fill;
      this.interaction = interaction;
      this.progress = progress;
      this.animation = animation;
   }

   @Override
   public final Object invoke(Object obj0, Object obj1, Object obj2) {
      BoxContentScope scope = (BoxContentScope) obj0;
      ComposeContext context = (ComposeContext) obj1;
      int changedFlags = (Integer) obj2;
      this.invoke(scope, context, changedFlags);
      return UnitValue.INSTANCE;
   }

   public final void invoke(BoxContentScope scope, ComposeContext context, int changed) {
      // When neither bit 2 nor bit 4 says whether scope changed, it is compared now: 4 means
      // changed, 2 means the same.
      if ((changed & 6) == 0) {
         changed |= ((ComposeContextImpl) context).changed(scope) ? 4 : 2;
      }

      // This is false only when bits 0x2 and 0x10 are set and 0x1 is clear, as in 0x12. In that
      // case the group may be skipped.
      boolean shouldCompose = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      ComposeContextImpl composer = (ComposeContextImpl) context;
      if (!composer.shouldRecompose(forceFlag, shouldCompose)) {
         composer.skipCurrentGroup();
         return;
      }

      UiModifier modifier = Dimensions.EMPTY_MODIFIER;
      if (this.colors != null) {
         modifier = ColorUtils.then(modifier, this.colors);
      }

      LayoutPolicy measurePolicy = AlignmentFactory.create(ComposeConstants.TOP_START, false);
      int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
      LocalMap localMap = composer.getCoordinates();
      UiModifier materialized = ModifierUtils.rememberAndApplyModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(NodeFactories.NODE_CONSTRUCTOR);
      } else {
         composer.useNode();
      }

      ComposerSetters.set(composer, ComposeConstants.TWEEN_SLOW_SPEC, measurePolicy);
      ComposerSetters.set(composer, ComposeConstants.TWEEN_MEDIUM_SPEC, localMap);
      Integer hashValue = compositeKeyHash;
      ComposerSetters.set(composer, ComposeConstants.TWEEN_LINEAR_SPEC, hashValue);
      ComposerSetters.initialize(composer, ComposeConstants.ANIMATION_SPEC);
      ComposerSetters.set(composer, ComposeConstants.TWEEN_FAST_SPEC, materialized);
      float applier = ((Number) this.progress.getValue()).floatValue();
      Object remembered = composer.rememberedValue();
      // The effect is created once per slot and reused on later recompositions.
      if (remembered == SlotMarkers.EMPTY) {
         remembered = new AnimationEffect(this.animation, (byte) 0);
         composer.updateRememberedValue(remembered);
      }

      // This moves bits 1 to 3 of changed into bits 7 to 9 and adds 0x180000. For example, changed
      // = 4 gives 0x180100.
      ContextHolder.render(this.shape, this.border, scope, this.fill, this.interaction, applier, (EffectFunction) remembered, composer, changed << 6 & 0x380 | 0x180000);
      composer.endGroup(true);
   }
}
