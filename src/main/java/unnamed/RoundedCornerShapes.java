package unnamed;

public abstract class RoundedCornerShapes {
    /**
     * Built once at class load and reused.
     */
    public static final p83 defaultCornerShape = createDefault();

    public static final p83 createDefault() {
        // One jt2 instance is shared by all four corners.
        jt2 half = new jt2(50.0F);
        return new p83(half, half, half, half);
    }

    public static final p83 allCorners(float size) {
        pm0 corner = new pm0(size);
        return new p83(corner, corner, corner, corner);
    }

    /**
     * Arguments are passed to p83 in the same order: topStart, topEnd, bottomEnd, bottomStart.
     */
    public static final p83 corners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new p83(new pm0(topStart), new pm0(topEnd), new pm0(bottomEnd), new pm0(bottomStart));
    }
}
