// Stand-in: the unidentified value type LabeledPayload pairs with a label; only Object's equals/hashCode/toString are used.
package unnamed;

public class Payload {
}
