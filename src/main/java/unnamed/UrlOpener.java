/*
 * Opens a URI string by starting a VIEW activity from the stored context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.UriHandler;

public final class UrlOpener implements UriHandler {
   public final Context context;

   public UrlOpener(Context context) {
      this.context = context;
   }

   @Override
   public final void openUri(String uri) {
      try {
         // Uri.parse does not validate the string, so a malformed URI only fails if no activity
         // matches it.
         this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
      } catch (ActivityNotFoundException e) {
         // The failure is rethrown as IllegalArgumentException, keeping the original exception as
         // its cause.
         throw new IllegalArgumentException(PrimitiveHasher.concat("Can't open ", uri, "."), e);
      }
   }
}
