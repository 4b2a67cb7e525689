/*
 * Exercises ResultReceiver's trip through a Parcel and its stub's transaction handling under
 * Robolectric. Recorder captures what reaches onReceiveResult. binderOf takes the binder that
 * writeToParcel emits, and send writes the token, result code, bundle flag and bundle in the order
 * onTransact reads them. The tests check that unparceling gives back the same local stub, that
 * results arrive with a bundle or with null, and that INTERFACE_TRANSACTION answers the
 * descriptor.
 */
package app.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    /**
     * Must equal the token onTransact enforces; any other string makes enforceInterface throw.
     */
    private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    /** A receiver that keeps what reaches onReceiveResult. */
    static final class Recorder extends ResultReceiver {
        int resultCode = -1;
        Bundle bundle;

        Recorder() {
            // A parcel holding only a null binder leaves receiver null, so the first writeToParcel
            // creates the stub.
            super(withBinder(null));
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle bundle) {
            this.resultCode = resultCode;
            this.bundle = bundle;
        }
    }

    private static Parcel withBinder(IBinder binder) {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinding to 0 lets the reader start at the binder just written instead of at the end of
        // the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    /** The binder a receiver travels as, the way writeToParcel hands it on. */
    private static IBinder binderOf(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel.readStrongBinder();
    }

    private static void send(IBinder binder, int resultCode, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(resultCode);
        // The flag int comes first, 1 followed by the bundle or 0 alone, because onTransact checks
        // it before creating a Bundle.
        if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
        data.setDataPosition(0);
        // true means onTransact handled the code; the binder is in this process, so the recorder
        // is already updated when transact returns.
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, Parcel.obtain(), 0));
    }

    @Test
    public void parceledReceiverComesBackAsTheLocalStub() {
        Recorder receiver = new Recorder();
        IBinder binder = binderOf(receiver);
        // queryLocalInterface on an in-process binder finds the attached stub, so no Proxy is made
        // and the very same object comes back.
        assertSame(receiver.receiver, ResultReceiver.CREATOR.createFromParcel(withBinder(binder)).receiver);
        assertNull(ResultReceiver.CREATOR.createFromParcel(withBinder(null)).receiver);
    }

    @Test
    public void transactedResultReachesOnReceiveResultWithItsBundleOrNull() throws RemoteException {
        Recorder receiver = new Recorder();
        IBinder binder = binderOf(receiver);
        Bundle bundle = new Bundle();
        bundle.putString("text", "done");
        send(binder, 7, bundle);
        assertEquals(7, receiver.resultCode);
        assertEquals("done", receiver.bundle.getString("text"));

        // Flag 0 delivers a null bundle, which replaces the one kept from the earlier result.
        send(binder, 3, null);
        assertEquals(3, receiver.resultCode);
        assertNull(receiver.bundle);
    }

    @Test
    public void interfaceTransactionAnswersTheDescriptor() throws RemoteException {
        Parcel reply = Parcel.obtain();
        // An empty data parcel is enough, since this branch reads nothing and only writes the
        // descriptor to the reply.
        assertTrue(binderOf(new Recorder()).transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
    }
}
