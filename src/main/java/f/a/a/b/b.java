package f.a.a.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result receiver that travels between processes as a binder and forwards each result
 * to j.
 */
@SuppressLint({"BanParcelableUsage"})
public class b implements Parcelable {
    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel parcel) {
            return new b(parcel);
        }

        @Override
        public b[] newArray(int i) {
            return new b[i];
        }
    };
    public a c;

    public class b_2 extends a.a_2 {
        b getOwner() {
            return b.this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Does nothing here, so delivered results are dropped unless a subclass overrides it.
    public void j(int i, Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes create only one stub, so every parcel carries the same
        // binder.
        synchronized (this) {
            if (this.c == null) {
                this.c = new b_2();
            }
            parcel.writeStrongBinder(this.c.asBinder());
        }
    }

    public b(Parcel parcel) {
        a iInterface;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int i = a.a_2.a;
        // A null binder leaves c null; a local stub is used directly, and any other binder is
        // wrapped in the a_3 proxy.
        if (readStrongBinder == null) {
            iInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof a)) {
                iInterface = new a.a_2.a_3(readStrongBinder);
            } else {
                iInterface = (a) queryLocalInterface;
            }
        }
        this.c = iInterface;
    }
}
