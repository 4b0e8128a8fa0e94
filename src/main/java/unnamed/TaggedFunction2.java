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

/**
 * One function object whose behaviour is picked by kind; each case casts the argument to its own
 * type, so passing the wrong type throws ClassCastException.
 */
public final class TaggedFunction2 implements Function1 {
    public final byte kind;

    /**
     * Both arguments are ignored; this constructor always selects kind 12.
     */
    public TaggedFunction2(int i, DefaultConstructorMarker marker) {
        this((byte) 12);
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Unit unit2 = unit;
        MutableLongList longArrayWriter;
        int i;
        SegmentElement element;
        switch (b) {
            // Kinds 0 to 4 are character tests that return a Boolean.
            case (byte) 0:
                if (((Character) obj).charValue() != '-') {
                    z = false;
                }
                return z;
            // Accepts both cases of the letter, 't' and 'T'.
            case (byte) 1:
                char charValue = ((Character) obj).charValue();
                if (charValue != 't') {
                    if (charValue != 'T') {
                        z = false;
                    }
                }
                return z;
            case (byte) 2:
                if (((Character) obj).charValue() != ':') {
                    z = false;
                }
                return z;
            case (byte) 3:
                if (((Character) obj).charValue() != ':') {
                    z = false;
                }
                return z;
            // ':' is the character right after '9', so this accepts only '0' through '9'.
            case (byte) 4:
                char charValue2 = ((Character) obj).charValue();
                if ('0' > charValue2 || charValue2 >= ':') {
                    z = false;
                }
                return z;
            // Expects a list of long[], three Integers and a list of encoded elements. It builds
            // one element per four longs, so 12 longs give 3 elements; a missing or null entry
            // becomes a null element.
            case (byte) 5:
                // getClass() here only forces a NullPointerException on a null argument.
                obj.getClass();
                List list = (List) obj;
                Object obj2 = list.get(0);
                obj2.getClass();
                long[] jArr = (long[]) obj2;
                obj2 = list.get(1);
                obj2.getClass();
                int intValue = ((Integer) obj2).intValue();
                obj2 = list.get(2);
                obj2.getClass();
                int intValue2 = ((Integer) obj2).intValue();
                obj2 = list.get(3);
                obj2.getClass();
                int intValue3 = ((Integer) obj2).intValue();
                obj2 = list.get(4);
                obj2.getClass();
                List list2 = (List) obj2;
                int length = jArr.length / 4;
                ArrayList listBuilder = new ArrayList(length);
                for (i = 0; i < length; i++) {
                    obj2 = ListConverter.getOrNull(i, list2);
                    if (obj2 != null) {
                        SegmentElement.INSTANCE.getClass();
                        element = (SegmentElement) SegmentElement.INSTANCE.saver.restore(obj2);
                    } else {
                        element = null;
                    }
                    listBuilder.add(element);
                }
                i = jArr.length;
                longArrayWriter = new MutableLongList(i);
                longArrayWriter.addAll(longArrayWriter._size, jArr);
                return new Segments(listBuilder, longArrayWriter, intValue, intValue2, intValue3);
            // Registers the five JSON kinds with factory kinds 6 to 10 in this fixed pairing.
            case (byte) 6:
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
                return unit2;
            // Produces the key passed through StringEscaper.appendQuoted, then ':', then the
            // value's string form.
            case (byte) 7:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                Object orThrow = entry.getValue();
                StringBuilder builder = new StringBuilder();
                StringOpsKt.printQuoted(builder, str);
                return builder.append(':').append(orThrow).toString();
            case (byte) 8:
                obj.getClass();
                JsonElementView jsonElementView = (JsonElementView) obj;
                jsonElementView.reset();
                return unit2;
            // Only rejects null or non-Integer input, then returns null.
            case (byte) 9:
                ((Integer) obj).getClass();
                return null;
            case (byte) 10:
                SemanticsPropertyReceiver placeholder = (SemanticsPropertyReceiver) obj;
                return unit2;
            // Any Number subclass is accepted for both entries; it is truncated by intValue.
            case (byte) 11:
                List list3 = (List) obj;
                Object companion = LazyListState.Companion;
                int firstValue = ((Number) list3.get(0)).intValue();
                int secondValue = ((Number) list3.get(1)).intValue();
                return new LazyListState(firstValue, secondValue);
            case (byte) 12:
                Node astNode = (Node) obj;
                return unit2;
            case (byte) 13:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                return unit2;
            case (byte) 14:
                List list4 = (List) obj;
                return unit2;
            case (byte) 15:
                ClassSerialDescriptorBuilder schemaBase = (ClassSerialDescriptorBuilder) obj;
                return unit2;
            // An Activity is itself a ContextWrapper, so the check inside the loop finds it while
            // unwrapping base contexts. A context outside any wrapper chain yields null.
            case (byte) 16:
                CompositionLocalConsumerModifierNode consumerNode = (CompositionLocalConsumerModifierNode) obj;
                ProvidableCompositionLocal modeNodeFactory = AndroidCompositionLocals_androidKt.getLocalContext();
                consumerNode.getClass();
                Context context = (Context) CompositionLocalConsumerModifierNodeKt.currentValueOf(consumerNode, modeNodeFactory);
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return null;
            // Acts only on an attached, non-cancelled session. source.next() is read before
            // current() is checked, and the trampoline runs before controller.next is set.
            case (byte) 17:
                Session session = (Session) obj;
                if (session.isAttached()) {
                    Controller controller = session.controller;
                    if (!controller.cancelled) {
                        Function1 next = session.source.next();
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
                            controller.next = next;
                        }
                    }
                }
                return unit2;
            // Cancels the pending work only while attached and only if some is pending.
            case (byte) 18:
                Session session2 = (Session) obj;
                if (session2.isAttached()) {
                    PendingStep pending = session2.pending;
                    if (pending != null) {
                        session2.controller.cancel(pending);
                    }
                }
                return unit2;
            case (byte) 19:
                ((Long) obj).getClass();
                return unit2;
            // Width is raised to at least 40 × scaleX and never lowered; for example, scaleX 2
            // gives a minimum of 80. Size is 4 × scaleX and the corner is 24 × scaleX.
            case (byte) 20:
                obj.getClass();
                TileIconStyle tileIconStyle = (TileIconStyle) obj;
                tileIconStyle.width = Math.max(tileIconStyle.width, tileIconStyle.scaleX * 40.0f);
                TileIconStyle.setup(tileIconStyle, 1.5f);
                float f = tileIconStyle.scaleX * 4.0f;
                TileIconStyle.setSize(tileIconStyle, f, f);
                f = tileIconStyle.scaleX * 24.0f;
                TileIconStyle.setRounded(tileIconStyle, f, f, false, 0.0f);
                return unit2;
            case (byte) 21:
                obj.getClass();
                ModuleInfo moduleInfo = (ModuleInfo) obj;
                return moduleInfo.name;
            // Kinds 22, 24 and 26 use the argument only for the null check and cast, and return a
            // fixed label.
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
                return unit2;
            // Expects at least eight entries. Entries 1, 4 and 5 must be non-null; the other
            // strings may be null.
            default:
                List list5 = (List) obj;
                list5.getClass();
                Object companion2 = Config.Companion;
                String str2 = (String) list5.get(0);
                Object obj3 = list5.get(1);
                obj3.getClass();
                String str3 = (String) obj3;
                List list6 = list5;
                String str4 = (String) list6.get(2);
                obj3 = list5.get(3);
                String str5 = (String) obj3;
                obj3 = list5.get(4);
                obj3.getClass();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                obj3 = list5.get(5);
                obj3.getClass();
                z = ((Boolean) obj3).booleanValue();
                String str6 = (String) list6.get(6);
                String str7 = (String) list6.get(7);
                return new Config(str2, str3, str4, str5, booleanValue, z, str6, str7);
        }
    }

    /**
     * Kinds outside 0 to 28 fall through to the Config case.
     */
    public TaggedFunction2(byte b) {
        this.kind = b;
    }
}
