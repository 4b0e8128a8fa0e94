/*
 * A Kotlin Function1 whose invoke picks one fixed branch from the final sceneId set at
 * construction, so an instance always does the same job and keeps no other state between calls.
 * Drawing branches cast the receiver to ModelBuilder. They build each part with MeshGenerator,
 * PaintPresets and Matrices and pass meshes with a PartMaterial to fillMesh, strokeMesh or
 * drawMeshLayer in a fixed order, then return Unit. Database branches prepare a statement on the
 * passed SQLiteConnection, read rows by column name into WorkSpec objects, a count or a boolean,
 * and close the statement in a finally block. Every throwable raised inside invoke leaves through
 * sneakyThrow unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo.State;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * Single callable whose behaviour is fixed by sceneId. Cases 0 to 18 add meshes to a ModelBuilder.
 * Case 19 relayouts a WebView. Cases 20 to 22 read a ResultHolder field, and 23 returns its
 * receiver. Cases 24 to 28 and every other value run SQL against the workspec and WorkProgress
 * tables. The receiver must be of the type its case casts to, or invoke fails with
 * ClassCastException.
 */
public final class DrawTask implements Function1 {
    /**
     * Selects the branch of invoke. Being a byte, it ranges from -128 to 127, and every value
     * outside 0 to 28 takes the default query branch. It is final, so the branch never changes for
     * an instance.
     */
    public final byte sceneId;

    /**
     * Stores the selector only. No receiver is checked here, so a sceneId paired with the wrong
     * receiver type fails at the first invoke, not at construction.
     */
    public DrawTask(byte sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Handles sceneId 12. It fills a stem, then a mirrored pair of two-point tubes, a capsule and
     * a second mirrored pair, all except the stem using the one ink material created first.
     */
    private final Object drawFaceShapes(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        // Calling getClass() on a null receiver throws NullPointerException, so a null argument
        // fails here before any mesh is added. The same call opens every branch that casts its
        // receiver.
        scope.getClass();
        PartMaterial ink = PaintPresets.texturedFill(4279571733L, null);
        scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.texturedFill(4294506744L, null));

        ArrayList profiles = MeshGenerator.profileTable;
        // These are the two side signs. Each scales the second coordinate passed to surfacePoint,
        // so -1 and 1 give mirror images. The boxed values stay in negative and positive and are
        // reused for the outward pair.
        Float[] sides = new Float[2];
        Float negative = sides[0] = -1.0f;
        Float positive = sides[1] = 1.0f;
        Iterable sideList = Lists.listOf(sides);
        // The capacity comes from collectionSizeOrDefault, which returns the list's size when it
        // is a Collection and 10 otherwise. Either way the list grows as needed.
        ArrayList tubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sideList, 10));
        Iterator iter = sideList.iterator();
        while (iter.hasNext()) {
            float[][] points = new float[2][];
            float s = ((Number) iter.next()).floatValue();
            ArrayList loopProfiles = MeshGenerator.profileTable;
            // For s = -1 the tube starts at surfacePoint(0.43, -0.45, 0.04), and for s = 1 it
            // starts at (0.43, 0.45, 0.04). Both tubes end at the same point set next, so the two
            // tubes meet there.
            points[0] = MeshGenerator.surfacePoint(0.43f, s * 0.45f, 0.04f);
            points[1] = MeshGenerator.surfacePoint(0.3f, 0.0f, 0.05f);
            // Tubes are collected rather than drawn one by one, so that a single merged mesh
            // reaches fillMesh. Each tube gets the arguments 0.025, 0.0 and 12.
            tubes.add(MeshGenerator.tube(Lists.listOf(points), 0.025f, 0.0f, 12));
        }
        // One merge and one fillMesh call cover both tubes, so both are drawn with ink.
        scope.fillMesh(MeshGenerator.merge(tubes), ink);

        ArrayList profiles2 = MeshGenerator.profileTable;
        scope.fillMesh(MeshGenerator.capsule(0.18f, 0.04f, 0.04f, 0.0f, 0.0f, 120), ink);
        Iterable outwardSides = Lists.listOf(new Float[]{negative, positive});
        ArrayList outwardTubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(outwardSides, 10));
        Iterator it = outwardSides.iterator();
        while (it.hasNext()) {
            float[][] points = new float[2][];
            float s = ((Number) it.next()).floatValue();
            ArrayList profiles3 = MeshGenerator.profileTable;
            // For s = 1 this tube runs from surfacePoint(0.18, 0.1, 0.08) to (0.06, 0.22, 0.14).
            // For s = -1 the second arguments become -0.1 and -0.22. Unlike the first pair, the
            // end points differ per side, so these tubes do not meet.
            points[0] = MeshGenerator.surfacePoint(0.18f, 0.1f * s, 0.08f);
            points[1] = MeshGenerator.surfacePoint(0.06f, s * 0.22f, 0.14f);
            // This pair passes 0.026 where the first pair passed 0.0, and 8 where it passed 12.
            outwardTubes.add(MeshGenerator.tube(Lists.listOf(points), 0.03f, 0.026f, 8));
        }
        scope.fillMesh(MeshGenerator.merge(outwardTubes), ink);
        // Returns Unit.INSTANCE, which is what invoke passes back for every drawing branch.
        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 9. One material with a tartanTexture built from three long arguments is
     * shared by the cone, stem, knob and both tiles. A sphere, a three-point branch tube and a
     * frustum follow, each with its own material.
     */
    private final Object drawLeafPlants(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        PartMaterial legPaint = PaintPresets.texturedFill(4294967295L, PaintPresets.tartanTexture(4289100882L, 4284235827L, 4291301422L));
        scope.fillMesh(PaintPresets.buildCone(0.2f, 0.62f, 0.14f), legPaint);
        scope.fillMesh(PaintPresets.buildStem(12, 0.4f, 0.02f), legPaint);
        scope.strokeMesh(PaintPresets.buildKnob(12, -0.06f, 0.035f, 3.0f), legPaint);
        scope.strokeMesh(PaintPresets.buildTile(0.3f, 0.24f, 0.74f, 0.0f, -12.0f), legPaint);

        ArrayList profiles = MeshGenerator.profileTable;
        // The second tile is built with slightly smaller arguments than the first (0.28 and 0.22
        // against 0.3 and 0.24, 0.72 against 0.74). It then passes through rotationZ(180) before
        // stroking.
        Mesh mirrored = PaintPresets.buildTile(0.28f, 0.22f, 0.72f, 0.0f, -12.0f);
        float[] identity = Matrices.IDENTITY;
        scope.strokeMesh(MeshGenerator.transformMesh(mirrored, Matrices.rotationZ(180.0f)), legPaint);

        scope.strokeMesh(MeshGenerator.sphere(0.0f, 0.31f, 0.0f, 0.05f), PaintPresets.texturedFill(4284235827L, null));

        // branch holds three points: leafBase itself and two offsets from it, (+0.18, -0.04,
        // +0.12) and (+0.3, -0.02, +0.16). Deriving them from bx, by and bz keeps the branch
        // attached when the computeTilt arguments change.
        float[][] branch = new float[3][];
        float[] leafBase = PaintPresets.computeTilt(0.52f, 0.3f, 0.02f);
        float bx = leafBase[0], by = leafBase[1], bz = leafBase[2];
        branch[0] = leafBase;
        branch[1] = new float[]{0.18f + bx, by - 0.04f, 0.12f + bz};
        branch[2] = new float[]{bx + 0.3f, by - 0.02f, bz + 0.16f};
        scope.fillMesh(MeshGenerator.tube(Lists.listOf(branch), 0.022f, 0.0f, 12), PaintPresets.nearBlack);
        // The frustum is moved to leafBase plus (0.32, -0.02, 0.16). That is 0.02 further in x
        // than the branch's last point at the same y and z, so it sits just past the branch end.
        scope.fillMesh(MeshGenerator.transform(MeshGenerator.frustum(0.06f, 0.0f, 0.13f, 0.07f, 14),
                leafBase[0] + 0.32f, leafBase[1] - 0.02f, leafBase[2] + 0.16f), PaintPresets.plainStyle(4285353025L));

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 10. After three base parts and three frustums, a rod, a ring and a curved
     * tube are all anchored at hornBase from computeTilt, so the three move together if that point
     * changes.
     */
    private final Object drawHeadShapes(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.0f), PaintPresets.solidStyle(4279966511L));
        scope.fillMesh(PaintPresets.buildSpiral(0.2f, 0.43f, 0.32f, 0.04f), PaintPresets.texturedFill(4294506744L, null));
        scope.fillMesh(PaintPresets.buildSprout(0.44f, 0.1f, 0.0f), PaintPresets.texturedStyle(4285137935L, null));

        ArrayList profiles = MeshGenerator.profileTable;
        // The three frustums all pass 40 as the last argument. The first two share the long
        // argument 4279505940, once with solidStyle and once with texturedStyle.
        scope.strokeMesh(MeshGenerator.frustum(0.92f, 0.1f, 0.14f, 0.92f, 40), PaintPresets.solidStyle(4279505940L));
        scope.strokeMesh(MeshGenerator.frustum(0.6f, 0.12f, 1.0f, 0.64f, 40), PaintPresets.texturedStyle(4279505940L, null));
        scope.strokeMesh(MeshGenerator.frustum(0.62f, 0.15f, 0.28f, 0.62f, 40), PaintPresets.texturedStyle(4285137935L, null));

        float[] hornBase = PaintPresets.computeTilt(0.81f, 0.37f, 0.02f);
        float[] identity = Matrices.IDENTITY;
        // rodRotation and ringRotation are separate one-element arrays that hold the same
        // rotationZ(22) matrix. Rod and ring therefore share one tilt, passed as the last argument
        // of transform.
        float[][] ringRotation = new float[1][];
        float[][] rodRotation = new float[1][];
        float[] tilt = rodRotation[0] = Matrices.rotationZ(22.0f);
        Mesh rodFull = MeshGenerator.cylinder(0.13f, 0.015f);
        float hbx = hornBase[0], hby = hornBase[1], hbz = hornBase[2];
        ringRotation[0] = tilt;
        scope.fillMesh(MeshGenerator.transform(rodFull, hbx, hby, hbz, rodRotation), PaintPresets.thinStyle(0.25f, 4292734719L));
        // The ring sits at hornBase + (0, 0, 0.01), 0.01 further in z than the rod.
        Mesh hornRing = MeshGenerator.transform(MeshGenerator.ring(32, 0.13f, 0.014f), hornBase[0], hornBase[1], hornBase[2] + 0.01f, ringRotation);
        PartMaterial highlight = PaintPresets.tan;
        scope.fillMesh(hornRing, highlight);

        float sx = hornBase[0], sy = hornBase[1], sz = hornBase[2];
        // The beard control points are taken relative to hornBase. The start is at (+0.12, -0.05,
        // 0) and the middle at (+0.25, -0.35, -0.05). The end is at x+0.2 and z-0.12, but its y is
        // fixed at 0.46 rather than offset.
        float[] beardStart = new float[]{sx + 0.12f, sy - 0.05f, sz};
        float[] beardMid = new float[]{0.25f + sx, sy - 0.35f, sz - 0.05f};
        float[] beardEnd = new float[]{sx + 0.2f, 0.46f, sz - 0.12f};
        // quadraticBezier turns the three control points into the point list the tube follows. The
        // tube passes 0.008, 0.0 and 12.
        scope.fillMesh(MeshGenerator.tube(MeshGenerator.quadraticBezier(beardStart, beardMid, beardEnd), 0.008f, 0.0f, 12), highlight);

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 11. It strokes a knob, a tile and a sphere, then fills a transformed
     * capsule, a box and a merged pair of foot boxes. The last two are positioned with identical
     * placeOnSurface arguments.
     */
    private final Object drawBodyParts(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        Mesh trunk = PaintPresets.buildKnob(12, -0.1f, 0.07f, 4.0f);
        PartMaterial trunkCol = PaintPresets.texturedFill(4294967295L, PaintPresets.tartanTexture(4287466893L, 4284374622L, 4289769648L));
        scope.strokeMesh(trunk, trunkCol);

        Mesh tailBase = PaintPresets.buildTile(0.42f, 0.25f, 0.74f, -0.06f, -8.0f);
        scope.strokeMesh(tailBase, PaintPresets.texturedFill(4285427310L, null));

        ArrayList profiles = MeshGenerator.profileTable;
        scope.strokeMesh(MeshGenerator.sphere(0.0f, 0.33f, 0.0f, 0.05f), PaintPresets.texturedFill(4285427310L, null));

        Mesh armBase = MeshGenerator.capsule(0.36f, 0.03f, 0.02f, 0.0f, 0.0f, 120);
        float[] identity = Matrices.IDENTITY;
        // The capsule is transformed by one product of translation(0, 0.36, 0), rotationY(28) and
        // translation(0, -0.36, 0), computed by multiplyAll and applied by transformMesh.
        armBase = MeshGenerator.transformMesh(armBase, Matrices.multiplyAll(Matrices.translation(0.0f, 0.36f, 0.0f), Matrices.rotationY(28.0f), Matrices.translation(0.0f, -0.36f, 0.0f)));
        scope.fillMesh(armBase, PaintPresets.plainStyle(4285353025L));

        Mesh legBox = MeshGenerator.box(0.0f, 0.0f, 0.08f, 0.22f, 0.16f, 0.08f);
        // legBox and feet both go through placeOnSurface with 0.2, 1.15 and 0.02. Changing one set
        // of arguments without the other moves them apart.
        legBox = MeshGenerator.placeOnSurface(legBox, 0.2f, 1.15f, 0.02f);
        scope.fillMesh(legBox, PaintPresets.plainStyle(4287453755L));

        Mesh leftFoot = MeshGenerator.box(-0.06f, 0.15f, 0.08f, 0.12f, 0.1f, 0.02f);
        Mesh rightFoot = MeshGenerator.box(0.07f, 0.13f, 0.1f, 0.11f, 0.09f, 0.02f);
        // The two feet are merged before placement, so a single placeOnSurface call positions
        // both.
        Mesh feet = MeshGenerator.merge(Lists.listOf(new Mesh[]{leftFoot, rightFoot}));
        feet = MeshGenerator.placeOnSurface(feet, 0.2f, 1.15f, 0.02f);
        // Each PartMaterial built directly in this class with null fourth, fifth and sixth
        // arguments passes 124 last. The two built with a texture pass 76 and 104 instead.
        scope.fillMesh(feet, new PartMaterial(4294045670L, 0.9f, 0.0f, null, null, null, 0.0f, 124));

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 14. One coat material with a TextureSpec covers a capsule and a merged pair
     * of curved tubes. PaintPresets.drawBase(scope) runs last, as it also does in case 13.
     */
    private final Object drawCoatPattern(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        // TextureSpec is built from a string id, a ShadowOffset of byte 7 and a second byte 7. The
        // string is passed on as it stands.
        PartMaterial coat = PaintPresets.texturedFill(4294967295L, new TextureSpec("ging_4279571733_4294243572_8", new ShadowOffset((byte) 7), (byte) 7));
        scope.fillMesh(PaintPresets.buildStem(12, 0.4f, 0.02f), PaintPresets.texturedFill(4283315246L, null));
        // buildRings gets four values falling from 0.34 to 0.1 in steps of 0.08, plus 0.032 and
        // 0.0.
        scope.fillMesh(PaintPresets.buildRings(Lists.listOf(new Float[]{0.34f, 0.26f, 0.18f, 0.1f}), 0.032f, 0.0f),
                new PartMaterial(4294308070L, 0.4f, 0.0f, null, null, null, 0.0f, 124));

        ArrayList profiles = MeshGenerator.profileTable;
        scope.fillMesh(MeshGenerator.capsule(0.42f, 0.05f, 0.02f, 0.0f, 0.0f, 120), coat);

        Iterable offsets = Lists.listOf(new Float[]{-0.12f, 0.12f});
        ArrayList tubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
        for (Number number : (Iterable<Number>) offsets) {
            float s = number.floatValue();
            ArrayList profiles2 = MeshGenerator.profileTable;
            // For s = 0.12 the control points are computeTilt(0.42, 0.12, 0.09), (0.32, 0.264,
            // 0.14) and (0.2, 0.216, 0.1). For s = -0.12 each second argument changes sign, which
            // mirrors the tube.
            float[] dirP0 = PaintPresets.computeTilt(0.42f, s, 0.09f);
            float[] dirP1 = PaintPresets.computeTilt(0.32f, 2.2f * s, 0.14f);
            float[] dirP2 = PaintPresets.computeTilt(0.2f, s * 1.8f, 0.1f);
            tubes.add(MeshGenerator.tube(MeshGenerator.quadraticBezier(dirP0, dirP1, dirP2), 0.05f, 0.035f, 8));
        }
        scope.fillMesh(MeshGenerator.merge(tubes), coat);
        // drawBase receives the scope itself and adds to it after the tubes, so its parts come
        // last.
        PaintPresets.drawBase(scope);
        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 15. It draws a stem, a spiral, a capsule, a merged pair of three-point
     * tubes, a knob and a revolved profile transformed into a wing. The knob and the wing share
     * one texturedFill argument.
     */
    private final Object drawDetailedShapes(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        // wingDepth and zero are boxed Float values reused across several FloatPair entries below.
        Float wingDepth = 0.13f;
        Float zero = 0.0f;
        scope.getClass();
        scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.04f), PaintPresets.texturedFill(4286269997L, null));
        scope.fillMesh(PaintPresets.buildSpiral(0.22f, 0.43f, 0.55f, 0.045f), PaintPresets.texturedStyle(4293212219L, null));
        ArrayList profiles = MeshGenerator.profileTable;
        scope.fillMesh(MeshGenerator.capsule(0.2f, 0.035f, 0.04f, 0.0f, 0.0f, 120), PaintPresets.texturedStyle(4280982927L, null));

        Iterable offsets = Lists.listOf(new Float[]{-0.1f, 0.1f});
        ArrayList tubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
        Iterator iterator = offsets.iterator();
        while (iterator.hasNext()) {
            float[][] waypoints = new float[3][];
            float s = ((Number) iterator.next()).floatValue();
            ArrayList loopProfiles = MeshGenerator.profileTable;
            // For s = 0.1 the waypoints are computeTilt(0.2, 0.1, 0.08), (0.08, 0.13, 0.1) and
            // (0.03, 0.11, 0.08), and s = -0.1 mirrors them. These three points go to tube
            // directly, without quadraticBezier.
            waypoints[0] = PaintPresets.computeTilt(0.2f, s, 0.08f);
            waypoints[1] = PaintPresets.computeTilt(0.08f, 1.3f * s, 0.1f);
            waypoints[2] = PaintPresets.computeTilt(0.03f, s * 1.1f, 0.08f);
            tubes.add(MeshGenerator.tube(Lists.listOf(waypoints), 0.03f, 0.022f, 8));
        }
        scope.fillMesh(MeshGenerator.merge(tubes), PaintPresets.texturedStyle(4280982927L, null));
        scope.strokeMesh(PaintPresets.buildKnob(28, -0.08f, 0.03f, 0.0f), PaintPresets.texturedFill(4279900698L, null));
        ArrayList profiles2 = MeshGenerator.profileTable;

        // The profile has four pairs: (0, 0), (0.13, 0) at both the second and third entries, and
        // (0, 0.3). revolve takes this list with 10, 0.0, 0.0 and 28.
        FloatPair[] wingProfile = new FloatPair[4];
        wingProfile[0] = new FloatPair(zero, zero);
        wingProfile[1] = new FloatPair(wingDepth, zero);
        wingProfile[2] = new FloatPair(wingDepth, zero);
        Float wingHeight = 0.3f;
        wingProfile[3] = new FloatPair(zero, wingHeight);
        Mesh wing = MeshGenerator.revolve(Lists.listOf(wingProfile), 10, 0.0f, 0.0f, 28);
        float[] identity = Matrices.IDENTITY;
        // The translation, rotationX(50) and scaling(1.2, 1.0, 0.6) are combined into one matrix.
        // Their argument order matters, because matrix products do not commute.
        float[] wingTransform = Matrices.multiplyAll(Matrices.translation(0.0f, 0.24f, 0.36f), Matrices.rotationX(50.0f), Matrices.scaling(1.2f, 1.0f, 0.6f));
        scope.strokeMesh(MeshGenerator.transformMesh(wing, wingTransform), PaintPresets.texturedFill(4279900698L, null));

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 16. It fills a spiral and a capsule with the same texturedStyle argument. It
     * then merges a torus with a revolved two-point profile, moves them as one mesh and strokes a
     * ring rotated about X.
     */
    private final Object drawFoldedShapes(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        scope.fillMesh(PaintPresets.buildSpiral(0.06f, 0.46f, 0.85f, 0.03f), PaintPresets.texturedStyle(4292225064L, null));
        ArrayList profiles = MeshGenerator.profileTable;
        // This capsule call passes non-zero fourth and fifth arguments, 0.95 and 5.3331857, and 24
        // as its last argument. Every other capsule call here passes 0.0, 0.0 and 120.
        scope.fillMesh(MeshGenerator.capsule(0.46f, 0.016f, 0.03f, 0.95f, 5.3331857f, 24), PaintPresets.texturedStyle(4292225064L, null));

        Mesh[] plantParts = new Mesh[2];
        plantParts[0] = MeshGenerator.torus(0.0f, 0.0f, 0.0f, 0.17f, 0.17f, 0.17f, 10, 14);
        // The lump profile has two pairs, (0.1, 0.1) and (0, 0.28), revolved with 12 as the second
        // argument.
        FloatPair[] lumpProfile = new FloatPair[2];
        Float lump = 0.1f;
        lumpProfile[0] = new FloatPair(lump, lump);
        Float zero = 0.0f;
        Float top = 0.28f;
        lumpProfile[1] = new FloatPair(zero, top);
        plantParts[1] = MeshGenerator.revolve(Lists.listOf(lumpProfile), 12, 0.0f, 0.0f, 28);
        // Merging first lets a single transform and a single strokeMesh call handle the torus and
        // the lump together.
        Mesh plantMerged = MeshGenerator.merge(Lists.listOf(plantParts));

        float[] identity = Matrices.IDENTITY;
        // This combines translation(0, 0.27, 0) with rotationY(-12) for the merged canopy.
        float[] canopyTransform = Matrices.multiplyAll(Matrices.translation(0.0f, 0.27f, 0.0f), Matrices.rotationY(-12.0f));
        scope.strokeMesh(MeshGenerator.transformMesh(plantMerged, canopyTransform),
                new PartMaterial(4281019179L, 0.55f, 0.0f, null, null, null, 0.0f, 124));

        // The ring is rotated by rotationX(90) and placed at y 0.2, which is 0.07 below the
        // canopy's 0.27.
        float[] plantRingTransform = Matrices.multiplyAll(Matrices.translation(0.0f, 0.2f, 0.0f), Matrices.rotationX(90.0f));
        scope.strokeMesh(MeshGenerator.transformMesh(MeshGenerator.ring(32, 0.12f, 0.03f), plantRingTransform),
                PaintPresets.texturedStyle(4293278022L, null));

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 17. It draws a stem and two spirals, then two cylinder arms at the
     * computeTilt points spreadL and spreadR. A three-point tube spans between the arms, and a
     * Bezier tube is built from three surfacePoint results.
     */
    private final Object drawSleeveShapes(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.03f), PaintPresets.matteStyle(4279571740L));
        scope.fillMesh(PaintPresets.buildSpiral(0.3f, 0.44f, 0.22f, 0.045f), PaintPresets.texturedFill(4294506744L, null));
        scope.fillMesh(PaintPresets.buildSpiral(0.12f, 0.43f, 0.05f, 0.055f), PaintPresets.texturedStyle(4279571740L, null));

        float[][] spreads = new float[2][];
        float[] spreadL = PaintPresets.computeTilt(0.81f, -0.37f, 0.03f);
        spreads[0] = spreadL;
        float[] spreadR = PaintPresets.computeTilt(0.81f, 0.37f, 0.03f);
        spreads[1] = spreadR;
        ArrayList profiles = MeshGenerator.profileTable;
        Iterable spreadList = Lists.listOf(spreads);
        ArrayList arms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spreadList, 10));
        // Each pass builds its own cylinder, so the two arms are separate meshes until merge joins
        // them.
        for (float[] spread : (Iterable<float[]>) spreadList) {
            ArrayList profiles2 = MeshGenerator.profileTable;
            Mesh arm = MeshGenerator.cylinder(0.17f, 0.03f);
            float[] identity = Matrices.IDENTITY;
            // scaling(1.15, 0.8, 1.0) is applied before the per-arm transform, so both arms get
            // the same shape.
            arm = MeshGenerator.transformMesh(arm, Matrices.scaling(1.15f, 0.8f, 1.0f));
            float spreadX = spread[0];
            // The tilt follows the sign of the arm's x. Negative x gives -22 degrees, while zero
            // or positive x gives 22, so the two arms lean as mirror images.
            float tiltDeg = spreadX < 0.0f ? -22.0f : 22.0f;
            arms.add(MeshGenerator.transform(arm, spreadX, spread[1], spread[2], new float[][]{Matrices.rotationZ(tiltDeg)}));
        }
        scope.fillMesh(MeshGenerator.merge(arms), PaintPresets.matteStyle(4278519050L));

        ArrayList profiles3 = MeshGenerator.profileTable;
        // The emblem tube starts at spreadL with x + 0.17 and ends at spreadR with x - 0.17, both
        // 0.03 up in y and 0.02 out in z. The middle point sits at x 0, 0.05 above spreadL's y, at
        // z profileRadius(0.84) + 0.06.
        float emblemX = spreadL[0] + 0.17f;
        float emblemY = spreadL[1];
        float[] emblemL = new float[]{emblemX, emblemY + 0.03f, spreadL[2] + 0.02f};
        float[] emblemM = new float[]{0.0f, emblemY + 0.05f, MeshGenerator.profileRadius(0.84f) + 0.06f};
        float[] emblemR = new float[]{spreadR[0] - 0.17f, spreadR[1] + 0.03f, spreadR[2] + 0.02f};
        scope.fillMesh(MeshGenerator.tube(Lists.listOf(new float[][]{emblemL, emblemM, emblemR}), 0.018f, 0.0f, 12), PaintPresets.nearBlack);

        // The three Bezier control points come from surfacePoint with first arguments 0.9, 0.7 and
        // 0.5. The tube is filled with thinStyle(0.6, …).
        float[] capeStart = MeshGenerator.surfacePoint(0.9f, 1.5f, 0.02f);
        float[] capeMid = MeshGenerator.surfacePoint(0.7f, 1.55f, 0.08f);
        float[] capeEnd = MeshGenerator.surfacePoint(0.5f, 1.4f, 0.04f);
        scope.fillMesh(MeshGenerator.tube(MeshGenerator.quadraticBezier(capeStart, capeMid, capeEnd), 0.012f, 0.0f, 12), PaintPresets.thinStyle(0.6f, 4292734719L));

        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 18. One ink material serves the stem and cone, and a mirrored pair of short
     * tubes is merged. A box and two thin boxes then use the gold preset and a textured
     * PartMaterial, with the two thin boxes sharing one rotation and offset.
     */
    private final Object drawRibbon(Object receiver) {
        ModelBuilder scope = (ModelBuilder) receiver;
        scope.getClass();
        PartMaterial ink = PaintPresets.texturedFill(4281812815L, null);
        scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.04f), ink);
        scope.fillMesh(PaintPresets.buildCone(0.42f, 1.5f, 0.06f), ink);

        ArrayList profiles = MeshGenerator.profileTable;
        Iterable sides = Lists.listOf(new Float[]{-1.0f, 1.0f});
        ArrayList wings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sides, 10));
        Iterator sideIterator = sides.iterator();
        while (sideIterator.hasNext()) {
            float[][] points = new float[2][];
            float s = ((Number) sideIterator.next()).floatValue();
            ArrayList profiles2 = MeshGenerator.profileTable;
            // For s = 1 the tube runs from surfacePoint(0.44, 0.2, 0.06) to (0.28, 0.24, 0.09),
            // and s = -1 negates both second arguments.
            points[0] = MeshGenerator.surfacePoint(0.44f, 0.2f * s, 0.06f);
            points[1] = MeshGenerator.surfacePoint(0.28f, s * 0.24f, 0.09f);
            wings.add(MeshGenerator.tube(Lists.listOf(points), 0.016f, 0.0f, 12));
        }
        scope.fillMesh(MeshGenerator.merge(wings), PaintPresets.texturedFill(4293718001L, null));

        ArrayList profiles3 = MeshGenerator.profileTable;
        // The box is built at the origin and then moved by transform to (0, 0.3, 1.2).
        Mesh belt = MeshGenerator.transform(MeshGenerator.box(0.0f, 0.0f, 0.0f, 0.42f, 0.02f, 0.28f), 0.0f, 0.3f, 1.2f);
        PartMaterial accent = PaintPresets.gold;
        scope.fillMesh(belt, accent);

        Mesh bookBase = MeshGenerator.box(0.0f, 0.27f, 0.0f, 0.42f, 0.27f, 0.015f);
        float[] identity = Matrices.IDENTITY;
        // bookBase and pageMesh both get rotationX(-18) and then the offset (0, 0.31, 0.94), so
        // the page stays on the book. The page box starts 0.018 further in z and is smaller: 0.38
        // by 0.23 against 0.42 by 0.27, with 0.004 in place of 0.015.
        scope.fillMesh(MeshGenerator.transform(MeshGenerator.transformMesh(bookBase, Matrices.rotationX(-18.0f)), 0.0f, 0.31f, 0.94f), accent);

        Mesh pageMesh = MeshGenerator.box(0.0f, 0.27f, 0.018f, 0.38f, 0.23f, 0.004f);
        // This is the only PartMaterial that passes a texture preset and a long as its fifth and
        // sixth arguments, with 76 last.
        scope.fillMesh(MeshGenerator.transform(MeshGenerator.transformMesh(pageMesh, Matrices.rotationX(-18.0f)), 0.0f, 0.31f, 0.94f),
                new PartMaterial(4294967295L, 0.3f, 0.0f, null, PaintPresets.screenTexture, 4286447536L, 0.0f, 76));
        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 24. It runs one DELETE with no WHERE clause, so every WorkProgress row is
     * removed, and returns Unit.
     */
    private final Object deleteAllProgress(Object _connection) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // The getClass() call makes a null connection fail with NullPointerException before
        // prepare is reached.
        connection.getClass();
        String sql = "DELETE FROM WorkProgress";
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            // A single step executes the DELETE, which produces no rows to read. close in finally
            // runs even if step throws.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles sceneId 26. It selects workspec rows with state code 0, schedule_requested_at equal
     * to -1 and a non-empty content_uri_triggers value, ordered by last_enqueue_time. Each row
     * maps to one WorkSpec, and the list is empty when nothing matches.
     */
    private final Object getRunnableWorkSpecs(Object _connection) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        connection.getClass();
        // LENGTH(content_uri_triggers)<>0 drops rows whose trigger value is empty. A NULL value
        // makes LENGTH return NULL, the comparison is then not true, and those rows are dropped
        // too.
        String sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time";
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            // Every column index is looked up by name once, before the loop, so the order of
            // columns that SELECT * returns does not matter. getColumnIndexOrThrow throws when a
            // name is absent, which aborts the call before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            int workerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
            int inputMergerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
            int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
            int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
            int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
            int intervalDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
            int flexDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
            int runAttemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
            int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
            int backoffDelayDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
            int lastEnqueueTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
            int minimumRetentionDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
            int scheduleRequestedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
            int runInForegroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
            int outOfQuotaPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
            int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
            int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
            int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
            int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
            int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
            int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
            int requiredNetworkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
            int requiredNetworkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
            int requiresChargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
            int requiresDeviceIdleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
            int requiresBatteryNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
            int requiresStorageNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
            int triggerContentUpdateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
            int triggerMaxContentDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
            int contentUriTriggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
            List _result = new ArrayList();
            // step returns true while a row is available. Each pass builds one WorkSpec from the
            // current row.
            while (_stmt.step()) {
                String id = _stmt.getText(idIndex);
                int stateCode = (int) _stmt.getLong(stateIndex);
                // Integer codes are narrowed from long by a cast and then turned into enums by
                // WorkTypeConverters. Backoff policy, out-of-quota policy and network type follow
                // the same pattern.
                State state = WorkTypeConverters.intToState(stateCode);
                String workerClassName = _stmt.getText(workerClassNameIndex);
                String inputMergerClassName = _stmt.getText(inputMergerClassNameIndex);
                byte[] blob = _stmt.getBlob(inputIndex);
                Data emptyData = Data.EMPTY;
                // Both the input and output blobs are parsed with Data.fromByteArray.
                Data input = Data.fromByteArray(blob);
                Data output = Data.fromByteArray(_stmt.getBlob(outputIndex));
                long initialDelay = _stmt.getLong(initialDelayIndex);
                long intervalDuration = _stmt.getLong(intervalDurationIndex);
                long flexDuration = _stmt.getLong(flexDurationIndex);
                int runAttemptCount = (int) _stmt.getLong(runAttemptCountIndex);
                int backoffPolicyTmp = (int) _stmt.getLong(backoffPolicyIndex);
                BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy(backoffPolicyTmp);
                long backoffDelayDuration = _stmt.getLong(backoffDelayDurationIndex);
                long lastEnqueueTime = _stmt.getLong(lastEnqueueTimeIndex);
                long minimumRetentionDuration = _stmt.getLong(minimumRetentionDurationIndex);
                long scheduleRequestedAt = _stmt.getLong(scheduleRequestedAtIndex);
                int runInForegroundTmp = (int) _stmt.getLong(runInForegroundIndex);
                boolean runInForeground;
                // Flag columns are stored as integers. Any non-zero value reads as true, so 1 and
                // 2 both give true and only 0 gives false.
                runInForeground = runInForegroundTmp != 0;
                int outOfQuotaPolicyTmp = (int) _stmt.getLong(outOfQuotaPolicyIndex);
                OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(outOfQuotaPolicyTmp);
                int periodCount = (int) _stmt.getLong(periodCountIndex);
                int generation = (int) _stmt.getLong(generationIndex);
                long nextScheduleTimeOverride = _stmt.getLong(nextScheduleTimeOverrideIndex);
                int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(nextScheduleTimeOverrideGenerationIndex);
                int stopReason = (int) _stmt.getLong(stopReasonIndex);
                // trace_tag is the only text column checked with isNull first, so SQL NULL stays
                // null rather than being read as text.
                String traceTag = _stmt.isNull(traceTagIndex) ? null : _stmt.getText(traceTagIndex);
                // backoff_on_system_interruptions has three outcomes: SQL NULL gives a null
                // Boolean, 0 gives false, and any other value gives true. The nullable Integer
                // lets the null reach the WorkSpec constructor.
                Integer _tmp;
                if (_stmt.isNull(backoffOnSystemInterruptionsIndex)) {
                    _tmp = null;
                }
                else {
                    _tmp = (int) _stmt.getLong(backoffOnSystemInterruptionsIndex);
                }
                Boolean backoffOnSystemInterruptions = _tmp == null ? null : _tmp != 0;
                int requiredNetworkTypeTmp = (int) _stmt.getLong(requiredNetworkTypeIndex);
                NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType(requiredNetworkTypeTmp);
                // The network request blob is decoded by
                // WorkTypeConverters.toNetworkRequest$work_runtime_release into a
                // NetworkRequestCompat.
                NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_stmt.getBlob(requiredNetworkRequestIndex));
                int requiresChargingTmp = (int) _stmt.getLong(requiresChargingIndex);
                boolean requiresCharging;
                requiresCharging = requiresChargingTmp != 0;
                int requiresDeviceIdleTmp = (int) _stmt.getLong(requiresDeviceIdleIndex);
                boolean requiresDeviceIdle;
                requiresDeviceIdle = requiresDeviceIdleTmp != 0;
                int requiresBatteryNotLowTmp = (int) _stmt.getLong(requiresBatteryNotLowIndex);
                boolean requiresBatteryNotLow;
                requiresBatteryNotLow = requiresBatteryNotLowTmp != 0;
                int requiresStorageNotLowTmp = (int) _stmt.getLong(requiresStorageNotLowIndex);
                boolean requiresStorageNotLow;
                requiresStorageNotLow = requiresStorageNotLowTmp != 0;
                long triggerContentUpdateDelay = _stmt.getLong(triggerContentUpdateDelayIndex);
                long triggerMaxContentDelay = _stmt.getLong(triggerMaxContentDelayIndex);
                Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(contentUriTriggersIndex));
                // The constraint columns are grouped into one Constraints object first. That
                // object then goes into WorkSpec as a single argument.
                Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                // The arguments are positional, so their order must follow the WorkSpec
                // constructor. Swapping two values of the same type, such as initialDelay and
                // intervalDuration, would still compile.
                WorkSpec workSpec = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                _result.add(workSpec);
            }
            // The list is returned from inside try, and finally still closes the statement
            // afterwards.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles sceneId 25. It counts workspec rows that have a non-empty content_uri_triggers value
     * and a state code other than 2, 3 or 5, and returns the count as an Integer.
     */
    private final Object countUnfinishedTriggerWork(Object _connection) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        connection.getClass();
        String sql = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            int _result;
            // COUNT(*) yields one row even on an empty table, so step normally returns true and
            // the count may be 0. The else branch gives 0 if no row comes back.
            if (_stmt.step()) {
                // The long count is narrowed to int by a cast.
                _result = (int) _stmt.getLong(0);
            }
            else {
                _result = 0;
            }
            return Integer.valueOf(_result);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles sceneId 27. Rows map as in getRunnableWorkSpecs. The query keeps state code 0 rows
     * whose schedule_requested_at is not -1, with no trigger filter and no ORDER BY, so row order
     * is whatever SQLite returns.
     */
    private final Object getScheduledWorkSpecs(Object _connection) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        connection.getClass();
        // For a non-NULL value, schedule_requested_at<>-1 is the opposite of the =-1 test in
        // getRunnableWorkSpecs, so a row appears in at most one of the two results.
        String sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            // These column names match getRunnableWorkSpecs one for one, so both lists must change
            // together if the table's columns change.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            int workerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
            int inputMergerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
            int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
            int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
            int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
            int intervalDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
            int flexDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
            int runAttemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
            int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
            int backoffDelayDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
            int lastEnqueueTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
            int minimumRetentionDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
            int scheduleRequestedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
            int runInForegroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
            int outOfQuotaPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
            int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
            int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
            int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
            int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
            int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
            int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
            int requiredNetworkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
            int requiredNetworkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
            int requiresChargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
            int requiresDeviceIdleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
            int requiresBatteryNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
            int requiresStorageNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
            int triggerContentUpdateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
            int triggerMaxContentDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
            int contentUriTriggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
            List _result = new ArrayList();
            // Each row becomes one WorkSpec built with the same conversions, null handling and
            // argument order as the other workspec queries.
            while (_stmt.step()) {
                String id = _stmt.getText(idIndex);
                int stateCode = (int) _stmt.getLong(stateIndex);
                State state = WorkTypeConverters.intToState(stateCode);
                String workerClassName = _stmt.getText(workerClassNameIndex);
                String inputMergerClassName = _stmt.getText(inputMergerClassNameIndex);
                byte[] blob = _stmt.getBlob(inputIndex);
                Data emptyData = Data.EMPTY;
                Data input = Data.fromByteArray(blob);
                Data output = Data.fromByteArray(_stmt.getBlob(outputIndex));
                long initialDelay = _stmt.getLong(initialDelayIndex);
                long intervalDuration = _stmt.getLong(intervalDurationIndex);
                long flexDuration = _stmt.getLong(flexDurationIndex);
                int runAttemptCount = (int) _stmt.getLong(runAttemptCountIndex);
                int backoffPolicyTmp = (int) _stmt.getLong(backoffPolicyIndex);
                BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy(backoffPolicyTmp);
                long backoffDelayDuration = _stmt.getLong(backoffDelayDurationIndex);
                long lastEnqueueTime = _stmt.getLong(lastEnqueueTimeIndex);
                long minimumRetentionDuration = _stmt.getLong(minimumRetentionDurationIndex);
                long scheduleRequestedAt = _stmt.getLong(scheduleRequestedAtIndex);
                int runInForegroundTmp = (int) _stmt.getLong(runInForegroundIndex);
                boolean runInForeground;
                runInForeground = runInForegroundTmp != 0;
                int outOfQuotaPolicyTmp = (int) _stmt.getLong(outOfQuotaPolicyIndex);
                OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(outOfQuotaPolicyTmp);
                int periodCount = (int) _stmt.getLong(periodCountIndex);
                int generation = (int) _stmt.getLong(generationIndex);
                long nextScheduleTimeOverride = _stmt.getLong(nextScheduleTimeOverrideIndex);
                int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(nextScheduleTimeOverrideGenerationIndex);
                int stopReason = (int) _stmt.getLong(stopReasonIndex);
                String traceTag = _stmt.isNull(traceTagIndex) ? null : _stmt.getText(traceTagIndex);
                Integer _tmp;
                if (_stmt.isNull(backoffOnSystemInterruptionsIndex)) {
                    _tmp = null;
                }
                else {
                    _tmp = (int) _stmt.getLong(backoffOnSystemInterruptionsIndex);
                }
                // Here too, a NULL column gives a null Boolean rather than false.
                Boolean backoffOnSystemInterruptions = _tmp == null ? null : _tmp != 0;
                int requiredNetworkTypeTmp = (int) _stmt.getLong(requiredNetworkTypeIndex);
                NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType(requiredNetworkTypeTmp);
                NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_stmt.getBlob(requiredNetworkRequestIndex));
                int requiresChargingTmp = (int) _stmt.getLong(requiresChargingIndex);
                boolean requiresCharging;
                requiresCharging = requiresChargingTmp != 0;
                int requiresDeviceIdleTmp = (int) _stmt.getLong(requiresDeviceIdleIndex);
                boolean requiresDeviceIdle;
                requiresDeviceIdle = requiresDeviceIdleTmp != 0;
                int requiresBatteryNotLowTmp = (int) _stmt.getLong(requiresBatteryNotLowIndex);
                boolean requiresBatteryNotLow;
                requiresBatteryNotLow = requiresBatteryNotLowTmp != 0;
                int requiresStorageNotLowTmp = (int) _stmt.getLong(requiresStorageNotLowIndex);
                boolean requiresStorageNotLow;
                requiresStorageNotLow = requiresStorageNotLowTmp != 0;
                long triggerContentUpdateDelay = _stmt.getLong(triggerContentUpdateDelayIndex);
                long triggerMaxContentDelay = _stmt.getLong(triggerMaxContentDelayIndex);
                Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(contentUriTriggersIndex));
                Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                WorkSpec workSpec = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                _result.add(workSpec);
            }
            // The return inside try still lets finally close the statement.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles sceneId 28. It asks SQLite whether any workspec row has a state code outside 2, 3
     * and 5, and returns the answer as a Boolean.
     */
    private final Object hasUnfinishedWork(Object _connection) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        connection.getClass();
        // COUNT(*) > 0 evaluates to 1 or 0 in SQLite and produces exactly one row, which LIMIT 1
        // leaves as it is.
        String sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
        boolean _result;
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
            boolean _tmp;
            if (_stmt.step()) {
                // The 0 or 1 from the query becomes false or true. If step finds no row, the
                // result is false.
                int _tmp_1 = (int) _stmt.getLong(0);
                _tmp = _tmp_1 != 0;
            }
            else {
                _tmp = false;
            }
            // _result is set inside try and returned after finally, so the statement is closed
            // before the Boolean is boxed.
            _result = _tmp;
        } finally {
            _stmt.close();
        }
        return Boolean.valueOf(_result);
    }

    /**
     * Every case ends in a return, so control never falls through into the next case. Each
     * branch's first cast fixes the receiver type it needs.
     */
    @Override
    public final Object invoke(Object receiver) {
        // The whole switch sits in one try block, so checked exceptions from the SQL helpers can
        // leave invoke, which declares none.
        try {
            // unit is the value returned by every inline drawing branch and by case 19.
            Unit unit = Unit.INSTANCE;
            switch (sceneId) {
                // Draws a profile shell and a capsule with one texturedStyle argument, then seven
                // stripe tubes merged into one mesh, then a merged pair of tori stroked at a fixed
                // offset.
                case 0: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    ArrayList profiles = MeshGenerator.profileTable;
                    scope.fillMesh(MeshGenerator.profileShell(0.03f, 0.22f, 0.04f, 0.0f, 0.0f, 0.0f, 6, 0, 1.0f, 184), PaintPresets.texturedStyle(4280104279L, null));
                    scope.fillMesh(MeshGenerator.capsule(0.22f, 0.04f, 0.04f, 0.0f, 0.0f, 120), PaintPresets.texturedStyle(4280104279L, null));
                    // until(0, 7) excludes 7, giving i = 0 to 6, which makes seven stripes.
                    IntProgression stripes = RangesKt.until(0, 7);
                    ArrayList stripeTubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stripes, 10));
                    Iterator iterator = stripes.iterator();
                    while (true) {
                        // An IntProgression iterates with an IntProgressionIterator, so this cast
                        // holds, and nextInt returns a primitive int.
                        IntProgressionIterator stripeIterator = (IntProgressionIterator) iterator;
                        if (!stripeIterator.hasNext()) {
                            break;
                        }
                        float[][] points = new float[2][];
                        // sy starts at -0.27 and steps by 0.09: i = 0 gives -0.27, i = 3 gives 0
                        // and i = 6 gives 0.27, so the stripes are evenly spread and symmetric
                        // about 0.
                        float sy = stripeIterator.nextInt() * 0.09f + -0.27f;
                        ArrayList profiles2 = MeshGenerator.profileTable;
                        // Each stripe runs from computeTilt(0.2, sy, 0.07) to computeTilt(0.05,
                        // sy, 0.13), with the same sy at both ends.
                        points[0] = PaintPresets.computeTilt(0.2f, sy, 0.07f);
                        points[1] = PaintPresets.computeTilt(0.05f, sy, 0.13f);
                        stripeTubes.add(MeshGenerator.tube(Lists.listOf(points), 0.02f, 0.016f, 8));
                    }
                    scope.fillMesh(MeshGenerator.merge(stripeTubes), PaintPresets.texturedStyle(4280104279L, null));
                    ArrayList profiles3 = MeshGenerator.profileTable;
                    // The second torus is centred at (0, 0.04, 0.2) and the first at the origin.
                    // After merging, both are translated by (0, 0.27, -0.02) together.
                    Mesh blade = MeshGenerator.merge(Lists.listOf(new Mesh[]{MeshGenerator.torus(0.0f, 0.0f, 0.0f, 0.09f, 0.08f, 0.2f, 8, 12),
                            MeshGenerator.torus(0.0f, 0.04f, 0.2f, 0.16f, 0.05f, 0.1f, 6, 12)}));
                    float[] identity = Matrices.IDENTITY;
                    scope.strokeMesh(MeshGenerator.transformMesh(blade, Matrices.translation(0.0f, 0.27f, -0.02f)),
                            new PartMaterial(4279571733L, 0.4f, 0.0f, null, null, null, 0.0f, 124));
                    return unit;
                }
                // Shares one bronze material across the stem, spiral and knob. It then strokes a
                // halo, a flat plate positioned by placeOnSurface and shifted, and a merged pair
                // of three-point tubes.
                case 1: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    PartMaterial bronze = PaintPresets.texturedFill(4280427067L, null);
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), bronze);
                    scope.fillMesh(PaintPresets.buildSpiral(0.42f, 0.66f, 1.05f, 0.03f), bronze);
                    scope.strokeMesh(PaintPresets.buildKnob(28, -0.22f, 0.03f, 0.0f), bronze);
                    scope.strokeMesh(PaintPresets.buildHalo(-0.12f, 0.035f, 0.03f), PaintPresets.texturedFill(4287469998L, null));
                    ArrayList profiles = MeshGenerator.profileTable;
                    // placeOnSurface gets 1.3248 as its second argument, and the plate is then
                    // translated by -1.4448 in y. Case 4 subtracts the same 1.4448 from its horn
                    // point's y.
                    Mesh eyePlate = MeshGenerator.placeOnSurface(MeshGenerator.box(0.0f, 0.0f, 0.0f, 0.14f, 0.07f, 0.015f), 1.3248f, 0.0f, 0.075f);
                    float[] identity = Matrices.IDENTITY;
                    scope.strokeMesh(MeshGenerator.transformMesh(eyePlate, Matrices.translation(0.0f, -1.4448f, 0.0f)), PaintPresets.gold);
                    Iterable offsets = Lists.listOf(new Float[]{-0.08f, 0.08f});
                    ArrayList eyeTubes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
                    // For s = 0.08 the tube passes x = 0.08, 0.24 and 0.32 (s, 3s, 4s), while y
                    // falls from -0.12 to -0.35 and z from -0.86 to -1.2. s = -0.08 mirrors the x
                    // values.
                    for (Number number : (Iterable<Number>) offsets) {
                        float s = number.floatValue();
                        ArrayList profiles3 = MeshGenerator.profileTable;
                        eyeTubes.add(MeshGenerator.tube(Lists.listOf(new float[][]{{s, -0.12f, -0.86f},
                                {3.0f * s, -0.2f, -1.05f}, {s * 4.0f, -0.35f, -1.2f}}), 0.03f, 0.02f, 8));
                    }
                    scope.strokeMesh(MeshGenerator.merge(eyeTubes), PaintPresets.texturedFill(4287469998L, null));
                    return unit;
                }
                // Draws a stem with a brocadeTexture, an arc and a revolved four-point head
                // profile. It then makes two drawMeshLayer calls, each with 1 as the layer
                // argument.
                case 2: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.06f), PaintPresets.texturedStyle(4294967295L, PaintPresets.brocadeTexture(4285156499L, 4294953047L)));
                    scope.fillMesh(PaintPresets.buildArc(0.04f), PaintPresets.texturedStyle(4294048494L, null));
                    ArrayList profiles = MeshGenerator.profileTable;
                    // The profile pairs run from (0.78, -0.04) to (0, 0.82). The last pair's first
                    // value is 0.
                    FloatPair[] headProfile = new FloatPair[]{new FloatPair(0.78f, -0.04f), new FloatPair(0.6f, 0.35f), new FloatPair(0.34f, 0.75f), new FloatPair(0.0f, 0.82f)};
                    Mesh golemHead = MeshGenerator.revolve(Lists.listOf(headProfile), 32, 0.0f, 0.0f, 28);
                    float[] identity = Matrices.IDENTITY;
                    // rotationX(-8) and scaling(1, 1, 0.9) are combined so that one transformMesh
                    // call applies both.
                    scope.strokeMesh(MeshGenerator.transformMesh(golemHead, Matrices.multiplyAll(Matrices.rotationX(-8.0f), Matrices.scaling(1.0f, 1.0f, 0.9f))), PaintPresets.matteStyle(4279242768L));
                    Mesh browLeft = MeshGenerator.frustum(0.03f, -0.05f, 0.25f, 0.03f, 10);
                    // The second frustum is rotated 90 degrees about X, scaled 1.15 on y and moved
                    // to y 0.42. That is the y at which the cylinder in the next drawMeshLayer
                    // call is placed.
                    Mesh browRight = MeshGenerator.transform(MeshGenerator.transformMesh(MeshGenerator.frustum(0.22f, -0.01f, 0.01f, 0.22f, 24),
                            Matrices.multiplyAll(Matrices.rotationX(90.0f), Matrices.scaling(1.0f, 1.15f, 1.0f))), 0.0f, 0.42f, 0.0f);
                    scope.drawMeshLayer(1, MeshGenerator.merge(Lists.listOf(new Mesh[]{browLeft, browRight})), PaintPresets.matteStyle(4281019179L));
                    scope.drawMeshLayer(1, MeshGenerator.transform(MeshGenerator.cylinder(0.13f, 0.03f), 0.0f, 0.42f, 0.02f), PaintPresets.tan);
                    return unit;
                }
                // Draws a stem, two ring sets using the tan preset, a frustum, a revolved shell, a
                // tile and a cylinder. It then adds a revolved fin and a small revolved circle on
                // two layer-1 calls.
                case 3: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.solidStyle(4279509309L));
                    // Two arrays with equal radii feed two buildRings calls, one ending in 0.2 and
                    // one in -0.2.
                    Float[] mirroredRadii = new Float[]{0.36f, 0.26f, 0.16f};
                    Float[] radii = new Float[]{0.36f, 0.26f, 0.16f};
                    List radiiList = Lists.listOf(radii);
                    Mesh rings = PaintPresets.buildRings(radiiList, 0.032f, 0.2f);
                    PartMaterial eyeHighlight = PaintPresets.tan;
                    scope.fillMesh(rings, eyeHighlight);
                    scope.fillMesh(PaintPresets.buildRings(Lists.listOf(mirroredRadii), 0.032f, -0.2f), eyeHighlight);
                    ArrayList profiles = MeshGenerator.profileTable;
                    scope.strokeMesh(MeshGenerator.frustum(0.79f, -0.06f, 0.16f, 0.79f, 40), PaintPresets.solidStyle(4279509309L));
                    FloatPair[] shellProfile = new FloatPair[]{new FloatPair(0.0f, 0.0f), new FloatPair(0.9f, 0.02f),
                            new FloatPair(0.95f, 0.12f), new FloatPair(0.6f, 0.2f), new FloatPair(0.0f, 0.22f)};
                    // The shell is revolved with 40 as the second argument and then translated by
                    // (0, 0.14, -0.06).
                    Mesh shell = MeshGenerator.revolve(Lists.listOf(shellProfile), 40, 0.0f, 0.0f, 28);
                    float[] identity = Matrices.IDENTITY;
                    scope.strokeMesh(MeshGenerator.transformMesh(shell, Matrices.translation(0.0f, 0.14f, -0.06f)), PaintPresets.solidStyle(4294506744L));
                    scope.strokeMesh(PaintPresets.buildTile(0.48f, 0.3f, 0.74f, -0.02f, -14.0f), PaintPresets.matteStyle(4279242768L));
                    scope.strokeMesh(MeshGenerator.transform(MeshGenerator.cylinder(0.09f, 0.02f), 0.0f, 0.07f, 0.8f), eyeHighlight);
                    FloatPair[] finProfile = new FloatPair[]{new FloatPair(0.05f, 0.0f), new FloatPair(0.07f, 0.12f),
                            new FloatPair(0.2f, 0.45f), new FloatPair(0.2f, 0.47f), new FloatPair(0.18f, 0.47f), new FloatPair(0.05f, 0.14f)};
                    // The fin and the dot below both get rotationY(-70), so the dot keeps its
                    // place relative to the fin.
                    scope.drawMeshLayer(1, MeshGenerator.transformMesh(MeshGenerator.revolve(Lists.listOf(finProfile), 24, 0.0f, 0.0f, 28), Matrices.rotationY(-70.0f)),
                            new PartMaterial(4294506744L, 0.4f, 0.0f, null, null, null, 0.0f, 124));
                    // IntRange(0, 10) includes both ends and gives 11 values. i = 10 reaches an
                    // angle of 2π and repeats the i = 0 point, which closes the outline.
                    IntProgression steps = new IntRange(0, 10);
                    ArrayList circle = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
                    Iterator iterator = steps.iterator();
                    while (true) {
                        IntProgressionIterator stepIterator = (IntProgressionIterator) iterator;
                        if (!stepIterator.hasNext()) {
                            break;
                        }
                        // The points lie on a circle of radius 0.015 around (0.2, 0.46): i = 0
                        // gives (0.215, 0.46) and i = 5 gives about (0.185, 0.46). That centre
                        // falls between the fin profile's pairs (0.2, 0.45) and (0.2, 0.47).
                        double angle = stepIterator.nextInt() / 10.0f * 6.2831855f;
                        Float pointX = (float) Math.cos(angle) * 0.015f + 0.2f;
                        Float pointY = (float) Math.sin(angle) * 0.015f + 0.46f;
                        circle.add(new FloatPair(pointX, pointY));
                    }
                    // The 11 points are revolved with the same 24, 0.0, 0.0 and 28 as the fin.
                    Mesh dot = MeshGenerator.revolve(circle, 24, 0.0f, 0.0f, 28);
                    float[] identity2 = Matrices.IDENTITY;
                    scope.drawMeshLayer(1, MeshGenerator.transformMesh(dot, Matrices.rotationY(-70.0f)), PaintPresets.styleWithAlpha(0.4f, 4293278022L));
                    return unit;
                }
                // Draws a stem, a capsule, a Bezier tail, a knob, a mirrored torus and a halo. It
                // finishes with a mirrored ring and cylinder, both placed at one surface point.
                case 4: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.plainStyle(4286141768L));
                    ArrayList profiles = MeshGenerator.profileTable;
                    scope.fillMesh(MeshGenerator.capsule(0.42f, 0.055f, 0.02f, 0.0f, 0.0f, 120), PaintPresets.texturedFill(4294506744L, null));
                    float[] tailBase = MeshGenerator.surfacePoint(0.44f, 2.6f, 0.08f);
                    float[] tailMid = MeshGenerator.surfacePoint(0.42f, 3.4f, 0.4f);
                    // The first two control points come from surfacePoint, but the tail tip is a
                    // fixed coordinate.
                    float[] tailTip = new float[]{-0.9f, 0.2f, -1.3f};
                    scope.fillMesh(MeshGenerator.tube(MeshGenerator.quadraticBezier(tailBase, tailMid, tailTip), 0.06f, 0.05f, 8), PaintPresets.texturedFill(4294506744L, null));
                    scope.strokeMesh(PaintPresets.buildKnob(28, -0.18f, 0.04f, 0.0f), PaintPresets.plainStyle(4285353025L));
                    Mesh eye = MeshGenerator.torus(0.0f, 0.0f, 0.0f, 0.07f, 0.22f, 0.16f, 6, 12);
                    float[] identity = Matrices.IDENTITY;
                    // mirror is applied after the torus is moved to (0.82, -0.14, 0.05).
                    scope.strokeMesh(MeshGenerator.mirror(MeshGenerator.transformMesh(eye, Matrices.translation(0.82f, -0.14f, 0.05f))), PaintPresets.plainStyle(4285353025L));
                    scope.strokeMesh(PaintPresets.buildHalo(0.06f, 0.035f, 0.05f), PaintPresets.plainStyle(4282263331L));
                    // hornPoint places both the ring and the cylinder, each shifted by -1.4448 in
                    // y and tilted by rotationZ(18). The cylinder sits 0.01 further in z, and both
                    // pass through mirror.
                    float[] hornPoint = MeshGenerator.surfacePoint(1.5048f, 0.32f, 0.08f);
                    scope.strokeMesh(MeshGenerator.mirror(MeshGenerator.transform(MeshGenerator.ring(20, 0.12f, 0.03f), hornPoint[0], hornPoint[1] - 1.4448f, hornPoint[2],
                            new float[][]{Matrices.rotationZ(18.0f)})), PaintPresets.paleGrey);
                    scope.strokeMesh(MeshGenerator.mirror(MeshGenerator.transform(MeshGenerator.cylinder(0.12f, 0.02f), hornPoint[0], hornPoint[1] - 1.4448f, hornPoint[2] + 0.01f,
                            new float[][]{Matrices.rotationZ(18.0f)})), PaintPresets.thinStyle(0.55f, 4287679225L));
                    return unit;
                }
                // Fills a stem with a TextureSpec-based PartMaterial and an arc with gold, then
                // strokes an arcBand. A Bezier tube ending at computeTilt(0.56, 0.34, 0.07) and a
                // sphere near that end follow.
                case 5: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.03f),
                            new PartMaterial(4294967295L, 0.25f, 0.6f, null,
                            new TextureSpec("seq_4290298111_4294967295", new ShadowOffset((byte) 12), (byte) 7), null, 0.0f, 104));
                    scope.fillMesh(PaintPresets.buildArc(0.035f), PaintPresets.gold);
                    ArrayList profiles = MeshGenerator.profileTable;
                    Mesh stalk = MeshGenerator.arcBand(12, 0.022f, 0.03f);
                    PartMaterial stroke = PaintPresets.nearBlack;
                    scope.strokeMesh(stalk, stroke);
                    scope.fillMesh(MeshGenerator.tube(MeshGenerator.quadraticBezier(MeshGenerator.surfacePoint(0.98f, 1.42f, 0.04f), MeshGenerator.surfacePoint(0.66f, 1.1f, 0.09f),
                            PaintPresets.computeTilt(0.56f, 0.34f, 0.07f)), 0.016f, 0.0f, 12), stroke);
                    // pearlTilt repeats the tube end's computeTilt arguments except the third,
                    // which is 0.08 here against 0.07.
                    float[] pearlTilt = PaintPresets.computeTilt(0.56f, 0.34f, 0.08f);
                    scope.fillMesh(MeshGenerator.sphere(pearlTilt[0], pearlTilt[1], pearlTilt[2], 0.05f), stroke);
                    return unit;
                }
                // Builds a revolved belly and removes its triangles near the opening, then fills
                // what remains. It adds a ring, a thin cylinder and ten tori around the opening,
                // then a Bezier tube.
                case 6: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    // Only openingCenter[1] is used. It is the y centre for the hole cut below and
                    // for the ring, rim and bubbles.
                    float[] openingCenter = PaintPresets.computeTilt(0.85f, 0.0f, 0.12f);
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.03f), PaintPresets.texturedFill(4287458915L, null));
                    ArrayList profiles = MeshGenerator.profileTable;
                    scope.fillMesh(MeshGenerator.capsule(0.43f, 0.08f, 0.02f, 0.0f, 0.0f, 120), PaintPresets.paleGrey);
                    Float whaleY = 1.08f;
                    Float eyeOffset = 0.44f;
                    // The profile is one leading pair (1.08, 0.44) followed by the points of
                    // quarterArc(16, 1.08, 1.45, 0.44), revolved with 48 as the second argument.
                    Mesh whaleBelly = MeshGenerator.revolve(ListConverter.plus(CollectionsKt.listOf(new FloatPair(whaleY, eyeOffset)),
                            ListConverter.toList(MeshGenerator.quarterArc(16, 1.08f, 1.45f, 0.44f))), 48, 0.0f, 0.0f, 28);
                    // Surviving triangle indices are collected here, three per kept triangle, in
                    // their original order.
                    ArrayList keptIndices = new ArrayList<>();
                    float[] positions = whaleBelly.positions;
                    int[] tris = whaleBelly.indices;
                    // Indices come in triples, and integer division ignores any trailing one or
                    // two indices.
                    int triCount = tris.length / 3;
                    for (int i = 0; i < triCount; i++) {
                        int triBase = i * 3;
                        int vertexA = tris[triBase];
                        int vertexB = tris[triBase + 1];
                        int vertexC = tris[triBase + 2];
                        // Each vertex takes three floats in positions, so vertex v starts at v *
                        // 3, with x there, y at +1 and z at +2.
                        int offsetA = vertexA * 3;
                        int offsetB = vertexB * 3;
                        int offsetC = vertexC * 3;
                        // triCX and triCY are the centroid's x and y. The z mean is computed
                        // inline in the test below.
                        float triCX = (positions[offsetA] + positions[offsetB] + positions[offsetC]) / 3.0f;
                        float triCY = (positions[offsetA + 1] + positions[offsetB + 1] + positions[offsetC + 1]) / 3.0f;
                        float dy;
                        // Drop front-facing triangles within 0.5 of the opening's centre
                        if (!((positions[offsetA + 2] + positions[offsetB + 2] + positions[offsetC + 2]) / 3.0f > 0.0f)
                                || !((dy = triCY - openingCenter[1]) * dy + triCX * triCX < 0.25f)) {
                            // A triangle is kept when its mean z is 0 or less, or its XY centroid
                            // lies 0.5 or more from (0, openingCenter[1]). The limit 0.25 is 0.5
                            // squared, which avoids a square root. For example, a z > 0 triangle
                            // centred 0.3 right of and 0.3 above that point gives 0.18 < 0.25 and
                            // is dropped. The distance is computed only when the z test passes.
                            CollectionsKt.addAll(keptIndices, Lists.listOf(new Integer[]{vertexA, vertexB, vertexC}));
                        }
                    }
                    // The new Mesh receives the original positions, normals and uvs arrays with
                    // the filtered index array. Vertices of dropped triangles stay in those
                    // arrays, but no index refers to them.
                    Mesh bellyClean = new Mesh(positions, whaleBelly.normals, whaleBelly.uvs, ListConverter.toIntArray(keptIndices));
                    PartMaterial whaleWhite = PaintPresets.paleGrey;
                    scope.fillMesh(bellyClean, whaleWhite);
                    ArrayList profiles2 = MeshGenerator.profileTable;
                    // The ring at z 1.06 and the cylinder at z 1.05 are both centred at (0,
                    // openingCenter[1]). Both pass 0.5, the same value the triangle cut uses as
                    // its distance limit.
                    scope.fillMesh(MeshGenerator.transform(MeshGenerator.ring(36, 0.5f, 0.055f), 0.0f, openingCenter[1], 1.06f), whaleWhite);
                    scope.fillMesh(MeshGenerator.transform(MeshGenerator.cylinder(0.5f, 0.02f), 0.0f, openingCenter[1], 1.05f), PaintPresets.thinStyle(0.18f, 4289979900L));
                    // until(0, 10) gives ten values, so the angle never reaches 2π and, unlike the
                    // 11-point circle in case 3, no torus repeats.
                    IntProgression steps = RangesKt.until(0, 10);
                    ArrayList bubbles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
                    Iterator iterator = steps.iterator();
                    while (true) {
                        IntProgressionIterator stepIterator = (IntProgressionIterator) iterator;
                        if (!stepIterator.hasNext()) {
                            break;
                        }
                        float angle = stepIterator.nextInt() * 6.2831855f / 10.0f;
                        ArrayList profiles3 = MeshGenerator.profileTable;
                        double radians = angle;
                        // Each torus sits 0.58 from (0, openingCenter[1]) at z 1.02: i = 0 gives x
                        // 0.58 at the centre's y, and i = 5 gives x about -0.58.
                        float bx = (float) Math.cos(radians) * 0.58f;
                        float by = openingCenter[1];
                        bubbles.add(MeshGenerator.torus(bx, (float) Math.sin(radians) * 0.58f + by, 1.02f, 0.045f, 0.045f, 0.045f, 5, 8));
                    }
                    scope.fillMesh(MeshGenerator.merge(bubbles), PaintPresets.paleGrey);
                    ArrayList profiles4 = MeshGenerator.profileTable;
                    // The tube follows a Bezier through the fixed points (0, 1.4, -0.95), (0, 1.9,
                    // -1.5) and (0.3, 0.6, -1.6).
                    scope.fillMesh(MeshGenerator.tube(MeshGenerator.quadraticBezier(new float[]{0.0f, 1.4f, -0.95f}, new float[]{0.0f, 1.9f, -1.5f},
                            new float[]{0.3f, 0.6f, -1.6f}), 0.07f, 0.0f, 12), PaintPresets.plainStyle(4280693304L));
                    return unit;
                }
                // Draws a stem and two spirals rotated about Z and merged, then a halo, a revolved
                // groove and an arcBand. A mirrored frustum, a thin frustum and a sphere come
                // last.
                case 7: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.texturedFill(4294242792L, null));
                    ArrayList profiles = MeshGenerator.profileTable;
                    Iterable sides = Lists.listOf(new Float[]{-1.0f, 1.0f});
                    ArrayList whiskers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sides, 10));
                    for (Number number : (Iterable<Number>) sides) {
                        float side = number.floatValue();
                        ArrayList profiles2 = MeshGenerator.profileTable;
                        Mesh whisker = PaintPresets.buildSpiral(0.05f, 0.43f, 0.05f, 0.05f);
                        float[] identity = Matrices.IDENTITY;
                        // side = -1 gives rotationZ(-25) and side = 1 gives rotationZ(25). The
                        // spiral is rebuilt on each pass.
                        whiskers.add(MeshGenerator.transformMesh(whisker, Matrices.rotationZ(side * 25.0f)));
                    }
                    scope.fillMesh(MeshGenerator.merge(whiskers), PaintPresets.texturedFill(4285353025L, null));
                    scope.strokeMesh(PaintPresets.buildHalo(0.0f, 0.03f, 0.02f), PaintPresets.texturedFill(4281236786L, null));
                    ArrayList profiles3 = MeshGenerator.profileTable;
                    FloatPair[] grooveProfile = new FloatPair[]{new FloatPair(0.76f, 0.0f), new FloatPair(1.05f, -0.08f)};
                    // This revolve passes -1.2 and 1.2 as its third and fourth arguments and 4
                    // last. Every other revolve call in this class passes 0.0, 0.0 and 28.
                    Mesh mouthGroove = MeshGenerator.revolve(Lists.listOf(grooveProfile), 32, -1.2f, 1.2f, 4);
                    float[] identity = Matrices.IDENTITY;
                    scope.strokeMesh(MeshGenerator.transformMesh(mouthGroove, Matrices.translation(0.0f, 0.0f, 0.0f)), PaintPresets.thinStyle(0.7f, 4282622023L));
                    scope.strokeMesh(MeshGenerator.arcBand(8, 0.025f, 0.05f), PaintPresets.nearBlack);
                    // The frustum is rotated 90 degrees about Y, moved to (0.99, -0.44, 0) and
                    // then mirrored.
                    scope.strokeMesh(MeshGenerator.mirror(MeshGenerator.transform(MeshGenerator.transformMesh(MeshGenerator.frustum(0.2f, -0.06f, 0.06f, 0.2f, 20), Matrices.rotationY(90.0f)), 0.99f, -0.44f, 0.0f)),
                            PaintPresets.plainStyle(4280693304L));
                    scope.strokeMesh(MeshGenerator.transform(MeshGenerator.frustum(0.02f, 0.0f, 0.5f, 0.02f, 8), 0.1f, 0.2f, -0.05f, new float[][]{Matrices.rotationY(-8.0f)}),
                            PaintPresets.gold);
                    scope.strokeMesh(MeshGenerator.sphere(0.17f, 0.72f, -0.05f, 0.07f), PaintPresets.glossyStyle(4294922834L));
                    return unit;
                }
                // Draws a stem, a capsule, three rings with the tan preset, an arc and a revolved
                // beak. A halo follows that shares the rings' material.
                case 8: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.solidStyle(4290843167L));
                    ArrayList profiles = MeshGenerator.profileTable;
                    scope.fillMesh(MeshGenerator.capsule(0.2f, 0.04f, 0.03f, 0.0f, 0.0f, 120), new PartMaterial(4294506744L, 0.5f, 0.0f, null, null, null, 0.0f, 124));
                    Mesh belly = PaintPresets.buildRings(Lists.listOf(new Float[]{0.36f, 0.28f, 0.12f}), 0.03f, 0.0f);
                    PartMaterial eyeHighlight = PaintPresets.tan;
                    scope.fillMesh(belly, eyeHighlight);
                    scope.fillMesh(PaintPresets.buildArc(0.035f), PaintPresets.solidStyle(4279509309L));
                    FloatPair[] beakProfile = new FloatPair[]{new FloatPair(0.8f, -0.06f), new FloatPair(0.84f, 1.05f)};
                    // The profile joins two pairs with the points of quarterArc(8, 0.84, 0.5,
                    // 1.05). The arc's 0.84 and 1.05 arguments equal the last pair (0.84, 1.05).
                    scope.strokeMesh(MeshGenerator.revolve(ListConverter.plus(Lists.listOf(beakProfile), ListConverter.toList(MeshGenerator.quarterArc(8, 0.84f, 0.5f, 1.05f))), 40, 0.0f, 0.0f, 28),
                            PaintPresets.shadedStyle(4279505940L));
                    scope.strokeMesh(PaintPresets.buildHalo(-0.03f, 0.03f, 0.06f), eyeHighlight);
                    return unit;
                }
                // Cases 9 to 12 and 14 to 18 delegate to private methods that cast the receiver
                // themselves and return Unit.
                case 9: {
                    return drawLeafPlants(receiver);
                }
                case 10: {
                    return drawHeadShapes(receiver);
                }
                case 11: {
                    return drawBodyParts(receiver);
                }
                case 12: {
                    return drawFaceShapes(receiver);
                }
                // Fills a stem with a brocadeTexture, then an arc and rings that share the tan
                // preset, and ends with drawBase as drawCoatPattern does.
                case 13: {
                    ModelBuilder scope = (ModelBuilder) receiver;
                    scope.getClass();
                    scope.fillMesh(PaintPresets.buildStem(12, 0.42f, 0.02f), PaintPresets.texturedStyle(4294967295L, PaintPresets.brocadeTexture(4290843167L, 4294953047L)));
                    Mesh collarBase = PaintPresets.buildArc(0.032f);
                    PartMaterial eyeHighlight = PaintPresets.tan;
                    scope.fillMesh(collarBase, eyeHighlight);
                    scope.fillMesh(PaintPresets.buildRings(Lists.listOf(new Float[]{0.38f, 0.3f, 0.22f}), 0.03f, 0.35f), eyeHighlight);
                    PaintPresets.drawBase(scope);
                    return unit;
                }
                case 14: {
                    return drawCoatPattern(receiver);
                }
                case 15: {
                    return drawDetailedShapes(receiver);
                }
                case 16: {
                    return drawFoldedShapes(receiver);
                }
                case 17: {
                    return drawSleeveShapes(receiver);
                }
                case 18: {
                    return drawRibbon(receiver);
                }
                // Requests a new layout pass and returns Unit. The cast is to WebView, so any
                // other View fails here even though only View's requestLayout is called.
                case 19: {
                    View view = (WebView) receiver;
                    view.getClass();
                    view.requestLayout();
                    return unit;
                }
                // Cases 20 to 22 return one ResultHolder field as it stands. A null receiver
                // throws NullPointerException, and a null field comes back as null.
                case 20: {
                    return ((ResultHolder) receiver).state;
                }
                case 21: {
                    return ((ResultHolder) receiver).error;
                }
                case 22: {
                    return ((ResultHolder) receiver).result;
                }
                case 23: {
                    // Returns the very instance passed in, after the getClass() call rules out
                    // null.
                    ViewContainer container = (ViewContainer) receiver;
                    container.getClass();
                    return container;
                }
                case 24: {
                    return deleteAllProgress(receiver);
                }
                case 25: {
                    return countUnfinishedTriggerWork(receiver);
                }
                case 26: {
                    return getRunnableWorkSpecs(receiver);
                }
                case 27: {
                    return getScheduledWorkSpecs(receiver);
                }
                case 28: {
                    return hasUnfinishedWork(receiver);
                }
                // Every sceneId without its own case lands here, negative bytes included. It reads
                // up to 200 rows with state code 0, ordered by last_enqueue_time.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) receiver;
                    connection.getClass();
                    String sql = "SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?";
                    SQLiteStatement _stmt = connection.prepare(sql);
                    try {
                        // The limit is bound to the only ? placeholder, at index 1 because bind
                        // indices start at 1, so at most 200 WorkSpecs are returned.
                        _stmt.bindLong(1, 200L);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
                        int workerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
                        int inputMergerClassNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
                        int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
                        int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
                        int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
                        int intervalDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
                        int flexDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
                        int runAttemptCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
                        int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
                        int backoffDelayDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
                        int minimumRetentionDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
                        int runInForegroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
                        int outOfQuotaPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
                        int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
                        int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
                        int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
                        int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
                        int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
                        int requiredNetworkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
                        int requiresChargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
                        int requiresDeviceIdleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
                        int requiresBatteryNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
                        int contentUriTriggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
                        // Rows map as in getRunnableWorkSpecs, with the conversions written inline
                        // instead of through temporaries.
                        List _result = new ArrayList<>();
                        while (_stmt.step()) {
                            String id = _stmt.getText(idIndex);
                            State stateTmp = WorkTypeConverters.intToState((int) _stmt.getLong(stateIndex));
                            String workerClassName = _stmt.getText(workerClassNameIndex);
                            String inputMergerClassName = _stmt.getText(inputMergerClassNameIndex);
                            byte[] blob = _stmt.getBlob(inputIndex);
                            Data emptyData = Data.EMPTY;
                            Data input = Data.fromByteArray(blob);
                            Data output = Data.fromByteArray(_stmt.getBlob(outputIndex));
                            long initialDelay = _stmt.getLong(initialDelayIndex);
                            long intervalDuration = _stmt.getLong(intervalDurationIndex);
                            long flexDuration = _stmt.getLong(flexDurationIndex);
                            int runAttemptCount = (int) _stmt.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) _stmt.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = _stmt.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = _stmt.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = _stmt.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = _stmt.getLong(scheduleRequestedAtIndex);
                            boolean runInForeground = (int) _stmt.getLong(runInForegroundIndex) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) _stmt.getLong(periodCountIndex);
                            int generation = (int) _stmt.getLong(generationIndex);
                            long nextScheduleTimeOverride = _stmt.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) _stmt.getLong(stopReasonIndex);
                            String traceTag = _stmt.isNull(traceTagIndex) ? null : _stmt.getText(traceTagIndex);
                            // A NULL column gives a null Integer and then a null Boolean, 0 gives
                            // false and any other value gives true.
                            Integer _tmp = _stmt.isNull(backoffOnSystemInterruptionsIndex) ? null : (int) _stmt.getLong(backoffOnSystemInterruptionsIndex);
                            Boolean backoffOnSystemInterruptions = _tmp == null ? null : Boolean.valueOf(_tmp != 0);
                            NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) _stmt.getLong(requiredNetworkTypeIndex));
                            NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_stmt.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int) _stmt.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int) _stmt.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int) _stmt.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int) _stmt.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = _stmt.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = _stmt.getLong(triggerMaxContentDelayIndex);
                            Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(contentUriTriggersIndex));
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // The arguments are passed in the WorkSpec constructor's positional
                            // order, the same order the other workspec queries use.
                            WorkSpec item = new WorkSpec(
                                id,
                                stateTmp,
                                workerClassName,
                                inputMergerClassName,
                                input,
                                output,
                                initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                minimumRetentionDuration,
                                scheduleRequestedAt,
                                runInForeground,
                                outOfQuotaPolicy,
                                periodCount,
                                generation,
                                nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration,
                                stopReason,
                                traceTag,
                                backoffOnSystemInterruptions
                            );
                            _result.add(item);
                        }
                        // The list is returned from inside try, and finally closes the statement
                        // first.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so throw here only tells the compiler this path ends. The
            // caught throwable is rethrown as it is, including a ClassCastException from a wrong
            // receiver.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
