/*
 * Defines a binder interface that carries a result code and an optional Bundle between processes.
 * Stub is the receiving side and Proxy wraps a remote binder. Stub's constructor registers the
 * stub under the interface descriptor. onTransact unpacks the first call transaction and forwards
 * its two values to the owning receiver.
 */
package app.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    public static abstract class Stub extends Binder implements IResultReceiver {

        /**
         * Proxy only holds the remote IBinder and hands it back from asBinder.
         */
        public static class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.FIRST_CALL_TRANSACTION) {
                // Throws SecurityException unless the caller first wrote the same descriptor
                // token, so the sender and this stub must use the identical string.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                Bundle bundle;
                // A nonzero int flags that a parceled Bundle follows; a written 0 yields a null
                // bundle.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                // Every local stub is the inner receiver of ResultReceiver; hand the result to its
                // owner.
                ResultReceiver.Receiver receiver = (ResultReceiver.Receiver) this;
                receiver.getOwner().onReceiveResult(resultCode, bundle);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Answers descriptor queries with the same string the constructor registers.
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }
    }
}
