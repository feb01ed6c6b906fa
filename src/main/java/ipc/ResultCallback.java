/*
 * Binder interface with a single one-way call, deliverResult, that carries an int code and an
 * optional Bundle between processes. The stub registers the local implementation and unpacks
 * incoming transactions. asInterface returns that local object when the binder lives in this
 * process; otherwise it wraps the binder in a proxy. The proxy writes the layout the stub reads:
 * interface token, result code, then a 1 or 0 flag, followed by the Bundle only when the flag is
 * 1.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    class ParcelUtils {
        private static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
            // Reads the presence flag written by the proxy. A value of 0 yields null; any other
            // value means a Parcelable follows, and the creator builds it.
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class ResultCallbackStub extends Binder implements ResultCallback {

        static final int TRANSACTION_deliverResult = 1;

        public ResultCallbackStub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process find this
            // object, so asInterface returns it instead of building a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ResultCallback interface,
         * generating a proxy if needed.
         */
        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder that answers locally is used directly, so the call stays in-process with no
            // parceling.
            if (iin != null && iin instanceof ResultCallback) {
                return (ResultCallback)iin;
            }
            return new ResultCallbackStub.ResultCallbackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = DESCRIPTOR;
            // User-range transactions must begin with the matching interface token, so parcels
            // written for another interface are rejected before any data is read.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // Interface queries are answered with the descriptor string.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_deliverResult:
                    int resultCode = data.readInt();
                    Bundle resultData = ParcelUtils.readNullableParcelable(data, Bundle.CREATOR);
                    deliverResult(resultCode, resultData);
                    return true;
            }
            // Codes other than deliverResult fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Proxy that forwards calls to a remote binder. */
        private static class ResultCallbackProxy implements ResultCallback {
            private IBinder myRemote;

            ResultCallbackProxy(IBinder remote) {
                myRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return myRemote;
            }

            @Override
            public void deliverResult(int resultCode, Bundle resultData) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Sent one-way with no reply parcel, so the caller does not wait for the
                    // remote side to process the result.
                    myRemote.transact(TRANSACTION_deliverResult, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // the remote side is gone; the result is dropped
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void deliverResult(int resultCode, Bundle resultData);
}
