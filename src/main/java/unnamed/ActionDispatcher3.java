/*
 * Serves as a single callback whose work depends on kind. Kind 0 attaches a popup host to its
 * window and returns a wrapper around it. Kind 1 places laid-out children inside a box. Kind 2
 * routes an action result to callbacks or to a dialog. Kind 3 handles the result of a file-picking
 * activity. Every other kind prepares the shared state of a character animation for one canvas
 * size: it writes context, tracks and effect on the animator and returns a draw-behind block that
 * holds everything else it built.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;

/**
 * One Function1 whose behaviour is picked by kind; the six slots hold different types per kind, and any
 * kind above 3 runs the default drawing branch.
 */
public final class ActionDispatcher3 implements Function1 {
   /**
    * Chooses the branch in invoke. Only 0 to 3 have their own branch, so negative values also fall
    * through to the drawing branch.
    */
   public final byte kind;
   /**
    * These six slots are untyped; invoke casts them to the types its kind expects, so wrong types
    * fail with ClassCastException at call time rather than at construction.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object text;
   public final Object payload;
   public final Object extra;

   /**
    * Fixes kind 2. Note the crossed slots: onSuccess goes to second and onFailure to first, and
    * invoke reads them back from those same slots.
    */
   public ActionDispatcher3(Function0 onSuccess, Function0 onFailure, Function1 onPending, ChainedContinuation dialog, String title, String message) {
      this.kind = (byte)2;
      this.second = onSuccess;
      this.first = onFailure;
      this.third = onPending;
      this.payload = dialog;
      this.text = title;
      this.extra = message;
   }

   @Override
   public final Object invoke(Object argument) {
      byte  kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object payload = this.payload;
      Object text = this.text;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            PopupHost layout = (PopupHost)first;
            Function0 onDismiss = (Function0)second;
            PopupProperties properties = (PopupProperties)third;
            String testTag = (String)text;
            LayoutDirection direction = (LayoutDirection)payload;
            Density density = (Density)extra;
            // The layout is added to layout.windowManager before updateParameters receives its settings; the returned wrapper
            // keeps layout.
            layout.windowManager.addView(layout, layout.params);
            layout.updateParameters(onDismiss, properties, testTag, direction, density);
            return new ActionWrapper(layout, (byte)2);
         }
         case 1: {
            // Position in measurables that pairs with the current placeable.
            int index = 0;
            Placeable[] placeables = (Placeable[]) first;
            List measurables = (List) second;
            IntrinsicMeasureScope measureScope = (MeasureScope) third;
            Ref.IntRef boxWidth = (Ref.IntRef) text;
            Ref.IntRef boxHeight = (Ref.IntRef) payload;
            BoxAlignment alignment = (BoxAlignment) extra;
            Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
            // boxWidth.element and boxHeight.element are read on each pass, so the values in
            // effect when this block runs are used, not those at construction.
            for (Placeable placeable : placeables) {
               // Calling getClass on a null placeable throws NullPointerException before
               // placement.
               placeable.getClass();
               // measurables is read in step with placeables, so it must hold at least
               // placeables.length items or get throws IndexOutOfBoundsException.
               BoxPlacement.placeInBox(placementScope, placeable, (Measurable) measurables.get(index), measureScope.getLayoutDirection(), boxWidth.element, boxHeight.element, alignment.alignment);
               index++;
            }
            return unit;
         }
         case 2: {
            Function0 onSuccess = (Function0) second;
            Function0 onFailure = (Function0) first;
            Function1 onPending = (Function1) third;
            ChainedContinuation dialog = (ChainedContinuation) payload;
            String title = (String) text;
            String message = (String) extra;
            ActionResult action = (ActionResult) argument;
            // A null argument throws NullPointerException here.
            action.getClass();
            Objects.checkIndex(0, 5);
            // Pending is the only case that receives the result itself. Retry instead opens the
            // dialog with the stored title and message.
            if (action instanceof Success) {
               onSuccess.invoke();
            } else if (action instanceof Failure) {
               onFailure.invoke();
            } else if (action instanceof Pending) {
               onPending.invoke(action);
            } else if (action instanceof Retry) {
               ChainedContinuation.show(dialog, title, message, null, null, 60);
            } else {
               // Any other result type calls CoroutineGuard.unreachable() and returns null instead of unit.
               CoroutineGuard.unreachable();
               unit = null;
            }
            return unit;
         }
         case 3: {
            ModuleActions moduleActions = (ModuleActions)first;
            String prompt = (String)text;
            ChainedContinuation dialog = (ChainedContinuation)second;
            String title = (String)third;
            MutableState pickedUris = (MutableState)payload;
            Context context = (Context)extra;
            ActivityOutcome outcome = (ActivityOutcome)argument;
            // A null outcome throws NullPointerException here.
            outcome.getClass();
            List uris = new ArrayList();
            String separator = "";
            // -1 is the "OK" result code; the picked files come as clip data or as a single data URI.
            if (outcome.resultCode == -1) {
               Intent lastIntent = outcome.data;
               if (lastIntent != null) {
                  // When clip data is present, getData is not consulted, and clip items with a
                  // null URI are skipped.
                  ClipData clipData = lastIntent.getClipData();
                  if (clipData != null) {
                     int count = clipData.getItemCount();
                     for (int i = 0; i < count; i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        if (item != null) {
                           Uri uri = item.getUri();
                           if (uri != null) {
                              uris.add(uri);
                           }
                        }
                     }
                  } else {
                     Uri data = lastIntent.getData();
                     if (data != null) {
                        uris.add(data);
                     }
                  }
                  // One URI goes straight to onOpenFlash; several are stored in pickedUris and listed
                  // in a dialog; none, a non-OK result or a null intent does nothing.
                  if (uris.size() == 1) {
                     moduleActions.onOpenFlash.invoke(CollectionsKt.listOf(CollectionsKt.first(uris)));
                  } else if (uris.size() > 1) {
                     pickedUris.setValue(uris);
                     // Each name starts with a newline. Joining with the empty separator therefore
                     // yields one numbered line per file, for example "\n1. a.zip\n2. b.zip" for
                     // two picks. A limit of -1 means no truncation.
                     List names = new ArrayList(CollectionsKt.collectionSizeOrDefault(uris, 10));
                     int index = 0;
                     for (Object picked: uris) {
                        int number = index + 1;
                        // index only goes negative after int overflow, and that case is reported
                        // instead of numbering wrongly.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }
                        // number is one-based, so the first URI is listed as "1.". Names come from
                        // ShellRunner.getDisplayName using context.
                        names.add("\n" + (number) + ". " + ShellRunner.getDisplayName(context, (Uri)picked));
                        index = number;
                     }

                     // The names, joined with an empty separator, are the single argument
                     // substituted into the format string prompt.
                     ChainedContinuation.show(dialog, title, String.format(prompt, Arrays.copyOf(new Object[]{CollectionsKt.joinToString(names, separator, "", "", -1, "...", null)}, 1)), null, null, 60);
                  }
               }
            }

            return unit;
         }
         default: {
            CharacterAnimator animator = (CharacterAnimator)first;
            TextMeasurer textMeasurer = (TextMeasurer)second;
            List entries = (List)third;
            ModelViewer viewer = (ModelViewer)text;
            MutableFloatState time = (MutableFloatState)payload;
            Brush grain = (Brush)extra;
            CacheScope drawScope = (CacheScope)argument;
            drawScope.getClass();
            // Screen density is read once and reused for the Physics and for the blur radius.
            float screenDensity = drawScope.getDensity();
            // Size is stored as two float bit patterns in one long. For a 1080x1920 canvas, the
            // high half decodes to 1080 and the low half to 1920.
            float width = Float.intBitsToFloat((int)(drawScope.size.packed() >> 32));
            float height = Float.intBitsToFloat((int)(drawScope.size.packed() & 4294967295L));
            // Physics is built from the canvas size and density and becomes animator.context. It
            // is also passed to the frame and to the drawer below, so all three share one object.
            Physics physics = new Physics(width, height, screenDensity);
            animator.context = physics;
            long digitSize = TextUnitKt.getSp(12);
            TextStyle template = TextStyles.create(-55732560784785408L, digitSize, null, FontFamily.Companion.getMonospace(), 0L, 0, 0, 0L, 16777180);
            // Measures the single glyphs "0" and "1" in a 12sp monospace style. Their layouts go
            // into DrawMetrics, and later into the frame as zeroLayout and oneLayout.
            DrawMetrics metrics = new DrawMetrics(drawScope.size.packed(), drawScope, TextStyles.measure(textMeasurer, "0", template, drawScope, 892), TextStyles.measure(textMeasurer, "1", template, drawScope, 892));
            // One gradient per entry, in the order of entries.
            List alphaGradients = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            for (Object entry : entries) {
               Iterable presetColors = ((ThemePreset)entry).colors;
               List colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(presetColors, 10));
               int  index = 0;

               // Colours are visited in preset order, and index drives the fade.
               for (Object color : presetColors) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  // Each further colour is 10% more transparent.
                  float alpha = 0.82F-index*0.1F;
                  colors.add(new ColorValue(ColorValue.withAlpha(alpha,ColorValue.unbox(color))));
                  index = nextIndex;
               }
               alphaGradients.add(Gradients.vertical(colors, 0.0f, 0.0f, 14));
            }
            List drawers = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Object entry : entries) {
               // Each entry's drawerFactory receives the shared metrics. Its result must be a
               // Function2, or the cast fails.
               drawers.add((Function2)((ThemePreset)entry).drawerFactory.invoke(metrics));
            }

            // alphaGradients, drawers and groups each hold one item per entry, in the order
            // of entries.
            List groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (ThemePreset entry : (List<ThemePreset>) entries) {
               // For example, a 1000 px wide canvas gives maxWidth 800.
               float maxWidth = Float.intBitsToFloat((int)(drawScope.size.packed() >> 32)) * 0.8F;
               String chars = entry.text;
               // Split the text into user-perceived characters.
               BreakIterator breaker = BreakIterator.getCharacterInstance();
               breaker.setText(chars);
               ArrayList graphemes = new ArrayList<>();
               int start = breaker.first();
               int next;
               // Each boundary after the first closes one grapheme, starting at the previous
               // boundary. The loop stops when next returns -1, so empty text yields no graphemes.
               for (int end = breaker.next(); end != -1; end = next) {
                  graphemes.add(chars.substring(start, end));
                  next = breaker.next();
                  start = end;
               }

               float density = drawScope.getDensity();
               // Measures each grapheme separately with 40.0F as the size argument, returning one
               // layout per grapheme.
               ArrayList lines = DrawUtil.measureGlyphs(graphemes, textMeasurer, drawScope, density, 40.0F);
               // Sum of all glyph widths, used both for the shrink test and as the group's width.
               int totalWidth = 0;
               for (Object line : lines) {
                  // Glyph width sits in the high 32 bits of the packed size, height in the low 32.
                  totalWidth += (int)(TextStyles.size((TextLayoutResult)line) >> 32);
               }

               // Shrink the glyphs when they are wider than 80% of the canvas.
               if ((float)totalWidth > maxWidth) {
                  // Scales the size by maxWidth / totalWidth, with a floor of 14. For example,
                  // maxWidth 800 and totalWidth 1000 give 800 * 40 / 1000 = 32. Text would need a
                  // width more than about 2.86 times maxWidth for the floor to apply. The width is
                  // then summed again from the new layouts.
                  lines = DrawUtil.measureGlyphs(graphemes, textMeasurer, drawScope, density, Math.max(14.0F, maxWidth * 40.0F / (float)totalWidth));
                  int shrunkWidth = 0;

                  for (Object line : lines) {
                     shrunkWidth += (int)(TextStyles.size((TextLayoutResult)line) >> 32);
                  }

                  totalWidth= shrunkWidth;
               }

               // positions[i] is the left edge of glyph i, which is the sum of the widths before
               // it. For example, widths 20, 30 and 25 give 0, 20 and 50.
               float[] positions  = new float[lines.size()];
               float left = 0.0F;

               int index = 0;

               for (Object line : lines) {
                  int nextIndex = index+1;
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  positions[index]= left;
                  left += (float)(int)(TextStyles.size((TextLayoutResult)line) >> 32);
                  index = nextIndex;
               }

               FontFamily family = FontFamily.Companion.getDefault();
               FontWeight titleWeight = FontWeight.Companion.getSemiBold();
               long titleSize = TextUnitKt.getSp(10);
               long titleLineHeight = TextUnitKt.getSp(1.6);
               // The title is measured semibold at 10sp with a 1.6sp line height in the default
               // family.
               TextLayoutResult titleLayout = TextStyles.measure(textMeasurer, entry.title, TextStyles.create(-4294967296L, titleSize, titleWeight, family, titleLineHeight, 0, 0, 0L, 16777048), drawScope, 868);
               FontWeight msgWeight = FontWeight.Companion.getBold();
               long msgSize = TextUnitKt.getSp(15);
               // The subtitle is measured bold at 15sp.
               TextLayoutResult subtitleLayout = TextStyles.measure(textMeasurer, entry.subtitle, TextStyles.create(-60195787719573504L, msgSize, msgWeight, family, 0L, 0, 0, 0L, 16777176), drawScope, 868);
               // For an empty grapheme list this is 0..-1, which yields no indices.
               IntRange graphemeRange = new IntRange(0, graphemes.size() - 1);
               ArrayList visibleIndices = new ArrayList<>();
               Iterator indexIterator = graphemeRange.iterator();

               // Keep the indices of the characters that are not blank.
               while(true){
                  // For example, graphemes "a", " " and "b" leave visible as [0, 2].
                  IntIterator rangeIterator = (IntIterator)indexIterator;
                  if (!rangeIterator.hasNext()) {
                     break;
                  }
                  Object graphemeIndex = rangeIterator.next();
                  if (!StringsKt.isBlank((CharSequence)graphemes.get(((Number)graphemeIndex).intValue()))) {
                     visibleIndices.add(graphemeIndex);
                  }
               }
               int[] visible = CollectionsKt.toIntArray(visibleIndices);

               Iterator lineIterator = lines.iterator();
               if (!lineIterator.hasNext()) {
                  CoroutineGuard.noSuchElement();
                  // With no glyphs the whole draw returns null before animator.tracks is set.
                  return null;
               }
               // The line height is the tallest glyph's height, read from the low 32 bits. For
               // example, heights 40, 46 and 44 give 46.
               int lineHeight = (int) (TextStyles.size((TextLayoutResult) lineIterator.next()) & 0xFFFFFFFFL);
               while (lineIterator.hasNext()) {
                  int nextHeight = (int) (TextStyles.size((TextLayoutResult) lineIterator.next()) & 0xFFFFFFFFL);
                  if (lineHeight < nextHeight) {
                     lineHeight = nextHeight;
                  }
               }

               // Each Group bundles one entry's glyph layouts, their x offsets, total width,
               // tallest height, title and subtitle layouts, and the non-blank indices.
               groups.add(new Group(lines, positions, (float) totalWidth, lineHeight, titleLayout, subtitleLayout, visible));
            }

            // Set only after every entry has produced a group, so the groups keep the order of
            // entries.
            animator.tracks = groups;
            FontFamily family = FontFamily.Companion.getDefault();
            FontWeight infoWeight = FontWeight.Companion.getBold();
            long infoSize = TextUnitKt.getSp(15);
            // The info style (bold 15sp) and the text style (bold 17sp) share the default family.
            // Each StyleBuilder gets its own HashMap and is told apart by its byte tag.
            TextStyle infoStyle = TextStyles.create(-60195787719573504L, infoSize, infoWeight, family, 0L, 0, 0, 0L, 16777176);
            long textSize = TextUnitKt.getSp(17);
            TextStyle textStyle = TextStyles.create(0L, textSize, infoWeight, family, 0L, 0, 0, 0L, 16777177);
            StyleBuilder infoBuilder = new StyleBuilder(new HashMap(), textMeasurer, infoStyle, drawScope, (byte)0);
            StyleBuilder textBuilder = new StyleBuilder(new HashMap(), textMeasurer, textStyle, drawScope, (byte)1);
            // The frame combines the Physics with animator.bones, both style builders and the "0"
            // and "1" layouts, and becomes animator.effect.
            AnimationContext frame = new AnimationContext(physics, animator.bones);
            frame.infoStyle = infoBuilder;
            frame.textStyle = textBuilder;
            frame.zeroLayout = metrics.zeroLayout;
            frame.oneLayout = metrics.oneLayout;
            animator.effect = frame;

            // Each title is turned into a layout by textBuilder, one layout per title, in list
            // order.
            Iterable titles = CollectionsKt.listOf(new String[]{"B\u1ee4P!", "B\u1ed0P!", "\u00c1I!", "H\u00cdC!", "B\u00d9!!"});
            List layouts = new ArrayList(CollectionsKt.collectionSizeOrDefault(titles, 10));

            for (Object title : titles) {
               layouts.add(textBuilder.invoke(title));
            }

            // The particle starts at packed position 0 with full scale and full alpha.
            ParticleOut placement = new ParticleOut();
            placement.position = 0L;
            placement.scale = 1.0f;
            placement.alpha = 1.0f;
            // Two gradient stops, at 0.55 and at 1.0 of the radius.
            Pair[] stops = new Pair[2];
            stops[0] = new Pair(0.55F, new ColorValue(0L));
            stops[1] = new Pair(1.0F, new ColorValue(ColorValue.withAlpha(0.22F, -72057594037927936L)));
            // The vignette is centred on the canvas with half the diagonal as its radius. For
            // 1080x1920 this gives a centre of (540, 960) and a radius of hypot(1080, 1920) / 2,
            // about 1101.
            float centerX = Float.intBitsToFloat((int)(drawScope.size.packed() >> 32)) / 2.0F;
            float centerY = Float.intBitsToFloat((int)(drawScope.size.packed() & 4294967295L)) / 2.0F;
            int centerXBits = Float.floatToRawIntBits(centerX);
            // The centre is packed into one long: x in the high 32 bits, y in the low ones.
            RadialGradientBrush vignette = Gradients.radial(stops, Float.floatToRawIntBits(centerY) & 4294967295L | (long)centerXBits << 32,
                  (float)Math.hypot(Float.intBitsToFloat((int)(drawScope.size.packed() >> 32)),
                  Float.intBitsToFloat((int)(drawScope.size.packed() & 4294967295L))) / 2.0F);
            // The top shade runs from y = 0 down to 35% of the height; for example, 672 px on a
            // 1920 px canvas.
            GradientBrush topShade = Gradients.vertical(CollectionsKt.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.22F, -4294967296L)), new ColorValue(0L)}), 0.0f, Float.intBitsToFloat((int)(drawScope.size.packed() & 4294967295L)) * 0.35f, 8);
            LayerFactory layerFactory = drawScope.layerFactory;
            layerFactory.getClass();
            // The blur layer comes from the draw scope's graphics context. The layer object is
            // given both to layerDrawer and to the drawer.
            DrawLayer blurLayer = layerFactory.graphicsContext().createLayer();
            // The blur radius scales with screenDensity: 2.2 times 3 gives 6.6.
            float blurRadius = 2.2f * screenDensity;
            blurLayer.setRenderEffect(new BlurRenderEffect(0, blurRadius, blurRadius));
            TaggedFunction layerDrawer = new TaggedFunction(blurLayer, (byte)21);
            // Nothing is painted here. CreatureDrawer receives all the state prepared above and
            // does the drawing behind the content.
            return drawScope.onDrawBehind(new DrawBlock(new CreatureDrawer(animator, viewer, physics, entries, groups, blurLayer, vignette, screenDensity, topShade, time, alphaGradients, drawers, layerDrawer, layouts, infoBuilder, drawScope, placement, grain), (byte)1));
         }
      }
   }

   /**
    * Fixes kind 3. prompt goes to text, dialog to second and title to third, which match the casts
    * in case 3.
    */
   public ActionDispatcher3(ModuleActions moduleActions, String prompt, ChainedContinuation dialog, String title, MutableState pickedUris, Context context) {
      this.kind = (byte)3;
      this.first = moduleActions;
      this.text = prompt;
      this.second = dialog;
      this.third = title;
      this.payload = pickedUris;
      this.extra = context;
   }

   /**
    * General form used for kinds 0, 1 and the drawing branch. Callers must put each object in the
    * slot that invoke casts for that kind.
    */
   public ActionDispatcher3(Object first, Object second, Object third, Object text, Object payload, Object extra, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.text = text;
      this.payload = payload;
      this.extra = extra;
   }
}
