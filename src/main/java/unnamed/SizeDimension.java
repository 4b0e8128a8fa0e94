package unnamed;

// The keys a DimensionScope takes.
public final class SizeDimension {
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";

    private SizeDimension() {
    }
}
