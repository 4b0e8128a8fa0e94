package unnamed;

/**
 * Where one glyph of the spat-out text is drawn this frame (WaveRenderer.updateParticle): its
 * centre (packed offset), scale, rotation in degrees and alpha. One is reused for every glyph.
 */
public final class ParticleOut {
    public long position;
    public float scale = 1.0f;
    public float rotation;
    public float alpha = 1.0f;
}
