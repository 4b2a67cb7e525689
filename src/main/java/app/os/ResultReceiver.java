/*
 * Parceling creates, under the object's lock, one Receiver stub the first time and writes its
 * binder, so every later parcel of the same object carries that same binder. CREATOR reads a
 * parcel back through the Parcel constructor, which keeps whatever interface that binder yields.
 */
package app.os;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result receiver that travels between processes as a binder and forwards each result
 * to onReceiveResult.
 */
@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };
    // Null until the first writeToParcel on the sending side; on the reading side it holds what
    // the parcel's binder gave, possibly null.
    public IResultReceiver receiver;

    public class Receiver extends IResultReceiver.Stub {
        /**
         * Lets code holding the stub reach the receiver that created it.
         */
        ResultReceiver getOwner() {
            return ResultReceiver.this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Empty here, so results are dropped unless a subclass overrides it.
    public void onReceiveResult(int i, Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lock stops two threads parceling at once from making two stubs, which would give one
        // object two binders.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new Receiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel parcel) {
        IResultReceiver iInterface;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder leaves receiver null; a local stub is used directly, and any other binder
        // is wrapped in the Proxy.
        if (readStrongBinder == null) {
            iInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // A local object under that descriptor that is not an IResultReceiver goes through the
            // proxy, which avoids a failing cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IResultReceiver)) {
                iInterface = new IResultReceiver.Stub.Proxy(readStrongBinder);
            } else {
                iInterface = (IResultReceiver) queryLocalInterface;
            }
        }
        this.receiver = iInterface;
    }
}
