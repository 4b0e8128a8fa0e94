// Stand-in: the notification side channel's binder proxy (androidx.core's INotificationSideChannel.Stub.Proxy,
// package-private there); NotifyTask writes its own transaction to the remote binder.
package unnamed;

import android.os.IBinder;
import android.support.v4.app.INotificationSideChannel;

public abstract class SideChannelProxy implements INotificationSideChannel {
    public final IBinder remote;

    protected SideChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
