package unnamed;

/** Composable helpers of the droplet kit. */
public final class SharedComposables {
    /** SwitchedSuspendLambda kind 1's first item (no caller): a gap above its rows. */
    public static final KeyedComposable DEFAULT_CONTENT = new KeyedComposable(0, false, new ProgressHandler(8.0f, (byte) 0));

    private SharedComposables() {
    }

    /**
     * The body of remember { BackdropState() }: the caller keeps the result in its own slot, so this
     * reads nothing from the composer.
     */
    public static BackdropState rememberBackdrop(Composer composer) {
        return new BackdropState();
    }
}
