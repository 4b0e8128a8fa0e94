/*
 * Tests the slimes on the main screen through real touches. It reads the SceneRenderer the app
 * tags onto the content view and that renderer's BirdFlock world of Agents. Each test starts
 * through start, which turns off the night nap in the settings preferences before the app starts,
 * so results do not depend on the hour. Touch points come from the world's packed slime centres.
 * Results are read from agent state, mood, velocity and the last haptic feedback constant. Touch
 * coordinates are in the same units as agent positions.
 */
package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import cam.su.kernel.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ActionState;
import unnamed.Agent;
import unnamed.BirdFlock;
import unnamed.BitPacker;
import unnamed.Mood;
import unnamed.SceneRenderer;

/** The roaming slimes on the main screen: their walk, and what a finger does to them. */
@RunWith(RobolectricTestRunner.class)
public class RoamingSlimesTest {
    private AppScreen screen;
    /**
     * The scene's world, set by start.
     */
    private BirdFlock world;

    private void start() {
        // From 22:00 to 6:00 the night nap keeps the slimes still; these tests run at any hour.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("slime_night_nap", false).commit();
        screen = AppScreen.start(null);
        world = scene(screen).world;
    }

    // A test that ends on a touch lets the app take it in, and waits for its start-up loads, so that nothing of either
    // is left for the next test.
    @After
    public void settle() throws InterruptedException {
        if (screen != null) screen.awaitStartUp();
    }

    /**
     * The app stores its SceneRenderer under the tag R.id.roaming_slimes on the content view; this
     * returns null when the slimes are off.
     */
    static SceneRenderer scene(AppScreen screen) {
        return (SceneRenderer) screen.activity.findViewById(android.R.id.content).getTag(R.id.roaming_slimes);
    }

    /**
     * The last haptic constant performed by the view AppScreen.find picks from the decor view.
     */
    private int lastHaptic() {
        return shadowOf((View) AppScreen.find(screen.activity.getWindow().getDecorView())).lastHapticFeedbackPerformed();
    }

    /**
     * world.center packs a centre into one long: x's float bits in the high 32 bits and y's in the
     * low 32; these two methods unpack them.
     */
    private float centerX(Agent bird) {
        return Float.intBitsToFloat((int) (world.center(bird) >> 32));
    }

    private float centerY(Agent bird) {
        return Float.intBitsToFloat((int) world.center(bird));
    }

    @Test
    public void theSlimesWalkAndIdleByThemselves() {
        start();
        // Starting x for each agent index, for slimes 0 to 3.
        float[] start = new float[4];
        for (Agent bird : world.birds) start[bird.index] = bird.x;
        // After 30 idle passes no slime may be Away, and at least one must have a new x.
        for (int i = 0; i < 30; i++) screen.idle();
        int moved = 0;
        for (Agent bird : world.birds) {
            assertTrue(bird.state + " after " + world.time + " s", bird.state != ActionState.Away);
            if (bird.x != start[bird.index]) moved++;
        }
        assertTrue("moved " + moved, moved > 0);
    }

    @Test
    public void offTheyAreNotThere() {
        // With roaming_slimes off, the app makes no SceneRenderer at all.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("roaming_slimes", false).commit();
        screen = AppScreen.start(null);
        assertNull(scene(screen));
        // The tabs still take their taps: the Home page goes, its tab stays.
        screen.click("Module");
        assertEquals(1, screen.count("Home"));
    }

    @Test
    public void aDragGrabsTheSlimeAndThrowsItAtAClampedVelocity() {
        start();
        Agent bird = world.birds.get(0);
        float x = centerX(bird), y = centerY(bird);
        screen.touchAt(MotionEvent.ACTION_DOWN, x, y, 16);
        screen.touchAt(MotionEvent.ACTION_MOVE, x + 30, y, 16);
        // A 30 px move is enough to grab: the slime is Held before release, with haptic constant
        // 0.
        assertEquals(ActionState.Held, bird.state);
        assertEquals(0, lastHaptic());
        screen.touchAt(MotionEvent.ACTION_MOVE, x + 90, y, 16);
        // Moves of 30, 60 and 60 px end in a release, and the measured speed is clamped, so vx
        // comes out at exactly 60 × unitScale.
        screen.touchAt(MotionEvent.ACTION_UP, x + 150, y, 0);
        assertEquals(ActionState.Thrown, bird.state);
        // About 3700 px/s, held to 60 units a second.
        assertEquals(world.unitScale * 60f, bird.vx, 0.001f);
    }

    @Test
    public void theFourthTapInARowExplodes() {
        start();
        // A sequence in which none of the first three reactions sends the slime fleeing.
        world.random.setSeed(8);
        Agent bird = world.birds.get(0);
        float x = centerX(bird), y = centerY(bird);
        // Each tap is a down and an up at the slime's centre, and each one gives haptic 6 and the
        // React state. The count resets to 0 when the fourth tap's Explode fires.
        for (int tap = 1; tap <= 4; tap++) {
            screen.touchAt(MotionEvent.ACTION_DOWN, x, y, 16);
            screen.touchAt(MotionEvent.ACTION_UP, x, y, 100);
            assertEquals(6, lastHaptic());
            assertEquals(ActionState.React, bird.state);
            if (tap < 4) assertTrue(bird.mood + " at tap " + tap, bird.mood != Mood.Explode && bird.mood != Mood.Flee);
        }
        assertEquals(Mood.Explode, bird.mood);
        assertEquals(0, bird.tapCount);
    }

    @Test
    public void aQuickTapScattersTheSlimesWithinReach() {
        start();
        Agent near = world.birds.get(0), far = world.birds.get(1);
        // Slimes 2 and 3 are moved 5 px from the right edge, so only 0 and 1 can be in reach of
        // the mid-width tap.
        world.birds.get(2).x = world.width - 5;
        world.birds.get(3).x = world.width - 5;
        float tapX = world.width / 2f, tapY = centerY(near);
        // near sits 3.3 radii left of the tap, and far sits exactly 3.5 radii away on a diagonal,
        // with its x found by Pythagoras from its y offset dy. The outcome puts the reach past 3.3
        // radii but short of 3.5: near hops away facing −1, while far stays Idle with no hop.
        near.x = tapX - 3.3f * world.radius(near.index);
        float dy = centerY(far) - tapY;
        far.x = tapX + (float) Math.sqrt(Math.pow(3.5f * world.radius(far.index), 2) - dy * dy);
        screen.touchAt(MotionEvent.ACTION_DOWN, tapX, tapY, 16);
        screen.touchAt(MotionEvent.ACTION_UP, tapX, tapY, 0);
        assertEquals(ActionState.Walk, near.state);
        assertEquals(-1f, near.facing, 0f);
        assertTrue(near.hopEnd > world.time);
        assertEquals(ActionState.Idle, far.state);
        assertEquals(0f, far.hopEnd, 0f);
        // The tap leaves exactly one contact in the world.
        assertEquals(1, world.contacts.size());
    }

    @Test
    public void holdingStillShowsTheLaserUntilTheFingerLifts() throws InterruptedException {
        start();
        float x = world.width / 2f + 20, y = world.height / 3f;
        screen.touchAt(MotionEvent.ACTION_DOWN, x, y, 16);
        try {
            // The hold's 450 ms timeout runs on the coroutines' own clock, which is the real one.
            for (int wait = 0; wait < 50 && world.strokePosition == null; wait++) {
                Thread.sleep(100);
                screen.idle();
            }
            assertNotNull(world.strokePosition);
            screen.touchAt(MotionEvent.ACTION_MOVE, x - 40, y, 64);
            // A move 40 px left moves the stroke: its high 32 bits hold the new x as float bits.
            assertEquals(x - 40, Float.intBitsToFloat((int) (world.strokePosition.packed >> 32)), 0.001f);
            int chasing = 0;
            for (Agent bird : world.birds) if (bird.state == ActionState.Laser) chasing++;
            assertTrue(chasing > 0);
        } finally {
            // Runs even when an assertion fails, so no held finger carries into the next test.
            screen.touchAt(MotionEvent.ACTION_UP, x - 40, y, 16);
        }
        // Lifting clears the stroke and ends every Laser chase, and costs no life: each agent
        // still has 4.
        assertNull(world.strokePosition);
        for (Agent bird : world.birds) {
            assertTrue(bird.state != ActionState.Laser);
            assertEquals(4, bird.lives);
        }
    }

    @Test
    public void theLastPounceStillLeaps() {
        start();
        Agent bird = world.birds.get(0);
        // A grounded Laser chaser on its last life, with the stroke packed at its x in the high
        // bits and 0 in the low.
        bird.setState(ActionState.Laser);
        bird.setElevation(0f);
        bird.vy = 0f;
        bird.lives = 1;
        world.strokePosition = new BitPacker((long) Float.floatToRawIntBits(bird.x) << 32);
        // Two 16 ms steps: the last life is spent, and the pounce still lifts the slime off the
        // ground.
        world.step(0.016f);
        world.step(0.016f);
        assertEquals(0, bird.lives);
        assertTrue(bird.getElevation() > 0f);
    }
}
