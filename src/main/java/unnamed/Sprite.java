package unnamed;

/**
 * The pose of one arena character for the current frame, as CharacterAnimator and the scenes write
 * it and CharacterRenderer draws it. x is the world x (pixels), y the depth (0 = the baseline row,
 * positive = nearer), hop the lift above the floor in pixels, angles in degrees; the amounts run
 * 0..1. zoom scales the drawn character about (pivotX, pivotY) for its depth. resetAt puts back the
 * neutral pose.
 */
public final class Sprite {
    public float x;
    public float y;
    public float hop;
    public float offsetX;
    public float zoom;
    public float pivotX;
    public float pivotY;
    public float squash;
    public float stretch;
    public float scale;
    public float baseScale = 1.0f;
    public float wobble;
    public float rotation;
    public float headTilt;
    public float headBob;
    public float tilt;
    public boolean visible;
    public Expression expression;
    public float blink;
    public float sleepiness;
    public float bubbleSize;
    public float flush;
    public long flushColor;
    public float mouthOpen;
    public float mouthCurve;
    public float lookX;
    public float lookY;
    public float leftArmAngle;
    public float rightArmAngle;
    public float leftArmReach;
    public float rightArmReach;
    public float earAmount;
    public float antennaAmount;
    public Hat accessory;
    public Hat accessoryOverride;
    public float fillLevel;
    public float fillHeight;
    public float colorShift;
    public float fumeAmount;
    public float sparkleAmount;
    public float musicAmount;
    public float badgeAmount;
    public float alarm;
    public float dizziness;
    public float burst;
    public float crouch;
    public float trail;
    public float grip;
    public float fist;
    public float hidden;
    public boolean carried;
    public float wave;
    public float pointing;
    public float pulse;
    public float tears;
    public float glow;
    public float opacity;
    public float velocityX;
    public float velocityY;
    /** The roaming slimes: whether a ground shadow is drawn, and the height above the ground in pixels. */
    public boolean castsShadow = true;
    public float elevation;

    public Sprite() {
        resetAt(0.0f);
    }

    public void setX(float x) {
        this.x = x;
    }

    /** The neutral pose standing at x on the baseline row: arms hanging slightly out, eyes open. */
    public void resetAt(float x) {
        this.x = x;
        y = 0.0f;
        hop = 0.0f;
        offsetX = 0.0f;
        zoom = 1.0f;
        squash = 1.0f;
        stretch = 1.0f;
        scale = 1.0f;
        wobble = 0.0f;
        rotation = 0.0f;
        headTilt = 0.0f;
        headBob = 0.0f;
        tilt = 0.0f;
        visible = true;
        expression = Expression.Normal;
        blink = 0.0f;
        sleepiness = 0.0f;
        bubbleSize = 0.0f;
        flush = 0.0f;
        mouthOpen = 0.0f;
        mouthCurve = 0.0f;
        lookX = 0.0f;
        lookY = 0.0f;
        leftArmAngle = 18.0f;
        rightArmAngle = 18.0f;
        leftArmReach = 1.0f;
        rightArmReach = 1.0f;
        earAmount = 0.0f;
        antennaAmount = 0.0f;
        accessoryOverride = null;
        fillLevel = 0.0f;
        fillHeight = 0.0f;
        colorShift = 0.0f;
        fumeAmount = 0.0f;
        sparkleAmount = 0.0f;
        musicAmount = 0.0f;
        badgeAmount = 0.0f;
        alarm = 0.0f;
        dizziness = 0.0f;
        // Only a burst in [0, 1] draws its petals.
        burst = -1.0f;
        crouch = 0.0f;
        trail = 0.0f;
        grip = 0.0f;
        fist = 0.0f;
        hidden = 0.0f;
        carried = false;
        wave = 0.0f;
        pointing = 0.0f;
        pulse = 0.0f;
        tears = 0.0f;
        glow = 0.0f;
        opacity = 1.0f;
        velocityX = 0.0f;
        velocityY = 0.0f;
    }
}
