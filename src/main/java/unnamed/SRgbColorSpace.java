/*
 * Exposes sRGB through the RgbColorSpace interface by reading RgbColorSpaceImpl.SRGB. invoke
 * builds a colour bound to that space from four components, and the getters return its fields.
 * equals, hashCode and toString do not depend on this object's own state.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that delegates everything to RgbColorSpaceImpl.SRGB.
 */
public final class SRgbColorSpace implements RgbColorSpace {
	public static final SRgbColorSpace INSTANCE = new SRgbColorSpace();
	public final RgbColorSpaceImpl colorSpace = RgbColorSpaceImpl.SRGB;

	@Override
	public final RgbColor invoke(float x, float y, float z, float w) {
		RgbColorSpaceImpl space = this.colorSpace;
		space.getClass();
		// A null space would throw NullPointerException here before the colour is built.
		return new RgbColor(x, y, z, w, space);
	}
	@Override
	public final String getName() {
		return this.colorSpace.name;
	}
	@Override
	public final int hashCode() {
		return RgbColorSpaceImpl.SRGB.hashCode();
	}
	@Override
	public final WhitePoint getWhitePoint() {
		return this.colorSpace.whitePoint;
	}
	@Override
	public final TransferFunctions getTransferFunctions() {
		return this.colorSpace.transferFunctions;
	}
	@Override
	public final float[] getMatrixFromXyz() {
		// Returns the space's own array rather than a copy, so writing to it changes the shared
		// SRGB matrix.
		return this.colorSpace.matrixFromXyz;
	}
	@Override
	public final float[] getMatrixToXyz() {
		return this.colorSpace.matrixToXyz;
	}
	@Override
	public final boolean equals(Object other) {
		// Equality is SRGB's equals applied to other.
		return Intrinsics.areEqual(RgbColorSpaceImpl.SRGB, other);
	}
	@Override
	public final String toString() {
		// Fixed text, independent of colorSpace.name.
		return "sRGB";
	}
}
