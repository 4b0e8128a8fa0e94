/*
 * Wraps one ModuleInfo so it can be parcelled and serialized. equals, hashCode and toString all
 * delegate to that module. Writing to a Parcel writes only the module's own data, with nothing
 * added by this wrapper. The second constructor is the deserialization path and requires bit 0 of
 * its flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ModuleRepoDetail implements Parcelable {
	public static final SerializerHolder Companion = new SerializerHolder();
	public static final Parcelable.Creator<ModuleRepoDetail> CREATOR = new ParcelCreator((byte)7);
	public final ModuleInfo module;

	public ModuleRepoDetail(ModuleInfo info) {
		// A null info throws NullPointerException here, so module is never null from this path.
		info.getClass();
		this.module = info;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object ugaVideo) {
		if (this == ugaVideo) {
			return true;
		} else if (!(ugaVideo instanceof ModuleRepoDetail)) {
			return false;
		}else {
			ModuleRepoDetail moduleRepo = (ModuleRepoDetail)ugaVideo;
			// Intrinsics.areEqual is a null-safe equals, so two wrappers are equal when their
			// modules are equal.
			if (!Intrinsics.areEqual(this.module, moduleRepo.module)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.module.hashCode();
	}

	@Override
	public final String toString() {
		return "ModuleRepoDetail(module=" + this.module + ")";
	}

	@Override
	public final void writeToParcel(Parcel dest, int parcelableFlags) {
		dest.getClass();
		// Only the module's fields go to the parcel, with no extra marker written.
		this.module.writeToParcel(dest, parcelableFlags);
	}

	// Deserialization constructor: bit 0 of seen1 tells whether module was present.
	public ModuleRepoDetail(int seen1, ModuleInfo module) {
		// A clear bit 0 means module was missing: PluginExceptionsKt.throwMissingFieldException gets the flags and the descriptor, then
		// the constructor throws.
		if (1 != (seen1 & 1)) {
			// For example, seen1 = 0 reaches this branch and throws, while seen1 = 1 stores
			// module.
			PluginExceptionsKt.throwMissingFieldException(seen1, 1, ModuleRepoDetailSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.module = module;
	}
}
