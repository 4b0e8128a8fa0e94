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

/**
 * Each instance holds one receiver and a tag byte. e() branches on the tag, so the receiver's
 * runtime type must match what that case casts to, or the cast throws ClassCastException.
 */
public final class SettingsAction extends FunctionReferenceImpl implements Function1 {
    public final byte $$dispatchReceiverArgument;

    /**
     * The last argument becomes the tag; all the others go unchanged to FunctionReferenceBase.
     */
    public SettingsAction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.$$dispatchReceiverArgument = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most cases return Unit.INSTANCE. Case 2 can return null, and the Request cases return whatever
        // handle produces.
        switch (this.$$dispatchReceiverArgument) {
            case 0: {
                String str = (String) obj;
                // getClass() acts only as a null check here: a null string throws
                // NullPointerException before it reaches the sink.
                str.getClass();
                ((StringSink) this.receiver).accept(str);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean booleanValue = (Boolean) obj;
                ClickableNode session = (ClickableNode) this.receiver;
                MutableLongObjectMap slotTable = session.slots;
                // true only starts a session. false tears one down, and the teardown steps below
                // must keep their order.
                if (booleanValue) {
                    session.startSession();
                } else {
                    // Tasks are relaunched only while a job is active, but the table is cleared
                    // and the session finished either way.
                    if (session.activeJob != null) {
                        Object[] objArr = slotTable.values;
                        long[] jArr = slotTable.metadata;
                        // Groups 0 through length are scanned, and the last one covers only seven
                        // slots. With jArr.length 3, group 0 scans 8 slots and group 1 scans 7.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                // The test below equals the mask only when every byte has its high
                                // bit set and its low bit clear. Such a group holds no entry and
                                // is skipped.
                                long j = jArr[i];
                                // each control byte below 0x80 marks an occupied slot in this group of eight
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // i2 is 8, except 7 when i equals length, because ~(i -
                                    // length) is negative only when i - length is 0.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        if ((255 & j) < 128) {
                                            // The slot index is group * 8 plus byte position, so
                                            // group 2, byte 5 gives slot 21.
                                            Press task = (Press) objArr[(i << 3) + i3];
                                            BuildersKt.launch(session.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskAction(session, task, null, (byte) 0));
                                        }
                                        // Shifts the next control byte into the low eight bits.
                                        j >>= 8;
                                    }
                                    // A count below 8 means the last group has just been scanned.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                        // The pending task is relaunched after the table entries, with tag 1
                        // instead of 0.
                        Press task2 = session.pendingTask;
                        if (task2 != null) {
                            BuildersKt.launch(session.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskAction(session, task2, null, (byte) 1));
                        }
                    }
                    // Clearing must come after the launches, which read the table's values. In the
                    // other order no stored task would be relaunched.
                    slotTable.clear();
                    session.pendingTask = null;
                    session.finishSession();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                RegistryHolder registryHolder = (RegistryHolder) ((AppSettings) this.receiver).settingsReader.registry;
                // The result of coerceIn with 0 and 4 is what both the state entry and the store
                // receive.
                Integer clampInt = RangesKt.coerceIn(intValue, 0, 4);
                ArrayList<Class<?>> saverTypes = SavedTypes.types;
                if (saverTypes == null || !saverTypes.isEmpty()) {
                    for (Class<?> cls : saverTypes) {
                        // The value is stored only if it is an instance of one of
                        // SavedTypes.types. Otherwise the error is logged and null is returned
                        // instead of Unit.INSTANCE.
                        if (cls.isInstance(clampInt)) {
                            Object stateEntry = registryHolder.entries.get("selected_main_page");
                            StateEntry stateEntry2 = stateEntry instanceof StateEntry ? (StateEntry) stateEntry : null;
                            if (stateEntry2 != null) {
                                // The live entry, when it is a StateEntry, is updated before the
                                // store saves the same value under the same key.
                                stateEntry2.set(clampInt);
                            }
                            registryHolder.store.save(clampInt, "selected_main_page");
                            return Unit.INSTANCE;
                        }
                    }
                    ErrorLogger.log("Can't put value with type ", clampInt.getClass(), " into saved state");
                } else {
                    ErrorLogger.log("Can't put value with type ", clampInt.getClass(), " into saved state");
                }
                return null;
            }
            case 3: {
                boolean booleanValue = (Boolean) obj;
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                // The preference is written once, before the loop; retries below touch only the
                // in-memory state.
                PreferenceStore.setBoolean(settingsStore.prefs, "enable_floating_bottom_bar_blur", booleanValue);
                MutableStateFlow mutableStateFlow = settingsStore.state;
                // Repeats until j accepts the value just read together with its copy. Each pass
                // re-reads, so the copy starts from the newest snapshot and keeps other fields
                // changed meanwhile.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    SettingsSnapshot settingsSnapshot = (SettingsSnapshot) value;
                    // In the first mask, a cleared bit n marks argument n as the new value. Set
                    // bits leave the false/0/null placeholders unused. -8193 is ~8192, so only bit
                    // 13 (the 14th argument) is cleared.
                    if (mutableStateFlow.compareAndSet(value, SettingsSnapshot.copy$default(settingsSnapshot, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, booleanValue, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -8193, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 4: {
                boolean booleanValue2 = (Boolean) obj;
                SettingsStore settingsStore2 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore2.prefs, "enable_navigation_badge", booleanValue2);
                MutableStateFlow mutableStateFlow2 = settingsStore2.state;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    SettingsSnapshot settingsSnapshot2 = (SettingsSnapshot) value2;
                    // -16385 is ~16384 and clears only bit 14, the argument holding booleanValue2.
                    if (mutableStateFlow2.compareAndSet(value2, SettingsSnapshot.copy$default(settingsSnapshot2, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, booleanValue2, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -16385, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 5: {
                boolean booleanValue3 = (Boolean) obj;
                SettingsStore settingsStore3 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore3.prefs, "enable_swipe_dismiss", booleanValue3);
                MutableStateFlow mutableStateFlow3 = settingsStore3.state;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    SettingsSnapshot settingsSnapshot3 = (SettingsSnapshot) value3;
                    // -513 is ~512 and clears only bit 9.
                    if (mutableStateFlow3.compareAndSet(value3, SettingsSnapshot.copy$default(settingsSnapshot3, false, false, false, 0, false, 0, null, null, false, booleanValue3, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -513, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 6: {
                int intValue2 = ((Number) obj).intValue();
                SettingsStore settingsStore4 = (SettingsStore) this.receiver;
                SharedPreferences preferences = settingsStore4.prefs.preferences();
                preferences.getClass();
                SharedPreferences.Editor edit = preferences.edit();
                // The same coerceIn call with 0 and 2 feeds both the preference and the state below,
                // so the two agree.
                edit.putInt("pager_interception_mode", RangesKt.coerceIn(intValue2, 0, 2));
                edit.apply();
                MutableStateFlow mutableStateFlow4 = settingsStore4.state;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    SettingsSnapshot settingsSnapshot4 = (SettingsSnapshot) value4;
                    // -1025 clears bit 10, the argument holding the coerceIn result.
                    if (mutableStateFlow4.compareAndSet(value4, SettingsSnapshot.copy$default(settingsSnapshot4, false, false, false, 0, false, 0, null, null, false, false, RangesKt.coerceIn(intValue2, 0, 2), false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -1025, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 7: {
                float floatValue = ((Number) obj).floatValue();
                SettingsStore settingsStore5 = (SettingsStore) this.receiver;
                SharedPreferences preferences2 = settingsStore5.prefs.preferences();
                preferences2.getClass();
                SharedPreferences.Editor edit2 = preferences2.edit();
                // Stored exactly as given; no bounds are applied before the write.
                edit2.putFloat("page_scale", floatValue);
                edit2.apply();
                MutableStateFlow mutableStateFlow5 = settingsStore5.state;
                while (true) {
                    Object value5 = mutableStateFlow5.getValue();
                    SettingsSnapshot settingsSnapshot5 = (SettingsSnapshot) value5;
                    // -262145 is ~(1 << 18) and matches argument 18.
                    if (mutableStateFlow5.compareAndSet(value5, SettingsSnapshot.copy$default(settingsSnapshot5, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, floatValue, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -262145, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 8: {
                int intValue3 = ((Number) obj).intValue();
                SettingsStore settingsStore6 = (SettingsStore) this.receiver;
                SharedPreferences preferences3 = settingsStore6.prefs.preferences();
                preferences3.getClass();
                SharedPreferences.Editor edit3 = preferences3.edit();
                edit3.putInt("module_description_max_lines", intValue3);
                edit3.apply();
                MutableStateFlow mutableStateFlow6 = settingsStore6.state;
                while (true) {
                    Object value6 = mutableStateFlow6.getValue();
                    SettingsSnapshot settingsSnapshot6 = (SettingsSnapshot) value6;
                    // -524289 clears bit 19, where intValue3 sits.
                    if (mutableStateFlow6.compareAndSet(value6, SettingsSnapshot.copy$default(settingsSnapshot6, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, intValue3, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -524289, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 9:
                ((SettingsStore) this.receiver).updateLines(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 10: {
                float floatValue2 = ((Number) obj).floatValue();
                SettingsStore settingsStore7 = (SettingsStore) this.receiver;
                SharedPreferences preferences4 = settingsStore7.prefs.preferences();
                preferences4.getClass();
                SharedPreferences.Editor edit4 = preferences4.edit();
                // coerceIn with 0 and 40 feeds both the preference and the state, so the two agree.
                edit4.putFloat("glass_background_blur", RangesKt.coerceIn(floatValue2, 0.0f, 40.0f));
                edit4.apply();
                MutableStateFlow mutableStateFlow7 = settingsStore7.state;
                while (true) {
                    Object value7 = mutableStateFlow7.getValue();
                    SettingsSnapshot settingsSnapshot7 = (SettingsSnapshot) value7;
                    // -65537 clears bit 16.
                    if (mutableStateFlow7.compareAndSet(value7, SettingsSnapshot.copy$default(settingsSnapshot7, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, RangesKt.coerceIn(floatValue2, 0.0f, 40.0f), 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -65537, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 11: {
                float floatValue3 = ((Number) obj).floatValue();
                SettingsStore settingsStore8 = (SettingsStore) this.receiver;
                SharedPreferences preferences5 = settingsStore8.prefs.preferences();
                preferences5.getClass();
                SharedPreferences.Editor edit5 = preferences5.edit();
                edit5.putFloat("glass_background_dim", RangesKt.coerceIn(floatValue3, 0.0f, 0.6f));
                edit5.apply();
                MutableStateFlow mutableStateFlow8 = settingsStore8.state;
                while (true) {
                    Object value8 = mutableStateFlow8.getValue();
                    SettingsSnapshot settingsSnapshot8 = (SettingsSnapshot) value8;
                    // -131073 clears bit 17.
                    if (mutableStateFlow8.compareAndSet(value8, SettingsSnapshot.copy$default(settingsSnapshot8, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, RangesKt.coerceIn(floatValue3, 0.0f, 0.6f), 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -131073, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 12: {
                int intValue4 = ((Number) obj).intValue();
                SettingsStore settingsStore9 = (SettingsStore) this.receiver;
                MutableStateFlow mutableStateFlow9 = settingsStore9.state;
                // compact is read from a separate getValue before the loop. When it is true, 3 is
                // added, so input 2 is saved and published as 5.
                int i4 = ((SettingsSnapshot) mutableStateFlow9.getValue()).compact ? intValue4 + 3 : intValue4;
                settingsStore9.prefs.saveMode(i4);
                while (true) {
                    Object value9 = mutableStateFlow9.getValue();
                    SettingsSnapshot settingsSnapshot9 = (SettingsSnapshot) value9;
                    // -9 clears bit 3, the mode argument.
                    if (mutableStateFlow9.compareAndSet(value9, SettingsSnapshot.copy$default(settingsSnapshot9, false, false, false, i4, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -9, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 13: {
                Uri uri = (Uri) obj;
                uri.getClass();
                SettingsStore settingsStore10 = (SettingsStore) this.receiver;
                settingsStore10.getClass();
                // The import runs as a coroutine in the view model scope, so this returns Unit.INSTANCE
                // before the import finishes.
                BuildersKt.launch(ViewModelScopes.getViewModelScope(settingsStore10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriImportTask(settingsStore10, uri, null, (byte) 18));
                return Unit.INSTANCE;
            }
            case 14: {
                boolean booleanValue4 = (Boolean) obj;
                SettingsStore settingsStore11 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore11.prefs, "roaming_slimes", booleanValue4);
                MutableStateFlow mutableStateFlow10 = settingsStore11.state;
                while (true) {
                    Object value10 = mutableStateFlow10.getValue();
                    SettingsSnapshot settingsSnapshot10 = (SettingsSnapshot) value10;
                    // The first mask is -1, so none of the first 32 arguments is used. 223 is 0xDF
                    // and clears bit 5 of the second mask.
                    if (mutableStateFlow10.compareAndSet(value10, SettingsSnapshot.copy$default(settingsSnapshot10, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, booleanValue4, 0, false, -1, 223))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 15: {
                int intValue5 = ((Number) obj).intValue();
                SettingsStore settingsStore12 = (SettingsStore) this.receiver;
                SharedPreferences preferences6 = settingsStore12.prefs.preferences();
                preferences6.getClass();
                SharedPreferences.Editor edit6 = preferences6.edit();
                edit6.putInt("roaming_slime_count", RangesKt.coerceIn(intValue5, 0, 4));
                edit6.apply();
                MutableStateFlow mutableStateFlow11 = settingsStore12.state;
                while (true) {
                    Object value11 = mutableStateFlow11.getValue();
                    SettingsSnapshot settingsSnapshot11 = (SettingsSnapshot) value11;
                    // 191 is 0xBF and clears bit 6 of the second mask.
                    if (mutableStateFlow11.compareAndSet(value11, SettingsSnapshot.copy$default(settingsSnapshot11, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, intValue5, false, -1, 191))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 16: {
                boolean booleanValue5 = (Boolean) obj;
                SettingsStore settingsStore13 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore13.prefs, "slime_night_nap", booleanValue5);
                MutableStateFlow mutableStateFlow12 = settingsStore13.state;
                while (true) {
                    Object value12 = mutableStateFlow12.getValue();
                    SettingsSnapshot settingsSnapshot12 = (SettingsSnapshot) value12;
                    // 127 is 0x7F and clears bit 7 of the second mask.
                    if (mutableStateFlow12.compareAndSet(value12, SettingsSnapshot.copy$default(settingsSnapshot12, false, false, false, 0, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, booleanValue5, -1, 127))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 17: {
                boolean booleanValue6 = (Boolean) obj;
                SettingsStore settingsStore14 = (SettingsStore) this.receiver;
                PrefsProvider prefsProvider = settingsStore14.prefs;
                // The current mode comes from the stored "color_mode" preference, defaulting to 0,
                // not from the state snapshot.
                int i5 = prefsProvider.preferences().getInt("color_mode", 0);
                ColorMode.Companion.getClass();
                ColorMode fromId = ColorModes.fromId(i5);
                byte b = fromId.id;
                // modes below id 3 are the plain ones; ids 3 and up are their Monet variants
                if (booleanValue6) {
                    if (b < 3) {
                        // The guard checks the id, but the switch keys on the ordinal: ordinals 0,
                        // 1, 2 become 3, 4, 5, and any other ordinal keeps its id.
                        switch (fromId.ordinal()) {
                            case 0:
                                i5 = 3;
                                break;
                            case 1:
                                i5 = 4;
                                break;
                            case 2:
                                i5 = 5;
                                break;
                            default:
                                i5 = b;
                                break;
                        }
                    }
                } else if (b >= 3) {
                    // Ordinals 3 and 4 become 0 and 1, and both 5 and 6 become 2.
                    switch (fromId.ordinal()) {
                        case 3:
                            i5 = 0;
                            break;
                        case 4:
                            i5 = 1;
                            break;
                        case 5:
                        case 6:
                            i5 = 2;
                            break;
                        default:
                            i5 = b;
                            break;
                    }
                }
                SharedPreferences preferences7 = prefsProvider.preferences();
                preferences7.getClass();
                SharedPreferences.Editor edit7 = preferences7.edit();
                edit7.putBoolean("miuix_monet", booleanValue6);
                edit7.apply();
                prefsProvider.saveMode(i5);
                MutableStateFlow mutableStateFlow13 = settingsStore14.state;
                while (true) {
                    Object value13 = mutableStateFlow13.getValue();
                    SettingsSnapshot settingsSnapshot13 = (SettingsSnapshot) value13;
                    // -25 clears bits 3 and 4 (8 + 16), so the mode and the flag are published in
                    // one copy.
                    if (mutableStateFlow13.compareAndSet(value13, SettingsSnapshot.copy$default(settingsSnapshot13, false, false, false, i5, booleanValue6, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -25, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 18: {
                int intValue6 = ((Number) obj).intValue();
                SettingsStore settingsStore15 = (SettingsStore) this.receiver;
                SharedPreferences preferences8 = settingsStore15.prefs.preferences();
                preferences8.getClass();
                SharedPreferences.Editor edit8 = preferences8.edit();
                edit8.putInt("key_color", intValue6);
                edit8.apply();
                MutableStateFlow mutableStateFlow14 = settingsStore15.state;
                while (true) {
                    Object value14 = mutableStateFlow14.getValue();
                    SettingsSnapshot settingsSnapshot14 = (SettingsSnapshot) value14;
                    // -33 clears bit 5.
                    if (mutableStateFlow14.compareAndSet(value14, SettingsSnapshot.copy$default(settingsSnapshot14, false, false, false, 0, false, intValue6, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -33, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 19: {
                ColorMode colorMode = (ColorMode) obj;
                colorMode.getClass();
                SettingsStore settingsStore16 = (SettingsStore) this.receiver;
                settingsStore16.getClass();
                // The id is saved as it is, with no remapping.
                settingsStore16.prefs.saveMode(colorMode.id);
                MutableStateFlow mutableStateFlow15 = settingsStore16.state;
                while (true) {
                    Object value15 = mutableStateFlow15.getValue();
                    SettingsSnapshot settingsSnapshot15 = (SettingsSnapshot) value15;
                    if (mutableStateFlow15.compareAndSet(value15, SettingsSnapshot.copy$default(settingsSnapshot15, false, false, false, colorMode.id, false, 0, null, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -9, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 20: {
                String str2 = (String) obj;
                str2.getClass();
                SettingsStore settingsStore19 = (SettingsStore) this.receiver;
                settingsStore19.getClass();
                PrefsProvider prefsProvider2 = settingsStore19.prefs;
                prefsProvider2.getClass();
                SharedPreferences preferences9 = prefsProvider2.preferences();
                preferences9.getClass();
                SharedPreferences.Editor edit9 = preferences9.edit();
                edit9.putString("color_style", str2);
                edit9.apply();
                MutableStateFlow mutableStateFlow18 = settingsStore19.state;
                while (true) {
                    Object value18 = mutableStateFlow18.getValue();
                    SettingsSnapshot settingsSnapshot18 = (SettingsSnapshot) value18;
                    // -65 clears bit 6, the first string argument.
                    if (mutableStateFlow18.compareAndSet(value18, SettingsSnapshot.copy$default(settingsSnapshot18, false, false, false, 0, false, 0, str2, null, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -65, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 21: {
                String str3 = (String) obj;
                str3.getClass();
                SettingsStore settingsStore20 = (SettingsStore) this.receiver;
                settingsStore20.getClass();
                PrefsProvider prefsProvider3 = settingsStore20.prefs;
                prefsProvider3.getClass();
                SharedPreferences preferences10 = prefsProvider3.preferences();
                preferences10.getClass();
                SharedPreferences.Editor edit10 = preferences10.edit();
                edit10.putString("color_spec", str3);
                edit10.apply();
                MutableStateFlow mutableStateFlow19 = settingsStore20.state;
                while (true) {
                    Object value19 = mutableStateFlow19.getValue();
                    SettingsSnapshot settingsSnapshot19 = (SettingsSnapshot) value19;
                    // -129 clears bit 7, the second string argument.
                    if (mutableStateFlow19.compareAndSet(value19, SettingsSnapshot.copy$default(settingsSnapshot19, false, false, false, 0, false, 0, null, str3, false, false, 0, false, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -129, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 22: {
                boolean booleanValue7 = (Boolean) obj;
                SettingsStore settingsStore17 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore17.prefs, "enable_blur", booleanValue7);
                MutableStateFlow mutableStateFlow16 = settingsStore17.state;
                while (true) {
                    Object value16 = mutableStateFlow16.getValue();
                    SettingsSnapshot settingsSnapshot16 = (SettingsSnapshot) value16;
                    // -2049 clears bit 11.
                    if (mutableStateFlow16.compareAndSet(value16, SettingsSnapshot.copy$default(settingsSnapshot16, false, false, false, 0, false, 0, null, null, false, false, 0, booleanValue7, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -2049, 255))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 23: {
                boolean booleanValue8 = (Boolean) obj;
                SettingsStore settingsStore18 = (SettingsStore) this.receiver;
                PreferenceStore.setBoolean(settingsStore18.prefs, "enable_floating_bottom_bar", booleanValue8);
                MutableStateFlow mutableStateFlow17 = settingsStore18.state;
                while (true) {
                    Object value17 = mutableStateFlow17.getValue();
                    SettingsSnapshot settingsSnapshot17 = (SettingsSnapshot) value17;
                    // -4097 clears bit 12.
                    if (mutableStateFlow17.compareAndSet(value17, SettingsSnapshot.copy$default(settingsSnapshot17, false, false, false, 0, false, 0, null, null, false, false, 0, false, booleanValue8, false, false, 0, 0.0f, 0.0f, 0.0f, 0, false, 0, false, false, false, false, false, false, false, false, false, 0, false, -4097, 255))) {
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
                Request request2 = (Request) obj;
                request2.getClass();
                return ((RequestHandler) this.receiver).handle(request2);
            }
            case 26: {
                Request request3 = (Request) obj;
                request3.getClass();
                return ((RequestHandler) this.receiver).handle(request3);
            }
            case 27: {
                Request request4 = (Request) obj;
                request4.getClass();
                return ((RequestHandler) this.receiver).handle(request4);
            }
            case 28: {
                Request request5 = (Request) obj;
                request5.getClass();
                return ((RequestHandler) this.receiver).handle(request5);
            }
            // Every tag outside 0 to 28 lands here and gets the same handling as 24 to 28.
            default: {
                Request request6 = (Request) obj;
                request6.getClass();
                return ((RequestHandler) this.receiver).handle(request6);
            }
        }
    }
}
