/*
 * Computes fixed layout numbers for a panel of four bars from the panel's size. These are a bar
 * width bounded by both panel dimensions, per-bar heights scaled by each agent type's weight, and
 * x positions laid out left to right in BarOrder.order around the panel center.
 */
package unnamed;

public final class Physics {

    public final float panelWidth;
    public final float panelHeight;
    public final float panelDepth;
    public final float barWidth;
    public final float[] barHeights;
    public final float baselineY;
    public final float[] barOffsets;
    public final float centerX;
    public final float[] barX;
    public final float labelOffset;
    public final long packedBounds;
    public final float limitY;

    public static float scaleFor(float f) {
        // For f = 5 this gives 15 / 10 = 1.5; an f of 15 divides by zero.
        return 15.0f / (15.0f - f);
    }

    public Physics(float width, float height, float depth) {
        this.panelWidth = width;
        this.panelHeight = height;
        this.panelDepth = depth;

        double sum = 0.0;
        for (Object t : CharacterRenderer.agentTypes) {
            sum += ((AgentType) t).weight;
        }

        // The 2.4 covers three gaps of 0.8 bar widths and 1.96 times the weight sum covers the
        // bars, so the row fits in 90% of the width; the width is also capped at 17.5% of the
        // height.
        this.barWidth = Math.min(panelHeight * 0.175f, panelWidth * 0.9f / (2.4f + (float) sum * 1.96f));

        float[] h = new float[4];
        for (int i = 0; i < 4; i++) {
            h[i] = barWidth * ((AgentType) CharacterRenderer.agentTypes.get(i)).weight;
        }
        this.barHeights = h;

        this.baselineY = panelHeight * 0.88f;
        this.barOffsets = new float[]{0.35f, -0.9f, -0.35f, 0.55f};
        this.centerX = panelWidth / 2.0f;

        float[] x = new float[4];
        float gap = barWidth * 0.8f;
        float sumH = 0.0f;
        for (int i = 0; i < 4; i++) sumH += barHeights[i];
        // Each bar takes 1.96 times its height plus a gap: with four heights of 10 and a gap of 8
        // the row is 102.4 wide and starts 51.2 left of the center.
        float startX = centerX - (3.0f * gap + sumH * 1.96f) / 2.0f;
        for (int n = 0; n < 4; n++) {
            int i = BarOrder.order[n];
            x[i] = startX + barHeights[i] * 0.98f;
            startX += barHeights[i] * 1.96f + gap;
        }
        this.barX = x;

        this.labelOffset = panelHeight * 0.27f;

        // Center x in the high 32 bits, top of the bars in the low 32 bits.
        long cx = Float.floatToRawIntBits(centerX) & 0xFFFFFFFFL;
        long by = Float.floatToRawIntBits(baselineY - barWidth * 1.05f) & 0xFFFFFFFFL;
        this.packedBounds = (cx << 32) | by;

        // With panelHeight 100, baselineY is 88 and limitY is 88 - 12 * 12.4 / 2.6, about 30.8.
        this.limitY = baselineY - (panelHeight - baselineY) * 12.4f / 2.6f;
    }
}
