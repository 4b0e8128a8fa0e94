/*
 * Wraps an Android KeyEvent so that equality, hashing and the text form all come from the wrapped
 * event.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
   public final KeyEvent nativeKeyEvent;

   public KeyEventWrapper(final KeyEvent nativeKeyEvent) {
      this.nativeKeyEvent = nativeKeyEvent;
   }

   @Override
   public boolean equals(final Object other) {
      // Intrinsics.areEqual is null-safe, so two wrappers that both hold null compare equal; other
      // types are never equal.
      return other instanceof KeyEventWrapper && Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper)other).nativeKeyEvent);
   }

   @Override
   public int hashCode() {
      return this.nativeKeyEvent.hashCode();
   }

   @Override
   public String toString() {
      return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
   }
}
