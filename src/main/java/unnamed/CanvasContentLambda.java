package unnamed;

/**
 * Composable body whose behaviour depends on kind. Kind 0 wraps a kind-1 instance in a local
 * value; any other kind emits the layout node.
 */
public final class CanvasContentLambda implements ComposeBlock {
    public final byte kind;

    public final CanvasConfig config;

    public final BooleanState content;

    public CanvasContentLambda(final CanvasConfig canvasConfig, final BooleanState booleanState, final byte kind) {
        this.kind = kind;
        this.config = canvasConfig;
        this.content = booleanState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final UnitValue instance = UnitValue.INSTANCE;
        final BooleanState content = this.content;
        final CanvasConfig config = this.config;
        final int intValue = (Integer) o2;
        final SlotComposer composer = (SlotComposer) o;
        // The second argument is a change bitmask. The body runs unless its low two bits are
        // exactly 2; otherwise the whole group is skipped.
        switch (kind) {
            default: {
                final boolean b = (intValue & 0x3) != 0x2;
                if (composer.shouldCompose(intValue & 0x1, b)) {
                    final EmptySlot empty = SlotDefaults.EMPTY;
                    // nextSlot returns SDefaults.EMPTY only on first composition, so the mapper is
                    // built once and then reused. Slots are read in call order, so the nextSlot
                    // sequence must not be reordered.
                    Object mapper = composer.nextSlot();
                    if (mapper == empty) {
                        mapper = new StyleMapper((byte) 13);
                        composer.storeSlot(mapper);
                    }
                    final UiModifier semantics = PropertyModifiers.withProperties(BaseModifier.INSTANCE, false, (UnaryFunction) mapper);
                    final boolean changed = composer.hasChanged(config);
                    Object n = composer.nextSlot();
                    // The callback is rebuilt whenever config changed, so it never captures a
                    // stale config.
                    if (changed || n == empty) {
                        n = new ConfigCallback(config, (byte) 0);
                        composer.storeSlot(n);
                    }
                    // The node is fully transparent until config can calculate its position.
                    final UiModifier modifier = ModifierEffects.opacity(ModifierHooks.withCallback(semantics, (UnaryFunction) n), config.getCanCalculatePosition() ? 1.0F : 0.0F);
                    final ComposeBlock block = (ComposeBlock) content.getValue();
                    Object n2 = composer.nextSlot();
                    if (n2 == empty) {
                        n2 = LayoutPolicies.DEFAULT;
                        composer.storeSlot(n2);
                    }
                    final LayoutPolicy alignment = (LayoutPolicy) n2;
                    final int hash = Long.hashCode(composer.keyHash);
                    final LocalValues locals = composer.currentLocals();
                    final UiModifier rememberAndApplyModifier = CoroutineBuilder.rememberAndApplyModifier(composer, modifier);
                    LayoutConstants.defaultAlignment.getClass();
                    // On first insertion a new node is created; on later passes the existing node
                    // is reused. The setters below run in both cases.
                    composer.startNode();
                    if (composer.isInserting) {
                        composer.createNode(NodeFactories.DEFAULT_FACTORY);
                    }
                    else {
                        composer.reuseNode();
                    }
                    ComposerSetters.setProperty(composer, NodeSetters.TWEEN_SLOW_SPEC, alignment);
                    ComposerSetters.setProperty(composer, NodeSetters.TWEEN_MEDIUM_SPEC, locals);
                    final Integer hashValue = hash;
                    ComposerSetters.setProperty(composer, NodeSetters.TWEEN_LINEAR_SPEC, hashValue);
                    ComposerSetters.runSetter(composer, NodeSetters.ANIMATION_SPEC);
                    ComposerSetters.setProperty(composer, NodeSetters.TWEEN_FAST_SPEC, rememberAndApplyModifier);
                    // Children are emitted between startNode and endNode so they attach to this
                    // node.
                    block.invoke(composer, 0);
                    composer.endNode(true);
                }
                else {
                    composer.skipGroup();
                }
                return instance;
            }
            case 0: {
                final boolean b = (intValue & 0x3) != 0x2;
                if (composer.shouldCompose(intValue & 0x1, b)) {
                    // Provides flag = TRUE to the kind-1 content composed underneath.
                    DrawUtil.withLocal(BooleanLocals.flag.provide(Boolean.TRUE), LambdaFactory.create(1022273628, new CanvasContentLambda(config, content, (byte) 1), composer), composer, 56);
                }
                else {
                    composer.skipGroup();
                }
                return instance;
            }
        }
    }
}
