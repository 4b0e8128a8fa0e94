package unnamed;

/** The page scaffold's footer: a short note under the page's content, or null for none. */
public final class Footer {
    public final String text;

    public Footer(String text) {
        this.text = text;
    }
}
