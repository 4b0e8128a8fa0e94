package unnamed;

import cam.su.kernel.R;

public abstract class ProfileScreenKt {
    /**
     * Both callbacks are dereferenced here, so null for either fails before any group is started.
     */
    public static final void ProfileScreen(TemplateItem template, NodeProvider onBack, NodeProvider onOpenFullProfile, ComposeContext composeContext, int i) {
        onBack.getClass();
        onOpenFullProfile.getClass();
        Composer composer = (Composer) composeContext;
        composer.startRestartGroup(1260436652);
        // Each parameter gets its own bits: template 4/2, onBack 32/16, onOpenFullProfile 256/128,
        // ORed with the caller's mask i.
        int i2 = (composer.changed(template) ? 4 : 2) | i | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onOpenFullProfile) ? 256 : 128);
        // 146 is the three low "unchanged" bits (2 | 16 | 128). The body runs unless all three
        // parameters report unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Object state = composer.rememberedValue();
            // Created once per slot, starting false. Later passes reuse the stored state.
            if (state == EmptyMarker.EMPTY) {
                state = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(state);
            }
            BooleanState mutableState = (BooleanState) state;
            // Keeps the latest onOpenFullProfile readable without rebuilding the options action.
            BooleanState expanded = StateFactory.rememberUpdated(onOpenFullProfile, composer);
            Object options = composer.rememberedValue();
            if (options == EmptyMarker.EMPTY) {
                options = new StateAction(mutableState, (byte) 10);
                composer.updateRememberedValue(options);
            }
            RemoteActionCompatParcelizer portrait = TemplatePortraits.remember(template, (NodeProvider) options, composer, 0x30 | (i2 & 0xe), 0);
            boolean changedHandler = composer.changed(expanded);
            Object handler = composer.rememberedValue();
            // The handler is rebuilt whenever expanded changes, so it never closes over a stale
            // callback.
            if (changedHandler || handler == EmptyMarker.EMPTY) {
                handler = new SwitchHandler(mutableState, expanded, (byte) 0);
                composer.updateRememberedValue(handler);
            }
            SuspendFunction handlerFunc = (SuspendFunction) handler;
            // Keyed on Unit, so the effect starts once for this group's lifetime rather than on
            // every recomposition.
            LayoutCoordinateUtils.launchEffect(Unit.INSTANCE, handlerFunc, composer);
            Modifier modifier = Lists.padding(ModifierFactory.fillMaxWidth(Dimensions.NONE, 1.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7);
            LayoutPolicy linsp = ColumnPolicies.column(Arrangement2.TOP, SumoWallpaper.VERTICAL_TOP, composer, 0);
            int cachedHashCode = Long.hashCode(composer.compoundKeyHash);
            LayoutCoordinates coordinatesAlpha = composer.currentLocals();
            Modifier modifierAlpha = ColorUtils.rememberAndApplyModifier(composer, modifier);
            NodeDefaults.INSTANCE.getClass();
            composer.startNode();
            // A node is created on first insertion and reused afterwards. The setters below must
            // run after this and before any child is emitted.
            if (composer.inserting) {
                composer.createNode(ContentScale.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, SumoWallpaper.TWEEN_SLOW_SPEC, linsp);
            ComposerSetters.set(composer, SumoWallpaper.TWEEN_MEDIUM_SPEC, coordinatesAlpha);
            ComposerSetters.set(composer, SumoWallpaper.TWEEN_LINEAR_SPEC, Integer.valueOf(cachedHashCode));
            ComposerSetters.apply(composer, SumoWallpaper.ANIMATION_SPEC);
            ComposerSetters.set(composer, SumoWallpaper.TWEEN_FAST_SPEC, modifierAlpha);
            Dividers.horizontal(Lists.paddingSymmetric(Dimensions.NONE, 16.0f, 0.0f, 2), 0.0f, 0L, composer, 6, 6);
            ProfileSettingsUi.show(portrait.state.value, template.info.label, false, portrait.options, portrait.selection, portrait.onChange, composer, 384);
            // Shifting by 24 moves onBack's bits (4..6) to bits 28..30, the slot for the tenth
            // argument of item.
            StreamCopier.item(Strings.get(R.string.app_profile_open_full, composer), null, null, null, null, null, null, null, null, onBack, false, false, composer, i2 << 24 & 0x70000000, 0, 3582);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // Null means nothing can restart this group. Otherwise the same arguments are captured for
        // the next recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeAction(template, onBack, onOpenFullProfile, i, (byte) 15);
        }
    }
}
