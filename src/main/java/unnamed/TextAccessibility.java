package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TextAccessibility {
    /**
     * Fills ExtraRenderingInfo with a text colour and a link colour. It returns without touching
     * the node when the layout's view is not a v6.
     */
    public static final void applyRenderingInfo(oh3 node, AccessibilityNodeInfo accessibilityNodeInfo) {
        hs1 renderedLayout = node.c;
        jh3 semantics = node.d;
        uo2 view = renderedLayout.w;
        Integer linkColour = null;
        v6 androidView = view instanceof v6 ? (v6) view : null;
        if (androidView == null) {
            return;
        }
        AccessibilityNodeInfo.ExtraRenderingInfo.Builder renderingInfoBuilder = new AccessibilityNodeInfo.ExtraRenderingInfo.Builder();

        b74 layoutResult = uk0.E(semantics);
        long colour;
        Integer textColour;
        // 16 marks an unspecified colour
        if (layoutResult != null && (colour = layoutResult.a.b.c()) != 16L) {
            textColour = ColorUtil.toArgb(colour);
        } else {
            textColour = null;
        }
        // The text colour is left unset when there is no layout result or its colour is the
        // unspecified value 16.
        if (textColour != null) renderingInfoBuilder.setTextColor(textColour.intValue());

        List texts = (List) semantics.j.g(rh3.D);
        // With no text list, or no entry picked by x20.n0, the link colour stays unset.
        if (texts != null) {
            qd textAnnotatedString = (qd) CollectionsKt.firstOrNull(texts);
            if (textAnnotatedString != null) {
                List positions = textAnnotatedString.a(textAnnotatedString.k.length());
                ArrayList spanColours = new ArrayList<>(positions.size());

                int size = positions.size();
                int index = 0;
                for (int i = 0; i < size; i++) {
                    g74 spanStyle = ((px1) ((pd) positions.get(i)).a).a();
                    gq3 styleBrush;
                    ColorValue foregroundColour;
                    if (spanStyle != null && (styleBrush = spanStyle.a) != null) {
                        long c = styleBrush.b.c();
                        foregroundColour = new ColorValue(c);
                    } else {
                        foregroundColour = null;
                    }
                    // Spans without a style or brush add nothing, so an unstyled text yields no
                    // link colour.
                    if (foregroundColour != null) spanColours.add(foregroundColour);
                }

                // first span colour that is specified
                int coloursSize = spanColours.size();
                Object candidate;
                while (true) {
                    if (index >= coloursSize) {
                        candidate = null;
                        break;
                    }
                    candidate = spanColours.get(index);
                    if (((ColorValue) candidate).value != 16L) {
                        break;
                    }
                    index++;
                }

                ColorValue effectColour = (ColorValue) candidate;
                if (effectColour != null) {
                    linkColour = ColorUtil.toArgb(effectColour.value);
                }
            }
        }

        if (linkColour != null) renderingInfoBuilder.setLinkTextColor(linkColour.intValue());
        // The rendering info is applied even when both colours are absent.
        accessibilityNodeInfo.setExtraRenderingInfo(renderingInfoBuilder.build());
    }

    /**
     * Bit 1 means an IME action is present. Bits 4 and 2 come from the composition range's b and a
     * flags.
     */
    public static final void applyTextChangeTypes(oh3 node, AccessibilityEvent accessibilityEvent) {
        jh3 semantics = node.d;
        hk1 compositionRange = (hk1) semantics.j.g(rh3.N);
        l74 imeAction = (l74) semantics.j.g(rh3.J);
        int i = imeAction != null ? 1 : 0;
        if (compositionRange != null && compositionRange.b) i |= 4;
        if (compositionRange != null && compositionRange.a) i |= 2;
        // Flags already on the event are kept; this only ORs new ones in.
        accessibilityEvent.setTextChangeTypes(i | accessibilityEvent.getTextChangeTypes());
    }
}
