package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * One arena move, planned when it starts (CharacterAnimator.startMove) and read by the animator,
 * the drawer and the effects while it runs. Its phases (MovePhase) play one after another from
 * startTime: the theme's scene (moveset), a brawl in a dust cloud that flings the four out to their
 * landing spots, the walk back, eating the status text glyph by glyph (events), the lead choking
 * on it (kind), the lead spitting out the next theme's text over the others (stance, hitTimes),
 * the cheer and the walk to the next formation. Positions are world x (pixels) and depth, as the
 * arena's Sprites take them.
 */
public final class Move {
    /** When the flight out of the brawl starts and when the cloud bursts (seconds into Brawl). */
    private static final float[] IMPACTS = {0.9f, 2.0f};

    public final float startTime;
    public final int fromIndex;
    public final int toIndex;
    public final Performer moveset;
    public final Group group;
    public final Stance stance;
    public final Cue cue;
    public final MoveKind kind;
    public final float[] homeX = new float[4];
    public final float[] homeY = new float[4];
    public final float[] landX = new float[4];
    public final float[] landY = new float[4];
    public final float[] restX = new float[4];
    public final float[] restY = new float[4];
    public final Landing[] landings = new Landing[4];
    /** The one another lands on (Landing.Stack), or -1. */
    public final int victim;
    public final float[] impactTimes = IMPACTS;
    /** When the spat-out text reached each of the four (-1 before; written by the animator). */
    public final float[] hitTimes = {-1.0f, -1.0f, -1.0f, -1.0f};
    /** Who eats which glyphs of the status text, and when (seconds into Eat). */
    public final ArrayList events = new ArrayList();
    /** Glyphs the lead never swallows (none are held back). */
    public final int[] excluded = new int[0];
    /** How high the glyphs arc on their way to a mouth. */
    public final CurvePath path;
    /** Start and length (seconds from startTime) of each phase, by ordinal. */
    public final float[] positions = new float[10];
    public final float[] spans = new float[10];
    public final float duration;
    /** The haptic cues: FloatPair(time from startTime, KeyKind), in time order; actionIndex counts those fired. */
    public final ArrayList actions = new ArrayList();
    public int actionIndex;

    public Move(float startTime, int fromIndex, int toIndex, Performer moveset, Group group, Physics ctx, int seed,
            Stance stance, Cue cue, MoveKind kind) {
        this.startTime = startTime;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.moveset = moveset;
        this.group = group;
        this.stance = stance;
        this.cue = cue;
        this.kind = kind;
        Random random = new Random(seed * 17L + 3L);
        this.path = new CurvePath(0.25f + 0.3f * random.nextFloat());
        CanvasState home = CoroutineLauncher.homeFormation(ctx);
        float unit = ctx.barWidth;
        for (int i = 0; i < 4; i++) {
            homeX[i] = ((float[]) home.xs)[i];
            homeY[i] = ((float[]) home.ys)[i];
            // Flung out to somewhere across the floor, nearer or farther than home.
            landX[i] = ctx.panelWidth * (0.12f + 0.76f * random.nextFloat());
            landY[i] = random.nextFloat() * 2.4f - 1.4f;
            landings[i] = (Landing) Landing.values()[random.nextInt(4)];
        }
        int stacker = -1;
        for (int i = 0; i < 4; i++) {
            if (landings[i] == Landing.Stack) {
                if (stacker < 0) stacker = i;
                else landings[i] = Landing.Plop;
            }
        }
        int target = -1;
        if (stacker >= 0) {
            // The stacker lands on one of the others and slides down beside it.
            target = (stacker + 1 + random.nextInt(3)) % 4;
            if (landings[target] == Landing.Glass) landings[target] = Landing.Plop;
            landX[stacker] = landX[target];
            landY[stacker] = landY[target] - 0.05f;
        }
        this.victim = target;
        for (int i = 0; i < 4; i++) {
            restX[i] = landX[i];
            restY[i] = landY[i];
            if (landings[i] == Landing.Glass) {
                // Against the glass: the front of the stage, from where it slides down to the floor.
                landY[i] = 2.05f;
                restY[i] = 1.2f;
            }
        }
        if (stacker >= 0) {
            float side = landX[target] < ctx.centerX ? 1.0f : -1.0f;
            restX[stacker] = landX[target] + side * (ctx.barHeights[target] + ctx.barHeights[stacker]) * 1.05f;
        }
        // The four eat the text's glyphs in reading order, a bite of one to three at a time, the lead
        // (1) taking every other bite.
        float eatLength = planEvents(random);
        float sceneLength = moveset == null ? 0.0f : moveset.totalTime();
        float[] lengths = {sceneLength, IMPACTS[1], 1.0f, 3.0f, 1.95f, eatLength, 2.6f, 3.4f, 1.5f, 2.5f};
        float at = 0.0f;
        for (int p = 0; p < 10; p++) {
            positions[p] = at;
            spans[p] = lengths[p];
            at += lengths[p];
        }
        this.duration = at;
        if (moveset != null) {
            for (float impact : moveset.getStages()) {
                actions.add(new FloatPair(impact, KeyKind.Thud));
            }
        }
        actions.add(new FloatPair(positions[1] + IMPACTS[1], KeyKind.Thud));
        for (Object e : events) {
            actions.add(new FloatPair(positions[5] + ((TrackEvent) e).time(), KeyKind.Tick));
        }
        actions.add(new FloatPair(positions[7] + 0.35f, KeyKind.Confirm));
        actions.sort((a, b) -> Float.compare(((Number) ((FloatPair) a).first).floatValue(), ((Number) ((FloatPair) b).first).floatValue()));
    }

    private float planEvents(Random random) {
        int[] glyphs = group == null ? new int[0] : group.visible;
        float t = 0.4f;
        int bite = 0;
        for (int g = 0; g < glyphs.length; ) {
            int count = Math.min(glyphs.length - g, 1 + random.nextInt(3));
            int[] notes = new int[count];
            System.arraycopy(glyphs, g, notes, 0, count);
            int actor = bite % 2 == 0 ? 1 : new int[]{0, 2, 3}[(bite / 2) % 3];
            events.add(new TrackEvent(actor, notes, t));
            g += count;
            bite++;
            t += 0.32f;
        }
        return t + 0.6f;
    }

    /** The phase at elapsed seconds since startTime, or null outside the move. */
    public MovePhase phaseAt(float elapsed) {
        if (elapsed < 0.0f) return null;
        for (int p = 0; p < 10; p++) {
            if (elapsed < positions[p] + spans[p]) return MovePhase.values()[p];
        }
        return null;
    }

    /** Seconds into phase. */
    public float phaseTime(MovePhase phase, float elapsed) {
        return elapsed - positions[phase.ordinal()];
    }

    /** How far through phase, 0..1. */
    public float phaseProgress(MovePhase phase, float elapsed) {
        float span = spans[phase.ordinal()];
        return span <= 0.0f ? 1.0f : Ranges.clamp(phaseTime(phase, elapsed) / span, 0.0f, 1.0f);
    }

    /** Where helper i lines up beside the lead while it chokes. */
    public float approachX(Physics ctx, int i) {
        float side = homeX[i] < homeX[1] ? -1.0f : 1.0f;
        return homeX[1] + side * (ctx.barHeights[1] + ctx.barHeights[i]) * 1.02f;
    }

    /** Where the domino runner rolls to after the run: its own place. */
    public float landingX(Physics ctx) {
        return homeX[3];
    }

    /** The brawl's dust cloud at t seconds into Brawl: it bounces about the middle of the floor (packed point). */
    public static long positionAt(Physics ctx, float t) {
        float unit = ctx.barWidth;
        float x = ctx.centerX + (float) Math.sin(t * 2.3f) * unit * 1.4f;
        float y = ctx.baselineY - unit * (1.3f + 0.25f * (float) Math.abs(Math.sin(t * 7.0f)));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
