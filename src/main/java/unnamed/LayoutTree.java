package unnamed;

/**
 * A decoder that also acts as a cursor, exposing its start element and its subtree's format.
 */
public interface LayoutTree extends Decoder, DecodeCursor {
   TreeElement getStart();

   TreeFormat getSubtree();
}
