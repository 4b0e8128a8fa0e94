// Adapter: the Kotlin compiler's data-class helpers as the files call them (hash fold, toString appends); others append.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    // One step of a data class hashCode: (hash + field.hashCode()) * multiplier.
    public static int hashStep(int hash, int multiplier, Function0 field) {
        return (field.hashCode() + hash) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, Function1 field) {
        return (field.hashCode() + hash) * multiplier;
    }

    // Three appends of a data class toString: value, the next label, the next value, the label after it.
    public static void appendFields(StringBuilder sb, Object value, String label, Object next, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(next);
        sb.append(nextLabel);
    }


    // error(message): the exception a failed requireNotNull/checkNotNull throws.
    public static IllegalStateException error(String message) {
        return new IllegalStateException(message);
    }
}
