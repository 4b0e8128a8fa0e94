package unnamed;

import java.util.List;

public final class CallbackAdapter implements h51 {
   public final byte kind;
   public final gd2 state;
   public final h51 callback;

   /**
    * This constructor always uses kind 2, the text branch.
    */
   public CallbackAdapter(gd2 state, h51 callback) {
      this.kind = 2;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object e(Object value) {
      zd4 unit = zd4.a;
      h51 callback = this.callback;
      gd2 state = this.state;

      // Kind 0 calls the callback only if present, then sets state false. Kind 1 sets false before
      // the callback. Other kinds store the text first. Every branch throws on a null value before
      // touching state.
      switch (this.kind) {
         case 0:
            Integer index = (Integer) value;
            index.getClass();
            if (callback != null) {
               callback.e(index);
            }

            state.setValue(Boolean.FALSE);
            break;
         case 1:
            List list = (List) value;
            list.getClass();
            state.setValue(Boolean.FALSE);
            callback.e(list);
            break;
         default:
            String text = (String) value;
            text.getClass();
            state.setValue(text);
            callback.e(text);
      }

      return unit;
   }

   public CallbackAdapter(h51 callback, gd2 state, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }
}
