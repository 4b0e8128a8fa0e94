/*
 * Copies text colour, link colour and text-change flags from Compose semantics onto Android
 * accessibility objects. applyRenderingInfo reads a node's unmerged configuration and text layout.
 * It turns the style colour and the first specified link colour into ARGB ints and stores them in
 * the node's ExtraRenderingInfo. applyTextChangeTypes derives flags from the selection range and a
 * TextChangeInfo entry and ORs them into the event's existing change types. Both methods read only
 * the unmerged configuration of the node they are given.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TextAccessibility {
    /**
     * Fills ExtraRenderingInfo with a text colour and a link colour. It returns without touching
     * the node when the layout's view is not an AndroidComposeView.
     */
    public static final void applyRenderingInfo(SemanticsNode node, AccessibilityNodeInfo accessibilityNodeInfo) {
        LayoutNode renderedLayout = node.getLayoutNode$ui();
        SemanticsConfiguration semantics = node.getUnmergedConfig$ui();
        Owner view = renderedLayout.getOwner$ui();
        // linkColour stays null unless a link annotation yields a specified colour.
        Integer linkColour = null;
        AndroidComposeView androidView = view instanceof AndroidComposeView ? (AndroidComposeView) view : null;
        if (androidView == null) {
            return;
        }
        RenderingInfoBuilder renderingInfoBuilder = new RenderingInfoBuilder();

        TextLayoutResult layoutResult = SemanticsUtils_androidKt.getTextLayoutResult(semantics);
        long colour;
        Integer textColour;
        // 16 marks an unspecified colour
        if (layoutResult != null && (colour = TextStyles.color(layoutResult.getLayoutInput().getStyle())) != 16L) {
            textColour = ColorUtil.toArgb(colour);
        } else {
            textColour = null;
        }
        // setTextColor is called only for a specified colour; otherwise the builder keeps whatever
        // value it starts with.
        if (textColour != null) renderingInfoBuilder.setTextColor(textColour.intValue());

        List texts = (List) SemanticsConfigurationKt.getOrNull(semantics, SemanticsProperties.INSTANCE.getText());
        // With no text list, or no entry picked by CollectionsKt.firstOrNull, the link colour stays unset.
        if (texts != null) {
            AnnotatedString textAnnotatedString = (AnnotatedString) CollectionsKt.firstOrNull(texts);
            if (textAnnotatedString != null) {
                // The range from 0 to the text length covers every link annotation in the first
                // AnnotatedString of the list.
                List positions = textAnnotatedString.getLinkAnnotations(0, textAnnotatedString.getText().length());
                // The capacity equals the annotation count. Links without TextLinkStyles, or whose
                // styles hold no SpanStyle, are left out, so the list can be shorter than
                // positions.
                ArrayList spanColours = new ArrayList<>(positions.size());

                int size = positions.size();
                int index = 0;
                for (int i = 0; i < size; i++) {
                    TextLinkStyles spanStyle = ((LinkAnnotation) ((AnnotatedString.Range) positions.get(i)).getItem()).getStyles();
                    SpanStyle styleBrush;
                    ColorValue foregroundColour;
                    if (spanStyle != null && (styleBrush = spanStyle.getStyle()) != null) {
                        // The span colour can be 16 (unspecified). Such entries are kept here and
                        // skipped by the search below.
                        long c = TextStyles.spanColor(styleBrush);
                        foregroundColour = new ColorValue(c);
                    } else {
                        foregroundColour = null;
                    }
                    if (foregroundColour != null) spanColours.add(foregroundColour);
                }

                // first span colour that is specified
                int coloursSize = spanColours.size();
                Object candidate;
                // For example, colours [16, red] skip index 0 and pick red at index 1, while an
                // empty list or one holding only 16 ends with a null candidate.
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
        // ExtraRenderingInfo is attached even when neither colour was found, in which case neither
        // setter has run.
        accessibilityNodeInfo.setExtraRenderingInfo(renderingInfoBuilder.build());
    }

    /**
     * Bit 1 means a selection range is present. Bits 4 and 2 come from the composition range's b and a
     * flags.
     */
    public static final void applyTextChangeTypes(SemanticsNode node, AccessibilityEvent accessibilityEvent) {
        SemanticsConfiguration semantics = node.getUnmergedConfig$ui();
        TextChangeInfo compositionRange = (TextChangeInfo) SemanticsConfigurationKt.getOrNull(semantics, TextChangeInfo.KEY);
        TextRange selectionRange = (TextRange) SemanticsConfigurationKt.getOrNull(semantics, SemanticsProperties.INSTANCE.getTextSelectionRange());
        // For example, a present selection with flag a set and flag b clear gives 1 | 2 = 3.
        int i = selectionRange != null ? 1 : 0;
        if (compositionRange != null && compositionRange.b) i |= 4;
        if (compositionRange != null && compositionRange.a) i |= 2;
        // The new bits are ORed with the event's current types, so bits already set on the event
        // are never cleared.
        RenderingInfoBuilder.setTextChangeTypes(accessibilityEvent, i | RenderingInfoBuilder.getTextChangeTypes(accessibilityEvent));
    }
}
