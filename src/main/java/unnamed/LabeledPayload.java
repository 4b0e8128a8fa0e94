/*
 * Holds a label string and a Payload in final fields; equality and the hash both combine the two
 * fields, so pairs that are equal also hash alike.
 */
package unnamed;

public final class LabeledPayload {
    public final String label;
    public final Payload value;
    public LabeledPayload(String label, Payload value) { this.label = label; this.value = value; }
    @Override public boolean equals(Object o) {
        return o instanceof LabeledPayload q
         && q.label.equals(label)
         && q.value.equals(value);
    }
    @Override public int hashCode() {
        return value.hashCode() ^ label.hashCode();
    }
    @Override public String toString() { return "Pair{" + label + " " + value + "}"; }
}
