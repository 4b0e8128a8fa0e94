/*
 * Gathers many small callbacks behind one Function1, chosen by kind, and all of them read a single
 * long field. In the drawing kinds the long is a packed color. Those kinds build a draw-behind
 * block, draw composite figures of ellipses, triangles and paths onto a PointerEventBuilder, or
 * fill rectangles, a line or a gradient on a DrawScopeCanvas. Kind 6 hands the long to a
 * FrameAwaiter's callback and resumes its continuation, kind 7 writes it into selection-handle
 * semantics, and kind 11 returns it boxed. The default kind binds it as the lower bound of a
 * workspec query and maps the rows to WorkSpec objects. Every throwable raised inside invoke
 * leaves through rethrow unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ShapeDrawer implements Function1 {
    /**
     * Values 0 to 13 select the named cases; any other value runs the workspec query.
     */
    public final byte kind;
    /**
     * Used as a color by the drawing kinds, passed as is to the FrameAwaiter callback and to
     * semantics, and bound as the last_enqueue_time lower bound by the default kind.
     */
    public final long color;

    public ShapeDrawer(long color, byte kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object s) {
        // The try spans every branch so the single catch below can pass any throwable, checked or
        // not, through rethrow.
        try {
            switch (kind) {
                case 0: {
                    CacheDrawScope cacheScope = (CacheDrawScope) s;
                    // Width sits in the high 32 bits of the packed size, and half of it becomes
                    // the radius; example: a 40 by 24 size gives radius 20.
                    float radius = Float.intBitsToFloat((int) (CacheDrawShapes.size(cacheScope) >> 32)) / 2.0f;
                    // The radius and the shape derived from it both go into the RadiusDrawBlock,
                    // with a ColorDrawBlock filling in the field color.
                    RadiusShape shape = CacheDrawShapes.forRadius(cacheScope, radius);
                    ColorDrawBlock fill = new ColorDrawBlock(color, 5);
                    // The lines above run when the cache scope is built; the returned block is
                    // what runs at draw time behind the content.
                    return cacheScope.onDrawBehind(new RadiusDrawBlock(radius, shape, fill, (byte) 0));
                }
                case 1: {
                    PointerEventBuilder eventBuilder = (PointerEventBuilder) s;
                    // getClass throws NullPointerException on a null builder before any shape is
                    // added.
                    eventBuilder.getClass();
                    // Only the first two ellipses use the field color with 0.5f; every later shape
                    // in this case uses a fixed color with 0.0f.
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.34f, 0.27f, 0.34f), color, 0.5f);
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.76f, 0.2f, 0.2f), color, 0.5f);

                    long col;
                    col = -13331578486784L;
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.74f, 0.13f, 0.12f), col, 0.0f);

                    col = -129192616263680L;
                    // Paired shapes mirror each other across x = 0, here at x = -0.065 and 0.065.
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(-0.065f, -0.7f, 0.025f, 0.025f), col, 0.0f);
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.065f, -0.7f, 0.025f, 0.025f), col, 0.0f);

                    col = -72057594037927936L;
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(-0.045f, -0.76f, 0.015f, 0.015f), col, 0.0f);
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.045f, -0.76f, 0.015f, 0.015f), col, 0.0f);

                    col = -7829725380608L;
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.32f, 0.16f, 0.22f), col, 0.0f);

                    col = -69239167778816L;
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.34f, 0.06f, 0.06f), col, 0.0f);
                    // Five dots lie on a ring of radius 0.09 around (0, -0.34). 1.2566
                    // approximates 2π/5, so the angles step evenly round a full turn; example: d =
                    // 1 gives about (0.028, -0.254).
                    for (int d = 0; d < 5; ++d) {
                        double n = d * 1.2566f;
                        col = -7536924575137792L;
                        eventBuilder.addPressurePoint(ShapeBuilders.ellipse((float) Math.cos(n) * 0.09f, (float) Math.sin(n) * 0.09f + -0.34f, 0.03f, 0.03f), col, 0.0f);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    PointerEventBuilder eventBuilder = (PointerEventBuilder) s;
                    eventBuilder.getClass();
                    // These two triangles mirror each other across x = 0, as do the later triangle
                    // and ellipse pairs.
                    eventBuilder.addPressurePoint(ShapeBuilders.triangle(-0.36f, -0.42f, -0.3f, -0.8f, -0.08f, -0.56f), color, 0.5f);
                    eventBuilder.addPressurePoint(ShapeBuilders.triangle(0.36f, -0.42f, 0.3f, -0.8f, 0.08f, -0.56f), color, 0.5f);
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.32f, 0.4f, 0.32f), color, 0.5f);

                    long col;
                    col = -83811991814144L;
                    eventBuilder.addPressurePoint(ShapeBuilders.triangle(-0.3f, -0.68f, -0.26f, -0.58f, -0.16f, -0.56f), col, 0.0f);
                    eventBuilder.addPressurePoint(ShapeBuilders.triangle(0.3f, -0.68f, 0.26f, -0.58f, 0.16f, -0.56f), col, 0.0f);

                    col = -61306328823365632L;
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(-0.14f, -0.36f, 0.05f, 0.07f), col, 0.0f);
                    eventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.14f, -0.36f, 0.05f, 0.07f), col, 0.0f);

                    col = -123476014792704L;
                    // A single triangle centered on x = 0, with its third point at y = -0.21.
                    eventBuilder.addPressurePoint(ShapeBuilders.triangle(-0.04f, -0.26f, 0.04f, -0.26f, 0.0f, -0.21f), col, 0.0f);

                    // Sixteen coordinates in mirrored halves: each x in the last eight negates the
                    // matching x in the first eight, with every y unchanged. They are added with a
                    // fixed color and 0.015f.
                    eventBuilder.addTiltPoint(ShapeBuilders.segments(-0.2f, -0.22f, -0.46f, -0.26f,
                            -0.2f, -0.18f, -0.46f, -0.14f, 0.2f, -0.22f, 0.46f,
                            -0.26f, 0.2f, -0.18f, 0.46f, -0.14f), -4294967296L, 0.015f);
                    return Unit.INSTANCE;
                }
                case 3: {
                    PointerEventBuilder pointerEventBuilder = (PointerEventBuilder) s;
                    pointerEventBuilder.getClass();
                    // One ellipse in the field color, followed by four curves and a tail added
                    // over it.
                    pointerEventBuilder.addPressurePoint(ShapeBuilders.ellipse(0.0f, -0.3f, 0.3f, 0.3f), color, 0.5f);
                    // For each k, the start y grows by 0.08, the control y by 0.16, and the end y
                    // shrinks by 0.06. Example: k = 3 gives start (-0.26, -0.18), control (0,
                    // -0.14) and end (0.26, -0.38).
                    for (int k = 0; k < 4; ++k) {
                        // A fresh path per curve, so each addTiltPoint receives its own path.
                        PathBuilder path = PathFactory.create();
                        path.moveTo(-0.26f, -0.42f + k * 0.08f);
                        path.quadraticTo(0.0f, -0.62f + k * 0.16f, 0.26f, -0.2f - k * 0.06f);
                        // The curves use a fixed color at alpha 0.55, not the field color.
                        pointerEventBuilder.addTiltPoint(path, ColorValue.withAlpha(0.55f, -4294967296L), 0.02f);
                    }
                    PathBuilder tail = PathFactory.create();
                    tail.moveTo(0.22f, -0.1f);
                    tail.cubicTo(0.4f, 0.0f, 0.5f, -0.05f, 0.62f, 0.0f);
                    // The tail is the only path in this case that uses the field color, with
                    // 0.025f.
                    pointerEventBuilder.addTiltPoint(tail, color, 0.025f);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // DrawScopeCanvas.of adapts the raw argument, and getClass then rejects a null
                    // result with NullPointerException.
                    DrawScopeCanvas drawBehind = DrawScopeCanvas.of(s);
                    drawBehind.getClass();
                    // Fills with the field color at alpha 0.6; the remaining arguments are left as
                    // zeros, null and 126.
                    DrawScopeCanvas.drawRect(drawBehind, ColorValue.withAlpha(0.6f, color), 0L, 0L, 0.0f, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 5: {
                    DrawScopeCanvas drawBehind = DrawScopeCanvas.of(s);
                    drawBehind.getClass();
                    ColorValue[] colors = new ColorValue[2];
                    // The gradient runs from the field color at alpha 0.55 to a ColorValue built
                    // from 0L.
                    long faded = ColorValue.withAlpha(0.55f, color);
                    colors[0] = new ColorValue(faded);
                    colors[1] = new ColorValue(0L);
                    DrawScopeCanvas.drawRectBrush(drawBehind, Gradients.vertical(CollectionsKt.listOf(colors), 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 6: {
                    FrameAwaiter continuationHandler = (FrameAwaiter) s;
                    Function1 function = continuationHandler.onFrame;
                    // Both the callback and the continuation must be set; when either is null,
                    // nothing is resumed and Unit is still returned.
                    if (function != null) {
                        Continuation continuation = continuationHandler.continuation;
                        if (continuation != null) {
                            Object invoke;
                            try {
                                // color is boxed to a Long. A throw from the function is wrapped
                                // in a failure Result, so the continuation is resumed either way.
                                invoke = function.invoke(color);
                            } catch (Throwable t) {
                                invoke = ResultKt.createFailure(t);
                            }
                            // Resumes with the callback's return value on success, or with the
                            // failure Result when the callback throws.
                            continuation.resumeWith(invoke);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) s;
                    SemanticsPropertyKey key = SelectionHandlesKt.getSelectionHandleInfoKey();
                    SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
                    Handle handle = Handle.Cursor;
                    long color = this.color;
                    // Records a Cursor handle anchored Middle, passing this.color and true, under
                    // the selection-handle info key.
                    semantics.set(key, SelectionHandles.info(handle, color, anchor, true));
                    return Unit.INSTANCE;
                }
                case 8: {
                    DrawScopeCanvas drawBehind = DrawScopeCanvas.of(s);
                    drawBehind.getClass();
                    // The same 0.75f is converted three times: once for the stroke width and twice
                    // for the half-width x offset.
                    float strokeWidth = drawBehind.toPx(0.75f);
                    // Offsets pack x into the high and y into the low 32 bits.
                    long startX = Float.floatToRawIntBits(drawBehind.toPx(0.75f) / 2.0f);
                    long start = Float.floatToRawIntBits(0.0f) & 0xffffffffL | startX << 32;
                    float endX = drawBehind.toPx(0.75f) / 2.0f;
                    // Height comes from the low 32 bits of the packed size, so the line runs from
                    // y = 0 to the bottom edge.
                    float height = Float.intBitsToFloat((int) (drawBehind.getSize() & 0xffffffffL));
                    long end = (long) Float.floatToRawIntBits(endX) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    DrawScopeCanvas.drawLine(drawBehind, color, start, end, strokeWidth, 0.0f, 496);
                    return Unit.INSTANCE;
                }
                case 9:
                case 10:
                case 12:
                case 13: {
                    DrawScopeCanvas drawBehind = DrawScopeCanvas.of(s);
                    drawBehind.getClass();
                    // These four kinds share one drawRect call with the field color used
                    // unchanged.
                    DrawScopeCanvas.drawRect(drawBehind, color, 0L, 0L, 0.0f, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 11:
                    // Returns the long itself, autoboxed to a Long.
                    return color;
                default: {
                    SQLiteConnection connection = (SQLiteConnection) s;
                    connection.getClass();
                    // Returns rows whose last_enqueue_time is at least the bound and whose state
                    // is 2, 3 or 5, newest first.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        // The field value fills the single placeholder, the time bound.
                        statement.bindLong(1, color);
                        // Column indexes are resolved once before the loop. getColumnIndexOrThrow
                        // throws when a name is absent, which aborts before any row is read.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int workerClassNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                        int outputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                        int initialDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                        int generationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        // Each step maps one row to a WorkSpec appended in query order; no
                        // matching rows give an empty list.
                        while (statement.step()) {
                            String id = statement.getText(idColumn);
                            WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            Data data = Data.EMPTY;
                            Data input = Data.fromByteArray(statement.getBlob(inputColumn));
                            Data output = Data.fromByteArray(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Integer flag columns become true for any nonzero value.
                            boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            String traceTag;
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked with isNull here; a SQL null there becomes a Java null.
                            if (statement.isNull(traceTagColumn)) {
                                traceTag = null;
                            } else {
                                traceTag = statement.getText(traceTagColumn);
                            }
                            Integer interruptionFlag;
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                interruptionFlag = null;
                            } else {
                                interruptionFlag = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            Boolean backoffOnSystemInterruptions;
                            if (interruptionFlag == null) {
                                backoffOnSystemInterruptions = null;
                            } else {
                                // A stored 0 becomes false and any other number true, while a null
                                // column stays null.
                                backoffOnSystemInterruptions = (interruptionFlag != 0);
                            }
                            NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = (LinkedHashSet) WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The constraint columns are gathered into one Constraints before the
                            // WorkSpec is built.
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        return arrayList;
                    }
                    finally {
                        // Closes the statement whether the loop returns normally or throws.
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws; the throw keyword here only makes the catch block end in a
            // throw for Java's reachability rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
