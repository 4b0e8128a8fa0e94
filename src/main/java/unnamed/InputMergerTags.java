package unnamed;

public abstract class InputMergerTags {
    /**
     * Shared log tag, built once when the class loads.
     */
    public static final String TAG = WorkLog.tag("InputMerger");
}
