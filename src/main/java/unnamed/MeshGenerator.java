/*
 * Builds triangle meshes for simple shapes and combines and moves them; each Mesh holds flat xyz
 * positions and normals, uv pairs and triangle indices. Most curved shapes sample a 2D profile as
 * FloatPair (x, y) points and pass it, with a callback, to
 * CompositeStrategy.buildStrokeMeshDefaults or buildStrokeMesh. Results are placed with
 * transformMesh using column-major 4x4 matrices from Matrices. merge joins meshes by rebasing
 * their indices, and mirror and tube rely on it. profileRadius interpolates a table built once at
 * class load, and surfacePoint, placeOnSurface, capsule and profileShell shape their geometry
 * around it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public final class MeshGenerator {
   public static final ArrayList profileTable;
   static {
      // Built once when the class loads; profileRadius reads each entry as (radius, height) and
      // expects heights in ascending order.
      profileTable = CompositeStrategy.buildSamplePoints(80);
   }

   public static final Mesh transform(Mesh mesh, float x, float y, float z, float[]... steps) {
      float[] identity = Matrices.IDENTITY;
      // The translation goes into the list first, then the given steps, or a single identity
      // matrix when none are passed; multiplyAll combines the list in that order.
      SpreadList builder = new SpreadList((byte) 5);
      ArrayList matrices = builder.matrices;
      matrices.add(Matrices.translation(x, y, z));
      builder.addSpread(steps.length == 0 ? new float[][]{Matrices.identityMatrix()} : steps);
      return transformMesh(mesh, Matrices.multiplyAll((float[][]) matrices.toArray(new float[matrices.size()][])));
   }

   /**
    * width, height and depth act as half-extents, so the box spans center minus to center plus
    * each one. Each face gets its own 4 vertices so that it can keep a flat normal, which gives 24
    * vertices and 36 indices in total.
    */
   public static final Mesh box(float x, float y, float z, float width, float height, float depth) {
      Float minusOne = -1.0F;
      Float one = 1.0F;
      ArrayList positions = new ArrayList<>();
      ArrayList normals = new ArrayList<>();
      ArrayList uvs = new ArrayList<>();
      ArrayList indices = new ArrayList<>();
      // Per face: the normal, then the two in-plane axes the corners are spread along
      List faces = CollectionsKt.listOf(new float[][]{{0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            {0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F},
            {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F},
            {-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F},
            {0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F},
            {0.0F, -1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}});
      float[] extents = {width, height, depth};
      for (float[] face : (List<float[]>) faces) {
         // Index of this face's first vertex, since positions stores 3 floats per vertex.
         int base = positions.size() / 3;
         for (FloatPair corner : (List<FloatPair>) CollectionsKt.listOf(new FloatPair[]{new FloatPair(minusOne, minusOne),
               new FloatPair(one, minusOne), new FloatPair(minusOne, one), new FloatPair(one, one)})) {
            float u = ((Number) corner.first).floatValue();
            float v = ((Number) corner.second).floatValue();
            for (int axis = 0; axis < 3; axis++) {
               float center = (new float[]{x, y, z})[axis];
               float normal = face[axis];
               // A corner is (normal + uAxis*u + vAxis*v) scaled per axis. On the +Z face, corner
               // (-1,-1) lands at (x - width, y - height, z + depth).
               float alongU = face[axis + 3] * u + normal;
               positions.add(Float.valueOf((face[axis + 6] * v + alongU) * extents[axis] + center));
            }
            for (int axis = 0; axis < 3; axis++) {
               normals.add(Float.valueOf(face[axis]));
            }
            // Maps u and v from -1..1 to 0..1, with v flipped: corner (-1,-1) gets uv (0, 1).
            uvs.add(Float.valueOf((u + 1.0F) / 2.0F));
            uvs.add(Float.valueOf((1.0F - v) / 2.0F));
         }
         // The corners were added in the order (-1,-1), (1,-1), (-1,1), (1,1), so the triangles
         // are (b, b+1, b+2) and (b+2, b+1, b+3).
         Integer[] quad = new Integer[6];
         quad[0] = base;
         int second = base + 1;
         quad[1] = second;
         int third = base + 2;
         quad[2] = third;
         quad[3] = third;
         quad[4] = second;
         quad[5] = base + 3;
         CollectionsKt.addAll(indices, CollectionsKt.listOf(quad));
      }
      return new Mesh(CollectionsKt.toFloatArray(positions), CollectionsKt.toFloatArray(normals),
            CollectionsKt.toFloatArray(uvs), CollectionsKt.toIntArray(indices));
   }

   /**
    * Standard cross product a x b. For example, x cross y gives (0, 0, 1).
    */
   public static final float[] cross(float[] a, float[] b) {
      float ay = a[1];
      float bz = b[2];
      float az = a[2];
      float by = b[1];
      float bx = b[0];
      float ax = a[0];
      return new float[]{ay * bz - az * by, az * bx - bz * ax, ax * by - ay * bx};
   }

   /**
    * Samples the curve at 13 evenly spaced t values from 0 to 1, because IntRange(0, 12) includes
    * both ends.
    */
   public static final ArrayList quadraticBezier(float[] start, float[] control, float[] end) {
      IntRange range = new IntRange(0, 12);
      ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntIterator steps = (IntIterator) iterator;
         if (!steps.hasNext()) {
            return points;
         }
         float t = steps.nextInt() / 12.0F;
         float inverse = 1.0F - t;
         // Bernstein weights (1-t)^2, 2(1-t)t and t^2 always sum to 1. At t = 0.5 they are 0.25,
         // 0.5 and 0.25.
         float startWeight = inverse * inverse;
         float startX = start[0] * startWeight;
         float controlWeight = 2.0F * inverse * t;
         float controlX = control[0] * controlWeight + startX;
         float endWeight = t * t;
         float pointX = end[0] * endWeight + controlX;
         float startY = start[1] * startWeight;
         float controlY = control[1] * controlWeight + startY;
         float pointY = end[1] * endWeight + controlY;
         float startZ = startWeight * start[2];
         float controlZ = controlWeight * control[2] + startZ;
         points.add(new float[]{pointX, pointY, endWeight * end[2] + controlZ});
      }
   }

   public static final Mesh frustum(float bottomRadius, float bottomY, float topY, float topRadius, int segments) {
      // The profile runs from the axis at bottomY out to bottomRadius, up to topRadius at topY,
      // and back to the axis; each rim point appears twice in a row.
      FloatPair[] profile = new FloatPair[6];
      Float zero = 0.0F;
      profile[0] = new FloatPair(zero, Float.valueOf(bottomY));
      profile[1] = new FloatPair(Float.valueOf(bottomRadius), Float.valueOf(bottomY));
      profile[2] = new FloatPair(Float.valueOf(bottomRadius), Float.valueOf(bottomY));
      profile[3] = new FloatPair(Float.valueOf(topRadius), Float.valueOf(topY));
      profile[4] = new FloatPair(Float.valueOf(topRadius), Float.valueOf(topY));
      profile[5] = new FloatPair(zero, Float.valueOf(topY));
      return CompositeStrategy.buildStrokeMeshDefaults(CollectionsKt.listOf(profile), segments, 0.0F, 0.0F, new LatheCallback((byte) 11), 28);
   }

   public static final Mesh cylinder(float radius, float depth) {
      // Centers the shape on the origin along Y with 24 segments, then turns it 90 degrees about
      // X; the Matrices rotations take degrees.
      Mesh mesh = frustum(radius, -depth / 2.0F, depth / 2.0F, radius, 24);
      float[] identity = Matrices.IDENTITY;
      return transformMesh(mesh, Matrices.rotationX(90.0F));
   }

   /**
    * Returns segments + 1 points on an elliptical quarter arc from angle 0 to pi/2. With segments
    * = 2 the points are (radiusX, offsetY), the 45-degree point, and about (0, radiusY + offsetY).
    */
   public static final ArrayList quarterArc(int segments, float radiusX, float radiusY, float offsetY) {
      IntRange range = new IntRange(0, segments);
      ArrayList points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntIterator steps = (IntIterator) iterator;
         if (!steps.hasNext()) {
            return points;
         }
         double angle = (float) steps.nextInt() / segments * 3.1415927F / 2.0F;
         Float pointX = (float) Math.cos(angle) * radiusX;
         Float pointY = (float) Math.sin(angle) * radiusY + offsetY;
         points.add(new FloatPair(pointX, pointY));
      }
   }

   /**
    * Builds a half-circle profile of unit radius whose ends (0, -1) and (0, 1) lie on x = 0. It
    * builds the stroke mesh from that profile with the given number of rings, then scales the
    * result and translates it to (x, y, z).
    */
   public static final Mesh torus(float x, float y, float z, float scaleX, float scaleY, float scaleZ, int segments, int rings) {
      IntRange range = new IntRange(0, segments);
      ArrayList profile = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntIterator steps = (IntIterator) iterator;
         if (!steps.hasNext()) {
            break;
         }
         // Half circle from -pi/2 to pi/2
         double angle = (float) steps.nextInt() / segments * 3.1415927F + -1.5707964F;
         Float pointX = (float) Math.cos(angle);
         Float pointY = (float) Math.sin(angle);
         profile.add(new FloatPair(pointX, pointY));
      }
      Mesh mesh = CompositeStrategy.buildStrokeMeshDefaults(profile, rings, 0.0F, 0.0F, new LatheCallback((byte) 10), 28);
      float[] identity = Matrices.IDENTITY;
      return transformMesh(mesh, Matrices.multiplyAll(Matrices.translation(x, y, z), Matrices.scaling(scaleX, scaleY, scaleZ)));
   }

   /**
    * Builds a closed circle of 11 points, with the first and last points coinciding at angle 0 and
    * 2*pi, centered at (center, 0) with the given radius. It builds the stroke mesh from that
    * circle and then turns it 90 degrees about X.
    */
   public static final Mesh ring(int segments, float center, float radius) {
      IntRange range = new IntRange(0, 10);
      ArrayList profile = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntIterator steps = (IntIterator) iterator;
         if (!steps.hasNext()) {
            break;
         }
         double angle = steps.nextInt() / 10.0F * 6.2831855F;
         Float pointX = (float) Math.cos(angle) * radius + center;
         Float pointY = (float) Math.sin(angle) * radius;
         profile.add(new FloatPair(pointX, pointY));
      }
      Mesh mesh = CompositeStrategy.buildStrokeMeshDefaults(profile, segments, 0.0F, 0.0F, new LatheCallback((byte) 7), 28);
      float[] identity = Matrices.IDENTITY;
      return transformMesh(mesh, Matrices.rotationX(90.0F));
   }

   public static final Mesh revolve(List profile, int segments, float startAngle, float endAngle, int mask) {
      // Bit 4 of mask selects a scale of 1 instead of 12, bit 8 forces the start angle to 0, and
      // bit 0x10 forces the end angle to 2*pi; any other bits are ignored.
      float scale = (mask & 4) != 0 ? 1.0F : 12.0F;
      return CompositeStrategy.buildStrokeMeshDefaults(profile, segments, (mask & 8) != 0 ? 0.0F : startAngle,
            (mask & 0x10) != 0 ? 6.2831855F : endAngle, new ScaledLatheCallback(scale, (byte) 1), 16);
   }

   /**
    * Concatenates all arrays in list order. Each mesh's indices are offset by the number of
    * vertices already collected, so if the first mesh has 4 vertices, index 0 of the second
    * becomes 4. Each mesh must store 3 floats per vertex in positions.
    */
   public static final Mesh merge(List meshes) {
      ArrayList positions = new ArrayList<>();
      ArrayList normals = new ArrayList<>();
      ArrayList uvs = new ArrayList<>();
      ArrayList indices = new ArrayList<>();
      for (Mesh mesh : (List<Mesh>) meshes) {
         int base = positions.size() / 3;
         for (float value : mesh.positions) {
            positions.add(Float.valueOf(value));
         }
         for (float value : mesh.normals) {
            normals.add(Float.valueOf(value));
         }
         for (float value : mesh.uvs) {
            uvs.add(Float.valueOf(value));
         }
         for (int index : mesh.indices) {
            indices.add(Integer.valueOf(index + base));
         }
      }
      return new Mesh(CollectionsKt.toFloatArray(positions), CollectionsKt.toFloatArray(normals),
            CollectionsKt.toFloatArray(uvs), CollectionsKt.toIntArray(indices));
   }

   public static final float[] normalize(float[] vector) {
      float x = vector[0];
      float y = vector[1];
      float z = vector[2];
      float length = (float) Math.sqrt(z * z + (y * y + x * x));
      // Clamping the length keeps a zero vector from producing NaN; it comes back as (0, 0, 0)
      // instead.
      if (length < 1e-06F) {
         length = 1e-06F;
      }
      return new float[]{vector[0] / length, vector[1] / length, vector[2] / length};
   }

   /**
    * angle is in radians measured from +Z toward +X: angle 0 gives (0, height, radius), where
    * radius is the table radius at that height plus offset.
    */
   public static final float[] surfacePoint(float height, float angle, float offset) {
      float radius = profileRadius(height) + offset;
      double angleRad = angle;
      return new float[]{(float) Math.sin(angleRad) * radius, height, radius * (float) Math.cos(angleRad)};
   }

   public static final Mesh placeOnSurface(Mesh mesh, float height, float angle, float offset) {
      float[][] steps = new float[3][];
      float[] point = surfacePoint(height, angle, offset);
      float[] identity = Matrices.IDENTITY;
      steps[0] = Matrices.translation(point[0], point[1], point[2]);
      // surfacePoint takes radians but the Matrices rotations take degrees, hence the conversion.
      steps[1] = Matrices.rotationY((float) Math.toDegrees(angle));
      steps[2] = Matrices.rotationX(0.0F);
      return transformMesh(mesh, Matrices.multiplyAll(steps));
   }

   /**
    * halfAngle, in radians, is 1.3 when bit 4 of mask is set and 1.35 otherwise. The profile is a
    * closed 11-point circle centered at x = 1 + offset. It is stroked from -halfAngle to halfAngle
    * over 36 segments, then moved down 0.72 and turned -90 degrees about X.
    */
   public static final Mesh arcBand(int mask, float radius, float offset) {
      float halfAngle = (mask & 4) != 0 ? 1.3F : 1.35F;
      IntRange range = new IntRange(0, 10);
      ArrayList profile = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();
      while (true) {
         IntIterator steps = (IntIterator) iterator;
         if (!steps.hasNext()) {
            break;
         }
         double angle = steps.nextInt() / 10.0F * 6.2831855F;
         Float pointX = (float) Math.cos(angle) * radius + (1.0F + offset);
         Float pointY = (float) Math.sin(angle) * radius;
         profile.add(new FloatPair(pointX, pointY));
      }
      Mesh mesh = CompositeStrategy.buildStrokeMeshDefaults(profile, 36, -halfAngle, halfAngle, new LatheCallback((byte) 9), 16);
      float[] identity = Matrices.IDENTITY;
      return transformMesh(mesh, Matrices.multiplyAll(Matrices.translation(0.0F, -0.72F, 0.0F), Matrices.rotationX(0.0F),
            Matrices.rotationZ(0.0F), Matrices.rotationX(-90.0F)));
   }

   public static final Mesh mirror(Mesh mesh) {
      float[] sourcePositions = mesh.positions;
      // Works on copies, so the input mesh can be returned unchanged as the first half; the uvs
      // array is shared by both halves.
      float[] positions = Arrays.copyOf(sourcePositions, sourcePositions.length);
      float[] sourceNormals = mesh.normals;
      float[] normals = Arrays.copyOf(sourceNormals, sourceNormals.length);
      int vertexCount = positions.length / 3;
      for (int vertex = 0; vertex < vertexCount; vertex++) {
         int offset = vertex * 3;
         // Only x is negated, for both the position and the normal, which reflects the mesh across
         // the YZ plane.
         positions[offset] = -positions[offset];
         normals[offset] = -normals[offset];
      }
      int[] sourceIndices = mesh.indices;
      int[] indices = Arrays.copyOf(sourceIndices, sourceIndices.length);
      int triangleCount = indices.length / 3;
      // Flip winding so the mirrored faces still point outwards
      for (int triangle = 0; triangle < triangleCount; triangle++) {
         int offset = triangle * 3;
         int secondIndex = offset + 1;
         int second = indices[secondIndex];
         int thirdIndex = offset + 2;
         indices[secondIndex] = indices[thirdIndex];
         indices[thirdIndex] = second;
      }
      Mesh[] halves = new Mesh[2];
      Mesh mirrored = new Mesh(positions, normals, mesh.uvs, indices);
      halves[0] = mesh;
      halves[1] = mirrored;
      // The result holds the original followed by the reflection, so it has twice as many vertices
      // and indices.
      return merge(CollectionsKt.listOf(halves));
   }

   /**
    * Linearly interpolates a radius from profileTable at the given height. Heights at or below 0
    * give the first entry's radius. Heights at or above 1.72, heights past the table's last entry,
    * and NaN all return 0.
    */
   public static final float profileRadius(float height) {
      ArrayList table = MeshGenerator.profileTable;
      if (height <= 0.0F) {
         return ((Number) ((FloatPair) CollectionsKt.first(table)).first).floatValue();
      }
      if (!(height >= 1.72F)) {
         int size = table.size();
         for (int i = 1; i < size; i++) {
            FloatPair lower = (FloatPair) table.get(i - 1);
            float lowerRadius = ((Number) lower.first).floatValue();
            float lowerHeight = ((Number) lower.second).floatValue();
            FloatPair upper = (FloatPair) table.get(i);
            float upperRadius = ((Number) upper.first).floatValue();
            float upperHeight = ((Number) upper.second).floatValue();
            if (height <= upperHeight) {
               float span = upperHeight - lowerHeight;
               // Two entries at the same height would divide by almost zero, so the upper radius
               // is taken as it is.
               if (span < 1e-06F) {
                  return upperRadius;
               }
               // Between (radius 0.5, height 0.0) and (radius 0.3, height 0.2), height 0.1 gives
               // 0.1 * -0.2 / 0.2 + 0.5 = 0.4.
               return (height - lowerHeight) * (upperRadius - lowerRadius) / span + lowerRadius;
            }
         }
      }
      return 0.0F;
   }

   /**
    * Bits 0x20 and 0x40 of mask force the full 0..2*pi angle range. The circle's center is set one
    * radius beyond the table radius plus offset, so its inner edge sits exactly at
    * profileRadius(start) + offset.
    */
   public static final Mesh capsule(float start, float radius, float offset, float startAngle, float endAngle, int mask) {
      float fromAngle = (mask & 0x20) != 0 ? 0.0F : startAngle;
      float toAngle = (mask & 0x40) != 0 ? 6.2831855F : endAngle;
      float center = profileRadius(start) + offset + radius;
      ArrayList profile = new ArrayList<>();
      int step = 0;
      while (true) {
         double angle = step / 10.0F * 6.2831855F;
         Float pointX = (float) Math.cos(angle) * radius + center;
         Float pointY = (float) Math.sin(angle) * radius + start;
         profile.add(new FloatPair(pointX, pointY));
         // The check comes after the add, so 11 points are produced (steps 0 to 10) and the circle
         // closes on itself.
         if (step == 10) {
            return CompositeStrategy.buildStrokeMeshDefaults(profile, 56, fromAngle, toAngle, new LatheCallback((byte) 8), 16);
         }
         step++;
      }
   }

   /**
    * mask bits override arguments: 8 sets the start angle to pi, 0x10 sets the end angle to 3*pi,
    * 0x20 sets bulge to 0, 0x40 sets steps to 14, 0x80 sets segments to 56, and 0x100 sets scale
    * to 1. A negative steps value leaves the profile empty.
    */
   public static final Mesh profileShell(float startY, float endY, float radiusOffset, float startAngle, float endAngle, float bulge,
         int steps, int segments, float scale, int mask) {
      float fromAngle = (mask & 8) != 0 ? 3.1415927F : startAngle;
      float toAngle = (mask & 0x10) != 0 ? 9.424778F : endAngle;
      float bulgeAmount = (mask & 0x20) != 0 ? 0.0F : bulge;
      if ((mask & 0x40) != 0) {
         steps = 14;
      }
      int segmentCount = (mask & 0x80) != 0 ? 56 : segments;
      float scaleValue = (mask & 0x100) != 0 ? 1.0F : scale;
      ArrayList profile = new ArrayList<>();
      if (steps >= 0) {
         int step = 0;
         while (true) {
            float stepValue = step;
            float stepCount = steps;
            float height = (endY - startY) * stepValue / stepCount + startY;
            float remaining = 1.0F - stepValue / stepCount;
            // Follows the table radius from startY to endY, with an extra outward bulge that fades
            // quadratically. With steps = 2 and bulge = 0.1 the added amounts are 0.1, 0.025 and
            // 0.
            Float pointX = bulgeAmount * remaining * remaining + profileRadius(height);
            Float pointY = height;
            profile.add(new FloatPair(pointX, pointY));
            if (step == steps) {
               break;
            }
            step++;
         }
      }
      return CompositeStrategy.buildStrokeMesh(profile, segmentCount, fromAngle, toAngle, radiusOffset, new ScaledLatheCallback(scaleValue, (byte) 0));
   }

   public static final Mesh sphere(float x, float y, float z, float radius) {
      // Uses torus with equal scales on all three axes, 10 profile steps and 16 rings.
      return MeshGenerator.torus(x, y, z, radius, radius, radius, 10, 16);
   }

   /**
    * Applies a column-major matrix: indices 12 to 14 hold the translation. Positions get the full
    * affine transform. Normals get only the upper 3x3 and are then renormalized. The returned mesh
    * shares the input's uvs and indices arrays, and normals must be as long as positions.
    */
   public static final Mesh transformMesh(Mesh mesh, float[] matrix) {
      float[] positions = mesh.positions;
      int vertexCount = positions.length / 3;
      int length = vertexCount * 3;
      float[] transformedPositions = new float[length];
      float[] transformedNormals = new float[length];
      for (int vertex = 0; vertex < vertexCount; vertex++) {
         int ix = vertex * 3;
         float x = positions[ix];
         int iy = ix + 1;
         float y = positions[iy];
         int iz = ix + 2;
         float z = positions[iz];
         float px = matrix[4] * y + matrix[0] * x;
         transformedPositions[ix] = matrix[8] * z + px + matrix[12];
         float py = matrix[5] * y + matrix[1] * x;
         transformedPositions[iy] = matrix[9] * z + py + matrix[13];
         float pz = matrix[6] * y + matrix[2] * x;
         transformedPositions[iz] = matrix[10] * z + pz + matrix[14];
         float[] normals = mesh.normals;
         float nx = normals[ix];
         float ny = normals[iy];
         float nz = normals[iz];
         float rx = matrix[8] * nz + (matrix[4] * ny + matrix[0] * nx);
         float ry = matrix[9] * nz + (matrix[5] * ny + matrix[1] * nx);
         float rz = matrix[10] * nz + (matrix[6] * ny + matrix[2] * nx);
         float[] normal = normalize(new float[]{rx, ry, rz});
         transformedNormals[ix] = normal[0];
         transformedNormals[iy] = normal[1];
         transformedNormals[iz] = normal[2];
      }
      return new Mesh(transformedPositions, transformedNormals, mesh.uvs, mesh.indices);
   }

   /**
    * Sweeps an 11-vertex ring along the point path, with the seam vertex duplicated at u = 0 and u
    * = 1. The radius changes linearly from startRadius to endRadius; bit 4 of mask makes both
    * radii equal. Each end is closed with a torus-built cap scaled to that end's radius.
    */
   public static final Mesh tube(List points, float startRadius, float endRadius, int mask) {
      if ((mask & 4) != 0) {
         endRadius = startRadius;
      }
      int size = points.size();
      int vertexFloats = size * 33;
      float[] positions = new float[vertexFloats];
      float[] normals = new float[vertexFloats];
      float[] uvs = new float[size * 22];
      float[] normal = null;
      for (int i = 0; i < size; i++) {
         float[] previous = (float[]) points.get(Math.max(0, i - 1));
         int last = size - 1;
         float[] following = (float[]) points.get(Math.min(last, i + 1));
         // The tangent is a central difference between neighbours, falling back to one-sided at
         // the first and last points where the index is clamped.
         float[] tangent = normalize(new float[]{following[0] - previous[0], following[1] - previous[1], following[2] - previous[2]});
         if (normal == null) {
            // The first normal comes from crossing the tangent with +Y, or with +X when the
            // tangent is within about 26 degrees of vertical, where the +Y cross product would be
            // nearly zero.
            normal = normalize(Math.abs(tangent[1]) < 0.9F ? cross(tangent, new float[]{0.0F, 1.0F, 0.0F})
                  : cross(tangent, new float[]{1.0F, 0.0F, 0.0F}));
         }
         // Carry the previous normal along, made perpendicular to the current tangent
         float nx = normal[0];
         float tx = tangent[0];
         float ny = normal[1];
         float ty = tangent[1];
         float nz = normal[2];
         float tz = tangent[2];
         float dot = nz * tz + (ny * ty + nx * tx);
         normal = normalize(new float[]{nx - tx * dot, ny - ty * dot, nz - tz * dot});
         float[] binormal = cross(tangent, normal);
         float index = i;
         // Math.max(1, last) keeps a single-point path from dividing by zero; its radius and v
         // coordinate stay at the start values.
         float radius = (endRadius - startRadius) * index / Math.max(1, last) + startRadius;
         int step = 0;
         while (true) {
            float u = step / 10.0F;
            float angle = u * 6.2831855F;
            int vertex = i * 11 + step;
            double angleRad = angle;
            // The ring direction is cos(angle) * normal + sin(angle) * binormal, which stays
            // perpendicular to the tangent and doubles as the vertex normal.
            float dirX = (float) Math.sin(angleRad) * binormal[0] + normal[0] * (float) Math.cos(angleRad);
            float dirY = (float) Math.sin(angleRad) * binormal[1] + normal[1] * (float) Math.cos(angleRad);
            float dirZ = (float) Math.sin(angleRad) * binormal[2] + normal[2] * (float) Math.cos(angleRad);
            int offset = vertex * 3;
            positions[offset] = dirX * radius + ((float[]) points.get(i))[0];
            positions[offset + 1] = dirY * radius + ((float[]) points.get(i))[1];
            positions[offset + 2] = dirZ * radius + ((float[]) points.get(i))[2];
            normals[offset] = dirX;
            normals[offset + 1] = dirY;
            normals[offset + 2] = dirZ;
            int uvOffset = vertex * 2;
            uvs[uvOffset] = u;
            uvs[uvOffset + 1] = index / Math.max(1, last);
            if (step == 10) {
               break;
            }
            step++;
         }
      }
      int segmentCount = size - 1;
      // Each segment between rings has 10 quads of 6 indices, which is 60 indices.
      int[] indices = new int[segmentCount * 60];
      int cursor = 0;
      for (int segment = 0; segment < segmentCount; segment++) {
         for (int step = 0; step < 10; step++) {
            int current = segment * 11 + step;
            // Adding 11 moves to the same step on the next ring. Segment 0, step 0 gives the
            // triangles (0, 11, 1) and (1, 11, 12).
            int next = current + 11;
            indices[cursor] = current;
            indices[cursor + 1] = next;
            int currentNext = current + 1;
            indices[cursor + 2] = currentNext;
            indices[cursor + 3] = currentNext;
            indices[cursor + 4] = next;
            indices[cursor + 5] = current + 12;
            cursor += 6;
         }
      }
      Mesh body = new Mesh(positions, normals, uvs, indices);
      FloatPair[] ends = new FloatPair[2];
      ends[0] = new FloatPair(CollectionsKt.first(points), Float.valueOf(startRadius));
      ends[1] = new FloatPair(CollectionsKt.last(points), Float.valueOf(endRadius));
      Iterable endSpecs = CollectionsKt.listOf(ends);
      ArrayList caps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(endSpecs, 10));
      for (FloatPair end : (Iterable<FloatPair>) endSpecs) {
         float[] center = (float[]) end.first;
         float capRadius = ((Number) end.second).floatValue();
         caps.add(torus(center[0], center[1], center[2], capRadius, capRadius, capRadius, 6, 10));
      }
      return merge(CollectionsKt.plus(CollectionsKt.listOf(body), caps));
   }
}
