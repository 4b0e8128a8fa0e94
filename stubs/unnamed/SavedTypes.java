// Adapter: the value types SavedStateHandle accepts (the library keeps its list private), for SettingsAction's inlined set().
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class SavedTypes {
    /**
     * SavedStateHandle's own list names the primitive classes such as boolean where this one has
     * boxed classes such as Boolean.class; there, boxed values pass through Serializable instead.
     */
    public static final ArrayList<Class<?>> types = new ArrayList<>(Arrays.asList(
            Boolean.class, boolean[].class, Double.class, double[].class, Integer.class, int[].class, Long.class, long[].class,
            String.class, String[].class, Binder.class, Bundle.class, Byte.class, byte[].class, Character.class, char[].class,
            CharSequence.class, CharSequence[].class, ArrayList.class, Float.class, float[].class, Parcelable.class,
            Parcelable[].class, Serializable.class, Short.class, short[].class, SparseArray.class, Size.class, SizeF.class));

    private SavedTypes() {
    }
}
