package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ModeNodeFactory extends ProvidableCompositionLocal {
    public final byte mode;

    public ModeNodeFactory(Function0 nodeProvider, byte mode) {
        super(nodeProvider);
        this.mode = mode;
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object value) {
        // Mode 0 creates entries with structuralEqualityPolicy() and a true last flag. Every other mode
        // passes null and false. The third argument is true exactly when value is null.
        switch (this.mode) {
            case 0:
                return new ProvidedValue(this, value, value == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
            default:
                return new ProvidedValue(this, value, value == null, null, null, null, false);
        }
    }
}
