// Stand-in: libsu's IRootServiceManager binder interface, which RootServiceManagerProxy (its proxy) implements (libsu cannot be had here).
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RootServiceManager extends IInterface {
    // Connects the client's binder to the root service manager.
    void connect(IBinder binder) throws RemoteException;

    // Stops the root service.
    void stop(int uid, ComponentName name) throws RemoteException;

    // Unbinds from the root service.
    void unbind(ComponentName name) throws RemoteException;

    // Binds the root service for the intent and returns its binder.
    IBinder bind(Intent intent) throws RemoteException;
}
