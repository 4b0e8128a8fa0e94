/*
 * Maps one input object to a result chosen by a byte kind that is fixed at construction, and acts
 * as a Kotlin Function1 so it can be passed wherever a one-argument function is expected. Kinds 0
 * to 12 convert between value types: they pack the raw bits of two floats, or two rounded ints,
 * into one long and unpack them again, copy rectangle fields between BoundsRect and Quad, or
 * unwrap a Wrapper. Every other kind treats the argument as a ModelBuilder, hands it a series of
 * MeshGenerator and PaintPresets meshes, each paired with a material or style, and then returns
 * Unit. Kinds 25 to 28 delegate to private buildScene methods, and any kind without its own case
 * runs the default scene. No state is kept between calls apart from the builder passed in, which
 * receives its calls in the order written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The argument and result are both Object, so each kind casts its input. Passing the wrong type
 * for the current kind fails with ClassCastException at the cast, not at compile time.
 */
public final class SceneBuilder implements Function1 {
    /**
     * Picks the branch in invoke and never changes for an instance. Values 0 through 28 have their
     * own cases, and every other byte value, negative ones included, runs the default scene.
     */
    public final byte kind;

    public SceneBuilder(byte kind) {
        this.kind = kind;
    }

    /**
     * Builds scene 25 on the builder passed as o, in this order: a stem and cone, a revolved body
     * and a small frustum stroked in the same solid style, then a tilted disc and an arc of beads
     * drawn with drawMeshLayer.
     */
    private final Object buildScene25(Object o) {
        ModelBuilder builder = (ModelBuilder) o;
        builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.05F), PaintPresets.overlayStyle(PaintPresets.paintspotsTexture, 0.85F));
        // The profile array is allocated before the cone call but is read only by revolve further
        // down, so this interleaving does not change the result.
        FloatPair[] profile = new FloatPair[6];
        Float zero = 0.0F;
        builder.fillMesh(PaintPresets.buildCone(0.44F, 0.1F, 0.0F), PaintPresets.texturedFill(4280104279L, null));
        // The profile begins at (0, 0) and ends at (0, 0.35), both with x = 0, and its widest
        // point, (0.84, 0.16), lies in between.
        profile[0] = new FloatPair(zero, zero);
        Float x1 = 0.68F;
        Float y1 = 0.06F;
        FloatPair point1 = new FloatPair(x1, y1);
        Float x2 = 0.84F;
        Float y2 = 0.16F;
        FloatPair point2 = new FloatPair(x2, y2);
        Float x3 = 0.7F;
        Float y3 = 0.28F;
        FloatPair point3 = new FloatPair(x3, y3);
        Float x4 = 0.3F;
        Float y4 = 0.34F;
        FloatPair point4 = new FloatPair(x4, y4);
        Float y5 = 0.35F;
        FloatPair point5 = new FloatPair(zero, y5);
        profile[1] = point1;
        profile[2] = point2;
        profile[3] = point3;
        profile[4] = point4;
        profile[5] = point5;
        // Lists.of keeps array order, so revolve receives the points from (0, 0) through to (0,
        // 0.35).
        Mesh body = MeshGenerator.revolve(Lists.of(profile), 40, 0.0F, 0.0F, 28);
        // The body is shifted by (0.08, 0.17, 0) and turned by -12 about Z. multiplyAll combines
        // the two matrices, and since matrix products depend on order, swapping them can move
        // where the body lands.
        builder.strokeMesh(MeshGenerator.transformMesh(body, Matrices.multiplyAll(Matrices.translation(0.08F, 0.17F, 0.0F), Matrices.rotationZ(-12.0F))),
                PaintPresets.solidStyle(4290843167L));
        // A thin frustum placed at (0.02, 0.5, 0) is stroked with the same solid style value as
        // the body.
        builder.strokeMesh(MeshGenerator.transform(MeshGenerator.frustum(0.03F, 0.0F, 0.1F, 0.03F, 8), 0.02F, 0.5F, 0.0F),
                PaintPresets.solidStyle(4290843167L));
        // The frustum is rotated 80 about X and scaled to 0.75 in Z, then drawn through
        // drawMeshLayer with -1 instead of through fillMesh or strokeMesh.
        builder.drawMeshLayer(-1, MeshGenerator.transformMesh(MeshGenerator.frustum(0.3F, 0.0F, 0.025F, 0.3F, 32),
                Matrices.multiplyAll(Matrices.rotationX(80.0F), Matrices.scaling(1.0F, 1.0F, 0.75F))),
                new PartMaterial(4292452454L, 0.5F, 0.0F, null, null, null, 0.0F, 124));
        IndexProgression range = Ranges.until(0, 4);
        // sizeOrDefault supplies the ArrayList's initial capacity, with 10 as the fallback. It
        // affects allocation only, not how many beads are added.
        ArrayList beads = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            // The cast requires the range's iterator to be an IndexIterator. hasNext is read as a
            // field, and nextInt advances the iterator.
            IndexIterator indices = (IndexIterator) iterator;
            if (!indices.hasNext) {
                break;
            }
            // Angles step by 0.9 from 0.5: index 0 gives 0.5 and index 3 gives 3.2. The beads
            // therefore cover part of an arc, not a full turn.
            float angle = indices.nextInt() * 0.9F + 0.5F;
            double radians = angle;
            // x uses radius 0.18 and y uses 0.14, so the beads lie on an ellipse at z = 0.05. For
            // index 0, cos 0.5 is about 0.878, giving x of about 0.158, and sin 0.5 is about
            // 0.479, giving y of about 0.067.
            beads.add(MeshGenerator.torus((float) Math.cos(radians) * 0.18F, (float) Math.sin(radians) * 0.14F, 0.05F, 0.045F, 0.045F,
                    0.045F, 5, 8));
        }
        // All beads are merged into one mesh, so a single drawMeshLayer call with one material
        // covers them.
        builder.drawMeshLayer(-1, MeshGenerator.merge(beads), new PartMaterial(4293278022L, 0.3F, 0.0F, null, null, null, 0.0F, 124));
        // Returning Unit.INSTANCE meets the Function1 contract for the model-building kinds.
        return Unit.INSTANCE;
    }

    /**
     * Builds scene 26: a stem, three rings, a capsule and a mirrored tube, then a frustum, then a
     * ring of six tori with a seventh on top, stroked together.
     */
    private final Object buildScene26(Object o) {
        ModelBuilder builder = (ModelBuilder) o;
        builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.02F), PaintPresets.texturedStyle(4294506744L, null));
        builder.fillMesh(PaintPresets.buildRings(Lists.of(new Float[]{0.34F, 0.24F, 0.14F}), 0.035F, -0.3F),
                PaintPresets.texturedStyle(4292927712L, null));
        builder.fillMesh(MeshGenerator.capsule(0.42F, 0.05F, 0.02F, 0.0F, 0.0F, 120), PaintPresets.texturedStyle(4293278022L, null));
        // Only indices 1 and 2 of the computeTilt result are used here, as the y and z of the
        // tube's start.
        float[] tilt = PaintPresets.computeTilt(0.68F, 0.0F, 0.02F);
        float y = tilt[1];
        float z = tilt[2];
        // The tube starts at (0.02, y, z), and each later point is an offset from that base; the
        // last one, for example, is (0.28, y + 0.09, z - 0.06). mirror is applied to the finished
        // tube.
        builder.fillMesh(MeshGenerator.mirror(MeshGenerator.tube(Lists.of(new float[][]{{0.02F, y, z}, {0.14F, y - 0.02F, z - 0.01F},
                {0.26F, 0.03F + y, z - 0.04F}, {0.28F, y + 0.09F, z - 0.06F}}), 0.05F, 0.02F, 8)),
                PaintPresets.matteStyle(4281015056L));
        // The frustum and the cloud below use the same texturedStyle arguments.
        builder.strokeMesh(MeshGenerator.frustum(0.8F, -0.06F, 0.5F, 0.74F, 40), PaintPresets.texturedStyle(4294638330L, null));
        IndexProgression range = Ranges.until(0, 6);
        ArrayList puffs = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IndexIterator indices = (IndexIterator) iterator;
            if (!indices.hasNext) {
                break;
            }
            // Index i maps to i·2π/6, so consecutive indices sit 60 degrees apart; index 1 gives
            // about 1.047 radians.
            float angle = indices.nextInt() * 6.2831855F / 6.0F;
            double radians = angle;
            // Each torus sits on a circle of radius 0.42 in the XZ plane at height 0.64, so index
            // 0 lands at (0.42, 0.64, 0).
            puffs.add(MeshGenerator.torus((float) Math.cos(radians) * 0.42F, 0.64F, (float) Math.sin(radians) * 0.42F, 0.32F, 0.32F,
                    0.32F, 8, 12));
        }
        // CollectionsKt.plus returns a new list with the centre torus at (0, 0.76, 0) after the
        // ring tori, so the whole cloud becomes one merged mesh under one style.
        builder.strokeMesh(MeshGenerator.merge(CollectionsKt.plus(puffs, Lists.single(MeshGenerator.torus(0.0F, 0.76F, 0.0F, 0.34F, 0.34F, 0.34F, 8, 12)))),
                PaintPresets.texturedStyle(4294638330L, null));
        return Unit.INSTANCE;
    }

    /**
     * Builds scene 27: a striped stem, two spiral arms, a capsule and a revolved body. It is the
     * only method here that assigns builder.blendMode.
     */
    private final Object buildScene27(Object o) {
        ModelBuilder builder = (ModelBuilder) o;
        Float zero = 0.0F;
        // The mode is assigned before the first fillMesh, so every later call in this method runs
        // with it set. Nothing here resets it, so the builder still holds Mime after this method
        // returns.
        builder.blendMode = BodyStyle.Mime;
        builder.fillMesh(PaintPresets.buildStem(4, 0.42F, 0.01F),
                PaintPresets.texturedStyle(4294967295L, new TextureSpec("stripe_4279571733_4294506744_10", new ShadowOffset((byte) 6), (byte) 7)));
        // The side values -1 and 1 give one arm per side.
        Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
        ArrayList arms = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
        for (Number number : (Iterable<Number>) sides) {
            float side = number.floatValue();
            Mesh spiral = PaintPresets.buildSpiral(0.03F, 0.43F, 0.06F, 0.05F);
            // Each arm is a freshly built spiral turned by side·22 about Y, that is, by -22 and
            // 22.
            arms.add(MeshGenerator.transformMesh(spiral, Matrices.rotationY(side * 22.0F)));
        }
        builder.fillMesh(MeshGenerator.merge(arms), PaintPresets.texturedStyle(4279571733L, null));
        builder.fillMesh(MeshGenerator.capsule(0.43F, 0.035F, 0.02F, 0.0F, 0.0F, 120), PaintPresets.texturedFill(4293278022L, null));
        // Five points run from (0, 0) out to a widest x of 0.62 and back to (0, 0.21).
        FloatPair[] profile = new FloatPair[5];
        profile[0] = new FloatPair(zero, zero);
        Float x1 = 0.6F;
        Float y1 = 0.05F;
        profile[1] = new FloatPair(x1, y1);
        Float x2 = 0.62F;
        Float y2 = 0.12F;
        profile[2] = new FloatPair(x2, y2);
        Float x3 = 0.4F;
        Float y3 = 0.2F;
        profile[3] = new FloatPair(x3, y3);
        Float y4 = 0.21F;
        profile[4] = new FloatPair(zero, y4);
        Mesh body = MeshGenerator.revolve(Lists.of(profile), 32, 0.0F, 0.0F, 28);
        // The body is shifted by (-0.1, 0.18, 0) and turned by 10 about Z, the opposite signs from
        // the body in scene 25.
        builder.strokeMesh(MeshGenerator.transformMesh(body, Matrices.multiplyAll(Matrices.translation(-0.1F, 0.18F, 0.0F), Matrices.rotationZ(10.0F))),
                PaintPresets.solidStyle(4279571733L));
        return Unit.INSTANCE;
    }

    /**
     * Builds scene 28: a stem, two ring sets, a mirrored spoked wheel, a revolved arc shell with a
     * tube along its edge, and three stacked cylinders.
     */
    private final Object buildScene28(Object o) {
        ModelBuilder builder = (ModelBuilder) o;
        builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.03F), PaintPresets.solidStyle(4280104279L));
        // Two arrays hold the same three radii, so each buildRings call gets its own list. The two
        // calls differ only in their offset, 0.25 and -0.25.
        Float[] secondRadii = new Float[3];
        Float[] firstRadii = new Float[3];
        Float outer = firstRadii[0] = 0.36F;
        Float middle = firstRadii[1] = 0.26F;
        Float inner = firstRadii[2] = 0.16F;
        secondRadii[0] = outer;
        secondRadii[1] = middle;
        secondRadii[2] = inner;
        Mesh rings = PaintPresets.buildRings(Lists.of(firstRadii), 0.032F, 0.25F);
        // The gold preset is read once and reused for both ring sets.
        PartMaterial gold = PaintPresets.gold;
        builder.fillMesh(rings, gold);
        builder.fillMesh(PaintPresets.buildRings(Lists.of(secondRadii), 0.032F, -0.25F), gold);
        // The hub frustum starts the wheel list, and the spokes are appended after it.
        List hub = Lists.single(MeshGenerator.frustum(0.16F, 0.0F, 0.04F, 0.16F, 20));
        IndexProgression range = Ranges.until(0, 8);
        ArrayList spokes = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IndexIterator indices = (IndexIterator) iterator;
            if (!indices.hasNext) {
                break;
            }
            // i/8·π spreads the spokes over half a turn. Index 4 gives π/2, which places that
            // spoke at about (0, 0, 0.15) after the offset below.
            float angle = indices.nextInt() / 8.0F * 3.1415927F;
            Mesh spoke = MeshGenerator.frustum(0.012F, -0.1F, 0.0F, 0.012F, 6);
            double radians = angle;
            // Each spoke is offset 0.15 from the hub centre in the XZ plane, by cos and sin of its
            // angle.
            spokes.add(MeshGenerator.transform(spoke, (float) Math.cos(radians) * 0.15F, 0.0F, (float) Math.sin(radians) * 0.15F));
        }
        Mesh wheel = MeshGenerator.merge(CollectionsKt.plus(hub, spokes));
        // The merged wheel is moved to (0.82, 0.46, 0.15) and turned -20 about Z, and then mirror
        // is applied to the result.
        builder.fillMesh(MeshGenerator.mirror(MeshGenerator.transform(wheel, 0.82F, 0.46F, 0.15F, new float[][]{Matrices.rotationZ(-20.0F)})), PaintPresets.gold);
        // quarterArc receives 1.0 and 0.56, and the revolved shell is translated up by 0.1 and
        // scaled to 0.65 in Z.
        builder.strokeMesh(MeshGenerator.transformMesh(MeshGenerator.revolve(MeshGenerator.quarterArc(12, 1.0F, 0.56F, 0.0F), 40, 0.0F, 0.0F, 28),
                Matrices.multiplyAll(Matrices.translation(0.0F, 0.1F, 0.0F), Matrices.scaling(1.0F, 1.0F, 0.65F))), PaintPresets.solidStyle(4279505940L));
        IndexProgression arcRange = new IndexRange(0, 16, 1);
        ArrayList arcPoints = new ArrayList<>(CollectionUtils.sizeOrDefault(arcRange, 10));
        Iterator arcIterator = arcRange.iterator();
        while (true) {
            IndexIterator indices = (IndexIterator) arcIterator;
            if (!indices.hasNext) {
                break;
            }
            // Point i is (cos θ, 0.56 sin θ + 0.1, 0) with θ = i/16·π, the same 1.0 by 0.56
            // proportions and 0.1 lift as the shell above. Index 8 gives about (0, 0.66, 0).
            double angle = indices.nextInt() / 16.0F * 3.1415927F;
            arcPoints.add(new float[]{(float) Math.cos(angle) * 1.0F, (float) Math.sin(angle) * 0.56F + 0.1F, 0.0F});
        }
        Mesh arc = MeshGenerator.tube(arcPoints, 0.025F, 0.0F, 12);
        builder.strokeMesh(MeshGenerator.transformMesh(arc, Matrices.scaling(1.0F, 1.0F, 1.0F)), PaintPresets.gold);
        // All three cylinders are centred at x = 0.32 and y = 0.32. z steps by 0.012 (0.58, 0.592,
        // 0.604) while the first argument shrinks (0.13, 0.09, 0.05), so each smaller cylinder
        // sits further along z.
        builder.strokeMesh(MeshGenerator.transform(MeshGenerator.cylinder(0.13F, 0.02F), 0.32F, 0.32F, 0.58F),
                new PartMaterial(4278212004L, 0.5F, 0.0F, null, null, null, 0.0F, 124));
        builder.strokeMesh(MeshGenerator.transform(MeshGenerator.cylinder(0.09F, 0.02F), 0.32F, 0.32F, 0.592F),
                new PartMaterial(4294506744L, 0.5F, 0.0F, null, null, null, 0.0F, 124));
        builder.strokeMesh(MeshGenerator.transform(MeshGenerator.cylinder(0.05F, 0.02F), 0.32F, 0.32F, 0.604F),
                new PartMaterial(4293869877L, 0.5F, 0.0F, null, null, null, 0.0F, 124));
        return Unit.INSTANCE;
    }

    // Kinds 0-12 convert between packed values and Vec2; the other kinds build models.
    @Override
    public final Object invoke(Object o) {
        // kind is read into a local once. Every branch returns, so no code runs after the switch.
        byte kind = this.kind;
        // The shared return value for the model-building cases.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // Unpacks through BitPacker's static getX and getY instead of shifting bits
                    // inline as kinds 2 and 4 do.
                    BitPacker packedVec2A = (BitPacker) o;
                    return new Vec2(BitPacker.getX(packedVec2A.bits), BitPacker.getY(packedVec2A.bits));
                }
            case 1:
                {
                    Vec2 vec2 = (Vec2) o;
                    float x = vec2.x;
                    float y = vec2.y;
                    // The raw bits of x fill the high 32 bits and those of y the low 32. The mask
                    // is needed because a negative y gives a negative int, whose sign extension
                    // would otherwise set all high bits and erase x. For example, x = 1.0
                    // (0x3F800000) and y = -2.0 (0xC0000000) pack to 0x3F800000C0000000.
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    return new BitPacker(packed);
                }
            case 2:
                {
                    BitPacker packedVec2B = (BitPacker) o;
                    // This is the inverse of kind 1. The shift brings the bits of x down and the
                    // int cast keeps the low 32; the mask then selects the bits of y. So
                    // 0x3F800000C0000000 unpacks to (1.0, -2.0).
                    return new Vec2(Float.intBitsToFloat((int) (packedVec2B.bits >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & packedVec2B.bits)));
                }
            case 3:
                {
                    // Packs exactly as kind 1 does.
                    Vec2 vec2 = (Vec2) o;
                    float x = vec2.x;
                    float y = vec2.y;
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    return new BitPacker(packed);
                }
            case 4:
                {
                    // Unpacks exactly as kind 2 does.
                    BitPacker bitPacker = (BitPacker) o;
                    return new Vec2(Float.intBitsToFloat((int) (bitPacker.bits >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & bitPacker.bits)));
                }
            case 5:
                {
                    // Packs exactly as kind 1 does.
                    Vec2 vec2 = (Vec2) o;
                    float x = vec2.x;
                    float y = vec2.y;
                    long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    return new BitPacker(packed);
                }
            case 6:
                {
                    PackedIntPair packedIntPair = (PackedIntPair) o;
                    long bits;
                    // The high 32 bits become x and the low 32 bits become y, each read as a
                    // signed int before being passed to Vec2.
                    return new Vec2((int) ((bits = packedIntPair.bits) >> 32), (int) (bits & 0xffffffffL));
                }
            case 7:
                {
                    Vec2 vec2 = (Vec2) o;
                    // Each coordinate is rounded to the nearest int, and values beyond the int
                    // range saturate at Integer.MIN_VALUE or Integer.MAX_VALUE. The mask keeps a
                    // negative y from filling the high half. Vec2(1.4, -2.6) rounds to 1 and -3
                    // and packs to 0x1FFFFFFFD, which kind 6 unpacks back to (1, -3).
                    long packed = (long) Math.round(vec2.x) << 32 | 0xffffffffL & Math.round(vec2.y);
                    return new PackedIntPair(packed);
                }
            case 8:
                {
                    PackedSize packedUIntPair = (PackedSize) o;
                    long bits;
                    // Splits the packed field of PackedSize the same way kind 6 splits its bits.
                    return new Vec2((int) ((bits = packedUIntPair.packed) >> 32), (int) (bits & 0xffffffffL));
                }
            case 9:
                {
                    Vec2 vec2 = (Vec2) o;
                    int round = Math.round(vec2.x);
                    // Negative rounded values are clamped to 0, so both halves stay non-negative.
                    // Vec2(-0.7, 3.5) rounds to -1 and 4, clamps to 0 and 4, and packs to 4.
                    int n = round < 0 ? 0 : round;
                    int round2 = Math.round(vec2.y);
                    int n2 = round2 < 0 ? 0 : round2;
                    return new PackedSize((long) n << 32 | n2 & 0xffffffffL);
                }
            case 10:
                {
                    BoundsRect cursor2 = (BoundsRect) o;
                    // Copies the fields in left, top, right, bottom order; kind 11 does the
                    // reverse mapping.
                    return new Quad(cursor2.left, cursor2.top, cursor2.right, cursor2.bottom);
                }
            case 11:
                {
                    Quad quad = (Quad) o;
                    return new BoundsRect(quad.xStart, quad.yStart, quad.xEnd, quad.yEnd);
                }
            case 12:
                // Returns the wrapped value unchanged.
                return ((Wrapper) o).value;
            case 13:
                {
                    // Kind 13: a stem, a profile shell, a cone, a tube through three surface
                    // points, and then two legs.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.3F, 0.07F), PaintPresets.texturedFill(4293278022L, null));
                    builder.fillMesh(MeshGenerator.profileShell(0.3F, 0.43F, 0.05F, 0.0F, 0.0F, 0.0F, 5, 0, 0.0F, 440),
                            PaintPresets.texturedFill(4294955366L, null));
                    builder.fillMesh(PaintPresets.buildCone(0.36F, 0.09F, 0.2F), PaintPresets.texturedFill(4293278022L, null));
                    // The tube passes through the three surfacePoint results in the order they are
                    // listed.
                    builder.fillMesh(MeshGenerator.tube(Lists.of(new float[][]{MeshGenerator.surfacePoint(0.36F, 0.2F, 0.07F),
                            MeshGenerator.surfacePoint(0.2F, 0.25F, 0.1F), MeshGenerator.surfacePoint(0.08F, 0.22F, 0.12F)}), 0.025F, 0.02F, 8),
                            PaintPresets.texturedFill(4293278022L, null));
                    Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
                    ArrayList legs = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    for (Number number : (Iterable<Number>) sides) {
                        float side = number.floatValue();
                        // Both legs start at (0, 0.12, -0.66), and only x depends on side, so the
                        // two are reflections across x = 0. The side 1 leg ends at (0.16, -0.35,
                        // -0.88).
                        legs.add(MeshGenerator.tube(Lists.of(new float[][]{{0.0F, 0.12F, -0.66F}, {side * 0.12F, -0.1F, -0.82F},
                                {side * 0.16F, -0.35F, -0.88F}}), 0.05F, 0.04F, 8));
                    }
                    builder.strokeMesh(MeshGenerator.merge(legs), PaintPresets.texturedFill(4290843167L, null));
                    return unit;
                }
            case 14:
                {
                    // Kind 14: a stem, rings, a shell using PaintPresets.ledsTexture, two ears, a
                    // rod and a sphere on top.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.0F), PaintPresets.styleWithAlpha(0.4F, 4289773253L));
                    builder.fillMesh(PaintPresets.buildRings(Lists.of(new Float[]{0.32F, 0.2F}), 0.05F, 0.0F), PaintPresets.glossyStyle(4283289825L));
                    builder.fillMesh(MeshGenerator.profileShell(0.71F, 0.93F, 0.05F, -1.2F, 1.2F, 0.0F, 4, 28, 0.0F, 288),
                            new PartMaterial(4294967295L, 0.15F, 0.0F, null, PaintPresets.ledsTexture, 4294913613L, 0.0F, 76));
                    Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
                    ArrayList ears = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    Iterator iterator = sides.iterator();
                    while (iterator.hasNext()) {
                        // A new one-element rotation array is made for each ear and passed to
                        // transform with that ear's position.
                        float[][] rotations = new float[1][];
                        float side = ((Number) iterator.next()).floatValue();
                        // Each ear sits at the surface point for 1.5·side, that is, -1.5 and 1.5.
                        float[] position = MeshGenerator.surfacePoint(0.82F, 1.5F * side, 0.0F);
                        Mesh ear = MeshGenerator.frustum(0.12F, 0.0F, 0.12F, 0.12F, 16);
                        float x = position[0];
                        float y = position[1];
                        float z = position[2];
                        // The rotation is -side·90, so the -1 ear gets 90 and the 1 ear gets -90.
                        rotations[0] = Matrices.rotationZ(-side * 90.0F);
                        ears.add(MeshGenerator.transform(ear, x, y, z, rotations));
                    }
                    Mesh earMesh = MeshGenerator.merge(ears);
                    // paleGrey is shared by the ears and by the rod below.
                    PartMaterial paleGrey = PaintPresets.paleGrey;
                    builder.fillMesh(earMesh, paleGrey);
                    // The rod is a frustum moved up by 0.2, and the sphere after it sits at (0,
                    // 0.66, 0).
                    builder.strokeMesh(MeshGenerator.transform(MeshGenerator.frustum(0.025F, 0.0F, 0.42F, 0.025F, 8), 0.0F, 0.2F, 0.0F), paleGrey);
                    builder.strokeMesh(MeshGenerator.sphere(0.0F, 0.66F, 0.0F, 0.07F), PaintPresets.glossyStyle(4294913613L));
                    return unit;
                }
            case 15:
                {
                    ModelBuilder builder = (ModelBuilder) o;
                    // Kind 15: a dotted shell, a dark seam tube, two curved antennae and a glossy
                    // sphere on each antenna tip.
                    builder.fillMesh(MeshGenerator.profileShell(0.15F, 1.25F, 0.06F, 1.75F, 4.5331855F, 0.04F, 0, 0, 2.0F, 192),
                            PaintPresets.overlayStyle(new TextureSpec("dots_4292225064_4279308561_4_0.22", new ShadowOffset((byte) 5), (byte) 7), 0.25F));
                    // Both seam ends use π as the second argument and differ only in the first,
                    // 1.25 versus 0.15.
                    builder.fillMesh(MeshGenerator.tube(Lists.of(new float[][]{MeshGenerator.surfacePoint(1.25F, 3.1415927F, 0.07F),
                            MeshGenerator.surfacePoint(0.15F, 3.1415927F, 0.07F)}), 0.02F, 0.0F, 12), PaintPresets.nearBlack);
                    Float[] sideValues = new Float[2];
                    // left and right are kept so the side list can be rebuilt for the tips below.
                    Float left = sideValues[0] = -1.0F;
                    Float right = sideValues[1] = 1.0F;
                    Iterable sides = Lists.of(sideValues);
                    ArrayList antennae = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    for (Number number : (Iterable<Number>) sides) {
                        float side = number.floatValue();
                        // quadraticBezier receives (0.18·side, 0.22, 0.15), (0.3·side, 0.65, 0.3)
                        // and (0.5·side, 0.75, 0.28), and its result is the path of the tube.
                        antennae.add(MeshGenerator.tube(MeshGenerator.quadraticBezier(new float[]{0.18F * side, 0.22F, 0.15F},
                                new float[]{side * 0.3F, 0.65F, 0.3F},
                                new float[]{side * 0.5F, 0.75F, 0.28F}), 0.02F, 0.015F, 8));
                    }
                    builder.strokeMesh(MeshGenerator.merge(antennae), PaintPresets.nearBlack);
                    Iterable tipSides = Lists.of(new Float[]{left, right});
                    ArrayList tips = new ArrayList<>(CollectionUtils.sizeOrDefault(tipSides, 10));
                    for (Number number : (Iterable<Number>) tipSides) {
                        float side = number.floatValue();
                        // The tip centres (0.5·side, 0.75, 0.28) equal the last point passed to
                        // each antenna curve, so a change to one must be matched in the other.
                        tips.add(MeshGenerator.sphere(side * 0.5F, 0.75F, 0.28F, 0.07F));
                    }
                    builder.strokeMesh(MeshGenerator.merge(tips), PaintPresets.glossyStyle(4281991048L));
                    return unit;
                }
            case 16:
                {
                    // Kind 16: a stem, a spiral, two knobs sharing the trim material, and a sphere
                    // with a mirrored torus.
                    ModelBuilder builder = (ModelBuilder) o;
                    PartMaterial trim = PaintPresets.texturedFill(4294967295L, PaintPresets.floralTexture(4293278022L, 4294955366L, 4280982927L));
                    builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.03F), PaintPresets.texturedFill(4290843167L, null));
                    builder.fillMesh(PaintPresets.buildSpiral(0.06F, 0.4F, 0.6F, 0.05F),
                            PaintPresets.texturedFill(4294967295L, PaintPresets.floralTexture(4294964182L, 4293278022L, 4294951680L)));
                    builder.strokeMesh(PaintPresets.buildKnob(12, -0.05F, 0.042F, 3.0F), trim);
                    builder.strokeMesh(PaintPresets.buildKnob(16, -0.55F, 0.04F, 0.0F), trim);
                    Mesh[] pieces = new Mesh[2];
                    // All three tilt coordinates place the sphere. The torus uses tilt[1] - 0.05
                    // and tilt[2], with x fixed at 0.1 before mirroring.
                    float[] tilt = PaintPresets.computeTilt(0.45F, 0.0F, 0.06F);
                    pieces[0] = MeshGenerator.sphere(tilt[0], tilt[1], tilt[2], 0.06F);
                    pieces[1] = MeshGenerator.mirror(MeshGenerator.torus(0.1F, tilt[1] - 0.05F, tilt[2], 0.08F, 0.05F, 0.03F, 6, 10));
                    builder.fillMesh(MeshGenerator.merge(Lists.of(pieces)), PaintPresets.texturedFill(4293278022L, null));
                    return unit;
                }
            case 17:
                {
                    // Kind 17: a stem, two capsules, rings, a knob, a halo and a mirrored handle.
                    // Everything except the rings uses shadedStyle.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.04F), PaintPresets.shadedStyle(4285353025L));
                    builder.fillMesh(MeshGenerator.capsule(0.05F, 0.07F, 0.03F, 0.0F, 0.0F, 120), PaintPresets.shadedStyle(4293781213L));
                    builder.fillMesh(MeshGenerator.capsule(0.42F, 0.06F, 0.02F, 0.0F, 0.0F, 120), PaintPresets.shadedStyle(4293781213L));
                    builder.fillMesh(PaintPresets.buildRings(Lists.of(new Float[]{0.33F, 0.22F, 0.11F}), 0.04F, 0.0F), PaintPresets.plainStyle(4282263331L));
                    builder.strokeMesh(PaintPresets.buildKnob(28, -0.08F, 0.06F, 0.0F), PaintPresets.shadedStyle(4287458915L));
                    builder.strokeMesh(PaintPresets.buildHalo(-0.06F, 0.09F, 0.03F), PaintPresets.shadedStyle(4293781213L));
                    // The torus is built at the origin, so the translation to (0.86, -0.26, 0.02)
                    // and the -8 turn about Z fully decide its place before mirroring.
                    Mesh handle = MeshGenerator.torus(0.0F, 0.0F, 0.0F, 0.08F, 0.28F, 0.22F, 6, 12);
                    builder.strokeMesh(MeshGenerator.mirror(MeshGenerator.transformMesh(handle,
                            Matrices.multiplyAll(Matrices.translation(0.86F, -0.26F, 0.02F), Matrices.rotationZ(-8.0F)))),
                            PaintPresets.shadedStyle(4293781213L));
                    return unit;
                }
            case 18:
                {
                    // Kind 18: a stem, a revolved body from a profile sampled at t = i/24, a
                    // handle made from a rim point plus a curve, and a small sphere.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(8, 0.4F, 0.0F), PaintPresets.texturedFill(4294953181L, null));
                    IndexProgression range = new IndexRange(0, 24, 1);
                    ArrayList profile = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) iterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        float t = indices.nextInt() / 24.0F;
                        // x grows by 0.42 over t from 0 to 1, starting at profileRadius(0.24) +
                        // 0.04. y adds a sin(πt) bulge of 0.05 to a base that falls from 0.24 by
                        // 0.04·t. At t = 0.5, x = profileRadius(0.24) + 0.25 and y = 0.05 + 0.24 -
                        // 0.02 = 0.27.
                        Float x = t * 0.42F + (MeshGenerator.profileRadius(0.24F) + 0.04F);
                        Float y = (float) Math.sin(3.1415927F * t) * 0.05F + 0.24F - t * 0.04F;
                        profile.add(new FloatPair(x, y));
                    }
                    builder.fillMesh(MeshGenerator.revolve(profile, 64, 0.0F, 0.0F, 24),
                            new PartMaterial(4294946764L, 0.9F, 0.0F, 4294967295L, null, null, 0.82F, 52));
                    Float rimX = 0.52F;
                    Float rimY = 0.0F;
                    // (0.52, 0) leads the handle profile, ahead of the curve points.
                    List rim = Lists.single(new FloatPair(rimX, rimY));
                    IndexProgression curveRange = new IndexRange(0, 10, 1);
                    ArrayList curve = new ArrayList<>(CollectionUtils.sizeOrDefault(curveRange, 10));
                    Iterator curveIterator = curveRange.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) curveIterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        // With θ = i/10·π, x pulls in from 0.5 by 0.04·sin θ while y rises by
                        // 0.1·sin θ. Index 0 gives (0.5, 0) and index 5 gives (0.46, 0.1).
                        double angle = indices.nextInt() / 10.0F * 3.1415927F;
                        Float x = 0.5F - (float) Math.sin(angle) * 0.04F;
                        Float y = (float) Math.sin(angle) * 0.1F;
                        curve.add(new FloatPair(x, y));
                    }
                    // CollectionsKt.plus puts the rim point first and the curve after it. revolve
                    // receives -1.1 and 1.1 here, where the body above passes 0 and 0.
                    Mesh handle = MeshGenerator.revolve(CollectionsKt.plus(rim, curve), 32, -1.1F, 1.1F, 4);
                    builder.strokeMesh(MeshGenerator.transformMesh(handle, Matrices.translation(0.0F, 0.12F, 0.06F)), PaintPresets.paleGrey);
                    builder.strokeMesh(MeshGenerator.sphere(0.0F, 0.27F, 0.5F, 0.05F), PaintPresets.thinStyle(0.9F, 4289979900L));
                    return unit;
                }
            case 19:
                {
                    // Kind 19: a stem, a capsule, a box moved to z = -1, a small box at the tilt
                    // point, a large thin-styled torus and two antennae.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.43F, 0.02F), PaintPresets.texturedStyle(4294112503L, null));
                    builder.fillMesh(MeshGenerator.capsule(0.45F, 0.06F, 0.02F, 0.0F, 0.0F, 120), PaintPresets.paleGrey);
                    builder.fillMesh(MeshGenerator.transform(MeshGenerator.box(0.0F, 0.0F, 0.0F, 0.38F, 0.32F, 0.16F), 0.0F, 0.55F, -1.0F),
                            PaintPresets.texturedStyle(4292731624L, null));
                    float[] tilt = PaintPresets.computeTilt(0.28F, 0.0F, 0.04F);
                    // The small box sits at the tilt point with z pushed out by 0.02.
                    builder.fillMesh(MeshGenerator.box(tilt[0], tilt[1], tilt[2] + 0.02F, 0.16F, 0.08F, 0.02F), PaintPresets.glossyStyle(4283289825L));
                    builder.fillMesh(MeshGenerator.torus(0.0F, 1.05F, 0.0F, 1.12F, 0.98F, 1.12F, 16, 28), PaintPresets.thinStyle(0.16F, 4293128957L));
                    Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
                    ArrayList antennae = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    Iterator iterator = sides.iterator();
                    while (iterator.hasNext()) {
                        float[][] rotations = new float[1][];
                        float side = ((Number) iterator.next()).floatValue();
                        Mesh antenna = MeshGenerator.frustum(0.02F, 0.0F, 0.35F, 0.02F, 8);
                        rotations[0] = Matrices.rotationZ(-side * 20.0F);
                        // The antennae are placed at x = ±0.55 and height 1.82, each turned by
                        // -side·20 about Z.
                        antennae.add(MeshGenerator.transform(antenna, side * 0.55F, 1.82F, 0.0F, rotations));
                    }
                    builder.fillMesh(MeshGenerator.merge(antennae), PaintPresets.paleGrey);
                    return unit;
                }
            case 20:
                {
                    // Kind 20: leaves via drawLeaves, a cone, a capsule, a revolved gold band,
                    // five revolved gold petals around it, and five small tori.
                    ModelBuilder builder = (ModelBuilder) o;
                    Float zero = 0.0F;
                    PaintPresets.drawLeaves(builder, PaintPresets.shadedStyle(4294231969L), PaintPresets.shadedStyle(4294947782L));
                    builder.fillMesh(PaintPresets.buildCone(0.1F, 1.0F, 0.18F), PaintPresets.texturedFill(4287503162L, null));
                    builder.fillMesh(MeshGenerator.capsule(1.0F, 0.06F, 0.06F, 1.9F, 4.3831854F, 24), PaintPresets.shadedStyle(4294506744L));
                    // Four points outline the band: (0.5, 0.14) up to (0.52, 0.32), across to
                    // (0.48, 0.32) and down to (0.46, 0.16). y2 is reused for the third point.
                    FloatPair[] profile = new FloatPair[4];
                    Float x1 = 0.5F;
                    Float y1 = 0.14F;
                    profile[0] = new FloatPair(x1, y1);
                    Float x2 = 0.52F;
                    Float y2 = 0.32F;
                    profile[1] = new FloatPair(x2, y2);
                    Float x3 = 0.48F;
                    profile[2] = new FloatPair(x3, y2);
                    Float x4 = 0.46F;
                    Float y4 = 0.16F;
                    profile[3] = new FloatPair(x4, y4);
                    builder.strokeMesh(MeshGenerator.revolve(Lists.of(profile), 40, 0.0F, 0.0F, 28), PaintPresets.gold);
                    IndexProgression range = Ranges.until(0, 5);
                    ArrayList petals = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) iterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        // The five angles are 72 degrees apart; index 1 gives about 1.257 radians.
                        float angle = indices.nextInt() * 6.2831855F / 5.0F;
                        FloatPair[] petalProfile = new FloatPair[3];
                        petalProfile[0] = new FloatPair(zero, zero);
                        Float petalX = 0.07F;
                        petalProfile[1] = new FloatPair(petalX, zero);
                        // The petal tip reuses y4 (0.16) from the band profile, so editing y4
                        // changes both shapes.
                        petalProfile[2] = new FloatPair(zero, y4);
                        Mesh petal = MeshGenerator.revolve(Lists.of(petalProfile), 8, 0.0F, 0.0F, 28);
                        double radians = angle;
                        // Petals stand on a circle of radius 0.5 at height 0.32, so index 0 is at
                        // (0.5, 0.32, 0).
                        petals.add(MeshGenerator.transform(petal, (float) Math.cos(radians) * 0.5F, 0.32F, (float) Math.sin(radians) * 0.5F));
                    }
                    builder.strokeMesh(MeshGenerator.merge(petals), PaintPresets.gold);
                    IndexProgression dotRange = Ranges.until(0, 5);
                    ArrayList dots = new ArrayList<>(CollectionUtils.sizeOrDefault(dotRange, 10));
                    Iterator dotIterator = dotRange.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) dotIterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        // The dots are shifted 0.6 radians from the petal angles, just under half
                        // the 1.257 spacing. With radius 0.53 and height 0.23, index 0 lands near
                        // (0.437, 0.23, 0.299).
                        float angle = indices.nextInt() * 6.2831855F / 5.0F + 0.6F;
                        double radians = angle;
                        dots.add(MeshGenerator.torus((float) Math.cos(radians) * 0.53F, 0.23F, (float) Math.sin(radians) * 0.53F, 0.035F, 0.035F,
                                0.035F, 5, 8));
                    }
                    builder.strokeMesh(MeshGenerator.merge(dots), PaintPresets.thinStyle(0.95F, 4293278022L));
                    return unit;
                }
            case 21:
                {
                    // Kind 21: a ring of shaded tori around an ellipse, two mirrored flattened
                    // cheeks, and the stem last.
                    ModelBuilder builder = (ModelBuilder) o;
                    IndexProgression range = Ranges.until(0, 22);
                    ArrayList puffs = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) iterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        // θ = i/22·2π walks an ellipse with an x half-width of 0.98 and y from
                        // 0.14 to 1.42 around a centre of 0.78. Index 0 is the top, at (0, 1.42).
                        double angle = indices.nextInt() / 22.0F * 6.2831855F;
                        float y = (float) Math.cos(angle) * 0.64F + 0.78F;
                        float x = (float) Math.sin(angle) * 0.98F;
                        // Ranges.clamp receives y with the bounds 0.05 and 1.68 before
                        // profileRadius turns it into a radius.
                        float radius = MeshGenerator.profileRadius(Ranges.clamp(y, 0.05F, 1.68F));
                        float depthSquared = radius * radius - x * x;
                        // Where |x| exceeds the radius the difference is negative. Clamping it to
                        // 0 keeps Math.sqrt from returning NaN and places that torus at depth
                        // -0.15.
                        if (depthSquared < 0.0F) {
                            depthSquared = 0.0F;
                        }
                        // Depth is 0.55·sqrt(r² - x²) - 0.15, and x is widened by 2 percent. At
                        // index 0, x = 0, so depth = 0.55·r - 0.15.
                        puffs.add(MeshGenerator.torus(x * 1.02F, y, (float) Math.sqrt(depthSquared) * 0.55F - 0.15F, 0.26F, 0.26F, 0.26F, 6, 10));
                    }
                    builder.fillMesh(MeshGenerator.merge(puffs), PaintPresets.shadedStyle(4291263790L));
                    Mesh cheek = MeshGenerator.torus(0.0F, 0.0F, 0.0F, 0.15F, 0.15F, 0.15F, 8, 12);
                    builder.strokeMesh(MeshGenerator.mirror(MeshGenerator.transformMesh(cheek,
                            Matrices.multiplyAll(Matrices.translation(0.5F, 0.16F, 0.1F), Matrices.scaling(1.0F, 1.0F, 0.5F)))),
                            PaintPresets.shadedStyle(4292911450L));
                    // The stem is added after the puffs and cheeks here, whereas most scenes add
                    // it first.
                    builder.fillMesh(PaintPresets.buildStem(12, 0.3F, 0.02F), PaintPresets.shadedStyle(4292911450L));
                    return unit;
                }
            case 22:
                {
                    // Kind 22: leaves, a capsule, a gold ball at the tilt point, and a gold loop
                    // drawn through drawMeshLayer.
                    ModelBuilder builder = (ModelBuilder) o;
                    PaintPresets.drawLeaves(builder, PaintPresets.shadedStyle(4294638330L), PaintPresets.shadedStyle(4294947782L));
                    builder.fillMesh(MeshGenerator.capsule(0.43F, 0.045F, 0.02F, 0.0F, 0.0F, 120), PaintPresets.texturedFill(4292225064L, null));
                    float[] tilt = PaintPresets.computeTilt(0.34F, 0.0F, 0.1F);
                    Mesh ball = MeshGenerator.torus(tilt[0], tilt[1], tilt[2], 0.1F, 0.1F, 0.1F, 8, 12);
                    PartMaterial gold = PaintPresets.gold;
                    builder.fillMesh(ball, gold);
                    Mesh loop = MeshGenerator.frustum(0.22F, -0.02F, 0.02F, 0.22F, 24);
                    // The loop frustum is turned 90 about X and stretched by 1.4 in Y, then drawn
                    // with -1.
                    builder.drawMeshLayer(-1, MeshGenerator.transformMesh(loop,
                            Matrices.multiplyAll(Matrices.rotationX(90.0F), Matrices.scaling(1.0F, 1.4F, 1.0F))), gold);
                    return unit;
                }
            case 23:
                {
                    // Kind 23: leaves, plus six cardboard-textured boxes merged into one fill.
                    ModelBuilder builder = (ModelBuilder) o;
                    PaintPresets.drawLeaves(builder, PaintPresets.shadedStyle(4294222433L), PaintPresets.shadedStyle(4294947782L));
                    Mesh[] panels = new Mesh[6];
                    // Panels 0 and 1 sit at z = ±1.05 with 0.025 as the last argument. Panels 2
                    // and 3 sit at x = ±1.05 with 0.025 as the fourth argument.
                    panels[0] = MeshGenerator.box(0.0F, 0.25F, 1.05F, 1.05F, 0.25F, 0.025F);
                    panels[1] = MeshGenerator.box(0.0F, 0.25F, -1.05F, 1.05F, 0.25F, 0.025F);
                    panels[2] = MeshGenerator.box(1.05F, 0.25F, 0.0F, 0.025F, 0.25F, 1.05F);
                    panels[3] = MeshGenerator.box(-1.05F, 0.25F, 0.0F, 0.025F, 0.25F, 1.05F);
                    Mesh lid = MeshGenerator.box(0.0F, 0.0F, 0.0F, 0.525F, 0.02F, 0.3F);
                    // The two flaps are built at the origin and then moved: one to (0, 0.68, 1.3)
                    // turned 55 about X, the other to (1.27, 0.65, 0) turned -60 about Z. Their
                    // fourth and sixth arguments, 0.525 and 0.3, are swapped between the two.
                    panels[4] = MeshGenerator.transform(lid, 0.0F, 0.68F, 1.3F, new float[][]{Matrices.rotationX(55.0F)});
                    panels[5] = MeshGenerator.transform(MeshGenerator.box(0.0F, 0.0F, 0.0F, 0.3F, 0.02F, 0.525F), 1.27F, 0.65F, 0.0F,
                            new float[][]{Matrices.rotationZ(-60.0F)});
                    builder.fillMesh(MeshGenerator.merge(Lists.of(panels)), PaintPresets.overlayStyle(PaintPresets.cardboardTexture, 0.95F));
                    return unit;
                }
            case 24:
                {
                    // Kind 24: a stem, an arc, two thin-style frustums, two strings, and a
                    // revolved bar drawn through drawMeshLayer with 1.
                    ModelBuilder builder = (ModelBuilder) o;
                    // thickness, width and zero give the corners of the bar's rectangular profile
                    // below.
                    Float thickness = 0.02F;
                    Float width = 0.32F;
                    Float zero = 0.0F;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.05F), PaintPresets.texturedStyle(4294242792L, null));
                    builder.fillMesh(PaintPresets.buildArc(0.04F), PaintPresets.texturedStyle(4281019714L, null));
                    builder.strokeMesh(MeshGenerator.frustum(1.25F, 0.19F, 0.22F, 1.25F, 48), PaintPresets.thinStyle(0.75F, 4279571733L));
                    builder.strokeMesh(MeshGenerator.frustum(0.46F, 0.2F, 0.78F, 0.4F, 32), PaintPresets.thinStyle(0.85F, 4279571733L));
                    Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
                    ArrayList strings = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    for (Number number : (Iterable<Number>) sides) {
                        float side = number.floatValue();
                        // Each string runs through three points scaled by side in x only, ending
                        // at (±0.3, -1.0, 0.88).
                        strings.add(MeshGenerator.tube(Lists.of(new float[][]{{side * 0.62F, 0.2F, 0.3F},
                                {0.7F * side, -0.45F, 0.62F}, {side * 0.3F, -1.0F, 0.88F}}), 0.012F, 0.0F,
                                12));
                    }
                    builder.strokeMesh(MeshGenerator.merge(strings), new PartMaterial(4281019179L, 0.6F, 0.0F, null, null, null, 0.0F, 124));
                    // The rectangle (0, 0), (0.32, 0), (0.32, 0.02), (0, 0.02) is revolved with
                    // -0.7 and 0.7, then turned 90 about X.
                    Mesh bar = MeshGenerator.revolve(Lists.of(new FloatPair[]{new FloatPair(zero, zero), new FloatPair(width, zero),
                            new FloatPair(width, thickness), new FloatPair(zero, thickness)}), 16, -0.7F, 0.7F, 4);
                    builder.drawMeshLayer(1, MeshGenerator.transformMesh(bar, Matrices.rotationX(90.0F)), PaintPresets.texturedStyle(4294242792L, null));
                    return unit;
                }
            case 25:
                // Kinds 25 to 28 live in their own methods, and each casts o the same way the
                // inline cases do.
                return buildScene25(o);
            case 26:
                return buildScene26(o);
            case 27:
                return buildScene27(o);
            case 28:
                return buildScene28(o);
            default:
                {
                    // Every kind outside 0 to 28 builds this scene: a floral stem, a brocade
                    // shell, a mirrored nose, two spiral ears, a petal flower and three dots.
                    ModelBuilder builder = (ModelBuilder) o;
                    builder.fillMesh(PaintPresets.buildStem(12, 0.42F, 0.03F),
                            PaintPresets.texturedFill(4294967295L, PaintPresets.floralTexture(4294418884L, 4294967295L, 4293212219L)));
                    builder.fillMesh(MeshGenerator.profileShell(0.16F, 0.32F, 0.05F, 0.0F, 0.0F, 0.0F, 4, 0, 0.0F, 440),
                            PaintPresets.texturedFill(4294967295L, PaintPresets.brocadeTexture(4294953047L, 4293357393L)));
                    Mesh nose = MeshGenerator.mirror(MeshGenerator.torus(0.16F, 0.0F, 0.0F, 0.18F, 0.12F, 0.06F, 8, 12));
                    // The nose torus is mirrored first and then translated to (0, 0.26, -0.93), so
                    // both halves move together.
                    builder.fillMesh(MeshGenerator.transformMesh(nose, Matrices.translation(0.0F, 0.26F, -0.93F)), PaintPresets.texturedFill(4293357393L, null));
                    Iterable sides = Lists.of(new Float[]{-1.0F, 1.0F});
                    ArrayList ears = new ArrayList<>(CollectionUtils.sizeOrDefault(sides, 10));
                    for (Number number : (Iterable<Number>) sides) {
                        float side = number.floatValue();
                        Mesh ear = PaintPresets.buildSpiral(0.3F, 0.44F, 0.12F, 0.04F);
                        // Each ear is turned by side·14 about Y.
                        ears.add(MeshGenerator.transformMesh(ear, Matrices.rotationY(side * 14.0F)));
                    }
                    builder.fillMesh(MeshGenerator.merge(ears), PaintPresets.texturedFill(4294967295L, null));
                    List center = Lists.single(MeshGenerator.sphere(0.0F, 0.0F, 0.0F, 0.08F));
                    IndexProgression range = Ranges.until(0, 5);
                    ArrayList petals = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) iterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        int index = indices.nextInt();
                        // Five petals are set 72 degrees apart on a circle of radius 0.09 in the
                        // XY plane around the centre sphere, so index 0 sits at (0.09, 0, 0).
                        double angle = index * 6.2831855F / 5.0F;
                        petals.add(MeshGenerator.torus((float) Math.cos(angle) * 0.09F, (float) Math.sin(angle) * 0.09F, 0.0F, 0.07F, 0.07F,
                                0.07F, 6, 10));
                    }
                    // The centre and petals are merged while still at the origin and then moved
                    // together to (0.42, 0.14, 0.42).
                    builder.strokeMesh(MeshGenerator.transform(MeshGenerator.merge(CollectionsKt.plus(center, petals)), 0.42F, 0.14F, 0.42F),
                            PaintPresets.texturedFill(4294938547L, null));
                    IndexProgression dotRange = Ranges.until(0, 3);
                    ArrayList dots = new ArrayList<>(CollectionUtils.sizeOrDefault(dotRange, 10));
                    Iterator dotIterator = dotRange.iterator();
                    while (true) {
                        IndexIterator indices = (IndexIterator) dotIterator;
                        if (!indices.hasNext) {
                            break;
                        }
                        int index = indices.nextInt();
                        float step = index;
                        // The dots step diagonally: step 0 is at (0.47, 0, 0.45) and step 2 at
                        // (0.51, -0.16, 0.45).
                        dots.add(MeshGenerator.torus(step * 0.02F + 0.47F, 0.0F - step * 0.08F, 0.45F, 0.025F, 0.025F, 0.025F, 5, 8));
                    }
                    builder.strokeMesh(MeshGenerator.merge(dots), PaintPresets.gold);
                    return unit;
                }
        }
    }
}
