/*
 * Packs many small, unrelated one-argument functions into one class, with the behaviour chosen by
 * the kind byte fixed at construction. The groups are: character tests; restorers that rebuild
 * Segments, LazyListState and Config from saved lists; a JSON descriptor setup; a map-entry
 * formatter; a walk from a Compose node's Context to its Activity; two session steps; an icon
 * style setup; label selectors returning a field or a fixed word; and cases that only check the
 * argument's type and return Unit. Any kind not listed, including values above 28, falls through
 * to the Config restorer.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.collection.MutableLongList;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.internal.StringOpsKt;
import org.commonmark.node.Node;

public final class TaggedFunction2 implements Function1 {
    /**
     * Selects the case in invoke; the field is final, so a given instance always runs the same
     * case.
     */
    public final byte kind;

    /**
     * Ignores both arguments and always builds kind 12, whose case only casts the argument to Node
     * and returns Unit.
     */
    public TaggedFunction2(int i, DefaultConstructorMarker marker) {
        this((byte) 12);
    }

    @Override
    public final Object invoke(Object obj) {
        byte selectedKind = this.kind;
        boolean flag = true;
        Unit unit = Unit.INSTANCE;
        Unit unitResult = unit;
        MutableLongList values;
        int i;
        SegmentElement element;
        switch (selectedKind) {
            case (byte) 0:
                // Kind 0 is true only for '-'.
                if (((Character) obj).charValue() != '-') {
                    flag = false;
                }
                return flag;
            case (byte) 1:
                char charValue = ((Character) obj).charValue();
                // Kind 1 accepts 't' or 'T'.
                if (charValue != 't') {
                    if (charValue != 'T') {
                        flag = false;
                    }
                }
                return flag;
            case (byte) 2:
                // Kinds 2 and 3 both test for ':' and give the same answer.
                if (((Character) obj).charValue() != ':') {
                    flag = false;
                }
                return flag;
            case (byte) 3:
                if (((Character) obj).charValue() != ':') {
                    flag = false;
                }
                return flag;
            case (byte) 4:
                char digit = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts only '0' to '9'; for
                // example, '7' is true, while ':' and '/' are false.
                if ('0' > digit || digit >= ':') {
                    flag = false;
                }
                return flag;
            case (byte) 5:
                // Kind 5 rebuilds a Segments from a five-item list: a long array, three ints and a
                // list of saved elements. Items 0 to 4 must be non-null, or getClass throws.
                obj.getClass();
                List list = (List) obj;
                Object savedPart = list.get(0);
                savedPart.getClass();
                long[] longs = (long[]) savedPart;
                savedPart = list.get(1);
                savedPart.getClass();
                int first = ((Integer) savedPart).intValue();
                savedPart = list.get(2);
                savedPart.getClass();
                int second = ((Integer) savedPart).intValue();
                savedPart = list.get(3);
                savedPart.getClass();
                int third = ((Integer) savedPart).intValue();
                savedPart = list.get(4);
                savedPart.getClass();
                List savedElements = (List) savedPart;
                // There are four longs per element, so 12 longs give 3 elements; a remainder is
                // dropped, so 13 longs still give 3.
                int elementCount = longs.length / 4;
                ArrayList elements = new ArrayList(elementCount);
                for (i = 0; i < elementCount; i++) {
                    savedPart = ListConverter.getOrNull(i, savedElements);
                    // A null from getOrNull gives a null element, so the list always has
                    // elementCount entries, one per slot.
                    if (savedPart != null) {
                        SegmentElement.INSTANCE.getClass();
                        element = (SegmentElement) SegmentElement.INSTANCE.saver.restore(savedPart);
                    } else {
                        element = null;
                    }
                    elements.add(element);
                }
                i = longs.length;
                // The long list is sized to the array and then filled with every long, including
                // any remainder that was not counted as an element.
                values = new MutableLongList(i);
                values.addAll(values._size, longs);
                return new Segments(elements, values, first, second, third);
            case (byte) 6:
                // Kind 6 adds five JSON element kinds to the descriptor in order, each behind a
                // KindProvider that wraps a factory for that kind.
                ClassSerialDescriptorBuilder schemaBuilder = (ClassSerialDescriptorBuilder) obj;
                schemaBuilder.getClass();
                JsonDescriptorFactory kindFactory = new JsonDescriptorFactory((byte) 6);
                JsonDescriptorFactory.register(schemaBuilder, "JsonPrimitive", new KindProvider(kindFactory));
                kindFactory = new JsonDescriptorFactory((byte) 7);
                JsonDescriptorFactory.register(schemaBuilder, "JsonNull", new KindProvider(kindFactory));
                kindFactory = new JsonDescriptorFactory((byte) 8);
                JsonDescriptorFactory.register(schemaBuilder, "JsonLiteral", new KindProvider(kindFactory));
                kindFactory = new JsonDescriptorFactory((byte) 9);
                JsonDescriptorFactory.register(schemaBuilder, "JsonObject", new KindProvider(kindFactory));
                kindFactory = new JsonDescriptorFactory((byte) 10);
                JsonDescriptorFactory.register(schemaBuilder, "JsonArray", new KindProvider(kindFactory));
                return unitResult;
            case (byte) 7:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = new StringBuilder();
                // printQuoted writes the key in double quotes with escaping, and the value adds
                // its own toString; for example, key a and value 1 give "a":1.
                StringOpsKt.printQuoted(builder, key);
                return builder.append(':').append(value).toString();
            case (byte) 8:
                obj.getClass();
                JsonElementView jsonElementView = (JsonElementView) obj;
                // Kind 8 resets the view and returns Unit.
                jsonElementView.reset();
                return unitResult;
            // Kinds 9, 19 and 28 only check that the argument is a non-null Integer, Long or
            // Boolean: a null throws on getClass, and a wrong type throws ClassCastException.
            case (byte) 9:
                ((Integer) obj).getClass();
                return null;
            case (byte) 10:
                // Kinds 10, 12, 13, 14 and 15 only cast the argument and return Unit; a wrong type
                // throws, while a null passes.
                SemanticsPropertyReceiver placeholder = (SemanticsPropertyReceiver) obj;
                return unitResult;
            case (byte) 11:
                List savedState = (List) obj;
                Object companion = LazyListState.Companion;
                // Kind 11 restores a LazyListState from a two-item list: the first visible item
                // index, then its scroll offset.
                int firstVisibleItemIndex = ((Number) savedState.get(0)).intValue();
                int firstVisibleItemScrollOffset = ((Number) savedState.get(1)).intValue();
                return new LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset);
            case (byte) 12:
                Node astNode = (Node) obj;
                return unitResult;
            case (byte) 13:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                return unitResult;
            case (byte) 14:
                List list4 = (List) obj;
                return unitResult;
            case (byte) 15:
                ClassSerialDescriptorBuilder schemaBase = (ClassSerialDescriptorBuilder) obj;
                return unitResult;
            case (byte) 16:
                CompositionLocalConsumerModifierNode consumerNode = (CompositionLocalConsumerModifierNode) obj;
                ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                consumerNode.getClass();
                // Kind 16 reads the Context provided where the node sits, then unwraps
                // ContextWrappers until an Activity appears. A Context that is not a wrapper, or a
                // chain with no Activity, gives null.
                Context context = (Context) CompositionLocalConsumerModifierNodeKt.currentValueOf(consumerNode, localContext);
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case (byte) 17:
                Session session = (Session) obj;
                // Kind 17 advances only an attached session whose controller is not cancelled; in
                // any other case it does nothing.
                if (session.isAttached()) {
                    Controller controller = session.controller;
                    if (!controller.cancelled) {
                        Function1 next = session.source.next();
                        // If the source still has a current item, the controller just finishes and
                        // its pending fields are left as they are.
                        if (session.source.current() != null) {
                            controller.finish();
                        } else if (next == null) {
                            controller.pending = null;
                            controller.pendingResult = null;
                            controller.next = null;
                            controller.finish();
                        } else {
                            controller.pending = null;
                            controller.pendingResult = null;
                            controller.trampoline(session, 9223372034707292159L, 0L);
                            // next is assigned only after trampoline returns, so it overwrites
                            // anything trampoline left in that field.
                            controller.next = next;
                        }
                    }
                }
                return unitResult;
            case (byte) 18:
                Session session2 = (Session) obj;
                if (session2.isAttached()) {
                    // Kind 18 cancels the pending step of an attached session; a detached session,
                    // or one with no pending step, is left alone.
                    PendingStep pending = session2.pending;
                    if (pending != null) {
                        session2.controller.cancel(pending);
                    }
                }
                return unitResult;
            case (byte) 19:
                ((Long) obj).getClass();
                return unitResult;
            case (byte) 20:
                obj.getClass();
                TileIconStyle tileIconStyle = (TileIconStyle) obj;
                // Kind 20 sizes a tile icon by scaleX. The width becomes at least 40 × scaleX, so
                // scaleX 2 with width 60 gives 80, and the size and corner values below scale the
                // same way.
                tileIconStyle.width = Math.max(tileIconStyle.width, tileIconStyle.scaleX * 40.0f);
                TileIconStyle.setup(tileIconStyle, 1.5f);
                float dimension = tileIconStyle.scaleX * 4.0f;
                TileIconStyle.setSize(tileIconStyle, dimension, dimension);
                dimension = tileIconStyle.scaleX * 24.0f;
                TileIconStyle.setRounded(tileIconStyle, dimension, dimension, false, 0.0f);
                return unitResult;
            case (byte) 21:
                obj.getClass();
                ModuleInfo moduleInfo = (ModuleInfo) obj;
                // Kinds 21 and 23 return the module name, 22 and 24 the fixed word module, 25 the
                // release tag, 26 the word release and 27 the item value; each first rejects a
                // null argument.
                return moduleInfo.name;
            case (byte) 22:
                obj.getClass();
                ModuleInfo moduleInfo2 = (ModuleInfo) obj;
                return "module";
            case (byte) 23:
                obj.getClass();
                ModuleInfo moduleInfo3 = (ModuleInfo) obj;
                return moduleInfo3.name;
            case (byte) 24:
                obj.getClass();
                ModuleInfo moduleInfo4 = (ModuleInfo) obj;
                return "module";
            case (byte) 25:
                obj.getClass();
                ReleaseInfo releaseInfo = (ReleaseInfo) obj;
                return releaseInfo.tag;
            case (byte) 26:
                obj.getClass();
                ReleaseInfo releaseInfo2 = (ReleaseInfo) obj;
                return "release";
            case (byte) 27:
                obj.getClass();
                Item item = (Item) obj;
                return item.value;
            case (byte) 28:
                ((Boolean) obj).getClass();
                return unitResult;
            default:
                // Every other kind restores a Config from an eight-item list in constructor order.
                // Items 1, 4 and 5 must be non-null; the other string items may be null.
                List savedFields = (List) obj;
                savedFields.getClass();
                Object companion2 = Config.Companion;
                String configFirst = (String) savedFields.get(0);
                Object savedField = savedFields.get(1);
                savedField.getClass();
                String configSecond = (String) savedField;
                List savedFieldList = savedFields;
                String configThird = (String) savedFieldList.get(2);
                savedField = savedFields.get(3);
                String configFourth = (String) savedField;
                savedField = savedFields.get(4);
                savedField.getClass();
                // Items 4 and 5 are unboxed to booleans, so a null or non-Boolean value there
                // throws.
                boolean configFifth = ((Boolean) savedField).booleanValue();
                savedField = savedFields.get(5);
                savedField.getClass();
                flag = ((Boolean) savedField).booleanValue();
                String configSeventh = (String) savedFieldList.get(6);
                String configEighth = (String) savedFieldList.get(7);
                return new Config(configFirst, configSecond, configThird, configFourth, configFifth, flag, configSeventh, configEighth);
        }
    }

    public TaggedFunction2(byte kind) {
        this.kind = kind;
    }
}
