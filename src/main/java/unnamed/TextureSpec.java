package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A texture made in code: its name (the cache key, which carries its colours), the generator that
 * gives the ARGB colour of pixel (x, y), and the side as a power of two (7 gives 128 pixels).
 */
public final class TextureSpec {
    public final String name;
    public final Function2 generator;
    public final byte sizeLog2;

    public TextureSpec(String name, Function2 generator, byte sizeLog2) {
        this.name = name;
        this.generator = generator;
        this.sizeLog2 = sizeLog2;
    }

    public int size() {
        return 1 << sizeLog2;
    }

    /** Row by row, as Bitmap.createBitmap(int[], …) reads them. */
    public int[] pixels() {
        int size = size();
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = ((Number) generator.invoke(x, y)).intValue();
            }
        }
        return pixels;
    }
}
