package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;
import androidx.room.IMultiInstanceInvalidationCallback;

public final class InvalidationCallbackList extends RemoteCallbackList {
 public final MultiInstanceInvalidationService service;

 public InvalidationCallbackList(final MultiInstanceInvalidationService service) {
  this.service = service;
 }

 /**
  * When a client process dies, its entry keyed by the Integer cookie is removed from the service's client names.
  */
 @Override
 public final void onCallbackDied(final IInterface interface1, final Object o) {
  final IMultiInstanceInvalidationCallback callback = (IMultiInstanceInvalidationCallback)interface1;
  callback.getClass();
  // The cookie must be a non-null Integer, or the unboxing cast below throws.
  o.getClass();
  this.service.getClientNames$room_runtime_release().remove(Integer.valueOf((int)o));
 }
}
