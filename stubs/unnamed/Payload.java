// Stand-in: the unidentified value type Pair2 pairs with a label; only Object's equals/hashCode/toString are used.
package unnamed;

public class Payload {
}
