/*
 * IPC contract for the URL-rewriting service, made of a Binder-side stub that unpacks transactions
 * and a client proxy that packs them. Transaction codes 1 to 4 map to getVodUrl, getDownloadUrl,
 * registerCallback and setLogConsole, and each request begins with the same interface token, which
 * the stub checks. The order in which CdnServiceRemote writes fields must match the order
 * onTransact reads them. The client methods catch and log every error, so callers never see
 * RemoteException; the URL methods then return the input url.
 */
package cdn.proxy.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface CdnService {
    String getVodUrl(String url, String task, int server);

    String getDownloadUrl(String url, String task, int server);

    void registerCallback(CdnServiceCallback callback);

    void setLogConsole(boolean enable);

    /**
     * Service-side base class: subclasses supply the four methods, and onTransact is final, so
     * subclasses cannot change the wire format.
     */
    abstract class CdnServiceStub extends Binder implements CdnService {
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Q2cdnLog.info("IQ2cdnService", String.format("onTransact: code=%d", code));
            switch (code) {
                case 1:
                    // enforceInterface throws when the token does not match, rejecting the call
                    // before any argument is read.
                    data.enforceInterface("com.qiniu.q2cdn.Q2cdnService");
                    // Arguments are read in the order the client writes them: url, task, server.
                    String result = getVodUrl(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 2:
                    data.enforceInterface("com.qiniu.q2cdn.Q2cdnService");
                    result = getDownloadUrl(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;

                case 3:
                    data.enforceInterface("com.qiniu.q2cdn.Q2cdnService");
                    // A null binder from the client clears the callback; otherwise the binder is
                    // wrapped so the service can send log lines back.
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        registerCallback(new CdnServiceCallback.CallbackRemote(binder));
                    } else {
                        registerCallback(null);
                    }
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.qiniu.q2cdn.Q2cdnService");
                    // Any positive int enables console logging; the client sends 1 or 0.
                    this.setLogConsole(data.readInt() > 0);
                    reply.writeNoException();
                    return true;
            }

            // Unknown codes go to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Client-side proxy: each call obtains two parcels and recycles them in finally, whatever the
     * outcome.
     */
    final class CdnServiceRemote implements CdnService {
        public final IBinder binder;

        public CdnServiceRemote(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public String getVodUrl(String url, String task, int server) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.qiniu.q2cdn.Q2cdnService");
                data.writeString(url);
                data.writeString(task);
                data.writeInt(server);

                binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply; the catch below logs
                // it.
                reply.readException();

                String result = reply.readString();
                return result;
            } catch (Throwable tr) {
                Q2cdnLog.error("IQ2cdnService", "getVodUrl: error: ", tr);
            } finally {
                reply.recycle();
                data.recycle();
            }
            // Reached only after a caught error, giving the caller back the unchanged url.
            return url;
        }

        @Override
        public String getDownloadUrl(String url, String task, int server) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.qiniu.q2cdn.Q2cdnService");
                data.writeString(url);
                data.writeString(task);
                data.writeInt(server);

                binder.transact(2, data, reply, 0);
                reply.readException();

                String result = reply.readString();
                return result;
            } catch (Throwable tr) {
                Q2cdnLog.error("IQ2cdnService", "getDownloadUrl: error: ", tr);
            } finally {
                reply.recycle();
                data.recycle();
            }
            return url;
        }

        @Override
        public void registerCallback(CdnServiceCallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.qiniu.q2cdn.Q2cdnService");
                // A local stub's getBinder returns the stub itself, so the service receives a
                // handle it can call back on.
                data.writeStrongBinder(callback != null ? callback.getBinder() : null);

                // A false return means the remote side did not handle the code, so there is no
                // reply to read.
                if (!binder.transact(3, data, reply, 0)) {
                    return;
                }
                reply.readException();
            } catch (Throwable tr) {
                Q2cdnLog.error("IQ2cdnService", "registerCallback: error: ", tr);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setLogConsole(boolean enable) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.qiniu.q2cdn.Q2cdnService");
                // Encoded as 1 or 0 to match the stub's positive-int test.
                data.writeInt(enable ? 1 : 0);

                binder.transact(4, data, reply, 0);
                reply.readException();
            } catch (Throwable tr) {
                Q2cdnLog.error("IQ2cdnService", "setLogConsole: error: ", tr);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
