package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener implements uf4 {
   public final Context context;

   public UrlOpener(Context context) {
      this.context = context;
   }

   @Override
   public final void a(String uri) {
      try {
         this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
      } catch (ActivityNotFoundException e) {
         throw new IllegalArgumentException(vy0.k("Can't open ", uri, "."), e);
      }
   }
}
