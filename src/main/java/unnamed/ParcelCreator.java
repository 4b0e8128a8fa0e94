package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The app's Parcelable creators (merged in the compiled app; kind 7 is ModuleRepoDetail's, the only one the tree builds). */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ModuleRepoDetail(ModuleInfo.CREATOR.createFromParcel(source));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleRepoDetail[size];
    }
}
