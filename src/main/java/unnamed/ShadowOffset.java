package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The fixed texture patterns, by kind, as (x, y) → ARGB for a 128-pixel tile. The colours are the
 * ones the texture names carry: 5 ladybird dots (red, four black dots a row, radius 0.22 of a
 * cell), 6 Breton stripes 10 px wide, 7 gingham of 8 px checks, 8 cardboard, 9 paint spots,
 * 10 a screen with lines of text, 11 an LED grid, 12 sequins.
 */
public final class ShadowOffset implements Function2 {
    public final byte kind;

    public ShadowOffset(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int x = ((Integer) p0).intValue();
        int y = ((Integer) p1).intValue();
        switch (kind) {
            case 5: {
                // Cells of 32 px; odd rows shift half a cell so the dots interleave.
                float cx = (x + (y / 32 % 2) * 16) % 32 - 16.0F;
                float cy = y % 32 - 16.0F;
                return cx * cx + cy * cy < 7.04F * 7.04F ? 0xFF111111 : 0xFFD62828;
            }
            case 6:
                return y / 10 % 2 == 0 ? 0xFF151515 : 0xFFF8F8F8;
            case 7: {
                int lines = (x / 8 % 2) + (y / 8 % 2);
                return lines == 2 ? 0xFF151515 : lines == 1 ? (int) PaintPresets.tintColor(0xFFF4F4F4L, 0.5F, 0xFF151515L) : 0xFFF4F4F4;
            }
            case 8: {
                // Fibres run along x; a corrugation line every 16 px.
                float fibre = PaintPresets.hash(y * 131 + x / 8);
                long base = y % 16 == 0 ? 0xFFA57C52L : 0xFFC49A6CL;
                return (int) PaintPresets.tintColor(base, fibre * 0.2F, 0xFF8A6440L);
            }
            case 9: {
                long[] colours = {0xFFE63946L, 0xFF2A9D8FL, 0xFFF4A261L, 0xFF457B9DL, 0xFF8E44ADL};
                for (int i = 0; i < 9; i++) {
                    float dx = x - PaintPresets.hash(i * 3 + 1) * 128.0F;
                    float dy = y - PaintPresets.hash(i * 3 + 2) * 128.0F;
                    float radius = 5.0F + PaintPresets.hash(i * 3 + 3) * 9.0F;
                    if (dx * dx + dy * dy < radius * radius) {
                        return (int) colours[i % colours.length];
                    }
                }
                return 0xFFFAFAF5;
            }
            case 10: {
                // Rows of dashes, like lines of text, on a dark glass.
                int row = y / 8;
                boolean ink = y % 8 < 3 && x > 8 && x < 120 - (int) (PaintPresets.hash(row) * 48.0F) && x / 6 % 4 != 3;
                return ink ? 0xFFB8FFD8 : 0xFF0B1F14;
            }
            case 11: {
                float cx = x % 16 - 7.5F;
                float cy = y % 16 - 7.5F;
                return cx * cx + cy * cy < 16.0F ? 0xFFFFFFFF : 0xFF1A1A1A;
            }
            default: {
                // Sequins: 12 px discs in staggered rows, lit at the upper left.
                float cx = (x + (y / 12 % 2) * 6) % 12 - 6.0F;
                float cy = y % 12 - 6.0F;
                if (cx * cx + cy * cy > 30.0F) {
                    return 0xFF8E96CC;
                }
                return cx + cy < -3.0F ? 0xFFFFFFFF : 0xFFB8C0FF;
            }
        }
    }
}
