package unnamed;

public final class ChildIterator extends TreeDecoderBase {
   public final TreeArray node;
   public final int size;
   public int index;

   /**
    * The index starts at -1 so that the first advance returns 0. The size is fixed here, so later
    * changes to the list are not seen.
    */
   public ChildIterator(TreeFormat format, TreeArray node) {
      super(format, null);
      this.node = node;
      this.size = node.elements.size();
      this.index = -1;
   }

   @Override
   public final TreeElement getChildByName(String name) {
      // The name must be a decimal index. Other text throws NumberFormatException, and an
      // out-of-range index throws from List.get.
      return (TreeElement) this.node.elements.get(Integer.parseInt(name));
   }

   @Override
   public final String formatIndex(TypeDescriptor descriptor, int position) {
      return String.valueOf(position);
   }

   @Override
   public final TreeElement getNode() {
      return this.node;
   }

   /**
    * Returns 0 through size - 1 in turn, then -1. An empty array returns -1 straight away.
    */
   @Override
   public final int advance(TypeDescriptor descriptor) {
      int current = this.index;
      if (current < this.size - 1) {
         int next = current + 1;
         this.index = next;
         return next;
      } else {
         return -1;
      }
   }
}
