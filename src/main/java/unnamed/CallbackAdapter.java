/*
 * Wraps a MutableState and a callback as a one-argument function, and the kind byte selects the
 * behaviour. Kind 0 forwards an Integer and then sets the state to false. Kind 1 sets the state to
 * false and then forwards a List. Any other kind stores a String in the state and then forwards
 * it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
   public final byte kind;
   public final MutableState state;
   public final Function1 callback;

   /**
    * This constructor always uses kind 2, so instances built with it take the String path.
    */
   public CallbackAdapter(MutableState state, Function1 callback) {
      this.kind = 2;
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      Function1 callback = this.callback;
      MutableState state = this.state;

      switch (this.kind) {
         case 0:
            Integer index = (Integer) value;
            index.getClass();
            // Kind 0 checks the callback for null; kinds 1 and 2 call it without a check.
            if (callback != null) {
               callback.invoke(index);
            }

            state.setValue(Boolean.FALSE);
            break;
         case 1:
            List list = (List) value;
            list.getClass();
            state.setValue(Boolean.FALSE);
            callback.invoke(list);
            break;
         default:
            String text = (String) value;
            text.getClass();
            state.setValue(text);
            callback.invoke(text);
      }

      return unit;
   }

   public CallbackAdapter(Function1 callback, MutableState state, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }
}
