package unnamed;

/** Arm aiming for the arena scenes. */
public final class ArmMath {
    private ArmMath() {
    }

    /**
     * The arm angle (degrees) that points side's arm of bone at target: 0° points straight down
     * from the shoulder and 90° points outward on that side, as the renderer draws arms. The
     * shoulder sits 0.4 body width out and 0.42 body height up from the feet, with the body
     * 1.96·size wide and 1.72·size·squash high, standing on groundY lifted by hop. clock is taken
     * for the renderer's wobble, which this pose has none of.
     */
    public static float aimAngle(Sprite bone, int side, long target, float size, float groundY, float clock) {
        float shoulderX = bone.x + side * 0.4f * 1.96f * size;
        float shoulderY = groundY - bone.hop - 0.42f * 1.72f * size * bone.squash;
        float dx = Float.intBitsToFloat((int) (target >> 32)) - shoulderX;
        float dy = Float.intBitsToFloat((int) (target & 0xFFFFFFFFL)) - shoulderY;
        return (float) Math.toDegrees(Math.atan2(dx * side, dy));
    }
}
