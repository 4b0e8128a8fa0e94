// Adapter: the small library interfaces and kind holders that the merged CompositeStrategy names (Compose's snapshot
// mutation policies, colour-space transfer functions, a text transformation, ...). Nothing in the app calls those
// kinds through these types; only CompositeStrategy's mesh builders are used.
package unnamed;

interface ValuePolicy {
    boolean areEquivalent(Object a, Object b);
}

interface ResetPolicy {
    void reset(ClearableStore store);
}

interface ColorTransfer {
    float toLinear(float value);
}

interface InverseColorTransfer {
    float fromLinear(float value);
}

interface MergePolicy {
    boolean accepts(Object a, Object b);
}

interface TextTransform {
}

interface AlignmentAnchor {
}

interface ChangePolicy {
}

interface EqualityCheck {
}

interface ClearableStore {
    void clear();
}

final class ModeStrategy {
    final byte kind;

    ModeStrategy(byte kind) {
        this.kind = kind;
    }
}

final class CurveStrategy {
    final byte kind;

    CurveStrategy(byte kind) {
        this.kind = kind;
    }
}
