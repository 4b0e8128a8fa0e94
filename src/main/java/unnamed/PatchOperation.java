/*
 * Maps integer operation codes to named patch operations; fromCode handles codes 0 through 14 and
 * returns null for any other code.
 */
package unnamed;

/**
 * Declaration order differs from code order, so ordinal() is not the code: values()[8] is DISCARD,
 * while code 8 is REPLACE_XZ. Use fromCode instead.
 */
public enum PatchOperation {
    REPLACE(0),
    REPLACE_BZ(1),
    MOVE(2),
    BSDIFF(3),
    SOURCE_COPY(4),
    SOURCE_BSDIFF(5),
    REPLACE_XZ(8),
    ZERO(6),
    DISCARD(7),
    BROTLI_BSDIFF(10),
    PUFFDIFF(9),
    ZUCCHINI(11),
    LZ4DIFF_BSDIFF(12),
    LZ4DIFF_PUFFDIFF(13),
    REPLACE_ZSTD(14);

    PatchOperation(int i) {
    }

    public static PatchOperation fromCode(int code) {
        switch (code) {
            case 0:
                return REPLACE;
            case 1:
                return REPLACE_BZ;
            case 2:
                return MOVE;
            case 3:
                return BSDIFF;
            case 4:
                return SOURCE_COPY;
            case 5:
                return SOURCE_BSDIFF;
            case 6:
                return ZERO;
            case 7:
                return DISCARD;
            case 8:
                return REPLACE_XZ;
            case 9:
                return PUFFDIFF;
            case 10:
                return BROTLI_BSDIFF;
            case 11:
                return ZUCCHINI;
            case 12:
                return LZ4DIFF_BSDIFF;
            case 13:
                return LZ4DIFF_PUFFDIFF;
            case 14:
                return REPLACE_ZSTD;
            // Unknown or negative codes give null, so callers must check the result before using
            // it.
            default:
                return null;
        }
    }
}
