package unnamed;

/** Composable helpers of the droplet kit. */
public final class SharedComposables {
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
