package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class jg4 extends kg4 implements Iterable, KMappedMarker {
    public final String j;
    public final float k;
    public final float l;
    public final float m;
    public final float n;
    public final float o;
    public final float p;
    public final float q;
    public final List r;
    public final ArrayList s;

    public jg4(String j, float k, float l, float m, float n, float o, float p, float q, List r, ArrayList s) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof jg4)) {
            return false;
        }
        jg4 other = (jg4) obj;
        return Intrinsics.areEqual(this.j, other.j) && this.k == other.k && this.l == other.l && this.m == other.m && this.n == other.n && this.o == other.o && this.p == other.p && this.q == other.q && Intrinsics.areEqual(this.r, other.r) && this.s.equals(other.s);
    }

    public final int hashCode() {
        return this.s.hashCode() + PreferenceStore.hashObject(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(PreferenceStore.mixFloatHash(this.j.hashCode() * 31, 31, this.k), 31, this.l), 31, this.m), 31, this.n), 31, this.o), 31, this.p), 31, this.q), 31, this.r);
    }

    public final Iterator iterator() {
        return new z20(this);
    }
}
