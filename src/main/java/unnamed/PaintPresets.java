package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static factories for paints, textures and meshes. The public preset fields are built once, when
 * the class is loaded.
 */
public abstract class PaintPresets {
    public static final Paint2 solidGreen = styleWithAlpha(0.28f, 4293441610L);
    public static final Paint2 mossGreen = styleWithAlpha(0.28f, 4292206051L);
    public static final Paint2 paleGreen = styleWithAlpha(0.35f, 4291398203L);
    public static final Paint2 darkGreen = matteStyle(4280163876L);
    public static final TextureSpec cardboardTexture = new TextureSpec("cardboard", new ShadowOffset((byte) 8), (byte) 7);
    public static final TextureSpec paintspotsTexture = new TextureSpec("paintspots", new ShadowOffset((byte) 9), (byte) 7);
    public static final TextureSpec screenTexture = new TextureSpec("screen", new ShadowOffset((byte) 10), (byte) 7);
    public static final TextureSpec ledsTexture = new TextureSpec("leds", new ShadowOffset((byte) 11), (byte) 7);

    /**
     * A non-null texture replaces base with all bits set (0xFFFFFFFF), so base only matters when
     * texture is null.
     */
    public static final Paint2 texturedStyle(long base, TextureSpec texture) {
        return new Paint2(texture != null ? 4294967295L : base, 0.32f, 0.0f, 4294967295L, texture, null, 0.0f, 100);
    }

    /**
     * The name carries all three colours, so each colour combination gets its own texture name.
     */
    public static final TextureSpec tartanTexture(long color1, long color2, long color3) {
        return new TextureSpec("tartan_" + color1 + "_" + color2 + "_" + color3, new PatternFunction(color1, color2, color3, (byte) 0), (byte) 7);
    }

    public static final Mesh buildTile(float r, float tube, float yShift, float xOffset, float tiltX) {
        Mesh base = MeshGenerator.torus(0.0f, 0.0f, 0.0f, r, 0.025f, tube, 6, 16);
        float[] translate = Matrices.translation(0.0f, xOffset, yShift);
        float[] rotateY = Matrices.rotationY(tiltX);
        return MeshGenerator.transformMesh(base, Matrices.multiplyAll(translate, rotateY));
    }

    public static final Mesh buildSprout(float r, float size, float tiltY) {
        float[] sphericalPoint = MeshGenerator.surfacePoint(r, tiltY, 0.06f);
        Mesh[] meshArr = new Mesh[2];
        // The mirrored torus and its offset both scale with size, so the shape keeps its
        // proportions at any size.
        meshArr[0] = MeshGenerator.mirror(MeshGenerator.torus(size * 0.75f, 0.0f, 0.0f, 0.8f * size, 0.55f * size, 0.3f * size, 8, 12));
        meshArr[1] = MeshGenerator.torus(0.0f, 0.0f, 0.02f, 0.32f * size, 0.32f * size, 0.32f * size, 6, 10);
        Mesh combine = MeshGenerator.merge(Lists.asList(meshArr));
        float[][] fArr = new float[2][];
        fArr[0] = Matrices.translation(sphericalPoint[0], sphericalPoint[1], sphericalPoint[2]);
        // sphericalPoint gets tiltY as given, but rotateZ gets it converted to degrees. Change
        // both together if the unit of tiltY changes.
        fArr[1] = Matrices.rotationZ((float) Math.toDegrees(tiltY));
        return MeshGenerator.transformMesh(combine, Matrices.multiplyAll(fArr));
    }

    public static final TextureSpec brocadeTexture(long color1, long color2) {
        // ActionFunction gets the colours in reverse order (color2 before color1), while the name
        // keeps parameter order.
        return new TextureSpec("broc_" + color1 + "_" + color2, new ActionFunction((byte) 1, color2, color1), (byte) 7);
    }

    /**
     * Builds one torus per list element and combines them all. Every element must be a Number, or
     * the cast throws ClassCastException. An empty list gives a combination of no meshes.
     */
    public static final Mesh buildRings(List list, float radius, float range) {
        List list2 = list;
        float f = range;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            float floatValue = ((Number) it.next()).floatValue();
            float[] sphericalPoint = MeshGenerator.surfacePoint(floatValue, f, 0.05f);
            float f2 = sphericalPoint[0];
            float f3 = sphericalPoint[1];
            float f4 = sphericalPoint[2];
            float f5 = radius;
            arrayList.add(MeshGenerator.torus(f2, f3, f4, f5, f5, f5, 6, 10));
        }
        return MeshGenerator.merge(arrayList);
    }

    public static final Mesh buildCone(float r, float flare, float bulge) {
        return MeshGenerator.profileShell(r, flare, 0.05f, 1.9f, 4.3831854f, bulge, 0, 0, 2.0f, 192);
    }

    public static final void drawLeaves(ModelBuilder scope, Paint2 mainStyle, Paint2 accentStyle) {
        // Each leaf is swept from a four-point profile, placed, tilted and flattened in z, then
        // mirrored. The main leaves are drawn first and the accent leaves second.
        Mesh transformMesh = MeshGenerator.transformMesh(MeshGenerator.revolve(Lists.asList(new FloatPair[]{new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.17f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.17f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.34f))}), 16, 0.0f, 0.0f, 28), Matrices.multiplyAll(Matrices.translation(0.36f, 0.1f, 0.08f), Matrices.rotationX(-22.0f), Matrices.scaling(1.0f, 1.0f, 0.45f)));
        Mesh transformMesh2 = MeshGenerator.transformMesh(MeshGenerator.revolve(Lists.asList(new FloatPair[]{new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.1f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.1f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.24f))}), 12, 0.0f, 0.0f, 28), Matrices.multiplyAll(Matrices.translation(0.37f, 0.13f, 0.14f), Matrices.rotationX(-22.0f), Matrices.scaling(1.0f, 1.0f, 0.3f)));
        scope.fillMesh(MeshGenerator.mirror(transformMesh), mainStyle);
        scope.fillMesh(MeshGenerator.mirror(transformMesh2), accentStyle);
    }

    public static final Mesh buildArc(float tiltY) {
        return MeshGenerator.capsule(0.43f, tiltY, 0.02f, 0.0f, 0.0f, 120);
    }

    /**
     * As in texturedStyle, a non-null texture makes base irrelevant.
     */
    public static final Paint2 texturedFill(long base, TextureSpec texture) {
        return new Paint2(texture != null ? 4294967295L : base, 0.85f, 0.0f, 4288585374L, texture, null, 0.0f, 100);
    }

    public static final float[] computeTilt(float r, float rx, float tiltZ) {
        float lookupProfile = MeshGenerator.profileRadius(r);
        // The ratio is clamped because Math.asin returns NaN outside [-1, 1]. For example, rx 0.6
        // over a profile of 0.3 gives 2, which clamps to 1, so asin gives π/2.
        float r2 = RangesKt.coerceIn(rx / lookupProfile, -1.0f, 1.0f);
        return MeshGenerator.surfacePoint(r, (float) Math.asin(r2), tiltZ);
    }

    public static final Paint2 solidStyle(long base) {
        return new Paint2(base, 0.9f, 0.0f, null, null, null, 0.0f, 124);
    }

    /**
     * The block runs to completion first. The builder then holds the same command list the scope
     * filled.
     */
    public static final ModelBuilder recordDrawing(Function1 drawBlock) {
        ModelBuilder drawScope = new ModelBuilder();
        drawBlock.invoke(drawScope);
        ModelBuilder pathBuilder2 = new ModelBuilder();
        pathBuilder2.commands = drawScope.commands;
        pathBuilder2.blendMode = drawScope.blendMode;
        return pathBuilder2;
    }

    public static final TextureSpec floralTexture(long color1, long color2, long color3) {
        // PatternFunction gets color3 before color2, while the name keeps parameter order.
        return new TextureSpec("floral_" + color1 + "_" + color2 + "_" + color3, new PatternFunction(color1, color3, color2, (byte) 1), (byte) 7);
    }

    public static Mesh buildSpiral(float r, float flare, float steps, float detail) {
        return MeshGenerator.profileShell(r, flare, detail, -steps, steps, 0.0f, 8, 24, 0.0f, 256);
    }

    public static final Paint2 shadedStyle(long base) {
        // The secondary colour is base mixed 0.5 toward the all-bits-set accent, and it is always
        // opaque.
        return new Paint2(base, 1.0f, 0.0f, tintColor(base, 0.5f, 4294967295L), null, null, 0.0f, 116);
    }

    public static final Paint2 thinStyle(float thickness, long color) {
        return new Paint2(color, 0.05f, 0.0f, null, null, null, thickness, 60);
    }

    public static final Paint2 matteStyle(long base) {
        return new Paint2(base, 0.25f, 0.0f, null, null, null, 0.0f, 124);
    }

    public static final Paint2 glossyStyle(long base) {
        // base is passed twice: as the main colour and as the sixth argument.
        return new Paint2(base, 0.4f, 0.0f, null, null, base, 0.0f, 92);
    }

    // Pseudo-random value in [0, 1) derived from the seed.
    public static final float hash(int seed) {
        float sin = ((float) Math.sin((((float) seed) * 12.9898f) + 78.233f)) * 43758.547f;
        // Subtracting the floor keeps only the fractional part, so the result stays in [0, 1). The
        // same seed always gives the same value.
        return sin - ((float) Math.floor(sin));
    }

    public static Mesh buildHalo(float r, float depth, float bulge) {
        // The same 1.4448 is added to the radius and subtracted in y. Keep the two in step.
        return MeshGenerator.transformMesh(MeshGenerator.capsule(1.4448f + r, depth, bulge, 0.0f, 6.2831855f, 24), Matrices.translation(0.0f, -1.4448f, 0.0f));
    }

    // Set bits in flags replace the given values with built-in ones.
    public static Mesh buildKnob(int flags, float r, float depth, float taper) {
        float f;
        float f2;
        float f3;
        // Bit 4 makes the start value π instead of 1.25.
        if ((flags & 4) != 0) {
            f = 3.1415927f;
        } else {
            f = 1.25f;
        }
        float f4 = f;
        // Bit 8 makes the end value 3π instead of 5.0331855.
        if ((flags & 8) != 0) {
            f2 = 9.424778f;
        } else {
            f2 = 5.0331855f;
        }
        float f5 = f2;
        // Only bit 16 overrides a caller value: taper becomes 2. Other bits have no effect.
        if ((flags & 16) != 0) {
            f3 = 2.0f;
        } else {
            f3 = taper;
        }
        // The 1.4448 radius offset and the -1.4448 y shift must change together, as in buildHalo.
        return MeshGenerator.transformMesh(MeshGenerator.profileShell(1.4448f + r, 1.715f, depth, f4, f5, 0.0f, 10, 40, f3, 32), Matrices.translation(0.0f, -1.4448f, 0.0f));
    }

    public static final Paint2 plainStyle(long base) {
        return new Paint2(base, 0.5f, 0.0f, null, null, null, 0.0f, 124);
    }

    public static Mesh buildStem(int flags, float rx, float ry) {
        float f;
        float f2;
        // Bit 4 raises the thickness from 0.02 to 0.025.
        if ((flags & 4) != 0) {
            f = 0.025f;
        } else {
            f = 0.02f;
        }
        // Bit 8 sets 3.0 in place of 1.0. Other bits have no effect.
        if ((flags & 8) != 0) {
            f2 = 3.0f;
        } else {
            f2 = 1.0f;
        }
        return MeshGenerator.profileShell(0.03f, rx, f, 0.0f, 0.0f, ry, 0, 0, f2, 216);
    }

    public static final Paint2 styleWithAlpha(float opacity, long color) {
        return new Paint2(color, opacity, 1.0f, null, null, null, 0.0f, 120);
    }

    // Mixes each colour channel of base toward accent; the result is always opaque.
    public static final long tintColor(long base, float blend, long accent) {
        // Alpha is always 255. Each channel is clamped to 0..255 before shifting, so channels
        // never spill into their neighbours. The final mask keeps the value within 32 bits.
        return ((((long) 255) << 24) | (blendChannel(blend, 16, base, accent) << 16) | (blendChannel(blend, 8, base, accent) << 8) | blendChannel(blend, 0, base, accent)) & 4294967295L;
    }

    /**
     * Mixes one 8-bit channel, selected by shift. For example, base 0xFF336699 with shift 8 gives
     * 0x66 (102). The result is clamped to 0..255.
     */
    public static final long blendChannel(float blend, int shift, long base, long accent) {
        long j = 255;
        long j2 = (accent >> shift) & j;
        long j3 = (base >> shift) & j;
        return RangesKt.coerceIn((int) Easing.scaleAbout((float) j2, (float) j3, blend, (float) j3), 0, 255);
    }

    public static final void drawBase(ModelBuilder scope) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FloatPair(Float.valueOf(1.279488f), Float.valueOf(-0.01f)));
        // Samples t = i/24 for i = 0..24, giving 25 points after the fixed first point. x falls
        // linearly from 1.3328 to 0. y rises to 0.688 with a small bulge of 0.12·t·(1−t). At t =
        // 0.5: x = 0.6664, y = 0.688 × 0.53 = 0.36464.
        for (int i = 0; i < 25; i++) {
            float f2 = ((float) i) / 24.0f;
            float f3 = 1.0f - f2;
            float f4 = 1.3328f * f3;
            float f = (f2 * 0.12f * f3) + f2;
            arrayList.add(new FloatPair(Float.valueOf(f4), Float.valueOf(0.688f * f)));
        }
        scope.fillMesh(CompositeStrategy.buildStrokeMeshDefaults(arrayList, 64, 0.0f, 0.0f, new LatheCallback((byte) 4), 28), new Paint2(4294104207L, 0.85f, 0.0f, 4294961584L, null, null, 0.0f, 116));
    }

    public static final Paint2 overlayStyle(TextureSpec texture, float opacity) {
        return new Paint2(4294967295L, opacity, 0.0f, null, texture, null, 0.0f, 108);
    }
}
