/*
 * Samples an open outline of three sides of a rounded rectangle. It is centred on x = 0 and runs
 * from y = 5.1 on the left, up to the edge at y = -5.5, then back down the right side to y = 5.1,
 * with two quarter-circle corners. Each vertex carries an inward normal and the path length up to
 * it, which addVertex accumulates through a shared FloatRef. getTrackLength then reads the total
 * from the last point. The constructor also clamps the amplitude, derives the corner radius, half
 * wavelength, stroke width and two track fractions. buildIndices is a separate helper that builds
 * triangle indices for a grid.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class WaveGeometry {
    public final float width;
    public final float height;
    public final float amplitude;
    public final float radius;
    public final ArrayList points;
    public final float halfWavelength;
    public final float strokeWidth;
    public final float inset;
    public final Offset2F size;

    public WaveGeometry(float width, float height, float radius, float amplitude) {
        this.width = width;
        this.height = height;
        // For example, a height of 10 limits the amplitude to the range [0.2, 3]. A height below
        // about 0.67 makes the upper bound smaller than 0.2, and Kotlin's coerceIn then throws
        // IllegalArgumentException.
        this.amplitude = RangesKt.coerceIn(amplitude, 0.2f, height * 0.3f);
        // The radius is at least amplitude + 0.3; for example, a radius of 1 with an amplitude of
        // 2 becomes 2.3.
        float cornerRadius = Math.max(radius, this.amplitude + 0.3f);
        this.radius = cornerRadius;
        float halfWidth = width / 2.0f;
        ArrayList vertices = new ArrayList();
        Ref.FloatRef state = new Ref.FloatRef();
        // Only this first segment keeps its start point. The arcs and later segments skip theirs
        // because each starts where the previous piece ended.
        addSegment(vertices, state, -halfWidth, 5.1f, -halfWidth, (-5.5f) + cornerRadius, 1.0f, 0.0f, false);
        // Angles from π to 3π/2 run from (-halfWidth, -5.5 + r), the end of the left edge, to
        // (-halfWidth + r, -5.5), the start of the top edge.
        addArc(cornerRadius, vertices, state, (-halfWidth) + cornerRadius, (-5.5f) + cornerRadius, 3.1415927f, 4.712389f);
        addSegment(vertices, state, (-halfWidth) + cornerRadius, -5.5f, halfWidth - cornerRadius, -5.5f, 0.0f, 1.0f, true);
        addArc(cornerRadius, vertices, state, halfWidth - cornerRadius, (-5.5f) + cornerRadius, 4.712389f, 6.2831855f);
        addSegment(vertices, state, halfWidth, (-5.5f) + cornerRadius, halfWidth, 5.1f, -1.0f, 0.0f, true);
        this.points = vertices;
        this.halfWavelength = (3.1415927f * this.amplitude) / 2.0f;
        this.strokeWidth = 0.45f * this.amplitude;
        this.inset = 2.5f;
        // 5.1 - (-5.5 + r) is the left edge length, 10.6 - r, minus the 2.5 inset; r = 2.3 gives
        // 5.8. The second fraction adds the exact quarter-arc length πr/2, while the stored
        // distances come from 14 chords.
        float minY = 5.1f - ((-5.5f) + cornerRadius) - 2.5f;
        this.size = new Offset2F(minY / getTrackLength(), (minY + ((3.1415927f * cornerRadius) / 2.0f)) / getTrackLength());
    }

    public final float getTrackLength() {
        // The length of the whole path minus the inset at both ends; for example, a last distance
        // of 30 gives 25.
        return ((PathPoint) CollectionsKt.last(this.points)).distance - (this.inset * 2.0f);
    }

    public static final void addVertex(ArrayList arrayList, Ref.FloatRef lengthRef, float x, float y, float normalX, float normalY) {
        if (!arrayList.isEmpty()) {
            // The first vertex keeps the FloatRef's starting value of 0; each later vertex adds
            // its straight-line distance from the previous point.
            lengthRef.element = ((float) Math.hypot(x - ((PathPoint) CollectionsKt.last(arrayList)).x, y - ((PathPoint) CollectionsKt.last(arrayList)).y)) + lengthRef.element;
        }

        arrayList.add(new PathPoint(x, y, normalX, normalY, lengthRef.element));
    }

    public static final void addArc(float radius, ArrayList arrayList, Ref.FloatRef lengthRef, float centerX, float centerY, float startAngle, float endAngle) {
        int i = 1;
        while (true) {
            // i runs from 1 to 14, so the start angle is not emitted again and the last point
            // lands exactly on endAngle.
            double angle = (startAngle + (((endAngle - startAngle) * i) / 14.0f));
            float x = (radius * (float) Math.cos(angle)) + centerX;
            float y = (radius * (float) Math.sin(angle)) + centerY;
            addVertex(arrayList, lengthRef, x, y, (centerX - x) / radius, (centerY - y) / radius);
            if (i == 14) {
                return;
            }
            i++;
        }
    }

    public static final void addSegment(ArrayList arrayList, Ref.FloatRef lengthRef, float startX, float startY, float endX, float endY, float normalX, float normalY, boolean skipFirst) {
        float length = (float) Math.hypot(endX - startX, endY - startY);
        // Steps is length / 1.2 truncated, with a minimum of 2; for example, a length of 10 gives
        // 8. A zero-length segment still emits points, each adding zero distance.
        int steps = Math.max(2, (int) (length / 1.2f));
        int i = skipFirst ? 1 : 0;
        if (i <= steps) {
            while (true) {
                float t = (float) i / steps;
                addVertex(arrayList, lengthRef, ((endX - startX) * t) + startX, ((endY - startY) * t) + startY, normalX, normalY);
                if (i == steps) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    public static int[] buildIndices(int rows, int columns, boolean flipped) {
        // The array holds two triangles per cell; for example, 3 rows by 4 columns gives 2 * 3 * 6
        // = 36 entries. A single row or column gives an empty array.
        int[] indices = new int[(rows - 1) * (columns - 1) * 6];
        int index = 0;
        for (int row = 0; row < rows - 1; row++) {
            for (int column = 0; column < columns - 1; column++) {
                int topLeft = (row * columns) + column;
                int bottomLeft = topLeft + columns;
                // Both orders split each cell along the diagonal from topLeft + 1 to bottomLeft
                // but with opposite winding. For a 2 by 2 grid, flipped gives [0,1,2,2,1,3] and
                // unflipped gives [0,2,1,2,3,1].
                if (flipped) {
                    indices[index] = topLeft;
                    indices[index + 1] = topLeft + 1;
                    indices[index + 2] = bottomLeft;
                    indices[index + 3] = bottomLeft;
                    indices[index + 4] = topLeft + 1;
                    indices[index + 5] = bottomLeft + 1;
                    index += 6;
                } else {
                    indices[index] = topLeft;
                    indices[index + 1] = bottomLeft;
                    indices[index + 2] = topLeft + 1;
                    indices[index + 3] = bottomLeft;
                    indices[index + 4] = bottomLeft + 1;
                    indices[index + 5] = topLeft + 1;
                    index += 6;
                }
            }
        }

        return indices;
    }
}
