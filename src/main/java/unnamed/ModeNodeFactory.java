package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ModeNodeFactory extends ProvidableCompositionLocal {
    public final byte mode;

    public ModeNodeFactory(Function0 nodeProvider, byte b5) {
        super(nodeProvider);
        this.mode = b5;
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object obj) {
        // Mode 0 creates entries with structuralEqualityPolicy() and a true last flag. Every other mode
        // passes null and false. The third argument is true exactly when obj is null.
        switch (this.mode) {
            case 0:
                return new ProvidedValue(this, obj, obj == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
            default:
                return new ProvidedValue(this, obj, obj == null, null, null, null, false);
        }
    }
}
