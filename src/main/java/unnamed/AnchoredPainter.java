/*
 * Moves the glyphs GroupPainter places away from where pos is at time. A glyph within 2.2 units of
 * that point is pushed outward and turned; a glyph farther away keeps its placement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A GroupPainter placer for the brawl: the dust cloud shoves the glyphs near it away and spins them. */
public final class AnchoredPainter implements Function2 {
    public final long origin;
    public final Group group;
    public final Physics pos;
    public final DrawScopeCanvas canvas;
    public final float time;
    public final float unit;

    public AnchoredPainter(long origin, Group group, Physics pos, DrawScopeCanvas canvas, float time, float unit) {
        this.origin = origin;
        this.group = group;
        this.pos = pos;
        this.canvas = canvas;
        this.time = time;
        this.unit = unit;
    }

    @Override
    public Object invoke(Object index, Object outArg) {
        ParticleOut out = (ParticleOut) outArg;
        long away = BitPacker.minus(out.position, Move.positionAt(pos, time));
        float distance = BitPacker.length(away);
        float reach = unit * 2.2f;
        // distance > 0 keeps a glyph at the very centre from dividing by zero. Example: unit 10
        // gives reach 22; at distance 12 the push is 6, the glyph moves 6 along away, and its
        // rotation is 6/22 × 40 ≈ 10.9, negative for even indices and positive for odd.
        if (distance < reach && distance > 0.0f) {
            float push = (reach - distance) * 0.6f;
            out.position = BitPacker.plus(out.position, BitPacker.scale(push / distance, away));
            out.rotation = (push / reach) * 40.0f * ((((Number) index).intValue() % 2) * 2 - 1);
        }
        return Unit.INSTANCE;
    }
}
