package f.a.a.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a result receiver, registered under the support-library IResultReceiver
 * descriptor.
 */
public interface a extends IInterface {

    public static abstract class a_2 extends Binder implements a {
        public static final int a;

        public static class a_3 implements a {
            public IBinder a;

            public a_3(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }
        }

        static {
            a = 0;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws SecurityException if the caller wrote a different interface token.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                Bundle bundle;
                // A non-zero flag int means a Bundle follows; zero means the result carries no
                // Bundle.
                if (data.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                // Every local stub is the inner receiver of b; hand the result to its owner.
                b.b_2 receiver = (b.b_2) this;
                receiver.getOwner().j(resultCode, bundle);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public a_2() {
            // Registering the descriptor lets queryLocalInterface return this stub to callers in
            // the same process.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }
    }
}
