package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public final class NotifyTask {
    public final String packageName;
    public final short id;
    public final Notification notification;
    private final int fullId;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        // The public field is a short, so ids outside -32768..32767 wrap there. For example, 70000 becomes 4464.
        // The full id is kept separately and used when posting.
        this.id = (short) id;
        this.fullId = id;
        this.notification = notification;
    }

    public final void notify(INotificationSideChannel notificationBinder) throws RemoteException {
        java.lang.String packageName = this.packageName;
        int id = this.fullId;
        java.lang.String tag = null;
        android.app.Notification notification = this.notification;

        // Only the proxy implementation is accepted. Any other INotificationSideChannel throws
        // ClassCastException here.
        SideChannelProxy impl = (SideChannelProxy) notificationBinder;
        Parcel p0 = Parcel.obtain();
        try {
            p0.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
            p0.writeString(packageName);
            p0.writeInt(id);
            // Tag is always written as null, matching toString.
            p0.writeString(tag);
            p0.writeTypedObject(notification, 0);

            // Transaction code 1 is sent one-way with no reply parcel, so remote failures are not
            // reported back. The finally block recycles the parcel even when transact throws.
            impl.remote.transact(1, p0, null, IBinder.FLAG_ONEWAY);
        } finally {
            p0.recycle();
        }
    }

    @Override
    public final String toString() {
        return PreferenceStore.finish(new StringBuilder("NotifyTask[packageName:").append(packageName).append(", id:"), id, ", tag:null]");
    }
}
