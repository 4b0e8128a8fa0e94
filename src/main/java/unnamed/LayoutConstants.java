package unnamed;

public interface LayoutConstants {
    /**
     * Default alignment constant, o3.E, read by PullRefreshContent.
     */
    o3 defaultAlignment = o3.E;
}
