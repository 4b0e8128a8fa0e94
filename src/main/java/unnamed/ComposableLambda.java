package unnamed;

/**
 * Holds one of three composable bodies, chosen by kind. Kind 0 renders content directly. Kind 1
 * and every other kind share one body that wraps content in a row node.
 */
public final class ComposableLambda implements ComposeBlock {
    public final byte kind;
    public final ComposableContent content;

    public ComposableLambda(ComposableContent composableContent, byte kind) {
        this.kind = kind;
        this.content = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        NodeFactory nodeFactory = LayoutNodes.factory;
        Dimensions dimensions = Dimensions.DEFAULT;
        Arrangement2 arrangement = Arrangements.start;
        Unit2 unit = Unit2.INSTANCE;
        EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
        ComposableContent composableContent = this.content;
        ComposeContext composeContext = (ComposeContext) obj;
        int changed = (Integer) obj2;
        switch (b) {
            case 0:
                {
                    // (changed & 3) == 2 is the only case that lets the composer skip. Bit 0 is
                    // passed on as force.
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    BasicComposer composer = (BasicComposer) composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        // Content gets 0 as its changed flags here, while the row bodies pass 6.
                        composableContent.render(emptyMarker, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    BasicComposer composer = (BasicComposer) composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        RowPolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, SumoWallpaper.centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues localValues = composer.currentLocals();
                        ModifierChain modifierChain = ZeroKt.materialize(composer, dimensions);
                        LayoutConstants.INSTANCE.getClass();
                        composer.startNode();
                        // A new node is created only while inserting; otherwise the existing node
                        // is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The node gets its measure policy, locals, hash and modifier before
                        // content renders into it.
                        ComposerSetters.update(composer, SumoWallpaper.setMeasurePolicy, rowPolicy);
                        ComposerSetters.update(composer, SumoWallpaper.setLocals, localValues);
                        Integer hash = hashCode;
                        ComposerSetters.update(composer, SumoWallpaper.setCompoundHash, hash);
                        ComposerSetters.updateHash(composer, SumoWallpaper.applyCompoundHash);
                        ComposerSetters.update(composer, SumoWallpaper.setModifier, modifierChain);
                        composableContent.render(emptyMarker, composer, 6);
                        // Closes the node opened by startNode; the two calls must stay paired.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 and any unlisted kind land here, so this body must stay identical to kind 1.
            default:
                {
                    boolean changedAny = (changed & 3) != 2;
                    int force = changed & 1;
                    BasicComposer composer = (BasicComposer) composeContext;
                    if (composer.shouldExecute(force, changedAny)) {
                        RowPolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(arrangement, SumoWallpaper.centerVertically, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues localValues = composer.currentLocals();
                        ModifierChain modifierChain = ZeroKt.materialize(composer, dimensions);
                        LayoutConstants.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.update(composer, SumoWallpaper.setMeasurePolicy, rowPolicy);
                        ComposerSetters.update(composer, SumoWallpaper.setLocals, localValues);
                        Integer hash = hashCode;
                        ComposerSetters.update(composer, SumoWallpaper.setCompoundHash, hash);
                        ComposerSetters.updateHash(composer, SumoWallpaper.applyCompoundHash);
                        ComposerSetters.update(composer, SumoWallpaper.setModifier, modifierChain);
                        composableContent.render(emptyMarker, composer, 6);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
