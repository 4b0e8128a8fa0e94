package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that delegates everything to j13.a.
 */
public final class SRgbColorSpace implements h13 {
	public static final SRgbColorSpace INSTANCE = new SRgbColorSpace();
	public final i13 colorSpace = j13.a;

	@Override
	public final e13 c(float x, float y, float z, float w) {
		i13 space = this.colorSpace;
		space.getClass();
		return new e13(x, y, z, w, space);
	}
	@Override
	public final String getName() {
		return this.colorSpace.j;
	}
	@Override
	public final int hashCode() {
		return j13.a.hashCode();
	}
	@Override
	public final jk4 d() {
		return this.colorSpace.k;
	}
	@Override
	public final g13 g() {
		return this.colorSpace.l;
	}
	@Override
	public final float[] i() {
		return this.colorSpace.q;
	}
	@Override
	public final float[] e() {
		return this.colorSpace.p;
	}
	@Override
	public final boolean equals(Object other) {
		return Intrinsics.areEqual(j13.a, other);
	}
	@Override
	public final String toString() {
		return "sRGB";
	}
}
