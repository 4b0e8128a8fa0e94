/*
 * Routes each call of one function reference to a single action, chosen by the byte tag given at
 * construction and applied to the receiver that FunctionReferenceImpl holds. Tag 0 passes text to
 * a StringSink, tag 1 starts or ends a ClickableNode session, and tag 2 saves a clamped page index
 * into a registry. Most tags from 3 to 23 change one SettingsStore setting: the preference is
 * written first, then the MutableStateFlow of SettingsSnapshot is swapped by a compareAndSet loop
 * that replaces one field of a copy. Tags above 23 forward a Request to a RequestHandler.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import androidx.collection.MutableLongObjectMap;
import androidx.compose.foundation.interaction.PressInteraction.Press;

import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsAction extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch of invoke and stays fixed for the object's lifetime. Any value other than
     * 0 to 28, including a negative byte, reaches the default branch.
     */
    public final byte $$dispatchReceiverArgument;

    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps receiver. Every branch
     * casts receiver to the type that branch expects, so a tag paired with the wrong receiver
     * fails with ClassCastException on the first invoke.
     */
    public SettingsAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.$$dispatchReceiverArgument = tag;
    }

    /**
     * obj is cast per branch to String, Boolean, Number, Uri, ColorMode or Request. A wrong type
     * throws ClassCastException, and a null Boolean fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Most cases return Unit.INSTANCE. Case 2 can return null, and the Request cases return whatever
        // handle produces.
        switch (this.$$dispatchReceiverArgument) {
            case 0: {
                // getClass throws NullPointerException on a null string before the sink sees it.
                String text = (String) obj;
                text.getClass();
                ((StringSink) this.receiver).accept(text);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean start = (Boolean) obj;
                ClickableNode session = (ClickableNode) this.receiver;
                MutableLongObjectMap slotTable = session.slots;
                // true only starts the session; the slot table and the pending task are left as
                // they are.
                if (start) {
                    session.startSession();
                } else {
                    // Presses are relaunched only while activeJob is set, but the table clear, the
                    // pending reset and finishSession below run in either case.
                    if (session.activeJob != null) {
                        Object[] values = slotTable.values;
                        long[] metadata = slotTable.metadata;
                        // Groups 0 through lastGroup are scanned, and the last one covers only
                        // seven slots. With metadata.length 3, group 0 scans 8 slots and group 1
                        // scans 7.
                        int lastGroup = metadata.length - 2;
                        // A metadata array shorter than two longs gives a negative lastGroup and
                        // skips the scan, so only the pending press can be relaunched.
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                // Each metadata long packs the control bytes of eight slots,
                                // lowest byte first. That is why the inner loop tests the low byte
                                // and then shifts.
                                long controlBytes = metadata[group];
                                // each control byte below 0x80 marks an occupied slot in this group of eight
                                if ((((~controlBytes) << 7) & controlBytes & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // slotCount is 8, except 7 when group equals lastGroup, because
                                    // ~(group - lastGroup) is negative only when group - lastGroup
                                    // is 0.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & controlBytes) < 128) {
                                            // The slot index is group times eight plus slot, so
                                            // group 1, slot 2 reads values[10].
                                            Press task = (Press) values[(group << 3) + slot];
                                            // One coroutine is launched per stored press, each
                                            // built with tag 0 in the session's scope. The loop
                                            // does not wait for them, so they may still be running
                                            // when the table is cleared below.
                                            BuildersKt.launch(session.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskAction(session, task, null, (byte) 0));
                                        }
                                        // The shift brings the next slot's control byte into the
                                        // low eight bits for the next test.
                                        controlBytes >>= 8;
                                    }
                                    // Only the last group has fewer than eight slots, so a short
                                    // group also ends the outer loop.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Reaching lastGroup ends the scan. Groups whose control bytes
                                // show no occupied slot are skipped without entering the slot
                                // loop.
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                        // The pending press is launched last, with tag 1 instead of 0.
                        Press pendingTask = session.pendingTask;
                        if (pendingTask != null) {
                            BuildersKt.launch(session.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskAction(session, pendingTask, null, (byte) 1));
                        }
                    }
                    // Each launched task already holds its own Press reference, so clearing the
                    // map does not take the press away from those tasks.
                    slotTable.clear();
                    session.pendingTask = null;
                    // finishSession runs only after the table and the pending press have been
                    // reset.
                    session.finishSession();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // intValue truncates any Number, so 2.9 becomes page 2 before clamping.
                int page = ((Number) obj).intValue();
                // The registry behind settingsReader must be a RegistryHolder, or the cast throws.
                RegistryHolder registryHolder = (RegistryHolder) ((AppSettings) this.receiver).settingsReader.registry;
                // The result of coerceIn with 0 and 4 is what both the state entry and the store
                // receive.
                Integer clamped = RangesKt.coerceIn(page, 0, 4);
                ArrayList<Class<?>> saverTypes = SavedTypes.types;
                // An empty SavedTypes.types goes straight to the else branch and logs. A non-empty
                // list with no matching type logs after the loop ends, and both paths reach the
                // null return.
                if (saverTypes == null || !saverTypes.isEmpty()) {
                    for (Class<?> cls : saverTypes) {
                        // The value is stored only if it is an instance of one of
                        // SavedTypes.types. Otherwise the error is logged and null is returned
                        // instead of Unit.INSTANCE.
                        if (cls.isInstance(clamped)) {
                            // Tracing page 7: coerceIn gives 4, and 4 is what a StateEntry under
                            // selected_main_page receives.
                            Object entry = registryHolder.entries.get("selected_main_page");
                            StateEntry stateEntry = entry instanceof StateEntry ? (StateEntry) entry : null;
                            if (stateEntry != null) {
                                stateEntry.set(clamped);
                            }
                            // The store is written even when the key holds no StateEntry, so
                            // saving does not depend on that entry existing.
                            registryHolder.store.save(clamped, "selected_main_page");
                            return Unit.INSTANCE;
                        }
                    }
                    ErrorLogger.log("Can't put value with type ", clamped.getClass(), " into saved state");
                } else {
                    ErrorLogger.log("Can't put value with type ", clamped.getClass(), " into saved state");
                }
                // Only the two logging paths reach this null return.
                return null;
            }
            case 3: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                // The preference is written once, before the loop, so compareAndSet retries never
                // repeat the write.
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_floating_bottom_bar_blur", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                // Repeats until compareAndSet accepts the value just read together with its copy.
                // Each pass re-reads, so the copy starts from the newest snapshot and keeps other
                // fields changed meanwhile.
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -8193 is ~8192, so bit 13 alone is clear and only argument 13, enabled,
                    // replaces the snapshot's value while the set bits keep the rest.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, enabled, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -8193, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 4: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_navigation_badge", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -16385 is ~16384 and clears only bit 14, the argument holding enabled.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, enabled, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -16385, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 5: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_swipe_dismiss", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -513 is ~512, so only argument 9, enabled, replaces the snapshot's value.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, enabled, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -513, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 6: {
                // intValue truncates a fractional Number before coerceIn sees it.
                int mode = ((Number) obj).intValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                // getClass throws on a null SharedPreferences before edit is called.
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // The same coerceIn call with 0 and 2 feeds both the preference and the state below,
                // so the two agree.
                editor.putInt("pager_interception_mode", RangesKt.coerceIn(mode, 0, 2));
                // apply writes to disk asynchronously, so the state update below may happen before
                // the value is persisted.
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -1025 clears bit 10, the argument holding the coerceIn result.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, RangesKt.coerceIn(mode, 0, 2), false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -1025, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 7: {
                float scale = ((Number) obj).floatValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // page_scale takes scale as given, with no coerceIn.
                editor.putFloat("page_scale", scale);
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -262145 is ~262144, leaving only argument 18, scale, to replace the
                    // snapshot's value.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, scale, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -262145, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 8: {
                int maxLines = ((Number) obj).intValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // maxLines is stored as given, with no range applied.
                editor.putInt("module_description_max_lines", maxLines);
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -524289 clears bit 19, where maxLines sits.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, maxLines, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -524289, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            // Both the preference and the state for this setting are left to updateLines, which
            // receives the int value of obj.
            case 9:
                ((SettingsStore) this.receiver).updateLines(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 10: {
                float blur = ((Number) obj).floatValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // coerceIn with 0 and 40 feeds both the preference and the state, so the two agree.
                editor.putFloat("glass_background_blur", RangesKt.coerceIn(blur, 0.0f, 40.0f));
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -65537 is ~65536, so only argument 16 takes the clamped blur.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, RangesKt.coerceIn(blur, 0.0f, 40.0f), 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -65537, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 11: {
                float dim = ((Number) obj).floatValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // dim is coerced into 0 to 0.6 for both writes, so 0.9 becomes 0.6.
                editor.putFloat("glass_background_dim", RangesKt.coerceIn(dim, 0.0f, 0.6f));
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -131073 is ~131072, so argument 17 alone takes the clamped dim.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, RangesKt.coerceIn(dim, 0.0f, 0.6f), 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -131073, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 12: {
                int mode = ((Number) obj).intValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                MutableStateFlow stateFlow = settingsStore.state;
                // compact is read once, before the loop. With compact set, mode 1 becomes 4;
                // otherwise it stays 1. Retries reuse this savedMode.
                int savedMode = ((SettingsSnapshot) stateFlow.getValue()).compact ? mode + 3 : mode;
                // saveMode receives the adjusted value, the same one the state receives.
                settingsStore.prefs.saveMode(savedMode);
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -9 is ~8, so argument 3 alone carries savedMode.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, savedMode, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -9, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 13: {
                Uri uri = (Uri) obj;
                uri.getClass();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                settingsStore.getClass();
                // The import runs as a coroutine in the view model scope, so this returns Unit.INSTANCE
                // before the import finishes.
                BuildersKt.launch(ViewModelScopes.getViewModelScope(settingsStore), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriImportTask(settingsStore, uri, null, (byte) 18));
                return Unit.INSTANCE;
            }
            case 14: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "roaming_slimes", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // The first mask is -1, so no argument below 32 is replaced by this mask; the
                    // changed field is selected through the second mask, 223.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, enabled, 0, false, -1, 223))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 15: {
                int count = ((Number) obj).intValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // The preference gets count coerced into 0 to 4, so 9 is saved as 4.
                editor.putInt("roaming_slime_count", RangesKt.coerceIn(count, 0, 4));
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, count, false, -1, 191))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 16: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "slime_night_nap", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, enabled, -1, 127))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 17: {
                boolean monet = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PrefsProvider prefsProvider = settingsStore.prefs;
                // modeId starts as the raw stored int, defaulting to 0. It keeps that value
                // whenever no branch below rewrites it.
                int modeId = prefsProvider.preferences().getInt("color_mode", 0);
                ColorMode.Companion.getClass();
                ColorMode mode = ColorModes.fromId(modeId);
                byte id = mode.id;
                // modes below id 3 are the plain ones; ids 3 and up are their Monet variants
                if (monet) {
                    if (id < 3) {
                        switch (mode.ordinal()) {
                            case 0:
                                modeId = 3;
                                break;
                            case 1:
                                modeId = 4;
                                break;
                            case 2:
                                modeId = 5;
                                break;
                            default:
                                modeId = id;
                                break;
                        }
                    }
                } else if (id >= 3) {
                    switch (mode.ordinal()) {
                        case 3:
                            modeId = 0;
                            break;
                        case 4:
                            modeId = 1;
                            break;
                        case 5:
                        case 6:
                            modeId = 2;
                            break;
                        default:
                            modeId = id;
                            break;
                    }
                }
                SharedPreferences preferences = prefsProvider.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // The monet flag is written before saveMode, and then the state takes both values.
                editor.putBoolean("miuix_monet", monet);
                editor.apply();
                prefsProvider.saveMode(modeId);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -25 is ~24, clearing bits 3 and 4, so argument 3 takes modeId and argument 4
                    // takes monet.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, modeId, monet, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -25, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 18: {
                int keyColor = ((Number) obj).intValue();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("key_color", keyColor);
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -33 is ~32, so only argument 5 takes keyColor.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, keyColor, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -33, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 19: {
                ColorMode colorMode = (ColorMode) obj;
                colorMode.getClass();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                settingsStore.getClass();
                // The mode's id byte goes unchanged to saveMode, and to argument 3 of the copy
                // through mask -9.
                settingsStore.prefs.saveMode(colorMode.id);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, colorMode.id, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -9, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 20: {
                String colorStyle = (String) obj;
                colorStyle.getClass();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                settingsStore.getClass();
                PrefsProvider prefsProvider = settingsStore.prefs;
                prefsProvider.getClass();
                SharedPreferences preferences = prefsProvider.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // colorStyle, checked for null by getClass above, is saved under color_style and
                // becomes argument 6 through mask -65.
                editor.putString("color_style", colorStyle);
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, colorStyle, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -65, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 21: {
                String colorSpec = (String) obj;
                colorSpec.getClass();
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                settingsStore.getClass();
                PrefsProvider prefsProvider = settingsStore.prefs;
                prefsProvider.getClass();
                SharedPreferences preferences = prefsProvider.preferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                // Same pattern as color_style, with argument 7 and mask -129.
                editor.putString("color_spec", colorSpec);
                editor.apply();
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, colorSpec, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -129, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 22: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_blur", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -2049 is ~2048, selecting argument 11 for enabled.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, enabled, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -2049, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 23: {
                boolean enabled = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_floating_bottom_bar", enabled);
                MutableStateFlow stateFlow = settingsStore.state;
                while (true) {
                    Object current = stateFlow.getValue();
                    SettingsSnapshot snapshot = (SettingsSnapshot) current;
                    // -4097 is ~4096, selecting argument 12 for enabled.
                    if (stateFlow.compareAndSet(current, SettingsSnapshot.copy$default(snapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, enabled, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -4097, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 24: {
                Request request = (Request) obj;
                request.getClass();
                // The Request cases return handle's result rather than Unit.INSTANCE.
                return ((RequestHandler) this.receiver).handle(request);
            }
            case 25: {
                Request request = (Request) obj;
                request.getClass();
                return ((RequestHandler) this.receiver).handle(request);
            }
            case 26: {
                Request request = (Request) obj;
                request.getClass();
                return ((RequestHandler) this.receiver).handle(request);
            }
            case 27: {
                Request request = (Request) obj;
                request.getClass();
                return ((RequestHandler) this.receiver).handle(request);
            }
            case 28: {
                Request request = (Request) obj;
                request.getClass();
                return ((RequestHandler) this.receiver).handle(request);
            }
            // Tags above 28 and negative tags also forward the Request here, and the receiver's
            // handle alone decides the result.
            default: {
                Request request = (Request) obj;
                request.getClass();
                return ((RequestHandler) this.receiver).handle(request);
            }
        }
    }
}
