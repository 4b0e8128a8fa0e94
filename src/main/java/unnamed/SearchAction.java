/*
 * Three actions on one SimpleTextNode, chosen by kind. Kind 0 lays out the node's current text
 * into a TextLayoutResult and appends it to the given list. Kind 1 installs or updates a
 * substituted text, feeding the owner's style and layout settings into a TextLayoutCache. Any
 * other kind switches whether the substitution is shown. The last two kinds invalidate the owner's
 * semantics, measurement and drawing after acting. Each kind returns a Boolean, and kind 1 returns
 * true even when the text is unchanged.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SearchAction implements Function1 {
    /**
     * 0 builds a layout, 1 sets the substitution text, and any other value toggles its display.
     */
    public final byte kind;
    public final SimpleTextNode owner;

    public SearchAction(SimpleTextNode owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                List results = (List) value;
                TextLayoutCache current = this.owner.getLayoutCache();
                // One merged style feeds both the layout input and the intrinsics built below. It
                // is owner.style merged with a color of four zero components in
                // ColorUtil.UNSPECIFIED_SPACE.
                TextStyle params = TextStyles.merge(owner.style, ColorUtil.rgba(0.0f, 0.0f, 0.0f, 0.0f, ColorUtil.UNSPECIFIED_SPACE), 0L, null, null, 0L, null, 0, 0L, 16777214);
                TextLayoutResult layout = null;

                LayoutDirection direction = current.layoutDirection;
                // A layout is built only when layoutDirection, density, paragraph and paragraphIntrinsics are all non-null. Otherwise nothing is
                // added and false is returned.
                if (direction != null) {
                    Density density = current.density;
                    if (density != null) {
                        // Spans are dropped: the cached text is wrapped with an empty span list.
                        AnnotatedString text = new AnnotatedString(current.text, CollectionsKt.emptyList());
                        if (current.paragraph != null) {
                            if (current.paragraphIntrinsics != null) {
                                // Clears bits 2 through 32 and keeps bits 0–1 and 33–63 of the
                                // previous constraints; example: 0x300000007 becomes 0x200000003.
                                long constraints = current.prevConstraints & ~0x1fffffffcL;
                                List placeholders = CollectionsKt.emptyList();
                                // The input and the paragraph share the same text, constraints,
                                // density and resolver, and TextLayouts.result pairs them with the
                                // cache's layoutSize.
                                TextLayoutInput input = TextLayouts.input(text, params, placeholders, current.maxLines, current.softWrap, current.overflow, density, direction, current.fontFamilyResolver, constraints);
                                MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(text, params, placeholders, density, current.fontFamilyResolver);
                                MultiParagraph paragraph = TextLayouts.paragraph(intrinsics, constraints, current.maxLines, current.overflow);
                                layout = TextLayouts.result(input, paragraph, current.layoutSize);
                            }
                        }
                    }
                }

                if (layout != null) {
                    results.add(layout);
                }

                // True exactly when a layout was appended to results.
                return layout != null;
            }
            case 1: {
                // Only the plain string is kept; any spans in the incoming AnnotatedString are
                // lost.
                String text = ((AnnotatedString) value).getText();
                TextSubstitution substitution = owner.textSubstitution;

                if (substitution != null) {
                    // Equal text skips the cache update, but the invalidations below still run and
                    // true is still returned.
                    if (!Intrinsics.areEqual(text, substitution.substitution)) {
                        substitution.substitution = text;
                        if (substitution.layoutCache != null) {
                            // The cache is refreshed from the owner's current settings, not just
                            // the text, so style and line settings changed since the cache was
                            // built also apply.
                            substitution.layoutCache.text = text;
                            substitution.layoutCache.style = owner.style;
                            substitution.layoutCache.fontFamilyResolver = owner.fontFamilyResolver;
                            substitution.layoutCache.overflow = owner.overflow;
                            substitution.layoutCache.softWrap = owner.softWrap;
                            substitution.layoutCache.maxLines = owner.maxLines;
                            substitution.layoutCache.minLines = owner.minLines;
                            // Shifts the history two bits left and sets the low pattern 10;
                            // example: 1 becomes 6, then 26 on the next update.
                            substitution.layoutCache.historyFlag = substitution.layoutCache.historyFlag << 2 | 2L;
                            substitution.layoutCache.markDirty();
                        }
                    }
                } else {
                    // The new cache is attached before the substitution is stored in owner.textSubstitution.
                    final TextSubstitution created = new TextSubstitution(owner.text, text);
                    final TextLayoutCache cache = new TextLayoutCache(text, owner.style, owner.fontFamilyResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines);

                    // Density is copied from the owner's main layout cache, so the substitution is
                    // measured at the same density.
                    cache.setDensity(owner.getLayoutCache().density);

                    created.layoutCache = cache;
                    owner.textSubstitution = created;
                }

                // All three invalidations follow any text change, so semantics, size and pixels
                // are redone together.
                SemanticsModifierNodeKt.invalidateSemantics(owner);
                LayoutModifierNodeKt.invalidateMeasurement(owner);
                DrawModifierNodeKt.invalidateDraw(owner);

                return true;
            }
            default: {
                boolean enabled = ((Boolean) value).booleanValue();
                TextSubstitution substitution = owner.textSubstitution;
                boolean result = true;
                // Without a substitution there is nothing to show or hide, so false is returned
                // and nothing is invalidated.
                if (substitution == null) {
                    result = false;
                } else {
                    substitution.isShowingSubstitution = enabled;
                    SemanticsModifierNodeKt.invalidateSemantics(owner);
                    LayoutModifierNodeKt.invalidateMeasurement(owner);
                    DrawModifierNodeKt.invalidateDraw(owner);
                }

                return result;
            }
        }
    }
}
