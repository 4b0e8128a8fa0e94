/*
 * Client-side Binder proxy for the root service manager interface. Each method writes the
 * interface token and its arguments into a Parcel, sends them to remote with transact under a
 * fixed transaction code, and recycles the parcels in finally. connect and bind wait for a reply
 * and rethrow any remote exception through readException. stop and unbind are one-way calls with
 * no reply parcel. Each nullable argument is preceded by a 1 or 0 presence marker.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RootServiceManagerProxy implements RootServiceManager {
    /**
     * Must be set before any call: every method dereferences it, and asBinder returns it as is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void connect(IBinder binder) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            // The token must match the one the receiving side enforces, or the transaction is
            // rejected.
            _data.writeInterfaceToken("com.topjohnwu.superuser.internal.IRootServiceManager");
            _data.writeStrongBinder(binder);
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void stop(int uid, ComponentName name) throws RemoteException {
        Parcel _data = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.topjohnwu.superuser.internal.IRootServiceManager");
            if (name != null) {
                _data.writeInt(1);
                name.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            _data.writeInt(-1);
            // Flag 1 (FLAG_ONEWAY) returns without waiting, so no reply parcel is needed and
            // remote failures are not reported to the caller.
            this.remote.transact(2, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final void unbind(ComponentName name) throws RemoteException {
        Parcel _data = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.topjohnwu.superuser.internal.IRootServiceManager");
            if (name != null) {
                _data.writeInt(1);
                name.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(5, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final IBinder bind(Intent intent) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        IBinder _result;
        try {
            _data.writeInterfaceToken("com.topjohnwu.superuser.internal.IRootServiceManager");
            if (intent != null) {
                _data.writeInt(1);
                intent.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(4, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readStrongBinder();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return _result;
    }
}
