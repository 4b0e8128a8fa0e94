/*
 * Builds the reusable pieces of a 3D model: materials, textures, meshes and two drawing routines.
 * Material factories construct PartMaterial with fixed numeric settings. Texture factories pair a
 * name that encodes their colours with a pattern function. Mesh builders create primitives through
 * MeshGenerator and place them with matrices from Matrices. drawLeaves and drawBase fill finished
 * meshes into a ModelBuilder, and recordDrawing runs a drawing block against a fresh builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class PaintPresets {
    /**
     * Shared presets built once when the class loads; each call site reuses the same instance.
     */
    public static final PartMaterial gold = styleWithAlpha(0.28f, 4293441610L);
    public static final PartMaterial paleGrey = styleWithAlpha(0.28f, 4292206051L);
    public static final PartMaterial tan = styleWithAlpha(0.35f, 4291398203L);
    public static final PartMaterial nearBlack = matteStyle(4280163876L);
    /**
     * The four named textures differ only in name and in the ShadowOffset tag given to the
     * pattern.
     */
    public static final TextureSpec cardboardTexture = new TextureSpec("cardboard", new ShadowOffset((byte) 8), (byte) 7);
    public static final TextureSpec paintspotsTexture = new TextureSpec("paintspots", new ShadowOffset((byte) 9), (byte) 7);
    public static final TextureSpec screenTexture = new TextureSpec("screen", new ShadowOffset((byte) 10), (byte) 7);
    public static final TextureSpec ledsTexture = new TextureSpec("leds", new ShadowOffset((byte) 11), (byte) 7);

    public static final PartMaterial texturedStyle(long base, TextureSpec texture) {
        // When a texture is given, a fixed colour value replaces base, so base only matters for
        // untextured parts.
        return new PartMaterial(texture != null ? 4294967295L : base, 0.32f, 0.0f, 4294967295L, texture, null, 0.0f, 100);
    }

    public static final TextureSpec tartanTexture(long color1, long color2, long color3) {
        // The name encodes all three colours, so tartanTexture(1, 2, 3) is named "tartan_1_2_3"
        // and each colour combination gets its own name.
        return new TextureSpec("tartan_" + color1 + "_" + color2 + "_" + color3, new PatternFunction(color1, color2, color3, (byte) 0), (byte) 7);
    }

    public static final Mesh buildTile(float r, float tube, float yShift, float xOffset, float tiltX) {
        // The torus is built at the origin and only then moved and turned; xOffset goes into the y
        // component of the translation and yShift into z.
        Mesh base = MeshGenerator.torus(0.0f, 0.0f, 0.0f, r, 0.025f, tube, 6, 16);
        float[] translate = Matrices.translation(0.0f, xOffset, yShift);
        float[] rotateY = Matrices.rotationY(tiltX);
        return MeshGenerator.transformMesh(base, Matrices.multiplyAll(translate, rotateY));
    }

    public static final Mesh buildSprout(float r, float size, float tiltY) {
        float[] sphericalPoint = MeshGenerator.surfacePoint(r, tiltY, 0.06f);
        Mesh[] parts = new Mesh[2];
        // The outer torus is offset along x by 0.75 * size and then mirrored; the inner one stays
        // near the centre, and both scale with size.
        parts[0] = MeshGenerator.mirror(MeshGenerator.torus(size * 0.75f, 0.0f, 0.0f, 0.8f * size, 0.55f * size, 0.3f * size, 8, 12));
        parts[1] = MeshGenerator.torus(0.0f, 0.0f, 0.02f, 0.32f * size, 0.32f * size, 0.32f * size, 6, 10);
        Mesh merged = MeshGenerator.merge(Lists.asList(parts));
        float[][] transforms = new float[2][];
        transforms[0] = Matrices.translation(sphericalPoint[0], sphericalPoint[1], sphericalPoint[2]);
        // tiltY is also passed to surfacePoint unchanged, but rotationZ receives it converted to
        // degrees; tiltY = π/2 gives a 90 rotation.
        transforms[1] = Matrices.rotationZ((float) Math.toDegrees(tiltY));
        return MeshGenerator.transformMesh(merged, Matrices.multiplyAll(transforms));
    }

    public static final TextureSpec brocadeTexture(long color1, long color2) {
        // Colours go to ActionFunction in reverse order (color2 before color1), while the name
        // lists color1 first.
        return new TextureSpec("broc_" + color1 + "_" + color2, new ActionFunction((byte) 1, color2, color1), (byte) 7);
    }

    public static final Mesh buildRings(List list, float radius, float range) {
        float angle = range;
        // Presized to the list's size when it is a Collection, otherwise to 10.
        ArrayList rings = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            float height = ((Number) it.next()).floatValue();
            // Each entry gives the first surfacePoint argument, while the angle (range) is the
            // same for every ring. All rings share one radius, and an empty list merges no meshes.
            float[] sphericalPoint = MeshGenerator.surfacePoint(height, angle, 0.05f);
            float x = sphericalPoint[0];
            float y = sphericalPoint[1];
            float z = sphericalPoint[2];
            rings.add(MeshGenerator.torus(x, y, z, radius, radius, radius, 6, 10));
        }
        return MeshGenerator.merge(rings);
    }

    public static final Mesh buildCone(float r, float flare, float bulge) {
        return MeshGenerator.profileShell(r, flare, 0.05f, 1.9f, 4.3831854f, bulge, 0, 0, 2.0f, 192);
    }

    public static final void drawLeaves(ModelBuilder scope, PartMaterial mainStyle, PartMaterial accentStyle) {
        Mesh mainLeaf = MeshGenerator.transformMesh(MeshGenerator.revolve(Lists.asList(new FloatPair[]{new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.17f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.17f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.34f))}), 16, 0.0f, 0.0f, 28), Matrices.multiplyAll(Matrices.translation(0.36f, 0.1f, 0.08f), Matrices.rotationX(-22.0f), Matrices.scaling(1.0f, 1.0f, 0.45f)));
        Mesh accentLeaf = MeshGenerator.transformMesh(MeshGenerator.revolve(Lists.asList(new FloatPair[]{new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.1f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.1f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.24f))}), 12, 0.0f, 0.0f, 28), Matrices.multiplyAll(Matrices.translation(0.37f, 0.13f, 0.14f), Matrices.rotationX(-22.0f), Matrices.scaling(1.0f, 1.0f, 0.3f)));
        // Each leaf is mirrored before filling, so one call draws a symmetric pair per style, main
        // first and accent second.
        scope.fillMesh(MeshGenerator.mirror(mainLeaf), mainStyle);
        scope.fillMesh(MeshGenerator.mirror(accentLeaf), accentStyle);
    }

    public static final Mesh buildArc(float tiltY) {
        return MeshGenerator.capsule(0.43f, tiltY, 0.02f, 0.0f, 0.0f, 120);
    }

    public static final PartMaterial texturedFill(long base, TextureSpec texture) {
        return new PartMaterial(texture != null ? 4294967295L : base, 0.85f, 0.0f, 4288585374L, texture, null, 0.0f, 100);
    }

    public static final float[] computeTilt(float r, float rx, float tiltZ) {
        float lookupProfile = MeshGenerator.profileRadius(r);
        // Clamping keeps the asin argument inside its domain; rx = 0.3 with a profile radius of
        // 0.2 gives 1.5, which is clamped to 1, so the angle is π/2.
        float ratio = RangesKt.coerceIn(rx / lookupProfile, -1.0f, 1.0f);
        return MeshGenerator.surfacePoint(r, (float) Math.asin(ratio), tiltZ);
    }

    public static final PartMaterial solidStyle(long base) {
        return new PartMaterial(base, 0.9f, 0.0f, null, null, null, 0.0f, 124);
    }

    public static final ModelBuilder recordDrawing(Function1 drawBlock) {
        ModelBuilder drawScope = new ModelBuilder();
        drawBlock.invoke(drawScope);
        ModelBuilder recorded = new ModelBuilder();
        // Only commands and blendMode are carried to the returned builder; any other state the
        // block set on drawScope stays behind.
        recorded.commands = drawScope.commands;
        recorded.blendMode = drawScope.blendMode;
        return recorded;
    }

    public static final TextureSpec floralTexture(long color1, long color2, long color3) {
        // color3 and color2 are swapped when passed to PatternFunction, unlike the order in the
        // name and in tartanTexture.
        return new TextureSpec("floral_" + color1 + "_" + color2 + "_" + color3, new PatternFunction(color1, color3, color2, (byte) 1), (byte) 7);
    }

    public static Mesh buildSpiral(float r, float flare, float steps, float detail) {
        return MeshGenerator.profileShell(r, flare, detail, -steps, steps, 0.0f, 8, 24, 0.0f, 256);
    }

    public static final PartMaterial shadedStyle(long base) {
        // The fourth argument is base blended halfway toward 4294967295L through tintColor.
        return new PartMaterial(base, 1.0f, 0.0f, tintColor(base, 0.5f, 4294967295L), null, null, 0.0f, 116);
    }

    public static final PartMaterial thinStyle(float thickness, long color) {
        return new PartMaterial(color, 0.05f, 0.0f, null, null, null, thickness, 60);
    }

    public static final PartMaterial matteStyle(long base) {
        return new PartMaterial(base, 0.25f, 0.0f, null, null, null, 0.0f, 124);
    }

    public static final PartMaterial glossyStyle(long base) {
        return new PartMaterial(base, 0.4f, 0.0f, null, null, base, 0.0f, 92);
    }

    // Pseudo-random value in [0, 1) derived from the seed.
    public static final float hash(int seed) {
        float sin = ((float) Math.sin((((float) seed) * 12.9898f) + 78.233f)) * 43758.547f;
        // Subtracting floor rather than truncating keeps negative products in range: -2.3 -
        // floor(-2.3) = -2.3 + 3 = 0.7.
        return sin - ((float) Math.floor(sin));
    }

    public static Mesh buildHalo(float r, float depth, float bulge) {
        // The capsule's radius is 1.4448 + r, and the shift of -1.4448 in y offsets that constant
        // part of it; buildKnob uses the same pair.
        return MeshGenerator.transformMesh(MeshGenerator.capsule(1.4448f + r, depth, bulge, 0.0f, 6.2831855f, 24), Matrices.translation(0.0f, -1.4448f, 0.0f));
    }

    // Set bits in flags replace the given values with built-in ones.
    public static Mesh buildKnob(int flags, float r, float depth, float taper) {
        float start;
        float end;
        float effectiveTaper;
        // Only bits 4, 8 and 16 are read. For flags = 12 the arc runs from π to 9.424778, and the
        // caller's taper is kept.
        if ((flags & 4) != 0) {
            start = 3.1415927f;
        } else {
            start = 1.25f;
        }
        float startAngle = start;
        if ((flags & 8) != 0) {
            end = 9.424778f;
        } else {
            end = 5.0331855f;
        }
        float endAngle = end;
        if ((flags & 16) != 0) {
            effectiveTaper = 2.0f;
        } else {
            effectiveTaper = taper;
        }
        // The shell uses the same 1.4448 radius offset and the same downward shift as buildHalo.
        return MeshGenerator.transformMesh(MeshGenerator.profileShell(1.4448f + r, 1.715f, depth, startAngle, endAngle, 0.0f, 10, 40, effectiveTaper, 32), Matrices.translation(0.0f, -1.4448f, 0.0f));
    }

    public static final PartMaterial plainStyle(long base) {
        return new PartMaterial(base, 0.5f, 0.0f, null, null, null, 0.0f, 124);
    }

    public static Mesh buildStem(int flags, float rx, float ry) {
        float thickness;
        float scale;
        // Bit 4 raises the thickness from 0.02 to 0.025, and bit 8 triples the scale; flags = 4
        // gives 0.025 and 1.0.
        if ((flags & 4) != 0) {
            thickness = 0.025f;
        } else {
            thickness = 0.02f;
        }
        if ((flags & 8) != 0) {
            scale = 3.0f;
        } else {
            scale = 1.0f;
        }
        return MeshGenerator.profileShell(0.03f, rx, thickness, 0.0f, 0.0f, ry, 0, 0, scale, 216);
    }

    public static final PartMaterial styleWithAlpha(float opacity, long color) {
        return new PartMaterial(color, opacity, 1.0f, null, null, null, 0.0f, 120);
    }

    // Mixes each colour channel of base toward accent; the result is always opaque.
    public static final long tintColor(long base, float blend, long accent) {
        // The alpha byte is forced to 255, and R, G and B each come from blendChannel. The final
        // mask keeps the result within 32 unsigned bits.
        return ((((long) 255) << 24) | (blendChannel(blend, 16, base, accent) << 16) | (blendChannel(blend, 8, base, accent) << 8) | blendChannel(blend, 0, base, accent)) & 4294967295L;
    }

    public static final long blendChannel(float blend, int shift, long base, long accent) {
        long mask = 255;
        // Shift and mask isolate one 8-bit channel; shift 16 on 0xFF336699 yields 0x33.
        long accentChannel = (accent >> shift) & mask;
        long baseChannel = (base >> shift) & mask;
        // The blended value is truncated to an int and clamped to 0..255, so it always fits one
        // channel byte.
        return RangesKt.coerceIn((int) Easing.scaleAbout((float) accentChannel, (float) baseChannel, blend, (float) baseChannel), 0, 255);
    }

    public static final void drawBase(ModelBuilder scope) {
        ArrayList points = new ArrayList();
        points.add(new FloatPair(Float.valueOf(1.279488f), Float.valueOf(-0.01f)));
        // Samples 25 values of t from 0 to 1 in steps of 1/24. Points run from (1.3328, 0) at t =
        // 0 to (0, 0.688) at t = 1, and t = 0.5 gives x = 0.6664 and y = 0.688 * 0.53 = 0.36464.
        // The first point, added before the loop, sits just below the starting point.
        for (int i = 0; i < 25; i++) {
            float t = ((float) i) / 24.0f;
            float inverseT = 1.0f - t;
            float x = 1.3328f * inverseT;
            float rise = (t * 0.12f * inverseT) + t;
            points.add(new FloatPair(Float.valueOf(x), Float.valueOf(0.688f * rise)));
        }
        // The profile is turned with 64 segments by the stroke builder and filled with a material
        // fixed inside this method, so callers cannot change the base colour.
        scope.fillMesh(CompositeStrategy.buildStrokeMeshDefaults(points, 64, 0.0f, 0.0f, new LatheCallback((byte) 4), 28), new PartMaterial(4294104207L, 0.85f, 0.0f, 4294961584L, null, null, 0.0f, 116));
    }

    public static final PartMaterial overlayStyle(TextureSpec texture, float opacity) {
        return new PartMaterial(4294967295L, opacity, 0.0f, null, texture, null, 0.0f, 108);
    }
}
