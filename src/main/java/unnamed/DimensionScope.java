package unnamed;

// A scope that takes a layout's dimensions by key (SizeDimension) for a box of the given size.
public interface DimensionScope {
    void put(Object key, float value);

    Box size();

    // The box's size, packed: width in the high 32 bits, height in the low 32.
    interface Box {
        long packedValue();
    }
}
