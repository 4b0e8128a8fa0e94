/*
 * Immutable pair of a required full text and an optional url, compared and hashed by both values.
 */
package unnamed;

public final class LinkInfo {
    public final String fullText;
    public final String url;

    public LinkInfo(String fullText, String url) {
        // Rejects a null fullText with a NullPointerException; url may be null.
        fullText.getClass();
        this.fullText = fullText;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkInfo)) return false;
        LinkInfo linkInfo = (LinkInfo) other;
        return Lists.areEqual(this.fullText, linkInfo.fullText) && Lists.areEqual(this.url, linkInfo.url);
    }

    public final int hashCode() {
        // A null url contributes 0, so the hash is then fullText.hashCode() * 31.
        return (this.url == null ? 0 : this.url.hashCode()) + (this.fullText.hashCode() * 31);
    }

    public final String toString() {
        return PrimitiveHasher.concat("LinkInfo(fullText=", this.fullText, ", url=", this.url, ")");
    }
}
