/*
 * Binder contract for sending log lines from the service back to the client: a local stub receives
 * transaction 1 and a remote proxy sends it. getBinder lets each side hand the right binder
 * across, since the stub returns itself and the proxy returns the binder it wraps.
 */
package cdn.proxy.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface CdnServiceCallback {
    IBinder getBinder();

    void onLog(String line);

    abstract class CallbackStub extends Binder implements CdnServiceCallback {
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Q2cdnLog.info("IQ2cdnServiceCallback", String.format("onTransact: code=%d", code));
            switch (code) {
                case 1:
                    data.enforceInterface("com.qiniu.q2cdn.Q2cdnServiceCallback");
                    // No writeNoException is written, and CallbackRemote never reads the reply.
                    this.onLog(data.readString());
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder getBinder() {
            return this;
        }
    }

    final class CallbackRemote implements CdnServiceCallback {
        public final IBinder binder;

        public CallbackRemote(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onLog(String line) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.qiniu.q2cdn.Q2cdnServiceCallback");
                data.writeString(line);

                binder.transact(1, data, reply, 0);
            } catch (Throwable tr) {
                // Errors here go straight to the platform logger rather than to Q2cdnLog.
                android.util.Log.e("IQ2cdnServiceCallback", "onLog: error: ", tr);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder getBinder() {
            return binder;
        }
    }
}
