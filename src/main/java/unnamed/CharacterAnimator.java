/*
 * Poses four character sprites each frame from a cached home formation, idle gestures and a
 * scripted move played in numbered phases. updatePose is the per-frame entry and layers its writes
 * in a fixed order: base formation, breathing, blinking and event bounce, then formation idles or
 * the current move's phase, then limb spins, pointer drags and finally zoom and pivot, so later
 * layers overwrite earlier ones. startMove builds a Move only when none is running and stores the
 * formation the last phase walks to in plannedFrame. getFrame caches the home formation per
 * Physics instance and drops plannedFrame whenever that instance changes. applyMovePose,
 * applyReactionPose and applyHandoffPose each pose one phase of a move.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * All fields are public and mutable; tracks, context, effect, variant, flipped and startOffset are
 * only read here, so they keep their defaults until set from outside, and startMove does nothing
 * while tracks or context is null.
 */
public final class CharacterAnimator {
   /**
    * Per-sprite clock time at which a spin-hop starts; updatePose plays it while (time -
    * limbTimes[i]) / 0.75 is within 0..1. The constructor's -10 puts that ratio above 1 for any
    * time past -9.25, so no spin plays at start.
    */
   public final float[] limbTimes;
   /**
    * Indexed by index; startMove casts the entry to Group and passes it to the Move it creates,
    * and skips starting when that entry is null.
    */
   public List tracks;
   /**
    * Null means idle: updatePose then runs formation idles and gestures instead of phases, and
    * startMove only builds a move while this is null.
    */
   public Move currentMove;
   public final Sprite extraBone;
   public final Sprite[] bones;
   public final Shading pivot;
   public final Shading[] pivots;
   public final Pose[] segments;
   /**
    * Selects stance, cue and move kind by modulo in startMove, and also feeds its random seed.
    */
   public int variant;
   /**
    * Position in participants and tracks; a started move runs from this index to the next one,
    * wrapping around.
    */
   public int index;
   /**
    * When set, updatePose scales each sprite's zoom by Physics.scaleFor of its y; it is also
    * copied into effect and passed to computeCenter for the stance 0 wave.
    */
   public boolean flipped;
   /**
    * Negative means no event yet; from 0 on, updatePose plays a staggered drop-in bounce from this
    * time and measures idle time from the later of this and startOffset.
    */
   public float lastEventTime;
   public float startOffset;
   /**
    * Receives formation, flip, phase time and clock before the moveset's updateSkeleton runs in
    * phase 0; phase 0 does nothing while this is null.
    */
   public AnimationContext effect;
   public Physics context;
   /**
    * Physics instance cachedFrame was built for; compared by reference, so an equal but distinct
    * instance still triggers a rebuild.
    */
   public Physics cachedContext;
   public CanvasState cachedFrame;
   /**
    * End formation chosen by startMove; phase 9 walks toward it and falls back to the home
    * formation when it is null, which getFrame forces whenever the context changes.
    */
   public CanvasState plannedFrame;

   /**
    * Post-move recoil for sprite 1, applied only once t passes 1.9. The bounce curve sin(π·min(1,
    * 2·slideOut)) peaks when slideOut is 0.25 (min gives 0.5, sine 1, squash 1.25) and is back to
    * 0 from slideOut 0.5 on. With hitReaction the same curve pushes x left by up to 0.35 barWidth,
    * subtracting from the x already there, so the caller must set x first, as applyMovePose does.
    */
   public static void applySquash(Sprite b, Physics context, float t, boolean hitReaction) {
      if (t <= 1.9F) {
         return;
      }
      // Window starting at 1.9 and lasting 0.5; mouthOpen eases with it while the expression stays
      // Squeeze.
      float slideOut = MathUtil.progress(t, 1.9F, 0.5F);
      float bounce = 0.25F * (float) Math.sin(3.1415927F * Math.min(1.0F, 2.0F * slideOut));
      b.squash = 1.0F + bounce;
      if (hitReaction) {
         b.x -= 0.35F * context.barWidth * (float) Math.sin(3.1415927F * Math.min(1.0F, 2.0F * slideOut));
      }

      b.mouthOpen = MathUtil.smoothStep(slideOut);
      b.expression = Expression.Squeeze;
   }

   /**
    * The argument is stored only as index. Builds four sprites, four shadings and six poses, and
    * gives each sprite the base scale of the matching agent type.
    */
   public CharacterAnimator(int seed) {
      this.index = seed;
      this.lastEventTime = -1.0F;
      float[] limbTimes = new float[4];

      for(int lastTime = 0; lastTime < 4; ++lastTime) {
         limbTimes[lastTime] = -10.0F;
      }

      this.limbTimes = limbTimes;
      Sprite[] bones = new Sprite[4];

      for(int boneIndex = 0; boneIndex < 4; ++boneIndex) {
         Sprite b = new Sprite();
         // CharacterRenderer.agentTypes must hold at least four entries. Each bone copies its preset size at
         // construction.
         AgentType preset = (AgentType)CharacterRenderer.agentTypes.get(boneIndex);
         b.baseScale = preset.scale;
         bones[boneIndex] = b;
      }

      this.bones = bones;
      this.extraBone = new Sprite();
      Shading[] pivots = new Shading[4];

      for(int pivotIndex = 0; pivotIndex < 4; ++pivotIndex) {
         pivots[pivotIndex] = new Shading();
      }

      this.pivots = pivots;
      this.pivot = new Shading();
      Pose[] segments = new Pose[6];

      for(int segmentIndex = 0; segmentIndex < 6; ++segmentIndex) {
         segments[segmentIndex] = new Pose();
      }

      this.segments = segments;
   }

   /**
    * Phase 6 pose, with t the phase time and time the clock. It places sprite 1 at its home point,
    * sizes it by the notes actor 1 played, plays a shared opening squash or tremble, then branches
    * on move.kind: Domino knocks the other three sprites over and sends sprite 3 flying, while
    * every other kind runs a short scene chosen by its ordinal. Each path ends by calling
    * applySquash, with the sideways push only for Domino.
    */
   public final void applyMovePose(Move move, Physics context, float t, float time) {
      Sprite[] bones = this.bones;
      Sprite mainBone = bones[1];
      float[] homeX = move.homeX;
      MoveKind type = move.kind;
      mainBone.x = homeX[1];
      float[] homeY = move.homeY;
      mainBone.y = homeY[1];
      mainBone.flushColor = -36071918490615808L;
      ArrayList events = move.events;
      ArrayList usedEvents = new ArrayList<>();

      // Keeps only the events whose actor is 1, the sprite posed here, before counting their
      // notes.
      for(Object event : events) {
         if (((TrackEvent)event).actor == 1) {
            usedEvents.add(event);
         }
      }

      int abilitiesUsed = 0;

      for(Object event : usedEvents) {
         abilitiesUsed += ((TrackEvent)event).notes.length;
      }

      // Grows 0.06 per note, capped at 0.4: 5 notes give 1.3, while 7 notes (0.42) already hit the
      // cap of 1.4.
      mainBone.scale = Math.min(0.4F, (float)abilitiesUsed * 0.06F) + 1.0F;
      mainBone.lookX = 0.6F;
      Expression surprised = Expression.Surprised;
      // Before 0.3 s a single sine pulse peaks at t 0.15 with squash 1.14; after that the tremble
      // takes over.
      if (t < 0.3F) {
         mainBone.squash = 1.0F + 0.14F * (float) Math.sin(3.1415927F * t / 0.3F);
         mainBone.expression = surprised;
      } else {
         // Wobble eases in over the window starting at 0.15 lasting 0.3 and scales the 60 Hz
         // sideways jitter, fumes and trail, while the arms swing opposite each other between 120
         // and 160 degrees.
         mainBone.wobble = MathUtil.smoothStep(MathUtil.progress(t, 0.15F, 0.3F));
         mainBone.expression = surprised;
         float jitter = (float) Math.sin(time * 60.0F) * context.barWidth * 0.06F;
         float tremble = mainBone.wobble;
         mainBone.offsetX = jitter * tremble;
         mainBone.fumeAmount = tremble;
         mainBone.trail = tremble * 0.4F;
         double phase = time * 20.0F;
         mainBone.leftArmAngle = (float) Math.sin(phase) * 20.0F + 140.0F;
         mainBone.rightArmAngle = 140.0F - (float) Math.sin(phase) * 20.0F;
      }

      MoveKind domino = MoveKind.Domino;
      if (type == domino) {
         // The first entry of RenderHelper.scaleFactors is the moment sprite 1 is hit; squash
         // rises to 1.12 at h + 0.1 and is back to 1 at h + 0.2.
         float h = ArraysKt.first(RenderHelper.scaleFactors);
         if (t > h && t < h + 0.2F) {
            mainBone.squash = (float) Math.sin((t - h) * 3.1415927F / 0.2F) * 0.12F + 1.0F;
         }
      }

      Expression worried = Expression.Worried;
      Expression angry = Expression.Angry;
      // Non-Domino kinds branch on ordinal 0 to 4. Ordinal 0 adds nothing beyond the shared pose,
      // and any other ordinal ends at CoroutineGuard.unreachable before applySquash runs.
      if (type != domino) {
         float py = context.barWidth;
         Sprite body = bones[1];
         int ordinal = type.ordinal();
         if (ordinal != 0) {
            Expression happy = Expression.Happy;
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     if (ordinal != 4) {
                        CoroutineGuard.unreachable();
                        return;
                     }

                     // Ordinal 4: sprite 2 walks to its approach point until 1.45 s, then jumps in
                     // place with a hop arch of up to 0.9 py across the 0.35 s window. Sprites 0
                     // and 3 watch sprite 1 worried, and sprite 1 leaps up to 1.5 py between 1.55
                     // and 2.15.
                     Sprite striker = bones[2];
                     FloatPair target = ModifierChain.approachPoint(move, context, 2);
                     float targetX = ((Number)target.first).floatValue();
                     float targetY = ((Number)target.second).floatValue();
                     if (t < 1.45F) {
                        ModifierChain.walkTo(striker, move, 2, targetX, targetY, t, 0.3F, 1.1F, context);
                        striker.squash = 0.82F;
                        striker.expression = happy;
                        // signum gives -1, 0 or 1, so the striker faces sprite 1 and looks
                        // straight ahead only when their x values are equal.
                        striker.lookX = Math.signum(body.x - striker.x);
                        striker.leftArmAngle = 60.0F;
                        striker.rightArmAngle = 60.0F;
                     } else {
                        striker.x = targetX;
                        striker.y = targetY;
                        striker.hop = (float) Math.sin(MathUtil.progress(t, 1.45F, 0.35F) * 3.1415927F) * py * 0.9F;
                        striker.leftArmAngle = 170.0F;
                        striker.rightArmAngle = 170.0F;
                        striker.mouthOpen = 1.0F;
                        striker.expression = angry;
                        striker.alarm = 1.0F;
                        striker.squash = 1.15F;
                     }

                     int[] watchers = new int[]{0, 3};

                     for(int n = 0; n < 2; ++n) {
                        Sprite watcher = bones[watchers[n]];
                        watcher.lookX = Math.signum(body.x - watcher.x);
                        if (t > 0.6F && t < 1.55F) {
                           watcher.leftArmAngle = 150.0F;
                           watcher.rightArmAngle = 150.0F;
                           watcher.leftArmReach = 0.7F;
                           watcher.rightArmReach = 0.7F;
                           watcher.expression = worried;
                        } else if (t >= 1.55F) {
                           watcher.expression = surprised;
                        }
                     }

                     if (t > 1.55F && t < 2.25F) {
                        body.hop = (float) Math.sin(MathUtil.progress(t, 1.55F, 0.6F) * 3.1415927F) * py * 1.5F;
                        body.expression = surprised;
                        body.leftArmAngle = 170.0F;
                        body.rightArmAngle = 170.0F;
                        body.squash = 1.2F;
                     }
                  } else {
                     // Ordinal 3: sprites 0, 2 and 3 walk in with the seventh walkTo argument set
                     // to 0.25 + 0.05 × index, which gives 0.25, 0.35 and 0.4. After 0.65 s each
                     // swings the arm on the side facing sprite 1 between 75 and 125 degrees.
                     int[] dancers = new int[]{0, 2, 3};

                     for(int n = 0; n < 3; ++n) {
                        int index = dancers[n];
                        Sprite b = bones[index];
                        FloatPair pos = ModifierChain.approachPoint(move, context, index);
                        float posX = ((Number)pos.first).floatValue();
                        float posY = ((Number)pos.second).floatValue();
                        float offset = index;
                        ModifierChain.walkTo(b, move, index, posX, posY, t, 0.05F * offset + 0.25F, 0.35F, context);
                        if (t > 0.65F) {
                           float efx = (float) Math.sin(offset * 2.0F + 26.0F * time);
                           // A sprite left of sprite 1 swings its right arm and one on the right
                           // swings its left arm, so the swinging arm always points toward sprite
                           // 1.
                           if (b.x < body.x) {
                              b.rightArmAngle = efx * 25.0F + 100.0F;
                              b.rightArmReach = 1.4F;
                           } else {
                              b.leftArmAngle = efx * 25.0F + 100.0F;
                              b.leftArmReach = 1.4F;
                           }

                           b.expression = happy;
                        }
                     }

                     // The window starting at 0.65 and lasting 1.25 ends at exactly 1.9, where
                     // applySquash takes over. As po runs from 0 to 1, trail rises from 0.5 to 1
                     // and wobble falls from 1 to 0.5.
                     if (t > 0.65F && t < 1.9F) {
                        float po = MathUtil.progress(t, 0.65F, 1.25F);
                        body.expression = happy;
                        float half = po * 0.5F;
                        body.trail = half + 0.5F;
                        body.squash = 0.08F * po * (float) Math.sin(time * 30.0F) + 1.0F;
                        body.rotation = (float) Math.sin(14.0F * time) * 6.0F * po;
                        body.wobble = 1.0F - half;
                     }
                  }
               } else {
                  // Ordinal 2: sprites 0 and 2 walk in and lift sprite 1 overhead while sprite 3
                  // walks in and cheers. Lift uses easeOutBack with the common overshoot constant
                  // 1.70158, so it briefly passes full height, and the cubic drop starts at 1.9.
                  Sprite leftLifter = bones[0];
                  Sprite rightLifter = bones[2];
                  Sprite cheerer = bones[3];
                  FloatPair leftLifterPos = ModifierChain.approachPoint(move, context, 0);
                  float leftLifterX = ((Number)leftLifterPos.first).floatValue();
                  float leftLifterY = ((Number)leftLifterPos.second).floatValue();
                  FloatPair rightLifterPos = ModifierChain.approachPoint(move, context, 2);
                  float rightLifterX = ((Number)rightLifterPos.first).floatValue();
                  float rightLifterY = ((Number)rightLifterPos.second).floatValue();
                  FloatPair cheererPos = ModifierChain.approachPoint(move, context, 3);
                  float cheererX = ((Number)cheererPos.first).floatValue();
                  float cheererY = ((Number)cheererPos.second).floatValue();
                  ModifierChain.walkTo(leftLifter, move, 0, leftLifterX, leftLifterY, t, 0.25F, 0.35F, context);
                  ModifierChain.walkTo(rightLifter, move, 2, rightLifterX, rightLifterY, t, 0.25F, 0.35F, context);
                  ModifierChain.walkTo(cheerer, move, 3, cheererX, cheererY, t, 0.4F, 0.4F, context);
                  float lift = MathUtil.easeOutBack(MathUtil.progress(t, 0.65F, 0.3F), 1.70158F);
                  float drop = MathUtil.progress(t, 1.9F, 0.3F);
                  float letUp = drop * drop * drop;
                  if (t > 0.65F) {
                     body.hop = (1.0F - letUp) * (py * 1.2F * lift);
                     // While lifting, rotation goes from 0 to 180 so sprite 1 is upside down; the
                     // drop adds up to another 180. At the end, with lift and letUp both 1,
                     // rotation is 360 and the hop is 0, so sprite 1 lands upright.
                     body.rotation = letUp * 180.0F + MathUtil.lerp(0.0F, 180.0F, lift);
                     if (0.95F <= t && t <= 1.9F) {
                        body.offsetX = (float) Math.sin(45.0F * time) * py * 0.12F;
                        body.squash = (float) Math.sin(time * 30.0F) * 0.15F + 1.0F;
                     }

                     // The lifters follow sprite 1 at half its hop and 0.6 of its sideways shake,
                     // so their raised arms stay under it.
                     for(Sprite lifter : (List<Sprite>)CollectionsKt.listOf(new Sprite[]{leftLifter, rightLifter})) {
                        lifter.leftArmAngle = 165.0F;
                        lifter.rightArmAngle = 165.0F;
                        lifter.leftArmReach = 1.4F;
                        lifter.rightArmReach = 1.4F;
                        lifter.expression = Expression.Squeeze;
                        lifter.hop = body.hop * 0.5F;
                        lifter.offsetX = body.offsetX * 0.6F;
                     }
                  }

                  // One sine arch across the window starting at 1.35 lasting 0.3, fed with the
                  // cheerer's current hop, together with a raised right arm.
                  if (1.35F <= t && t <= 1.65F) {
                     float cheerHop = cheerer.hop;
                     cheerer.hop = Easing.mulAdd((float) Math.sin(MathUtil.progress(t, 1.35F, 0.3F) * 3.1415927F), py, 1.4F, cheerHop);
                     cheerer.rightArmAngle = 170.0F;
                     cheerer.rightArmReach = 1.4F;
                     cheerer.expression = happy;
                  }
               }
            } else {
               // Ordinal 1: sprite 0 walks in and from 0.7 s squeezes sprite 1 on each beat of the
               // Heimlich pattern, plus one extra beat at 1.9. Sprite 2 waves and sprite 3 bounces
               // meanwhile.
               Sprite grabber = bones[0];
               FloatPair destination = ModifierChain.approachPoint(move, context, 0);
               ModifierChain.walkTo(grabber, move, 0, ((Number)destination.first).floatValue(), ((Number)destination.second).floatValue(), t, 0.3F, 0.4F, context);
               if (t > 0.7F) {
                  grabber.leftArmAngle = 95.0F;
                  grabber.rightArmAngle = 95.0F;
                  grabber.leftArmReach = 1.5F;
                  grabber.rightArmReach = 1.5F;
                  grabber.expression = angry;
                  grabber.alarm = 1.0F;
                  float[] pulses = ModifierChain.beats(MoveKind.Heimlich);
                  int length = pulses.length;
                  // Arrays.copyOf makes a new array one longer, so the final 1.9 beat is appended
                  // without touching the array beats returned.
                  float[] allPulses = Arrays.copyOf(pulses, length + 1);
                  allPulses[length] = 1.9F;

                  for(float pulse : allPulses) {
                     // Each beat's window opens 0.1 s early and lasts 0.25 s. Sprite 1 dips by
                     // 0.18, or by 0.3 on the final 1.9 beat, and when windows overlap the later
                     // beat in the array wins.
                     float squeeze = MathUtil.progress(t, pulse - 0.1F, 0.25F);
                     if (squeeze > 0.0F && squeeze < 1.0F) {
                        double angle = squeeze * 3.1415927F;
                        body.squash = 1.0F - (pulse == 1.9F ? 0.3F : 0.18F) * (float) Math.sin(angle);
                        grabber.squash = 1.0F - (float) Math.sin(angle) * 0.12F;
                     }
                  }
               }

               Sprite waver = bones[2];
               waver.expression = happy;
               // (int)(2.5t) flips parity every 0.4 s: t 0 to 0.4 gives 150 degrees, 0.4 to 0.8
               // gives 90, so the arm waves.
               waver.rightArmAngle = (int) (2.5F * t) % 2 == 0 ? 150.0F : 90.0F;
               Sprite bouncer = bones[3];
               float wave = bouncer.hop;
               // abs(sin(9t)) repeats about every 0.35 s and is added to the hop already set,
               // giving a continuous bounce of up to 0.25 py.
               bouncer.hop = Math.abs((float) Math.sin(9.0F * t)) * py * 0.25F + wave;
               bouncer.expression = happy;
               bouncer.leftArmAngle = 150.0F;
               bouncer.rightArmAngle = 150.0F;
            }
         }

         applySquash(mainBone, context, t, false);
         return;
      }

      applySquash(mainBone, context, t, true);
      // Domino: sprites 0, 2 and 3 in that order leave home for their approach points, starting
      // 0.3, 0.38 and 0.46 s and each taking 0.45 s. They are then knocked back one at a time on
      // hit times read from the end of scaleFactors: order 0 uses the last entry, order 1 the
      // second last and order 2 the third last, so that array needs at least three entries.
      int[] row = new int[]{0, 2, 3};

      for(int order = 0; order < 3; ++order) {
         int index = row[order];
         Sprite rowBone = bones[index];
         float p = MathUtil.progress(t, order * 0.08F + 0.3F, 0.45F);
         RenderHelper.applyMotionStyle(rowBone, index, move.homeX[index], homeY[index], move.approachX(context, index), homeY[1], p, context);
         rowBone.expression = worried;
         rowBone.fumeAmount = MathUtil.progress(t, 0.2F, 0.3F);
         // Once a sprite has arrived it faces left toward sprite 1.
         if (p >= 1.0F) {
            rowBone.lookX = -1.0F;
         }

         float[] scaleFactors = RenderHelper.scaleFactors;
         float hit = scaleFactors[scaleFactors.length - 1 - order];
         float hitStart = hit - 0.08F;
         // From 0.08 s before its hit to 0.25 s after, a sine arch tips the sprite back up to -22
         // degrees and pushes it left by up to 0.25 barWidth; sprite 0 also throws its left arm
         // out.
         if (t > hitStart && t < hit + 0.25F) {
            rowBone.rotation = (float) Math.sin(MathUtil.progress(t, hitStart, 0.33F) * 3.1415927F) * -22.0F;
            rowBone.x -= context.barWidth * 0.25F * (float) Math.sin(MathUtil.progress(t, hitStart, 0.33F) * 3.1415927F);
            if (index == 0) {
               rowBone.leftArmAngle = 95.0F;
               rowBone.leftArmReach = 1.5F;
            }
         }
      }

      // Sprites 0 and 2 are thrown up in the window starting at 1.35 lasting 0.6, sprite 0 higher
      // (1.6 barWidth) than sprite 2 (1.2). The hop is added to the one already set.
      int[] fallers = new int[]{0, 2};

      for(int order = 0; order < 2; ++order) {
         int fallerIndex = fallers[order];
         Sprite b = bones[fallerIndex];
         if (t > 1.3F && t < 2.0F) {
            float currentY = b.hop;
            b.hop = (float) Math.sin(MathUtil.progress(t, 1.35F, 0.6F) * 3.1415927F) * context.barWidth * (fallerIndex == 0 ? 1.6F : 1.2F) + currentY;
            b.expression = surprised;
            b.leftArmAngle = 150.0F;
            b.rightArmAngle = 150.0F;
         }
      }

      Sprite rightfoot = bones[3];
      float ex = context.panelWidth;
      float[] sizes = context.barHeights;
      float lastSize = sizes[3];
      // Sprite 3 winds up near the right edge at y -4.2. It lands 0.9 × (body size + its size) right
      // of the body, then rolls to move.landingX. Each window returns, so only one applies.
      float windUpX = ex - lastSize * 1.4F;
      float bodyX = move.homeX[1];
      // For example, with sprite 1 home at 0 and sizes 1.0 and 0.8, landX is (1.0 + 0.8) × 0.9 =
      // 1.62.
      float landX = (sizes[1] + lastSize) * 0.9F + bodyX;
      if (1.3F <= t && t <= 1.55F) {
         // Moves from its approach point up to the wind-up point with smoothStep over the first
         // 0.25 s.
         rightfoot.x = MathUtil.lerp(move.approachX(context, 3), windUpX, MathUtil.smoothStep(MathUtil.progress(t, 1.3F, 0.25F)));
         rightfoot.y = MathUtil.lerp(homeY[1], -4.2F, MathUtil.smoothStep(MathUtil.progress(t, 1.3F, 0.25F)));
         return;
      }

      if (1.55F <= t && t <= 1.9F) {
         // 0.35000002 is 1.9 - 1.55, so this stage ends exactly where the roll starts. The cubic
         // makes the flight start slow and slam in, and the same curve drives x and y.
         float run = MathUtil.progress(t, 1.55F, 0.35000002F);
         rightfoot.x = MathUtil.lerp(windUpX, landX, run * run * run);
         float landY = homeY[1] + 0.3F;
         float fall = MathUtil.progress(t, 1.55F, 0.35000002F);
         rightfoot.y = MathUtil.lerp(-4.2F, landY, fall * fall * fall);
         rightfoot.expression = angry;
         rightfoot.lookX = -1.0F;
         rightfoot.squash = 0.9F;
         rightfoot.rotation = -12.0F;
         return;
      }

      // After landing it rolls to move.landingX with one full turn and a single hop arch of up to
      // one barWidth, and dizziness grows with the roll.
      if (t > 1.9F) {
         float roll = MathUtil.progress(t, 1.9F, 0.45F);
         rightfoot.x = MathUtil.lerp(landX, move.landingX(context), MathUtil.smoothStep(roll));
         rightfoot.y = homeY[1];
         rightfoot.hop = (float) Math.sin(3.1415927F * roll) * context.barWidth * 1.0F;
         rightfoot.rotation = MathUtil.smoothStep(roll) * 360.0F;
         rightfoot.expression = Expression.Dizzy;
         rightfoot.dizziness = roll;
      }
   }

   /**
    * Returns the home formation for this context and rebuilds it only when a different Physics
    * instance is passed. A rebuild also clears plannedFrame, since that plan was placed with the
    * old context's sizes and center.
    */
   public final CanvasState getFrame(Physics context) {
      if (this.cachedContext != context) {
         this.cachedContext = context;
         this.cachedFrame = CoroutineLauncher.homeFormation(context);
         this.plannedFrame = null;
      }

      return this.cachedFrame;
   }

   /**
    * Phase 3 pose: each sprite starts where it landed and plays a recovery chosen by its Landing
    * ordinal 0 to 3, with t the phase time. Afterwards the victim, when move.victim is not
    * negative, is posed angry and gripping until 1.6 s, then shaken until 2.2. Landing ordinal 2
    * indexes barHeights and agentTypes by move.victim, so it needs a victim that is a valid index.
    */
   public final void applyReactionPose(Move move, Physics context, float t, float time) {
      Sprite[] bones = this.bones;

      for(int col = 0; col < 4; ++col) {
         Sprite b = bones[col];
         b.x = move.landX[col];
         b.y = move.landY[col];
         int ordinal = move.landings[col].ordinal();
         Expression expression = Expression.Dizzy;
         if (ordinal != 0) {
            if (ordinal != 1) {
               Expression mood = Expression.Surprised;
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     CoroutineGuard.unreachable();
                     return;
                  }

                  float rise = MathUtil.progress(t, 1.5F, 0.5F);
                  // Ordinal 3 arrives upside down, since phase 2 spins it by 540 degrees. It
                  // wobbles ±14 degrees around 180 until 1.5 s, then turns on to 360 with a hop
                  // over 0.5 s.
                  b.rotation = rise <= 0.0F ? (float) Math.sin(time * 14.0F) * 14.0F + 180.0F
                        : MathUtil.lerp(180.0F, 360.0F, MathUtil.easeInOut(rise));
                  b.hop = (float) Math.sin(3.1415927F * rise) * context.barWidth * 0.8F;
                  if (rise < 1.0F) {
                     expression = mood;
                  }

                  b.expression = expression;
                  b.fumeAmount = 1.0F - rise;
                  double phase = time * 20.0F;
                  b.leftArmAngle = (float) Math.sin(phase) * 50.0F + 90.0F;
                  b.rightArmAngle = 90.0F - (float) Math.sin(phase) * 50.0F;
                  float strain = MathUtil.progress(t, 2.0F, 0.2F);
                  // Dizziness rises over the window starting at 2.0 lasting 0.2 and falls over the
                  // one starting at 2.4 lasting 0.5, so it flashes just after the sprite rights
                  // itself.
                  b.dizziness = (1.0F - MathUtil.progress(t, 2.4F, 0.5F)) * strain;
               } else {
                  // Ordinal 2 starts at the same height phase 2 gives it, the victim's bar height
                  // × 1.72 × agent scale × 0.92. From 1.6 s it falls with a cubic and slides to
                  // restX over 0.6 s, with a small arch added.
                  int victim = move.victim;
                  float fall = MathUtil.progress(t, 1.6F, 0.6F);
                  b.x = MathUtil.lerp(move.landX[col], move.restX[col], MathUtil.easeInOut(fall));
                  float bodyZ = (1.0F - fall * fall * fall) * (context.barHeights[victim] * 1.72F * ((AgentType)CharacterRenderer.agentTypes.get(victim)).scale * 0.92F);
                  b.hop = Easing.mulAdd((float) Math.sin(3.1415927F * fall), context.barWidth, 0.5F, bodyZ);
                  if (fall < 1.0F) {
                     mood = Expression.Happy;
                  }

                  b.expression = mood;
                  b.lookY = 0.6F;
                  double phase = time * 6.0F;
                  b.leftArmAngle = (float) Math.sin(phase) * 20.0F + 110.0F;
                  b.rightArmAngle = 110.0F - (float) Math.sin(phase) * 20.0F;
                  if (fall >= 1.0F) {
                     b.trail = 1.0F - MathUtil.progress(t, 2.2F, 0.4F);
                  }
               }
            } else {
               // Ordinal 1 starts at hop 1.3 barWidth with stretch 0.32, where phase 2 leaves this
               // landing. It slides down over 1 s, then from 2.0 springs back to full height with
               // easeOutBack while y moves from 2.05 to restY.
               float slide = MathUtil.progress(t, 1.0F, 1.0F);
               float jolt = MathUtil.progress(t, 2.0F, 0.45F);
               b.hop = (1.0F - slide * slide * slide) * (context.barWidth * 1.3F);
               b.stretch = MathUtil.lerp(0.32F, 1.0F, MathUtil.easeOutBack(jolt, 1.70158F));
               b.y = MathUtil.lerp(2.05F, move.restY[col], MathUtil.smoothStep(jolt));
               if (jolt < 0.5F) {
                  expression = Expression.Squeeze;
               }

               b.expression = expression;
               float fadeIn = MathUtil.progress(t, 2.2F, 0.3F);
               b.dizziness = (1.0F - MathUtil.progress(t, 2.6F, 0.4F)) * fadeIn;
               float arms;
               if (jolt < 1.0F) {
                  // The arms drop from 150 to 90 degrees during the slide and rest at 18 once the
                  // jolt completes.
                  arms = 150.0F - slide * 60.0F;
               } else {
                  arms = 18.0F;
               }

               b.leftArmAngle = arms;
               b.rightArmAngle = arms;
               if (0.01F <= jolt && jolt <= 0.99F) {
                  b.trail = 1.0F;
               }
            }
         } else {
            // Ordinal 0: flush holds 0.75 until 1.0 s, fades to 0 by 1.6, and dizziness fades over
            // the window starting at 0.8 lasting 0.6. The sprite wobbles from 1.6 to 2.4 and then
            // looks side to side.
            b.flush = t < 1.0F ? 0.75F : (t < 1.6F ? (1.0F - MathUtil.easeInOut(MathUtil.progress(t, 1.0F, 0.6F))) * 0.75F : 0.0F);
            b.dizziness = 1.0F - MathUtil.progress(t, 0.8F, 0.6F);
            if (!(t < 1.4F)) {
               expression = Expression.Normal;
            }

            b.expression = expression;
            if (1.6F <= t && t <= 2.4F) {
               float wobble = (float) Math.sin((t - 1.6F) * 28.0F) * 12.0F;
               b.rotation = (1.0F - MathUtil.progress(t, 1.6F, 0.8F)) * wobble;
               b.trail = 1.0F - MathUtil.progress(t, 1.6F, 0.8F);
            }

            if (t > 2.4F) {
               b.lookX = (float) Math.sin((t - 2.4F) * 6.0F);
            }
         }
      }

      // Victim pose; the early return only skips the shake, which is the last step of the method.
      int victim = move.victim;
      if (victim >= 0) {
         Sprite opponent = bones[victim];
         if (t < 1.6F) {
            opponent.expression = Expression.Angry;
            opponent.lookY = -1.0F;
            opponent.grip = MathUtil.progress(t, 0.3F, 0.3F);
            opponent.squash = 0.9F;
            return;
         }

         if (t < 2.2F) {
            opponent.rotation = (float) Math.sin((t - 1.6F) * 30.0F) * 10.0F;
         }
      }
   }

   /**
    * Starts a move only if none is running and tracks, the track at index and context are all
    * present; otherwise it does nothing. Stance, cue and kind come from variant by modulo, and a
    * seeded Random picks the next formation, which is stored in plannedFrame before the Move is
    * created. participants must be non-empty and hold an entry at index whose palette ordinal is 0
    * to 8.
    */
   public final void startMove(float phaseTime, List participants) {
      if (this.currentMove == null) {
         List localTracks = this.tracks;
         if (localTracks != null) {
            Group slot = (Group)localTracks.get(this.index);
            if (slot != null) {
               Physics ctx = this.context;
               if (ctx != null) {
                  int stanceIndex = this.variant;
                  EnumList stances = Stance.all;
                  Stance stance = (Stance)stances.get(stanceIndex % stances.count());
                  // Cue uses 3 × variant + 1, so stance, cue and kind cycle at different rates as
                  // variant grows.
                  int cueIndex = this.variant * 3 + 1;
                  EnumList cues = Cue.all;
                  Cue cue = (Cue)cues.get(cueIndex % cues.count());
                  int kindIndex = this.variant;
                  EnumList kinds = MoveKind.all;
                  MoveKind kind = (MoveKind)kinds.get(kindIndex % kinds.count());
                  // Example: variant 2 at phaseTime 3.5 gives 2 × 7919 + 3500 = 19338. The same
                  // variant and time always give the same seed, and so the same formation and
                  // jitter.
                  int seed = this.variant * 7919 + (int) (1000.0F * phaseTime);
                  PoseKind current = (PoseKind)this.getFrame(ctx).formation;
                  Random random = new Random(seed * 31L + 7L);
                  ArrayList choices = new ArrayList<>();
                  Iterator iterator = PoseKind.all.iterator();

                  while(iterator.hasNext()) {
                     Object candidate = iterator.next();
                     // Leaves out the current formation so the move always changes it; nextInt
                     // throws if PoseKind.all has no other entry.
                     if ((PoseKind)candidate != current) {
                        choices.add(candidate);
                     }
                  }

                  PoseKind pose = (PoseKind)choices.get(random.nextInt(choices.size()));
                  float cx = ctx.centerX;
                  float unit = ctx.barWidth;
                  float[] px = new float[4];
                  float[] py = new float[4];
                  int ordinal = pose.ordinal();
                  CanvasState endPose;
                  // Pose ordinal 0 reuses the home formation; ordinals 1 to 5 build positions from
                  // cx and barWidth, and from here on every jitter and nextFloat draws from the
                  // same seeded Random in a fixed order.
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           if (ordinal != 3) {
                              if (ordinal != 4) {
                                 if (ordinal != 5) {
                                    CoroutineGuard.unreachable();
                                    return;
                                 }

                                 // Ordinal 5: the home formation shifted left by 0.6 unit, except
                                 // sprite 3, which moves 0.8 unit right of its home instead.
                                 CanvasState home = CoroutineLauncher.homeFormation(ctx);
                                 float[] homeXs = (float[])home.xs;

                                 for(int k = 0; k < 4; ++k) {
                                    px[k] = homeXs[k] - unit * 0.6F;
                                    py[k] = ((float[])home.ys)[k];
                                 }

                                 px[3] = unit * 0.8F + homeXs[3];
                              } else {
                                 // Ordinal 4: two pairs either side of center with a half-gap of
                                 // 2.2 to 3.2 units. Sprites 0 and 1 stand left and 2 and 3 right,
                                 // spaced by their bar heights so larger sprites get more room.
                                 float spacing = (random.nextFloat() + 2.2F) * unit;
                                 float leftX = cx - spacing;
                                 float[] sizes = ctx.barHeights;
                                 float secondSize = sizes[1];
                                 float firstSize = sizes[0];
                                 px[1] = leftX - (secondSize + firstSize) * 0.95F - firstSize;
                                 px[0] = leftX - firstSize * 0.3F;
                                 float rightX = cx + spacing;
                                 px[2] = sizes[2] * 0.3F + rightX;
                                 float thirdSize = sizes[2];
                                 px[3] = thirdSize * 0.2F + ((sizes[3] + thirdSize) * 0.95F + rightX);
                                 py[1] = CoroutineLauncher.jitter(random, 0.3F) + -0.8F;
                                 py[0] = CoroutineLauncher.jitter(random, 0.3F) + -0.4F;
                                 py[2] = CoroutineLauncher.jitter(random, 0.3F) + -0.6F;
                                 py[3] = CoroutineLauncher.jitter(random, 0.3F) + 0.2F;
                              }
                           } else {
                              // Ordinal 3: a staircase in the order 1, 0, 2, 3, with x spread by
                              // scaleAbout around step 1.5 and y rising by 1.15 per step: -2.6,
                              // -1.45, -0.3 and 0.85.
                              float spacing = (random.nextFloat() * 0.5F + 2.3F) * unit;
                              int[] order = new int[]{1, 0, 2, 3};

                              for(int n = 0; n < 4; ++n) {
                                 int k = order[n];
                                 float step = n;
                                 px[k] = Easing.scaleAbout(step, 1.5F, spacing, cx);
                                 py[k] = step * 1.15F + -2.6F;
                              }
                           }
                        } else {
                           // Ordinal 2: offsets -1.5, -0.5, 0.5 and 1.5 for sprites 1, 0, 2 and 3,
                           // symmetric about cx. y comes from mulAdd of the offset with itself, so
                           // the outer sprites get the same y.
                           float spacing = (random.nextFloat() * 0.4F + 2.4F) * unit;
                           int[] order = new int[]{1, 0, 2, 3};

                           for(int n = 0; n < 4; ++n) {
                              int k = order[n];
                              float offset = n - 1.5F;
                              px[k] = CoroutineLauncher.jitter(random, unit * 0.15F) + (offset * spacing + cx);
                              py[k] = Easing.mulAdd(offset, offset, 0.95F, -2.4F);
                           }
                        }
                     } else {
                        // Ordinal 1: a scatter sized by a radius of 4.2 to 5.8 units, with sprites
                        // 1 and 3 at ±0.9 radius and sprites 0 and 2 nearer the center at
                        // different depths.
                        float orbitRadius = (random.nextFloat() * 1.6F + 4.2F) * unit;
                        float orbitStep = orbitRadius * 0.9F;
                        float dir = unit * 0.3F;
                        px[1] = CoroutineLauncher.jitter(random, dir) + (cx - orbitStep);
                        py[1] = CoroutineLauncher.jitter(random, 0.5F) + -2.2F;
                        px[0] = CoroutineLauncher.jitter(random, dir) + (cx - 0.35F * orbitRadius);
                        py[0] = CoroutineLauncher.jitter(random, 0.4F) + 0.9F;
                        px[2] = CoroutineLauncher.jitter(random, dir) + (orbitRadius * 0.3F + cx);
                        py[2] = CoroutineLauncher.jitter(random, 0.6F) + -1.8F;
                        px[3] = CoroutineLauncher.jitter(random, dir) + (cx + orbitStep);
                        py[3] = CoroutineLauncher.jitter(random, 0.4F) + 0.8F;
                     }

                     endPose = new CanvasState(pose, px, py, (byte)11);
                  } else {
                     endPose = CoroutineLauncher.homeFormation(ctx);
                  }

                  // Stored before the Move exists; phase 9 walks the sprites here, unless getFrame
                  // clears it first because the context changed.
                  this.plannedFrame = endPose;
                  int fromIdx = this.index;
                  // Wraps around: with three participants, index 2 hands off to 0.
                  int toIdx = (fromIdx + 1) % participants.size();
                  ThemePreset corner = (ThemePreset)participants.get(this.index);
                  Performer moveset;
                  // The palette ordinal of the starting participant selects the moveset; ordinals
                  // 0 to 8 are mapped, and any other stops before a Move is made.
                  switch (corner.palette.ordinal()) {
                     case 0:
                        moveset = StoryScene.FINALE;
                        break;
                     case 1:
                        moveset = StoryScene.MIDDLE;
                        break;
                     case 2:
                        moveset = SumoWallpaper.VARIANT_24;
                        break;
                     case 3:
                        moveset = LevelScene.INSTANCE;
                        break;
                     case 4:
                        moveset = BlobIntroScene.INSTANCE;
                        break;
                     case 5:
                        moveset = RhythmEncounter.INSTANCE;
                        break;
                     case 6:
                        moveset = BattleIntroScene.INSTANCE;
                        break;
                     case 7:
                        moveset = WaveStage.INSTANCE;
                        break;
                     case 8:
                        moveset = StoryScene.OPENING;
                        break;
                     default:
                        CoroutineGuard.unreachable();
                        return;
                  }

                  this.currentMove = new Move(phaseTime, fromIdx, toIdx, moveset, slot, ctx, seed, stance, cue, kind);
               }
            }
         }
      }
   }

   /**
    * Per-frame pose of all four sprites. The order of steps matters because each layer overwrites
    * the previous one: formation, breathing, blink and event bounce come first, then idle
    * behaviour when there is no move, then limb spins, then the move phase, then pointer drags,
    * and last zoom and pivot, which apply to every sprite. participants must hold entries at
    * index, or at the move's fromIndex and toIndex.
    */
   public final void updatePose(float time, Physics context, List participants) {
      float centerX = context.centerX;
      float unit = context.barWidth;
      Move move = this.currentMove;
      // While a move runs, sprites wear the palette of the participant it starts from; handoff and
      // later phases switch them to toIndex.
      Hat palette = ((ThemePreset)participants.get(move != null ? move.fromIndex : this.index)).palette;
      CanvasState frame = this.getFrame(context);
      float[] ys = (float[])frame.ys;
      float[] xs = (float[])frame.xs;
      Sprite[] bones = this.bones;

      for(int i = 0; i < 4; ++i) {
         Sprite bone = bones[i];
         // Every frame restarts from the formation: resetAt gets the formation x, then y, the
         // palette, and a half-strength glance toward the center.
         bone.resetAt(xs[i]);
         bone.y = ys[i];
         bone.accessory = palette;
         bone.lookX = Math.signum(centerX - xs[i]) * 0.5F;
         float offset = i;
         float speed = 0.37F * offset;
         // Breathing: squash varies ±0.03, with a speed of 2.6 + 0.37i and a phase of 1.3i so the
         // four sprites are never in step.
         bone.squash = (float) Math.sin(1.3F * offset + (speed + 2.6F) * time) * 0.03F + 1.0F;
         // Each sprite blinks once per 3.4 + 0.37i seconds as a half-sine over the first 0.14 s of
         // its cycle; the 1.7i offset spreads the blinks apart.
         float cycle = MathUtil.wrap(offset * 1.7F + time, speed + 3.4F);
         float blink;
         if (cycle < 0.14F) {
            blink = (float) Math.sin(cycle / 0.14F * 3.1415927F);
         } else {
            blink = 0.0F;
         }

         bone.blink = blink;
         float eventTime = this.lastEventTime;
         // After an event, and while the pointer is inactive, each sprite drops in 0.14 s after
         // the previous one over 0.9 s. The trail shows in the last 40%, e.g. bounce 0.8 gives
         // trail 0.5.
         if (eventTime >= 0.0F && !PointerState.active) {
            float bounce = MathUtil.progress(time - eventTime, offset * 0.14F, 0.9F);
            float hop = bone.hop;
            bone.hop = Easing.mulAdd(1.0F - MathUtil.easeOut(bounce), context.panelHeight, 1.1F, hop);
            if (bounce > 0.6F && bounce < 1.0F) {
               bone.trail = (1.0F - bounce) / 0.4F;
            }
         }
      }

      Expression surprised = Expression.Surprised;
      Expression angry = Expression.Angry;
      Expression happy = Expression.Happy;
      // Only runs with no move. Formations 3, 4 and 5 break out of this block before the random
      // gesture loop; formation 2 and any other fall through to it.
      formationIdle: {
         if (move == null) {
            // Idle time restarts at the later of startOffset and the last event; only formation 5
            // uses it.
            float idleTime = time - Math.max(this.startOffset, this.lastEventTime);
            int ordinal = ((PoseKind)frame.formation).ordinal();
            if (ordinal != 2) {
               if (ordinal == 3) {
                  // Formation 3: every 4.5 s a ripple of hops passes left to right, sprite i
                  // starting at 0.2 + 0.18i s for 0.45 s, with arms rising from 18 to 158 degrees.
                  float cycle = time % 4.5F;

                  for(int i = 0; i < 4; ++i) {
                     float hopProgress = MathUtil.progress(cycle, i * 0.18F + 0.2F, 0.45F);
                     if (hopProgress > 0.0F && hopProgress < 1.0F) {
                        Sprite bone = bones[i];
                        float hop = bone.hop;
                        double angle = hopProgress * 3.1415927F;
                        bone.hop = Easing.mulAdd((float) Math.sin(angle), unit, 0.4F, hop);
                        bone.leftArmAngle = (float) Math.sin(angle) * 140.0F + 18.0F;
                        bone.rightArmAngle = bone.leftArmAngle;
                        bone.expression = happy;
                     }
                  }

                  break formationIdle;
               }

               if (ordinal == 4) {
                  // Formation 4: pairs (1, 0) and (2, 3) face each other and take turns talking,
                  // with short shared laughs.
                  FloatPair[] pairs = new FloatPair[2];
                  pairs[0] = new FloatPair(1, 0);
                  pairs[1] = new FloatPair(2, 3);

                  for(FloatPair pair : (List<FloatPair>)CollectionsKt.listOf(pairs)) {
                     int firstIndex = ((Number)pair.first).intValue();
                     int secondIndex = ((Number)pair.second).intValue();
                     Sprite firstBone = bones[firstIndex];
                     firstBone.lookX = Math.signum(bones[secondIndex].x - firstBone.x);
                     Sprite secondBone = bones[secondIndex];
                     secondBone.lookX = Math.signum(bones[firstIndex].x - secondBone.x);
                     float offset = firstIndex;
                     Sprite speaker;
                     // The speaker alternates every 1.3 s. Adding firstIndex (1 or 2) flips the
                     // parity between pairs, so the first sprite of one pair talks while the
                     // second of the other does.
                     if ((int) (float) Math.floor(time / 1.3F + offset) % 2 == 0) {
                        speaker = bones[firstIndex];
                     } else {
                        speaker = bones[secondIndex];
                     }

                     float talk = 13.0F * time;
                     speaker.mouthOpen = Math.abs((float) Math.sin(offset + talk)) * 0.3F + 0.15F;
                     speaker.squash = (float) Math.sin(talk) * 0.03F + 1.0F;
                     // A laugh happens when the noise for this 2.5 s slot and pair exceeds 0.7,
                     // and lasts the first 1 s of the slot (0.4 of it), with the trail fading over
                     // it.
                     if (MathUtil.noise((int) (float) Math.floor(time / 2.5F) * 7 + firstIndex) > 0.7F) {
                        float laugh = time % 2.5F / 2.5F;
                        if (laugh < 0.4F) {
                           for(Sprite laugher : (List<Sprite>)CollectionsKt.listOf(new Sprite[]{bones[firstIndex], bones[secondIndex]})) {
                              laugher.expression = happy;
                              laugher.trail = 1.0F - laugh / 0.4F;
                              float hop = laugher.hop;
                              laugher.hop = Easing.mulAdd((float) Math.sin(3.1415927F * laugh / 0.4F), unit, 0.15F, hop);
                           }
                        }
                     }
                  }

                  break formationIdle;
               }

               if (ordinal == 5) {
                  // Formation 5 runs a 7 s loop. Sprite 3 waits 0.5 s, runs four 0.775 s legs
                  // between patrol points, stands at the last point until 4.0, tumbles home with a
                  // full turn until 4.7, then fades out from 6.1. Sprite 0 clenches a fist from
                  // 2.4 and swings at it from 4.0 to 5.0. lap counts loops and is passed to
                  // patrolPoint.
                  Sprite runner = bones[3];
                  Sprite chaser = bones[0];
                  float loop = idleTime % 7.0F;
                  int lap = (int) (float) Math.floor(idleTime / 7.0F);
                  float runnerHomeX = xs[3];
                  float runnerHomeY = ys[3];
                  FloatPair finish = CoroutineLauncher.patrolPoint(runnerHomeX, runnerHomeY, context, lap, 3);
                  float finishX = ((Number)finish.first).floatValue();
                  float finishY = ((Number)finish.second).floatValue();
                  if (!(loop < 0.5F)) {
                     if (loop < 3.6F) {
                        float run = loop - 0.5F;
                        // run is below 3.1, so leg is 0 to 3 and each leg goes from patrol point
                        // leg - 1 to point leg; the final point 3 matches finish.
                        int leg = (int) (float) Math.floor(run / 0.775F);
                        FloatPair from = CoroutineLauncher.patrolPoint(runnerHomeX, runnerHomeY, context, lap, leg - 1);
                        float fromX = ((Number)from.first).floatValue();
                        float fromY = ((Number)from.second).floatValue();
                        FloatPair to = CoroutineLauncher.patrolPoint(runnerHomeX, runnerHomeY, context, lap, leg);
                        RenderHelper.applyMotionStyle(runner, 3, fromX, fromY, ((Number)to.first).floatValue(),
                              ((Number)to.second).floatValue(), (run - leg * 0.775F) / 0.775F, context);
                        runner.expression = happy;
                     } else if (loop < 4.0F) {
                        runner.x = finishX;
                        runner.y = finishY;
                        runner.expression = surprised;
                        runner.lookX = Math.signum(chaser.x - finishX);
                     } else if (loop < 4.7F) {
                        // 0.6999998 is 4.7 - 4.0, so the tumble fills the gap between the pause
                        // and the fade-out.
                        float back = MathUtil.progress(loop, 4.0F, 0.6999998F);
                        float eased = back * back * back;
                        runner.x = MathUtil.lerp(finishX, runnerHomeX, eased);
                        runner.y = MathUtil.lerp(finishY, runnerHomeY, eased);
                        runner.hop = (float) Math.sin(3.1415927F * eased) * unit * 0.6F;
                        // The 0.01 keeps signum from returning 0 when the finish is exactly at
                        // home, so the turn always happens.
                        runner.rotation = -Math.signum(runnerHomeX - finishX + 0.01F) * 360.0F * eased;
                        runner.expression = surprised;
                        runner.leftArmAngle = 150.0F;
                        runner.rightArmAngle = 150.0F;
                     } else {
                        runner.hidden = 1.0F - MathUtil.progress(loop, 6.1F, 0.4F);
                        runner.lookY = -1.0F;
                     }
                  }

                  if (2.4F <= loop && loop <= 5.0F) {
                     chaser.lookX = Math.signum(runner.x - chaser.x);
                     if (loop < 4.0F) {
                        chaser.fist = MathUtil.progress(loop, 2.4F, 0.3F);
                        chaser.expression = angry;
                        chaser.grip = MathUtil.progress(loop, 3.2F, 0.3F);
                     } else {
                        chaser.expression = angry;
                        chaser.rightArmAngle = 100.0F;
                        chaser.rightArmReach = 1.5F;
                        chaser.squash = 1.0F - (float) Math.sin(MathUtil.progress(loop, 4.0F, 0.7F) * 3.1415927F) * 0.08F;
                     }
                  }

                  break formationIdle;
               }
            } else {
               // Formation 2: sprite 1 sleeps with a pulsing bubble of 0.15 to 0.55. In 3 s slots
               // where the noise exceeds 0.5, sprites 0 and 2 turn to look at it.
               Sprite leader = bones[1];
               leader.sleepiness = 1.0F;
               leader.bubbleSize = (float) Math.sin(time * 2.4F) * 0.2F + 0.35F;
               if (MathUtil.noise((int) (float) Math.floor(time / 3.0F) + 11) > 0.5F) {
                  int[] followers = new int[]{0, 2};

                  for(int n = 0; n < 2; ++n) {
                     Sprite follower = bones[followers[n]];
                     follower.lookX = Math.signum(leader.x - follower.x);
                  }
               }
            }

            // Every 2.6 s one character, picked by hash, plays a random idle gesture.
            for(int i = 0; i < 4; ++i) {
               Sprite strike = bones[i];
               int beat = (int) (float) Math.floor(time / 2.6F);
               int hashKey = beat * 7;
               // The noise for this slot, scaled by 4 and clamped to 0 to 3, picks one sprite. The
               // gesture runs from 0.6 s into the slot for 1 s; e.g. at time 6.0, beat is 2 and t
               // is 6.0 - 5.2 - 0.6 = 0.2.
               if (Ranges.clamp((int) (MathUtil.noise(hashKey + 1) * 4.0F), 0, 3) == i) {
                  float t = time - beat * 2.6F - 0.6F;
                  if (0.0F <= t && t <= 1.0F) {
                     float angle = 3.1415927F * t;
                     float flare = (float) Math.sin(angle);
                     hashKey += 2;
                     // A second noise value, keyed two above the first, picks gestures 0 to 6; the
                     // default case covers 6 and any value outside 0 to 5.
                     int mood = (int) (MathUtil.noise(hashKey) * 7.0F);
                     switch (mood) {
                        case 0:
                           strike.hop = Easing.mulAdd(flare, unit, 0.45F, strike.hop);
                           strike.squash = flare * 0.15F + 1.0F;
                           strike.expression = happy;
                           strike.rightArmAngle = strike.leftArmAngle = flare * 120.0F + 18.0F;
                           break;
                        case 1:
                           // Looks right when it is sprite 0 or the sprite named by
                           // BarOrder.order[0], and left otherwise.
                           strike.lookX = i != BarOrder.order[0] && i != 0 ? -1.0F : 1.0F;
                           strike.lookY = 0.0F;
                           break;
                        case 2:
                           strike.mouthOpen = flare * 0.8F;
                           strike.blink = flare;
                           strike.squash = flare * 0.08F + 1.0F;
                           strike.rightArmAngle = strike.leftArmAngle = flare * 140.0F + 18.0F;
                           break;
                        case 3:
                           float shake = (float) Math.sin(angle * 4.0F) * 8.0F;
                           float fade = 1.0F - t;
                           strike.rotation = shake * fade;
                           strike.trail = fade;
                           break;
                        case 4:
                           // Gesture 4 differs by sprite: 0 points left, 2 waves, 3 hides and
                           // looks down, and 1 dozes.
                           if (i != 0) {
                              if (i != 2) {
                                 if (i != 3) {
                                    strike.sleepiness = flare;
                                    strike.bubbleSize = flare * 0.5F;
                                    strike.flush = flare * 0.35F;
                                 } else {
                                    strike.hidden = flare;
                                    strike.lookY = -flare;
                                 }
                              } else {
                                 strike.rightArmAngle = flare * 130.0F + 18.0F;
                                 strike.wave = flare;
                                 strike.rotation = flare * 8.0F;
                              }
                           } else {
                              strike.pointing = flare;
                              strike.lookX = -1.0F;
                           }
                           break;
                        case 5:
                           strike.flush = flare * 0.6F;
                           strike.expression = happy;
                           break;
                        default:
                           strike.lookY = -flare;
                           strike.lookX = Math.signum(centerX - xs[i]) * 0.6F;
                     }
                  }
               }
            }
         }
      }

      for(int i = 0; i < 4; ++i) {
         Sprite bone = bones[i];
         // Spin-hop started by a write to limbTimes: it lasts 0.75 s with a 1.3 unit hop arch,
         // squash of up to 1.18 and a full turn.
         float spin = (time - this.limbTimes[i]) / 0.75F;
         if (0.0F <= spin && spin <= 1.0F) {
            float hop = bone.hop;
            double angle = 3.1415927F * spin;
            bone.hop = Easing.mulAdd((float) Math.sin(angle), unit, 1.3F, hop);
            bone.squash = (float) Math.sin(angle) * 0.18F + 1.0F;
            // Sprites left of center turn -360 and those right of it +360; the 0.01 keeps signum
            // from returning 0 at the center. The trail fades in the last 15%.
            float turn = -Math.signum(centerX - xs[i] + 0.01F) * 360.0F;
            bone.rotation = MathUtil.easeInOut(spin) * turn;
            bone.expression = happy;
            bone.leftArmAngle = 120.0F;
            bone.rightArmAngle = 120.0F;
            if (spin > 0.85F) {
               bone.trail = (1.0F - spin) / 0.15F;
            }
         }
      }

      // Set to 3 when phase 1 carries sprite 3 this frame, so the pointer loop below leaves its
      // carried flag on.
      int moveCarried = -1;
      if (move != null) {
         float[] homeY = move.homeY;
         float[] homeX = move.homeX;
         float elapsed = time - move.startTime;
         // Phase lookup uses time since the move started; a null phase leaves only the formation,
         // breathing and spin layers.
         MovePhase phase = move.phaseAt(elapsed);
         if (phase != null) {
            float phaseProgress = move.phaseProgress(phase, elapsed);
            float phaseTime = move.phaseTime(phase, elapsed);
            int ordinal = phase.ordinal();
            Expression squeeze = Expression.Squeeze;
            switch (ordinal) {
               case 0:
                  {
                     // Phase 0 hands posing to the moveset through effect, with progress fixed at
                     // 0.
                     AnimationContext effect = this.effect;
                     if (effect != null) {
                        effect.formation = frame;
                        effect.flipped = this.flipped;
                        effect.time = phaseTime;
                        effect.clock = time;
                        effect.progress = 0.0F;
                        move.moveset.updateSkeleton(effect);
                     }
                     break;
                  }
               case 1:
                  // Phase 1 first clears carried on all sprites, so only the one carried this
                  // frame keeps the flag.
                  for(int i = 0; i < 4; ++i) {
                     bones[i].carried = false;
                  }

                  // Between 0.9 and 1.75 s sprite 3 rides with the point from Move.positionAt. It
                  // slides out to 1.6 units plus 1.6 × its size past the anchor over 0.25 s, holds
                  // until 1.6, then drops back onto the anchor with a cubic over 0.15 s.
                  if (0.9F <= phaseTime && phaseTime <= 1.75F) {
                     // Packed position: x in the high 32 bits, y in the low 32 bits.
                     long packed = Move.positionAt(context, phaseTime);
                     float[] sizes = context.barHeights;
                     int packedX = (int) (packed >> 32);
                     float reachX = unit * 1.6F + Float.intBitsToFloat(packedX);
                     Sprite passenger = bones[3];
                     passenger.carried = true;
                     moveCarried = 3;
                     passenger.y = 0.0F;
                     float carryX;
                     if (phaseTime < 1.15F) {
                        carryX = MathUtil.lerp(unit * 0.8F + Float.intBitsToFloat(packedX), sizes[3] * 1.6F + reachX,
                              MathUtil.smoothStep(MathUtil.progress(phaseTime, 0.9F, 0.25F)));
                     } else if (phaseTime < 1.6F) {
                        carryX = sizes[3] * 1.6F + reachX;
                     } else {
                        float heldX = sizes[3] * 1.6F + reachX;
                        float anchorX = Float.intBitsToFloat(packedX);
                        float drop = MathUtil.progress(phaseTime, 1.6F, 0.15F);
                        carryX = MathUtil.lerp(heldX, anchorX, drop * drop * drop);
                     }

                     passenger.x = carryX;
                     passenger.squash = phaseTime < 1.15F ? 0.82F : 1.0F;
                     // These breaks leave the switch early, so the later look and expression
                     // stages do not run before their times.
                     if (phaseTime < 1.15F) {
                        passenger.lookX = 1.0F;
                        break;
                     }

                     if (phaseTime < 1.45F) {
                        passenger.expression = happy;
                        double wiggle = 28.0F * time;
                        passenger.leftArmAngle = (float) Math.sin(wiggle) * 35.0F + 95.0F;
                        passenger.rightArmAngle = 95.0F - (float) Math.sin(wiggle) * 35.0F;
                        passenger.hidden = 1.0F;
                        passenger.lookY = -1.0F;
                        break;
                     }

                     passenger.expression = surprised;
                     passenger.lookX = -1.0F;
                     passenger.leftArmAngle = 120.0F;
                     passenger.rightArmAngle = 120.0F;
                     // Spins one full turn backwards while it drops back.
                     if (phaseTime > 1.6F) {
                        passenger.rotation = MathUtil.progress(phaseTime, 1.6F, 0.15F) * -360.0F;
                     }
                  }
                  break;
               case 2:
                  {
                     // Phase 2 throws every sprite from around the impact point to its landing.
                     // The point comes from the second impact time, so impactTimes needs at least
                     // two entries.
                     float[] impactTimes = move.impactTimes;
                     float[] landX = move.landX;
                     Landing[] landings = move.landings;
                     long packed = Move.positionAt(context, impactTimes[1]);
                     float size = context.barWidth;
                     float fly = MathUtil.progress(phaseProgress, 0.0F, 0.85F);

                     for(int i = 0; i < 4; ++i) {
                        Sprite bone = bones[i];
                        int landed = fly >= 1.0F ? 1 : 0;
                        int packedX = (int) (packed >> 32);
                        // Start positions fan out by (i - 1.5) × 0.3 size: -0.45, -0.15, 0.15 and
                        // 0.45 size about the impact x, then smoothStep to landX over 85% of the
                        // phase.
                        bone.x = MathUtil.lerp((i - 1.5F) * size * 0.3F + Float.intBitsToFloat(packedX), landX[i], MathUtil.smoothStep(fly));
                        bone.y = MathUtil.lerp(0.0F, move.landY[i], MathUtil.smoothStep(fly));
                        int landing = landings[i].ordinal();
                        float restHop;
                        // Final hop per landing: ordinal 1 ends 1.3 size up and ordinal 2 ends at
                        // the victim's stacked height, matching where applyReactionPose begins for
                        // those landings; other landings end at 0.
                        if (landing != 1) {
                           if (landing != 2) {
                              restHop = 0.0F;
                           } else {
                              int victim = move.victim;
                              restHop = context.barHeights[victim] * 1.72F * ((AgentType)CharacterRenderer.agentTypes.get(victim)).scale * 0.92F;
                           }
                        } else {
                           restHop = size * 1.3F;
                        }

                        // The low 32 bits hold the impact y, so the hop starts at baselineY minus
                        // it and adds a 1.9 size arch on the way.
                        float hop = MathUtil.lerp(context.baselineY - Float.intBitsToFloat((int) (packed & 0xffffffffL)), restHop, fly);
                        bone.hop = Easing.mulAdd((float) Math.sin(3.1415927F * fly), size, 1.9F, hop);
                        bone.expression = Expression.Dizzy;
                        bone.dizziness = MathUtil.progress(phaseProgress, 0.6F, 0.3F);
                        bone.leftArmAngle = 130.0F;
                        bone.rightArmAngle = 130.0F;
                        int spinKind = landings[i].ordinal();
                        float spin;
                        // Landing ordinal 1 does not spin, ordinal 3 turns 540 degrees to end
                        // upside down, and others turn 360. The direction follows which side of
                        // the impact x the landing lies on, and the 0.01 keeps it nonzero.
                        if (spinKind != 1) {
                           if (spinKind != 3) {
                              spin = MathUtil.smoothStep(fly) * 360.0F * Math.signum(landX[i] - Float.intBitsToFloat(packedX) + 0.01F);
                           } else {
                              float turns = MathUtil.smoothStep(fly) * 540.0F;
                              spin = Math.signum(landX[i] - Float.intBitsToFloat(packedX) + 0.01F) * turns + 0.0F;
                           }
                        } else {
                           spin = 0.0F;
                        }

                        bone.rotation = spin;
                        // Glass landings flatten from stretch 1 to 0.32 over the last 20% of the
                        // flight, ready for the stretch recovery in phase 3.
                        if (landings[i] == Landing.Glass && fly > 0.8F) {
                           bone.stretch = MathUtil.lerp(1.0F, 0.32F, MathUtil.progress(fly, 0.8F, 0.2F));
                           bone.expression = squeeze;
                           bone.leftArmAngle = 150.0F;
                           bone.rightArmAngle = 150.0F;
                        }

                        // After landing the trail fades over the last 15% of the phase, and Plop
                        // landings squash and flush.
                        if (landed != 0) {
                           bone.trail = 1.0F - MathUtil.progress(phaseProgress, 0.85F, 0.15F);
                           if (landings[i] == Landing.Plop) {
                              bone.squash = 0.75F;
                              bone.flush = 0.4F;
                           }
                        }
                     }
                     break;
                  }
               case 3:
                  this.applyReactionPose(move, context, phaseTime, time);
                  break;
               case 4:
                  // Phase 4: each sprite walks from restX/restY back home, starting 0.12 s after
                  // the previous one and taking 1.45 s, then looks up happily.
                  for(int i = 0; i < 4; ++i) {
                     Sprite bone = bones[i];
                     float back = MathUtil.progress(phaseTime, i * 0.12F, 1.45F);
                     RenderHelper.applyMotionStyle(bone, i, move.restX[i], move.restY[i], homeX[i], homeY[i], back, context);
                     if (back >= 1.0F) {
                        bone.expression = happy;
                        bone.lookY = -0.9F;
                     }
                  }
                  break;
               case 5:
                  {
                     // Phase 5: each sprite stands at home and reacts to its own events. It counts
                     // the notes already played, finds its last and next event times, and derives
                     // mouth, hop, squash and scale from them. With no events, lastTime -9 and
                     // nextTime Float.MAX_VALUE keep every timed branch off.
                     for(int i = 0; i < 4; ++i) {
                        Sprite bone = bones[i];
                        float boneX = bone.x = homeX[i];
                        bone.y = homeY[i];
                        bone.expression = happy;
                        bone.lookY = -0.8F;
                        bone.lookX = Math.signum(centerX - boneX) * 0.4F;
                        ArrayList events = move.events;
                        int size = events.size();
                        int e = 0;
                        float nextTime = Float.MAX_VALUE;
                        float lastTime = -9.0F;
                        int played = 0;

                        while(e < size) {
                           Object element = events.get(e);
                           ++e;
                           TrackEvent event = (TrackEvent)element;
                           if (event.actor == i) {
                              if (event.time() <= phaseTime) {
                                 played += event.notes.length;
                                 lastTime = event.time();
                              } else if (event.time() < nextTime) {
                                 nextTime = event.time();
                              }
                           }
                        }

                        float sinceLast = phaseTime - lastTime;
                        float untilNext = nextTime - phaseTime;
                        float mouth;
                        // Mouth: nearly closed just after an event, opening from 0.45 to 1.0 over
                        // the 0.28 s before the next one, e.g. untilNext 0.14 gives 0.5 × 0.55 +
                        // 0.45 = 0.725. Otherwise it chatters slightly once anything has played.
                        if (sinceLast < 0.08F) {
                           mouth = 0.04F;
                        } else if (untilNext < 0.28F) {
                           mouth = (1.0F - untilNext / 0.28F) * 0.55F + 0.45F;
                        } else if (played > 0) {
                           mouth = Math.abs((float) Math.sin((i == 3 ? 22.0F : 12.0F) * time)) * 0.1F + 0.1F;
                        } else {
                           mouth = 0.0F;
                        }

                        bone.mouthOpen = mouth;
                        // A hop arch over the 0.35 s before the next event, smaller for sprite 1
                        // (0.15 unit) than for the others (0.35).
                        if (untilNext < 0.35F) {
                           float hop = bone.hop;
                           bone.hop = (float) Math.sin((1.0F - untilNext / 0.35F) * 3.1415927F) * unit
                                 * (i == 1 ? 0.15F : 0.35F) + hop;
                           bone.leftArmAngle = 120.0F;
                           bone.rightArmAngle = 120.0F;
                        }

                        if (sinceLast < 0.25F) {
                           // The squash decays exponentially after each event: 0.1 s after,
                           // exp(-1.4) is about 0.25, so sprite 1 is at 1 - 0.16 × 0.25 = 0.96.
                           bone.squash = 1.0F - (i == 1 ? 0.16F : 0.1F) * (float) Math.exp(-sinceLast * 14.0F);
                           bone.expression = squeeze;
                        }

                        // Growth per note is 0.06 for sprite 1 and 0.035 for the others, capped at
                        // 0.4: 10 notes give the others 1.35, and 12 notes hit the cap of 1.4.
                        bone.scale = Math.min(0.4F, played * (i == 1 ? 0.06F : 0.035F)) + 1.0F;
                        if (i == 2 && untilNext < 0.6F) {
                           bone.rightArmAngle = 135.0F;
                           bone.wave = 0.6F;
                        }
                     }

                     // Cue ordinal overlays a scene on top: 0 gives sprite 0 a shaking fist, 1 has
                     // sprite 3 tossed past sprite 0, 2 makes all but sprite 1 jump before their
                     // events, and 3 makes sprite 1 shout while the others flinch.
                     int cueKind = move.cue.ordinal();
                     if (cueKind != 0) {
                        if (cueKind != 1) {
                           if (cueKind != 2) {
                              if (cueKind == 3) {
                                 Sprite leader = bones[1];
                                 leader.mouthOpen = 0.95F;
                                 leader.expression = squeeze;
                                 leader.squash = (float) Math.sin(time * 18.0F) * 0.05F + 1.05F;
                                 leader.lookY = -0.8F;
                                 int[] others = new int[]{0, 2, 3};

                                 for(int n = 0; n < 3; ++n) {
                                    int otherIndex = others[n];
                                    Sprite other = bones[otherIndex];
                                    float towards = Math.signum(leader.x - other.x);
                                    // The others tremble toward the leader, and raise their arms
                                    // angrily within 0.35 s of their next event, otherwise fume
                                    // and worry.
                                    other.rotation = Easing.scaleOffset((float) Math.sin(20.0F * time + otherIndex), 4.0F, 10.0F, towards);
                                    if (ModifierChain.timeUntilEvent(move, otherIndex, phaseTime) < 0.35F) {
                                       other.leftArmAngle = 130.0F;
                                       other.rightArmAngle = 130.0F;
                                       other.leftArmReach = 1.4F;
                                       other.rightArmReach = 1.4F;
                                       other.expression = angry;
                                    } else {
                                       other.fumeAmount = 0.6F;
                                       other.expression = Expression.Worried;
                                    }
                                 }
                                 break;
                              }

                              CoroutineGuard.unreachable();
                              return;
                           }

                           for(int i = 0; i < 4; ++i) {
                              Sprite bone = bones[i];
                              float untilEvent = ModifierChain.timeUntilEvent(move, i, phaseTime);
                              if (i == 1) {
                                 bone.mouthOpen = Math.max(bone.mouthOpen, 0.75F);
                                 bone.lookY = -1.0F;
                                 bone.hop = 0.0F;
                              } else if (untilEvent < 0.5F) {
                                 float jump = 1.0F - untilEvent / 0.5F;
                                 float hop = bone.hop;
                                 // jump exceeds 1 only when untilEvent is negative; the clamp
                                 // keeps the arch argument at most 0.9π.
                                 if (jump > 1.0F) {
                                    jump = 1.0F;
                                 }

                                 bone.hop = Easing.mulAdd((float) Math.sin(jump * 3.1415927F * 0.9F), unit, 1.1F, hop);
                                 bone.leftArmAngle = 150.0F;
                                 bone.rightArmAngle = 150.0F;
                                 bone.squash = 1.15F;
                              }
                           }
                           break;
                        }

                        Sprite thrower = bones[3];
                        Sprite target = bones[0];
                        float holdX = 1.2F * unit + homeX[0];
                        float holdY = homeY[0] + 0.4F;
                        float tossX = unit * 1.8F + homeX[1];
                        float tossY = homeY[1] - 1.0F;
                        // Sprite 3 hops to a hold point beside sprite 0 from 0.15 to 0.45 s, hides
                        // there while sprite 0 shouts until 0.7, flies with a full turn to a point
                        // past sprite 1 until 1.1, then stays there looking up until 1.8.
                        if (!(phaseTime < 0.15F)) {
                           if (phaseTime < 0.45F) {
                              float approach = MathUtil.progress(phaseTime, 0.15F, 0.3F);
                              thrower.x = MathUtil.lerp(homeX[3], holdX, approach);
                              thrower.y = MathUtil.lerp(homeY[3], holdY, approach);
                              float hop = thrower.hop;
                              thrower.hop = Easing.mulAdd((float) Math.sin(approach * 3.1415927F), unit, 0.7F, hop);
                              thrower.expression = happy;
                              break;
                           }

                           if (phaseTime < 0.7F) {
                              thrower.x = holdX;
                              thrower.y = holdY;
                              thrower.expression = happy;
                              thrower.hidden = 1.0F;
                              target.fist = 1.0F;
                              target.expression = angry;
                              target.lookX = 1.0F;
                              target.mouthOpen = Math.abs((float) Math.sin(time * 16.0F)) * 0.2F + 0.3F;
                              break;
                           }

                           if (phaseTime < 1.1F) {
                              float arc = MathUtil.easeInOut(MathUtil.progress(phaseTime, 0.7F, 0.4F));
                              thrower.x = MathUtil.lerp(holdX, tossX, arc);
                              thrower.y = MathUtil.lerp(holdY, tossY, arc);
                              float hop = thrower.hop;
                              thrower.hop = Easing.mulAdd((float) Math.sin(3.1415927F * arc), unit, 0.5F, hop);
                              thrower.rotation = arc * 360.0F;
                              thrower.expression = surprised;
                              target.rightArmAngle = 100.0F;
                              target.rightArmReach = 1.5F;
                              target.expression = angry;
                              break;
                           }

                           thrower.x = tossX;
                           thrower.y = tossY;
                           if (phaseTime < 1.8F) {
                              thrower.lookY = -1.0F;
                           }
                        }
                        break;
                     }

                     Sprite speaker = bones[0];
                     // Cue 0: sprite 0 shakes a fist and shouts for the first 0.7 s.
                     if (phaseTime < 0.7F) {
                        speaker.fist = 1.0F;
                        speaker.expression = angry;
                        speaker.mouthOpen = Math.abs((float) Math.sin(time * 16.0F)) * 0.2F + 0.3F;
                     }
                     break;
                  }
               case 6:
                  this.applyMovePose(move, context, phaseTime, time);
                  break;
               case 7:
                  this.applyHandoffPose(move, context, phaseTime, time, participants);
                  break;
               case 8:
                  // Phase 8: all sprites switch to the next participant's palette at home and
                  // cheer, with hops staggered 0.12 s apart and arms raised in a sine arch; sprite
                  // 1 faces right and sprite 3 left.
                  for(int i = 0; i < 4; ++i) {
                     Sprite bone = bones[i];
                     bone.x = homeX[i];
                     bone.y = homeY[i];
                     bone.accessory = ((ThemePreset)participants.get(move.toIndex)).palette;
                     float offset = i;
                     bone.hop = (float) Math.sin(MathUtil.progress(phaseTime, 0.12F * offset + 0.1F, 0.4F) * 3.1415927F) * unit * 0.45F;
                     bone.expression = happy;
                     bone.rightArmAngle = bone.leftArmAngle = MathUtil.lerp(18.0F, 150.0F,
                           (float) Math.sin(MathUtil.progress(phaseTime, offset * 0.1F + 0.05F, 0.9F) * 3.1415927F));
                     if (i == 2) {
                        bone.wave = 1.0F - MathUtil.progress(phaseTime, 0.8F, 0.6F);
                     }
                  }

                  bones[1].lookX = 1.0F;
                  bones[3].lookX = -1.0F;
                  break;
               case 9:
                  // Phase 9: each sprite walks from home to the planned formation, starting 0.25 s
                  // after the previous one and taking 1.7 s, using the home formation when no plan
                  // is stored.
                  for(int i = 0; i < 4; ++i) {
                     Sprite bone = bones[i];
                     Hat nextPalette = ((ThemePreset)participants.get(move.toIndex)).palette;
                     bone.accessory = nextPalette;
                     float walk = MathUtil.progress(phaseTime, i * 0.25F, 1.7F);
                     CanvasState planned = this.plannedFrame;
                     if (planned == null) {
                        planned = this.getFrame(context);
                     }

                     float[] plannedXs = (float[])planned.xs;
                     RenderHelper.applyMotionStyle(bone, i, homeX[i], homeY[i], plannedXs[i], ((float[])planned.ys)[i], walk, context);
                     if (walk >= 1.0F) {
                        bone.lookX = Math.signum(centerX - plannedXs[i]) * 0.5F;
                     }
                  }
                  break;
               default:
                  CoroutineGuard.unreachable();
                  return;
            }
         }
      }

      // Pointer layer: a sprite whose flag is set is walked back from a point at depth 1.6 to its
      // formation spot over the 1.1 s after PointerState.lastValues[i]. For other sprites, carried
      // is cleared unless phase 1 carries them this frame.
      float now = PointerState.uptimeSeconds();

      for(int i = 0; i < 4; ++i) {
         Sprite bone = bones[i];
         if (!PointerState.enabledFlags[i]) {
            if (i != moveCarried) {
               bone.carried = false;
            }
         } else {
            float drag = (now - PointerState.lastValues[i]) / 1.1F;
            if (0.0F <= drag && drag <= 1.0F) {
               // The start x is centerX plus the offset of panelWidth - 2.6 units from center,
               // divided by Physics.scaleFor(1.6), the scale at the start depth.
               RenderHelper.applyMotionStyle(bone, i, (context.panelWidth - unit * 2.6F - centerX) / Physics.scaleFor(1.5999999F) + centerX,
                     1.5999999F, xs[i], ys[i], drag, context);
            }
         }
      }

      // Runs last so zoom and pivot apply whatever the earlier layers did; zoom follows depth only
      // when flipped.
      for(Sprite bone : bones) {
         bone.zoom = this.flipped ? Physics.scaleFor(bone.y) : 1.0F;
         bone.pivotX = centerX;
         bone.pivotY = context.limitY;
      }
   }

   /**
    * Phase 7 pose: sprite 1 charges until 0.35 s, then releases in a way chosen by the move's
    * stance, while sprites 0, 2 and 3 walk home over about 1 s and react from 1.1 s. Each sprite
    * is marked hit once a stance-specific test passes, recording the clock time in move.hitTimes,
    * and from then on it refills with the next participant's palette. hitTimes belongs to the move
    * and stays set across frames, so each sprite is hit at most once per move.
    */
   public final void applyHandoffPose(Move move, Physics context, float t, float time, List participants) {
      int toIndex = move.toIndex;
      float[] homeY = move.homeY;
      float[] hitTimes = move.hitTimes;
      float[] homeX = move.homeX;
      Hat nextPalette = ((ThemePreset)participants.get(toIndex)).palette;
      Stance stance = move.stance;
      int charging;
      // Charging covers the first 0.35 s; later, sprite 1 keeps its charge expression only while
      // this holds.
      if (t < 0.35F) {
         charging = 1;
      } else {
         charging = 0;
      }

      Sprite[] bones = this.bones;
      Sprite holder = bones[1];
      holder.x = homeX[1];
      holder.y = homeY[1];
      holder.wobble = 1.0F - MathUtil.progress(t, 0.0F, 0.4F);
      holder.flushColor = -36071918490615808L;
      holder.lookX = 1.0F;
      holder.scale = 1.3F;
      Expression squeeze = Expression.Squeeze;
      Expression surprised = Expression.Surprised;
      Expression happy = Expression.Happy;
      if (charging != 0) {
         holder.squash = (float) Math.sin(time * 40.0F) * 0.05F + 0.86F;
         // During the charge, scale grows from 1.3 to 1.36 while sprite 1 shakes at 50 rad/s.
         holder.scale = MathUtil.progress(t, 0.0F, 0.35F) * 0.06F + 1.3F;
         holder.offsetX = (float) Math.sin(50.0F * time) * context.barWidth * 0.04F;
         holder.expression = squeeze;
      } else {
         holder.expression = happy;
         int ordinal = stance.ordinal();
         // Stance 0 bursts for 0.3 s with a tilt, stance 1 shouts for 0.5 s with waving arms,
         // stance 2 hums until 1.3 s and then shrinks, and stance 3 bursts for 0.4 s. Each settles
         // the scale from 1.3 back to 1 with easeOutBack.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     CoroutineGuard.unreachable();
                     return;
                  }

                  float burst = MathUtil.progress(t, 0.35F, 0.4F);
                  if (burst < 1.0F) {
                     holder.mouthOpen = 1.0F;
                     holder.squash = (float) Math.sin(3.1415927F * burst) * 0.15F + 1.0F;
                     holder.expression = squeeze;
                  }

                  holder.scale = MathUtil.lerp(1.3F, 1.0F, MathUtil.easeOutBack(MathUtil.progress(t, 0.35F, 0.6F), 1.70158F));
                  holder.lookX = 0.0F;
                  holder.lookY = 0.1F;
               } else if (t < 1.3F) {
                  holder.mouthOpen = 0.2F;
                  holder.expression = Expression.Normal;
                  holder.squash = (float) Math.sin(7.0F * time) * 0.06F + 1.0F;
                  holder.lookX = 0.6F;
                  holder.lookY = -0.6F;
               } else {
                  holder.scale = MathUtil.lerp(1.3F, 1.0F, MathUtil.easeOutBack(MathUtil.progress(t, 1.3F, 0.5F), 1.70158F));
                  holder.lookY = -1.0F;
                  if (2.0F <= t && t <= 2.35F) {
                     holder.expression = surprised;
                  }
               }
            } else {
               if (MathUtil.progress(t, 0.35F, 0.5F) < 1.0F) {
                  holder.mouthOpen = 1.0F;
                  holder.squash = (float) Math.sin(time * 30.0F) * 0.05F + 1.12F;
                  double wave = 22.0F * time;
                  holder.leftArmAngle = (float) Math.sin(wave) * 30.0F + 120.0F;
                  holder.rightArmAngle = 120.0F - (float) Math.sin(wave) * 30.0F;
                  holder.expression = squeeze;
               }

               holder.scale = MathUtil.lerp(1.3F, 1.0F, MathUtil.easeOutBack(MathUtil.progress(t, 0.35F, 0.7F), 1.70158F));
               holder.lookY = -0.7F;
            }
         } else {
            float burst = MathUtil.progress(t, 0.35F, 0.3F);
            if (burst < 1.0F) {
               holder.mouthOpen = 1.0F;
               double angle = 3.1415927F * burst;
               holder.squash = (float) Math.sin(angle) * 0.18F + 1.0F;
               holder.rotation = (float) Math.sin(angle) * -10.0F;
               holder.expression = squeeze;
            }

            holder.scale = MathUtil.lerp(1.3F, 1.0F, MathUtil.easeOutBack(MathUtil.progress(t, 0.35F, 0.6F), 1.70158F));
            holder.lookY = 0.3F;
         }
      }

      boolean flipped = this.flipped;
      int[] watchers = new int[]{0, 2, 3};

      // Each of sprites 0, 2 and 3 walks from its approach point home over 1 s, starting at 0.1 +
      // 0.06 × index, i.e. 0.1, 0.22 and 0.28 s. Sprite 3 stays dizzy while its dizziness, fading
      // over 0.8 s, is above 0.3.
      for(int n = 0; n < 3; ++n) {
         int watcherIndex = watchers[n];
         Sprite watcher = bones[watcherIndex];
         FloatPair start = ModifierChain.approachPoint(move, context, watcherIndex);
         float startX = ((Number)start.first).floatValue();
         float startY = ((Number)start.second).floatValue();
         float watcherHomeX = homeX[watcherIndex];
         float watcherHomeY = homeY[watcherIndex];
         float offset = watcherIndex;
         RenderHelper.applyMotionStyle(watcher, watcherIndex, startX, startY, watcherHomeX, watcherHomeY,
               MathUtil.progress(t, offset * 0.06F + 0.1F, 1.0F), context);
         if (watcherIndex == 3 && (watcher.dizziness = 1.0F - MathUtil.progress(t, 0.0F, 0.8F)) > 0.3F) {
            watcher.expression = Expression.Dizzy;
         }

         if (!(t < 1.1F)) {
            int ordinal = stance.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        CoroutineGuard.unreachable();
                        return;
                     }

                     // Stance 3: surprised until 1.35 s, then the gaze sweeps across as lookX =
                     // -cos(sweep), from -1 to 1, and from 2.55 sweeps back; once sweep passes its
                     // threshold the watchers cheer.
                     float sweep = MathUtil.easeInOut(MathUtil.progress(t, 1.35F, 1.0F)) * 3.1415927F;
                     if (t < 1.35F) {
                        watcher.expression = surprised;
                        watcher.lookX = 0.0F;
                        watcher.lookY = 0.0F;
                        watcher.fumeAmount = 1.0F;
                     } else if (sweep < 3.1101768F) {
                        watcher.lookX = -(float) Math.cos(t < 2.55F ? MathUtil.easeInOut(MathUtil.progress(t, 1.35F, 1.0F)) * 3.1415927F
                              : (1.0F - MathUtil.easeInOut(MathUtil.progress(t, 2.55F, 0.7F))) * 3.1415927F);
                        watcher.lookY = -0.4F;
                        watcher.expression = surprised;
                     } else {
                        watcher.expression = happy;
                        watcher.rightArmAngle = watcher.leftArmAngle = (float) Math.sin(MathUtil.progress(t, offset * 0.08F + 2.4F, 0.8F) * 3.1415927F)
                              * 130.0F + 18.0F;
                     }
                  } else {
                     // Stance 2: watchers look up toward the x from packOffsetPoint; sprite 3
                     // dashes there from 1.55 s and returns from 2.0 s, ending in a small squash
                     // after 2.5.
                     watcher.lookY = -1.0F;
                     watcher.lookX = Math.signum(Float.intBitsToFloat((int) (WaveRenderer.packOffsetPoint(context) >> 32)) - watcher.x) * 0.6F;
                     watcher.expression = 2.0F <= t && t <= 2.35F ? surprised : happy;
                     if (watcherIndex == 2 && t < 2.0F) {
                        watcher.wave = 0.7F;
                     }

                     if (watcherIndex == 3) {
                        float dash = MathUtil.progress(t, 1.55F, 0.45F);
                        float retreat = MathUtil.progress(t, 2.0F, 0.5F);
                        if (dash > 0.0F) {
                           watcher.x = MathUtil.lerp(homeX[3], Float.intBitsToFloat((int) (WaveRenderer.packOffsetPoint(context) >> 32)),
                                 MathUtil.smoothStep(dash) * (1.0F - MathUtil.easeInOut(retreat)));
                           float hop = watcher.hop;
                           watcher.hop = Easing.mulAdd((float) Math.sin(Easing.scaleOffset(retreat, 0.5F, dash * 0.5F, 3.1415927F)), context.barWidth, 1.1F,
                                 hop);
                           watcher.rightArmAngle = 165.0F;
                           watcher.rightArmReach = 1.4F;
                           watcher.expression = retreat > 0.0F ? happy : Expression.Angry;
                           if (retreat >= 1.0F) {
                              watcher.squash = 1.0F - (1.0F - MathUtil.progress(t, 2.5F, 0.2F)) * 0.2F;
                           }
                        }
                     }
                  }
               } else {
                  // Stance 1: watchers face a point at 0.72 of the panel width, trembling worried
                  // until 2.0 s, surprised until 2.6, then happy.
                  float aimX = context.panelWidth * 0.72F;
                  float aimY = context.panelHeight * 0.4F;
                  int aimXBits = Float.floatToRawIntBits(aimX);
                  // Packs (aimX, aimY) into a long and reads x back from the high bits.
                  float facing = watcher.lookX = Math.signum(Float.intBitsToFloat((int) ((Float.floatToRawIntBits(aimY)
                        & 0xffffffffL | (long) aimXBits << 32) >> 32)) - watcher.x);
                  watcher.lookY = -0.7F;
                  if (t < 2.0F) {
                     watcher.expression = Expression.Worried;
                     watcher.fumeAmount = 1.0F;
                     watcher.rotation = Easing.scaleOffset((float) Math.sin(16.0F * time + offset), 3.0F, 6.0F, facing);
                     if (watcherIndex == 3) {
                        watcher.headTilt = (float) Math.sin(14.0F * time) * 18.0F;
                     }
                  } else if (t < 2.6F) {
                     watcher.expression = surprised;
                     watcher.trail = 1.0F;
                     watcher.squash = 1.0F - (float) Math.sin(time * 30.0F) * 0.1F;
                  } else {
                     watcher.expression = happy;
                  }
               }
            } else {
               // Stance 0: watchers face the center x from computeCenter, surprised until 1.2 s,
               // then cheer with arms and hops staggered by index.
               watcher.lookX = Math.signum(Float.intBitsToFloat((int) (WaveRenderer.computeCenter(context, move, flipped) >> 32)) - watcher.x);
               if (t < 1.2F) {
                  watcher.expression = surprised;
               } else {
                  watcher.expression = happy;
                  float cheer = (float) Math.sin(MathUtil.progress(t, offset * 0.08F + 1.2F, 0.9F) * 3.1415927F);
                  watcher.rightArmAngle = watcher.leftArmAngle = cheer * 130.0F + 18.0F;
                  float hop = watcher.hop;
                  watcher.hop = Easing.mulAdd(cheer, context.barWidth, 0.2F, hop);
                  if (watcherIndex == 2) {
                     watcher.wave = cheer;
                  }
               }
            }
         }
      }

      for(int i = 0; i < 4; ++i) {
         Sprite bone = bones[i];
         // Hit tests run only while the sprite has no hit time. Stance 0 hits when the wave radius
         // reaches the sprite's x distance from the center, stance 1 when the amplitude reaches
         // its distance from the disc center at 0.6 height, stance 2 on a timer of 2.1 + 0.08i s,
         // and stance 3 when the sweep passes the angle of the point at its x and 0.55 height.
         if (hitTimes[i] < 0.0F) {
            float boneX = bone.x;
            float height = context.panelHeight;
            int ordinal = stance.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        CoroutineGuard.unreachable();
                        return;
                     }

                     if (t > 1.35F) {
                        float sweep = MathUtil.easeInOut(MathUtil.progress(t, 1.35F, 1.0F)) * 3.1415927F;
                        int boneXBits = Float.floatToRawIntBits(boneX);
                        // The point is packed with x in the high 32 bits and y in the low 32 bits,
                        // as computeAngle reads it.
                        if (sweep >= WaveRenderer.computeAngle(context,
                              Float.floatToRawIntBits(height * 0.55F) & 0xffffffffL
                              | (long) boneXBits << 32)) {
                           hitTimes[i] = time;
                        }
                     }
                  } else if (t >= i * 0.08F + 2.1F) {
                     hitTimes[i] = time;
                  }
               } else if (t >= 2.0F && WaveRenderer.computeAmplitude(context, t) >= (float) Math.hypot(boneX
                     - Float.intBitsToFloat((int) (WaveRenderer.discCenter(context) >> 32)),
                     height * 0.6F - Float.intBitsToFloat((int) (WaveRenderer.discCenter(context) & 0xffffffffL)))) {
                  hitTimes[i] = time;
               }
            } else if (t > 1.2F
                  && WaveRenderer.computeRadius(context, t) >= Math.abs(boneX - Float.intBitsToFloat((int) (WaveRenderer.computeCenter(context, move, flipped) >> 32)))) {
               hitTimes[i] = time;
            }
         }

         float hitTime = hitTimes[i];
         if (hitTime >= 0.0F) {
            float sinceHit = time - hitTime;
            // The fill runs 0.65 s from the hit, lowering fillHeight from 0.9 panelHeight to 0.
            // The old palette overrides the new one until fill passes 0.55; 0.3575 is 0.55 × 0.65,
            // so colorShift starts near 0 where the override stops.
            float fill = MathUtil.progress(sinceHit, 0.0F, 0.65F);
            bone.accessory = nextPalette;
            bone.fillHeight = (1.0F - MathUtil.easeOut(fill)) * context.panelHeight * 0.9F;
            if (fill < 0.55F) {
               bone.accessoryOverride = ((ThemePreset)participants.get(move.fromIndex)).palette;
               bone.lookY = -1.0F;
            } else {
               bone.colorShift = (sinceHit - 0.3575F) / 0.5F;
               // Sprite 1 keeps its charge expression while still charging; everyone else turns
               // happy once refilled.
               if (i != 1 || charging == 0) {
                  bone.expression = happy;
               }
            }

            if (i == 3 && fill >= 1.0F) {
               // Sprite 3 spins 0.35 s after its fill completes, for 0.4 s, while its tilt eases
               // from 28 degrees to 0.
               float spin = MathUtil.progress(sinceHit - 0.65F, 0.35F, 0.4F);
               bone.headTilt = 28.0F * (1.0F - spin);
               if (spin > 0.0F && spin < 1.0F) {
                  bone.rotation = MathUtil.easeInOut(spin) * 360.0F;
               }
            }
         } else {
            // Not yet hit, so the sprite still wears the palette of the participant the move
            // started from.
            Hat currentPalette = ((ThemePreset)participants.get(move.fromIndex)).palette;
            bone.accessory = currentPalette;
         }
      }
   }
}
