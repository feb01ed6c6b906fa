/*
 * Parcelable result channel. The receiver built with a Handler is local. When it is first written
 * to a parcel, it creates a ReceiverStub binder whose deliverResult leads to onReceiveResult. A
 * copy read back from a parcel is remote: it holds only a ResultCallback for that binder, so its
 * send goes over IPC. On the local side, results run on the handler's thread when one was given;
 * otherwise they run on the calling thread or binder thread.
 */
package ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable receiver of results delivered through a {@link ResultCallback}.
 *
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    final boolean isLocal;
    final Handler handler;

    /**
     * Set lazily on the local side by writeToParcel, and from the parcel on the remote side. It
     * can be null on both sides.
     */
    ResultCallback remoteCallback;
    final class MainThreadResult implements Runnable {
        final int resultCode;
        final Bundle resultData;

        MainThreadResult(int resultCode, Bundle resultData) { this.resultCode = resultCode; this.resultData = resultData; }
        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    class ReceiverStub extends ResultCallback.ResultCallbackStub {
        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            if (handler != null) {
                handler.post(new MainThreadResult(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * A local receiver: results sent to it, or to a copy read back from a parcel, reach
     * onReceiveResult, posted to the handler when there is one.
     */
    public ResultReceiver(Handler handler) {
        isLocal = true;
        this.handler = handler;
    }

    /**
     * Delivers a result: locally when this is the original receiver, otherwise through the binder
     * to the original.
     */
    public void send(int resultCode, Bundle resultData) {
        if (isLocal) {
            if (handler != null) {
                handler.post(new MainThreadResult(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }
        // A remote copy read from a null binder has no callback, so its results are dropped.
        if (remoteCallback != null) {
            remoteCallback.deliverResult(resultCode, resultData);
        }
    }

    ResultReceiver(Parcel in) {
        isLocal = false;
        handler = null;
        remoteCallback = ResultCallback.ResultCallbackStub.asInterface(in.readStrongBinder());
    }

    /**
     * Does nothing by default; subclasses override it to receive results.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Locking makes concurrent writes create at most one stub, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (remoteCallback == null) {
                remoteCallback = new ReceiverStub();
            }
            out.writeStrongBinder(remoteCallback.asBinder());
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR =
            new Parcelable.Creator<ResultReceiver>() {
                public ResultReceiver createFromParcel(Parcel in) {
                    return new ResultReceiver(in);
                }

                public ResultReceiver[] newArray(int size) {
                    return new ResultReceiver[size];
                }
            };
}
