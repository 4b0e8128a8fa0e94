package unnamed;

/** What a page scaffold shows as its title. */
public final class TitleInfo {
    public final String title;

    public TitleInfo(String title) {
        this.title = title;
    }
}
