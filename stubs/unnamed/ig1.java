// Stand-in: libsu's IRootServiceManager binder interface, which hg1 (its proxy) implements (libsu cannot be had here).
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ig1 extends IInterface {
    // Connects the client's binder to the root service manager.
    void s(IBinder binder) throws RemoteException;

    // Stops the root service.
    void z(int uid, ComponentName name) throws RemoteException;

    // Unbinds from the root service.
    void k(ComponentName name) throws RemoteException;

    // Binds the root service for the intent and returns its binder.
    IBinder y(Intent intent) throws RemoteException;
}
