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
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object text;
   public final Object payload;
   public final Object extra;

   /**
    * onFailure goes into first and onSuccess into second; case 2 reads them back in that order, so
    * swapping the assignments swaps the callbacks.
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
            // The layout is added to layout.y before o receives its settings; the returned wrapper
            // keeps layout.
            layout.y.addView(layout, layout.z);
            layout.o(onDismiss, properties, testTag, direction, density);
            return new ActionWrapper(layout, (byte)2);
         }
         case 1: {
            int i = 0;
            Placeable[] array = (Placeable[]) first;
            List list = (List) second;
            IntrinsicMeasureScope ignoredKeys = (MeasureScope) third;
            Ref.IntRef cursor1 = (Ref.IntRef) text;
            Ref.IntRef cursor2 = (Ref.IntRef) payload;
            BoxAlignment cursor3 = (BoxAlignment) extra;
            Placeable.PlacementScope activity = (Placeable.PlacementScope) argument;
            for (Placeable result2 : array) {
               result2.getClass();
               // list is read in step with array, so it must hold at least array.length items or
               // get throws IndexOutOfBoundsException.
               BoxPlacement.d(activity, result2, (Measurable) list.get(i), ignoredKeys.getLayoutDirection(), cursor1.element, cursor2.element, cursor3.a);
               i++;
            }
            return unit;
         }
         case 2: {
            Function0 onSuccess = (Function0) second;
            Function0 measurement = (Function0) first;
            Function1 onPending = (Function1) third;
            ChainedContinuation layoutReason = (ChainedContinuation) payload;
            String reason = (String) text;
            String networkStats = (String) extra;
            ActionResult action = (ActionResult) argument;
            action.getClass();
            Objects.checkIndex(0, 5);
            if (action instanceof Success) {
               onSuccess.invoke();
            } else if (action instanceof Failure) {
               measurement.invoke();
            } else if (action instanceof Pending) {
               onPending.invoke(action);
            } else if (action instanceof Retry) {
               // Retry only shows the dialog with the stored title and message; no callback runs.
               ChainedContinuation.show(layoutReason, reason, networkStats, null, null, 60);
            } else {
               // Any other result type calls CoroutineGuard.unreachable() and returns null instead of unit.
               CoroutineGuard.unreachable();
               unit = null;
            }
            return unit;
         }
         case 3: {
            ModuleActions moduleActions = (ModuleActions)first;
            String type = (String)text;
            ChainedContinuation deleteFile = (ChainedContinuation)second;
            String downloadFile = (String)third;
            MutableState heap = (MutableState)payload;
            Context installApk = (Context)extra;
            ActivityOutcome selection = (ActivityOutcome)argument;
            selection.getClass();
            List uris = new ArrayList();
            String str = "";
            // -1 is the "OK" result code; the picked files come as clip data or as a single data URI.
            if (selection.j == -1) {
               Intent lastIntent = selection.k;
               if (lastIntent != null) {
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
                  // One URI goes straight to onUrisSelected; several are stored in heap and listed
                  // in a dialog; none, a non-OK result or a null intent does nothing.
                  if (uris.size() == 1) {
                     moduleActions.onOpenFlash.invoke(CollectionsKt.listOf(CollectionsKt.first(uris)));
                  } else if (uris.size() > 1) {
                     heap.setValue(uris);
                     List names = new ArrayList(CollectionsKt.collectionSizeOrDefault(uris, 10));
                     int index = 0;
                     for (Object uri1: uris) {
                        int index1 = index + 1;
                        // The negative check only trips if the counter overflows.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }
                        // Numbers start at 1 and each entry begins on a new line, e.g. "\n1.
                        // name\n2. name".
                        names.add("\n" + (index1) + ". " + ShellRunner.getDisplayName(installApk, (Uri)uri1));
                        index = index1;
                     }

                     // The names, joined with an empty separator, are the single argument
                     // substituted into the format string type.
                     ChainedContinuation.show(deleteFile, downloadFile, String.format(type, Arrays.copyOf(new Object[]{CollectionsKt.joinToString(names, str, "", "", -1, "...", null)}, 1)), null, null, 60);
                  }
               }
            }

            return unit;
         }
         default: {
            CharacterAnimator target = (CharacterAnimator)first;
            TextMeasurer is = (TextMeasurer)second;
            List entries = (List)third;
            ModelViewer files = (ModelViewer)text;
            MutableFloatState paint = (MutableFloatState)payload;
            Brush animation = (Brush)extra;
            CacheScope drawScope = (CacheScope)argument;
            drawScope.getClass();
            float c = drawScope.c();
            // The size is packed into one long: width float bits in the high 32 bits, height in
            // the low 32.
            float width = Float.intBitsToFloat((int)(drawScope.j.a() >> 32));
            float height = Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L));
            Physics physics = new Physics(width, height, c);
            // physics is rebuilt from the current size and replaces the previous one on every
            // call.
            target.context = physics;
            long digitSize = TextUnitKt.getSp(12);
            TextStyle template = TextStyles.create(-55732560784785408L, digitSize, null, FontFamily.Companion.getMonospace(), 0L, 0, 0, 0L, 16777180);
            // The "0" and "1" glyphs are measured once here and shared by all entries and the
            // frame.
            NoiseSource charStyle = new NoiseSource(drawScope.j.a(), drawScope, TextStyles.measure(is, "0", template, drawScope, 892), TextStyles.measure(is, "1", template, drawScope, 892));
            List alphaGradients = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            for (Object entry : entries) {
               Iterable modeColor = ((ThemePreset)entry).colors;
               List colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(modeColor, 10));
               int  index = 0;

               for (Object color : modeColor) {
                  int index1 = index + 1;
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  // Each further colour is 10% more transparent.
                  float alpha = 0.82F-index*0.1F;
                  // Alpha runs 0.82, 0.72, 0.62 and so on; from the tenth colour (index 9 gives
                  // -0.08) it is below zero.
                  colors.add(new ColorValue(ColorValue.withAlpha(alpha,ColorValue.unbox(color))));
                  index = index1;
               }
               alphaGradients.add(Gradients.vertical(colors, 0.0f, 0.0f, 14));
            }
            List animators = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Object entry1 : entries) {
               animators.add((Function2)((ThemePreset)entry1).drawerFactory.invoke(charStyle));
            }

            // alphaGradients, animators and iterations each hold one item per entry, in the order
            // of entries.
            List iterations = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (ThemePreset entry2 : (List<ThemePreset>) entries) {
               float maxWidth = Float.intBitsToFloat((int)(drawScope.j.a() >> 32)) * 0.8F;
               String chars = entry2.text;
               // Split the text into user-perceived characters.
               BreakIterator breaker = BreakIterator.getCharacterInstance();
               breaker.setText(chars);
               ArrayList graphemes = new ArrayList<>();
               int start = breaker.first();
               int next;
               // next() returns -1 when done; each [start, end) is one grapheme, and empty text
               // gives none.
               for (int end = breaker.next(); end != -1; end = next) {
                  graphemes.add(chars.substring(start, end));
                  next = breaker.next();
                  start = end;
               }

               float density = drawScope.c();
               ArrayList lines = DrawUtil.measureGlyphs(graphemes, is, drawScope, density, 40.0F);
               int width4 = 0;
               for (Object line : lines) {
                  // Glyph width sits in the high 32 bits of c, height in the low 32.
                  width4 += (int)(TextStyles.size((TextLayoutResult)line) >> 32);
               }

               // Shrink the glyphs when they are wider than 80% of the canvas.
               if ((float)width4 > maxWidth) {
                  // Size scales by maxWidth over width, e.g. 800 over 1000 turns 40 into 32; it
                  // never drops below 14, so the result can still be wider than maxWidth.
                  lines = DrawUtil.measureGlyphs(graphemes, is, drawScope, density, Math.max(14.0F, maxWidth * 40.0F / (float)width4));
                  int width3 = 0;

                  for (Object line1 : lines) {
                     width3 += (int)(TextStyles.size((TextLayoutResult)line1) >> 32);
                  }

                  width4= width3;
               }

               float[] positions  = new float[lines.size()];
               float width1 = 0.0F;

               int index = 0;

               for (Object line2 : lines) {
                  int n = index+1;
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  // positions[i] is the left edge of glyph i: widths 10, 12, 8 give 0, 10, 22.
                  positions[index]= width1;
                  width1 += (float)(int)(TextStyles.size((TextLayoutResult)line2) >> 32);
                  index = n;
               }

               FontFamily family = FontFamily.Companion.getDefault();
               FontWeight titleWeight = FontWeight.Companion.getSemiBold();
               long titleSize = TextUnitKt.getSp(10);
               long titleLineHeight = TextUnitKt.getSp(1.6);
               TextLayoutResult lyricPoint = TextStyles.measure(is, entry2.title, TextStyles.create(-4294967296L, titleSize, titleWeight, family, titleLineHeight, 0, 0, 0L, 16777048), drawScope, 868);
               FontWeight msgWeight = FontWeight.Companion.getBold();
               long msgSize = TextUnitKt.getSp(15);
               TextLayoutResult msgPoint = TextStyles.measure(is, entry2.subtitle, TextStyles.create(-60195787719573504L, msgSize, msgWeight, family, 0L, 0, 0, 0L, 16777176), drawScope, 868);
               // Inclusive range 0 to size-1; with no graphemes it is 0 to -1 and yields nothing.
               IntRange segRange = new IntRange(0, graphemes.size() - 1);
               ArrayList indices1 = new ArrayList<>();
               Iterator iterator1 = segRange.iterator();

               // Keep the indices of the characters that are not blank.
               while(true){
                  IntIterator rangeIterator = (IntIterator)iterator1;
                  if (!rangeIterator.hasNext()) {
                     break;
                  }
                  Object i1 = rangeIterator.next();
                  if (!StringsKt.isBlank((CharSequence)graphemes.get(((Number)i1).intValue()))) {
                     indices1.add(i1);
                  }
               }
               int[] visible = CollectionsKt.toIntArray(indices1);

               Iterator lineIterator = lines.iterator();
               if (!lineIterator.hasNext()) {
                  CoroutineGuard.noSuchElement();
                  // With no glyphs the whole draw returns null before target.tracks is set.
                  return null;
               }
               // lineHeight ends as the height of the tallest glyph.
               int lineHeight = (int) (TextStyles.size((TextLayoutResult) lineIterator.next()) & 0xFFFFFFFFL);
               while (lineIterator.hasNext()) {
                  int nextHeight = (int) (TextStyles.size((TextLayoutResult) lineIterator.next()) & 0xFFFFFFFFL);
                  if (lineHeight < nextHeight) {
                     lineHeight = nextHeight;
                  }
               }

               iterations.add(new Group(lines, positions, (float) width4, lineHeight, lyricPoint, msgPoint, visible));
            }

            // layouts and frame are replaced on each call, together with physics.
            target.tracks = iterations;
            FontFamily family = FontFamily.Companion.getDefault();
            FontWeight infoWeight = FontWeight.Companion.getBold();
            long infoSize = TextUnitKt.getSp(15);
            TextStyle info = TextStyles.create(-60195787719573504L, infoSize, infoWeight, family, 0L, 0, 0, 0L, 16777176);
            long textSize = TextUnitKt.getSp(17);
            TextStyle text1 = TextStyles.create(0L, textSize, infoWeight, family, 0L, 0, 0, 0L, 16777177);
            StyleBuilder infoBuilder = new StyleBuilder(new HashMap(), is, info, drawScope, (byte)0);
            StyleBuilder textBuilder = new StyleBuilder(new HashMap(), is, text1, drawScope, (byte)1);
            AnimationContext frame = new AnimationContext(physics, target.bones);
            frame.infoStyle = infoBuilder;
            frame.textStyle = textBuilder;
            frame.zeroLayout = charStyle.zeroLayout;
            frame.oneLayout = charStyle.oneLayout;
            target.effect = frame;

            // The five fixed strings are laid out once with textBuilder and passed to the drawer.
            Iterable titles = CollectionsKt.listOf(new String[]{"B\u1ee4P!", "B\u1ed0P!", "\u00c1I!", "H\u00cdC!", "B\u00d9!!"});
            List layouts = new ArrayList(CollectionsKt.collectionSizeOrDefault(titles, 10));

            for (Object title : titles) {
               layouts.add(textBuilder.invoke(title));
            }

            ParticleOut placement = new ParticleOut();
            placement.position = 0L;
            placement.scale = 1.0f;
            placement.alpha = 1.0f;
            // Two colour stops, at 55% and at the edge of the radius.
            Pair[] stops = new Pair[2];
            stops[0] = new Pair(0.55F, new ColorValue(0L));
            stops[1] = new Pair(1.0F, new ColorValue(ColorValue.withAlpha(0.22F, -72057594037927936L)));
            float centerX = Float.intBitsToFloat((int)(drawScope.j.a() >> 32)) / 2.0F;
            float centerY = Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L)) / 2.0F;
            int centerXBits = Float.floatToRawIntBits(centerX);
            // The centre is packed into one long: x in the high 32 bits, y in the low ones.
            RadialGradientBrush orbReflection = Gradients.radial(stops, Float.floatToRawIntBits(centerY) & 4294967295L | (long)centerXBits << 32,
                  (float)Math.hypot(Float.intBitsToFloat((int)(drawScope.j.a() >> 32)),
                  Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L))) / 2.0F);
            // Vertical gradient from the top to 35% of the height.
            GradientBrush aoText = Gradients.vertical(CollectionsKt.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(0.22F, -4294967296L)), new ColorValue(0L)}), 0.0f, Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L)) * 0.35f, 8);
            LayerFactory layout_0 = drawScope.l;
            layout_0.getClass();
            DrawLayer rgbBytes = ((LayerFactory)layout_0.a()).c();
            // Stroke width scales with c: 2.2 times 3 gives 6.6.
            float thickness = 2.2f * c;
            rgbBytes.setRenderEffect(new BlurRenderEffect(0, thickness, thickness));
            TaggedFunction colors1 = new TaggedFunction(rgbBytes, (byte)21);
            return drawScope.b(new DrawBlock(new CreatureDrawer(target, files, physics, entries, iterations, rgbBytes, orbReflection, c, aoText, paint, alphaGradients, animators, colors1, layouts, infoBuilder, drawScope, placement, animation), (byte)1));
         }
      }
   }

   public ActionDispatcher3(ModuleActions moduleActions, String txt, ChainedContinuation text, String title, MutableState metadata, Context context) {
      this.kind = (byte)3;
      this.first = moduleActions;
      this.text = txt;
      this.second = text;
      this.third = title;
      this.payload = metadata;
      this.extra = context;
   }

   /**
    * Used for kinds 0, 1 and the default branch, where the slots have no typed constructor.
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
