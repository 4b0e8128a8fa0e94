/*
 * Keyboard controller that forwards to the session in SessionHolder: show acts only while
 * holder.pending holds a TextInputSession, whereas hide always calls the session.
 */
package unnamed;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextInputSession;

public final class ClickHandler implements SoftwareKeyboardController {
   public final SessionHolder holder;

   public ClickHandler(SessionHolder holder) {
      this.holder = holder;
   }

   public final void show() {
      SessionHolder holder = this.holder;
      if ((TextInputSession)holder.pending.get() != null) {
         holder.session.showSoftwareKeyboard();
      }

   }

   public final void hide() {
      this.holder.session.hideSoftwareKeyboard();
   }
}
