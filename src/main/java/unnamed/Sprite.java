package unnamed;

/**
 * The pose of one arena character for the current frame. A scene writes it each frame; x is the
 * world x (pixels), y the depth (0 = the baseline row, positive = nearer), hop the lift above the
 * floor in pixels, angles in degrees. The defaults are the neutral pose.
 */
public final class Sprite {
    public float x;
    public float y;
    public float hop;
    public float rotation;
    public float squash = 1.0f;
    public float tilt;
    public boolean visible = true;
    public Expression expression = Expression.Normal;
    public float leftArmAngle;
    public float rightArmAngle;
    public float leftArmReach = 1.0f;
    public float rightArmReach = 1.0f;
    public float mouthCurve;
    public float pulse;
    public float blush;
    public float tears;
    public float sparkle;
    public float glow;
    public float dizziness;
}
