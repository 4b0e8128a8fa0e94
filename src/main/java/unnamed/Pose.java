package unnamed;

/**
 * The layout of one drawn character, reused frame to frame: CharacterRenderer.drawBody fills it
 * before it draws the arms, face, ears and accessories, which read it.
 */
public final class Pose {
    public final PathBuilder bodyPath = PathFactory.create();
    public float centerX;
    public float baseY;
    public float bodyWidth;
    public float bodyHeight;
    public float unit;
    public float scale;
    public float time;
    public float rotation;
    public float faceX;
    public float eyeY;
    public float eyeSpacing;
    public float eyeWidth;
    public float eyeHeight;
    public float mouthY;

    /** The height of the body's middle. */
    public float getMidY() {
        return baseY - bodyHeight * 0.5f;
    }
}
