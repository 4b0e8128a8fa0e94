// Stand-in: the merged int holder LzmaDecoder keeps its coder state in (kind 10, the only kind the code builds).
package unnamed;

public final class ShiftState {
    public final byte kind;
    public int value;

    public ShiftState(byte kind) {
        this.kind = kind;
    }
}
