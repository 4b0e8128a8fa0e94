package unnamed;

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

/**
 * One h51 whose behaviour is picked by kind; the six slots hold different types per kind, and any
 * kind above 3 runs the default drawing branch.
 */
public final class ActionDispatcher3 implements h51 {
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
   public ActionDispatcher3(w41 onSuccess, w41 onFailure, h51 onPending, ChainedContinuation dialog, String title, String message) {
      this.kind = (byte)2;
      this.second = onSuccess;
      this.first = onFailure;
      this.third = onPending;
      this.payload = dialog;
      this.text = title;
      this.extra = message;
   }

   @Override
   public final Object e(Object argument) {
      byte  kind = this.kind;
      zd4 unit = zd4.a;
      Object extra = this.extra;
      Object payload = this.payload;
      Object text = this.text;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            rw2 layout = (rw2)first;
            w41 onDismiss = (w41)second;
            ww2 properties = (ww2)third;
            String testTag = (String)text;
            qr1 direction = (qr1)payload;
            qh0 density = (qh0)extra;
            // The layout is added to layout.y before o receives its settings; the returned wrapper
            // keeps layout.
            layout.y.addView(layout, layout.z);
            layout.o(onDismiss, properties, testTag, direction, density);
            return new ActionWrapper(layout, (byte)2);
         }
         case 1: {
            int i = 0;
            iu2[] array = (iu2[]) first;
            List list = (List) second;
            wm1 ignoredKeys = (p32) third;
            x23 cursor1 = (x23) text;
            x23 cursor2 = (x23) payload;
            bt cursor3 = (bt) extra;
            hu2 activity = (hu2) argument;
            for (iu2 result2 : array) {
               result2.getClass();
               // list is read in step with array, so it must hold at least array.length items or
               // get throws IndexOutOfBoundsException.
               zs.d(activity, result2, (i32) list.get(i), ignoredKeys.getLayoutDirection(), cursor1.j, cursor2.j, cursor3.a);
               i++;
            }
            return unit;
         }
         case 2: {
            w41 onSuccess = (w41) second;
            w41 measurement = (w41) first;
            h51 onPending = (h51) third;
            ChainedContinuation layoutReason = (ChainedContinuation) payload;
            String reason = (String) text;
            String networkStats = (String) extra;
            yk1 action = (yk1) argument;
            action.getClass();
            Objects.checkIndex(0, 5);
            if (action instanceof Success) {
               onSuccess.a();
            } else if (action instanceof Failure) {
               measurement.a();
            } else if (action instanceof Pending) {
               onPending.e(action);
            } else if (action instanceof Retry) {
               // Retry only shows the dialog with the stored title and message; no callback runs.
               ChainedContinuation.show(layoutReason, reason, networkStats, null, null, 60);
            } else {
               // Any other result type calls dk.l() and returns null instead of unit.
               dk.l();
               unit = null;
            }
            return unit;
         }
         case 3: {
            ModuleActions moduleActions = (ModuleActions)first;
            String type = (String)text;
            ChainedContinuation deleteFile = (ChainedContinuation)second;
            String downloadFile = (String)third;
            gd2 heap = (gd2)payload;
            Context installApk = (Context)extra;
            m3 selection = (m3)argument;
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
                     moduleActions.onUrisSelected.e(en1.E(x20.m0(uris)));
                  } else if (uris.size() > 1) {
                     heap.setValue(uris);
                     List names = new ArrayList(y20.d0(uris, 10));
                     int index = 0;
                     for (Object uri1: uris) {
                        int index1 = index + 1;
                        // The negative check only trips if the counter overflows.
                        if (index < 0) {
                           en1.Y();
                           throw null;
                        }
                        // Numbers start at 1 and each entry begins on a new line, e.g. "\n1.
                        // name\n2. name".
                        names.add("\n" + (index1) + ". " + ShellUtil.getDisplayName(installApk, (Uri)uri1));
                        index = index1;
                     }

                     // The names, joined with an empty separator, are the single argument
                     // substituted into the format string type.
                     ChainedContinuation.show(deleteFile, downloadFile, String.format(type, Arrays.copyOf(new Object[]{x20.r0(names, str, null, null, null, 62)}, 1)), null, null, 60);
                  }
               }
            }

            return unit;
         }
         default: {
            CharacterAnimator target = (CharacterAnimator)first;
            h74 is = (h74)second;
            List entries = (List)third;
            Particle files = (Particle)text;
            AnimatedFloat paint = (AnimatedFloat)payload;
            au animation = (au)extra;
            dw drawScope = (dw)argument;
            drawScope.getClass();
            float c = drawScope.c();
            // The size is packed into one long: width float bits in the high 32 bits, height in
            // the low 32.
            float width = Float.intBitsToFloat((int)(drawScope.j.a() >> 32));
            float height = Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L));
            Physics physics = new Physics(width, height, c);
            // physics is rebuilt from the current size and replaces the previous one on every
            // call.
            target.physics = physics;
            long digitSize = lt3.p(12);
            t74 template = new t74(-55732560784785408L, digitSize, null, v21.m, 0L, 0, 0, 0L, 16777180);
            // The "0" and "1" glyphs are measured once here and shared by all entries and the
            // frame.
            NoiseSource charStyle = new NoiseSource(drawScope.j.a(), drawScope, h74.a(is, "0", template, drawScope, 892), h74.a(is, "1", template, drawScope, 892));
            List alphaGradients = new ArrayList(y20.d0(entries, 10));

            for (Object entry : entries) {
               Iterable modeColor = ((Entry)entry).colors;
               List colors = new ArrayList(y20.d0(modeColor, 10));
               int  index = 0;

               for (Object color : modeColor) {
                  int index1 = index + 1;
                  if (index < 0) {
                     en1.Y();
                     throw null;
                  }
                  // Each further colour is 10% more transparent.
                  float alpha = 0.82F-index*0.1F;
                  // Alpha runs 0.82, 0.72, 0.62 and so on; from the tenth colour (index 9 gives
                  // -0.08) it is below zero.
                  colors.add(new g30(g30.c(alpha,((g30)color).a)));
                  index = index1;
               }
               alphaGradients.add(n24.B(colors, 0.0f, 0.0f, 14));
            }
            List animators = new ArrayList(y20.d0(entries, 10));
            for (Object entry1 : entries) {
               animators.add((l51)((Entry)entry1).drawerFactory.e(charStyle));
            }

            // alphaGradients, animators and iterations each hold one item per entry, in the order
            // of entries.
            List iterations = new ArrayList(y20.d0(entries, 10));
            for (Entry entry2 : (List<Entry>) entries) {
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
                  width4 += (int)(((b74)line).c >> 32);
               }

               // Shrink the glyphs when they are wider than 80% of the canvas.
               if ((float)width4 > maxWidth) {
                  // Size scales by maxWidth over width, e.g. 800 over 1000 turns 40 into 32; it
                  // never drops below 14, so the result can still be wider than maxWidth.
                  lines = DrawUtil.measureGlyphs(graphemes, is, drawScope, density, Math.max(14.0F, maxWidth * 40.0F / (float)width4));
                  int width3 = 0;

                  for (Object line1 : lines) {
                     width3 += (int)(((b74)line1).c >> 32);
                  }

                  width4= width3;
               }

               float[] positions  = new float[lines.size()];
               float width1 = 0.0F;

               int index = 0;

               for (Object line2 : lines) {
                  int n = index+1;
                  if (index < 0) {
                     en1.Y();
                     throw null;
                  }

                  // positions[i] is the left edge of glyph i: widths 10, 12, 8 give 0, 10, 22.
                  positions[index]= width1;
                  width1 += (float)(int)(((b74)line2).c >> 32);
                  index = n;
               }

               z21 family = bc4.a;
               x31 titleWeight = x31.p;
               long titleSize = lt3.p(10);
               long titleLineHeight = lt3.o(1.6);
               b74 lyricPoint = h74.a(is, entry2.title, new t74(-4294967296L, titleSize, titleWeight, family, titleLineHeight, 0, 0, 0L, 16777048), drawScope, 868);
               x31 msgWeight = x31.q;
               long msgSize = lt3.p(15);
               b74 msgPoint = h74.a(is, entry2.subtitle, new t74(-60195787719573504L, msgSize, msgWeight, family, 0L, 0, 0, 0L, 16777176), drawScope, 868);
               // Inclusive range 0 to size-1; with no graphemes it is 0 to -1 and yields nothing.
               yl1 segRange = new am1(0, graphemes.size() - 1, 1);
               ArrayList indices1 = new ArrayList<>();
               Iterator iterator1 = segRange.iterator();

               // Keep the indices of the characters that are not blank.
               while(true){
                  zl1 rangeIterator = (zl1)iterator1;
                  if (!rangeIterator.l) {
                     break;
                  }
                  Object i1 = rangeIterator.next();
                  if (!kt3.Z((CharSequence)graphemes.get(((Number)i1).intValue()))) {
                     indices1.add(i1);
                  }
               }
               int[] visible = x20.D0(indices1);

               Iterator lineIterator = lines.iterator();
               if (!lineIterator.hasNext()) {
                  jx1.a();
                  // With no glyphs the whole draw returns null before target.layouts is set.
                  return null;
               }
               // lineHeight ends as the height of the tallest glyph.
               int lineHeight = (int) (((b74) lineIterator.next()).c & 0xFFFFFFFFL);
               while (lineIterator.hasNext()) {
                  int nextHeight = (int) (((b74) lineIterator.next()).c & 0xFFFFFFFFL);
                  if (lineHeight < nextHeight) {
                     lineHeight = nextHeight;
                  }
               }

               iterations.add(new z81(lines, positions, (float) width4, lineHeight, lyricPoint, msgPoint, visible));
            }

            // layouts and frame are replaced on each call, together with physics.
            target.layouts = iterations;
            z21 family = bc4.a;
            x31 infoWeight = x31.q;
            long infoSize = lt3.p(15);
            t74 info = new t74(-60195787719573504L, infoSize, infoWeight, family, 0L, 0, 0, 0L, 16777176);
            long textSize = lt3.p(17);
            t74 text1 = new t74(0L, textSize, infoWeight, family, 0L, 0, 0, 0L, 16777177);
            StyleBuilder infoBuilder = new StyleBuilder(new HashMap(), is, info, drawScope, (byte)0);
            StyleBuilder textBuilder = new StyleBuilder(new HashMap(), is, text1, drawScope, (byte)1);
            SumoFrame frame = new SumoFrame(physics, target.frameConfig);
            frame.infoStyle = infoBuilder;
            frame.textStyle = textBuilder;
            frame.zeroLayout = charStyle.zeroLayout;
            frame.oneLayout = charStyle.oneLayout;
            target.frame = frame;

            // The five fixed strings are laid out once with textBuilder and passed to the drawer.
            Iterable titles = en1.F(new String[]{"B\u1ee4P!", "B\u1ed0P!", "\u00c1I!", "H\u00cdC!", "B\u00d9!!"});
            List layouts = new ArrayList(y20.d0(titles, 10));

            for (Object title : titles) {
               layouts.add(textBuilder.e(title));
            }

            y81 placement = new y81();
            placement.a = 0L;
            placement.b = 1.0f;
            placement.d = 1.0f;
            // Two colour stops, at 55% and at the edge of the radius.
            wq2[] stops = new wq2[2];
            stops[0] = new wq2(0.55F, new g30(0L));
            stops[1] = new wq2(1.0F, new g30(g30.c(0.22F, -72057594037927936L)));
            float centerX = Float.intBitsToFloat((int)(drawScope.j.a() >> 32)) / 2.0F;
            float centerY = Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L)) / 2.0F;
            int centerXBits = Float.floatToRawIntBits(centerX);
            // The centre is packed into one long: x in the high 32 bits, y in the low ones.
            l13 orbReflection = n24.A(stops, Float.floatToRawIntBits(centerY) & 4294967295L | (long)centerXBits << 32,
                  (float)Math.hypot(Float.intBitsToFloat((int)(drawScope.j.a() >> 32)),
                  Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L))) / 2.0F);
            // Vertical gradient from the top to 35% of the height.
            ix1 aoText = n24.B(en1.F(new g30[]{new g30(g30.c(0.22F, -4294967296L)), new g30(0L)}), 0.0f, Float.intBitsToFloat((int)(drawScope.j.a() & 4294967295L)) * 0.35f, 8);
            c4 layout_0 = drawScope.l;
            layout_0.getClass();
            e91 rgbBytes = ((b91)layout_0.a()).c();
            // Stroke width scales with c: 2.2 times 3 gives 6.6.
            float thickness = 2.2f * c;
            rgbBytes.k(new ir(0, thickness, thickness));
            TaggedFunction colors1 = new TaggedFunction(rgbBytes, (byte)21);
            return drawScope.b(new DrawBlock(new CreatureDrawer(target, files, physics, entries, iterations, rgbBytes, orbReflection, c, aoText, paint, alphaGradients, animators, colors1, layouts, infoBuilder, drawScope, placement, animation), (byte)1));
         }
      }
   }

   public ActionDispatcher3(ModuleActions moduleActions, String txt, ChainedContinuation text, String title, gd2 metadata, Context context) {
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
