package unnamed;

public final class ClickHandler implements Disposable {
   public final SessionHolder holder;

   public ClickHandler(SessionHolder holder) {
      this.holder = holder;
   }

   public final void onClick() {
      SessionHolder holder = this.holder;
      if ((SessionState)holder.activeRef.get() != null) {
         holder.session.activate();
      }

   }

   public final void onDispose() {
      this.holder.session.release();
   }
}
