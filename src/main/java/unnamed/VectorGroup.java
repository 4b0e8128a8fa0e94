/*
 * Holds one vector group node: its name, a transform made of rotation about a pivot, scale and
 * translation, clip path data and a list of children. Two groups are equal only when every field
 * matches, and the hash covers the same fields. Iteration is handed to a VectorGroupIterator built
 * on this group.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VectorGroup extends VectorNode implements Iterable, KMappedMarker {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children;

    public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, ArrayList children) {
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }

    public final boolean equals(Object candidate) {
        if (this == candidate) {
            return true;
        }
        if (candidate == null || !(candidate instanceof VectorGroup)) {
            return false;
        }
        VectorGroup other = (VectorGroup) candidate;
        // Floats are compared with ==, so a NaN field never matches, even against itself, while
        // 0.0 and -0.0 do match; name and clipPathData go through the null-tolerant areEqual.
        return Intrinsics.areEqual(this.name, other.name) && this.rotation == other.rotation && this.pivotX == other.pivotX && this.pivotY == other.pivotY && this.scaleX == other.scaleX && this.scaleY == other.scaleY && this.translationX == other.translationX && this.translationY == other.translationY && Intrinsics.areEqual(this.clipPathData, other.clipPathData) && this.children.equals(other.children);
    }

    public final int hashCode() {
        // Starts from name's hash times 31 and feeds each float field in turn, each call taking
        // the running value, 31 and the next float, then clipPathData; the children's hash is
        // added last.
        return this.children.hashCode() + PreferenceStore.hashObject(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(this.name.hashCode() * 31, 31, this.rotation), 31, this.pivotX), 31, this.pivotY), 31, this.scaleX), 31, this.scaleY), 31, this.translationX), 31, this.translationY), 31, this.clipPathData);
    }

    public final Iterator iterator() {
        return new VectorGroupIterator(this);
    }
}
