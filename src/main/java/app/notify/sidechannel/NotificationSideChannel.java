/*
 * Sends a notification to another process as a one-way binder call. A caller wraps the remote
 * IBinder in Stub.Proxy2 and calls enqueueNotification. That method writes the interface token and
 * then the arguments into a Parcel in a fixed order, and transacts it without waiting for a reply.
 */
package app.notify.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Interface token written at the start of every Parcel sent over this channel.
     */
    static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void enqueueNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;

    static abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int flags = 0x00;

        public static final class Proxy2 implements NotificationSideChannel {

            public IBinder remote;

            /**
             * @param remote the remote binder
             */
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void enqueueNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel parcel = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(packageName);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    // A 1 or 0 marker comes before the notification, so the reader can tell a null
                    // notification from a written one.
                    if (notification != null) {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply Parcel makes the call return without waiting,
                    // and no result comes back.
                    remote.transact(Binder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The Parcel is recycled in finally, so the pooled Parcel is returned even
                    // when transact throws.
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }

}
