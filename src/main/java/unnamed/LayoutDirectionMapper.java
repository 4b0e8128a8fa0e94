package unnamed;

/**
 * Applies a horizontal flip based on direction, with mode choosing the variant.
 */
public final class LayoutDirectionMapper implements ObjectFunction {
    public final byte mode;
    public final ReadingDirection direction;

    public LayoutDirectionMapper(ReadingDirection direction, byte mode) {
        this.mode = mode;
        this.direction = direction;
    }

    // Mirrors the scope horizontally for right-to-left layouts.
    @Override
    public final Object apply(Object obj) {
        ScaleScope scope = (ScaleScope) obj;
        // Modes 0 and 13 always write scaleX, setting 1 for non-Rtl directions. Every other mode,
        // including values above 13, writes only -1 for Rtl and otherwise leaves any earlier
        // scaleX in place, so a flip already applied persists after switching away from Rtl.
        switch (this.mode) {
            case 0:
                scope.setScaleX(this.direction == ReadingDirection.Rtl ? -1f : 1f);
                return UnitResult.INSTANCE;
            case 1:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 2:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 3:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 4:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 5:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 6:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 7:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 8:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 9:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 10:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 11:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 12:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
            case 13:
                scope.setScaleX(this.direction == ReadingDirection.Rtl ? -1f : 1f);
                return UnitResult.INSTANCE;
            default:
                if (this.direction == ReadingDirection.Rtl) {
                    scope.setScaleX(-1f);
                }
                return UnitResult.INSTANCE;
        }
    }
}
