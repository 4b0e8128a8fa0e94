package unnamed;

public abstract class BitFlags {
    public final boolean flagOne;
    public final boolean flagTwo;

    // A flag is true when its bit is clear.
    public BitFlags(int flags) {
        // Only the lowest two bits are read; higher bits are ignored.
        this.flagOne = (flags & 1) == 0;
        this.flagTwo = (flags & 2) == 0;
    }
}
