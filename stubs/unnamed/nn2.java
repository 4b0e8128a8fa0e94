// Adapter: the Kotlin compiler's data-class helpers as the files call them (hash fold, toString appends); others append.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class nn2 {
    private nn2() {
    }

    // One step of a data class hashCode: (hash + field.hashCode()) * multiplier.
    public static int g(int hash, int multiplier, Function0 field) {
        return (field.hashCode() + hash) * multiplier;
    }

    public static int h(int hash, int multiplier, Function1 field) {
        return (field.hashCode() + hash) * multiplier;
    }

    // Three appends of a data class toString: value, the next label, the next value, the label after it.
    public static void x(StringBuilder sb, Object value, String label, Object next, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(next);
        sb.append(nextLabel);
    }

    // (x * scale + offset) * factor: GlyphPainter's dots, z(n, 0.8, 0.1, PI) runs from 0.1 PI to 0.9 PI.
    public static float z(float x, float scale, float offset, float factor) {
        return (x * scale + offset) * factor;
    }

    // error(message): the exception a failed requireNotNull/checkNotNull throws.
    public static IllegalStateException k(String message) {
        return new IllegalStateException(message);
    }
}
