package b.d.b.a.e.a;

import android.os.RemoteException;

/** Stand-in for Google Mobile Ads' native ad loader builder. */
public class iw1 {
    public k2 loadedListener;
    public dv1 adListener;

    public void a(k2 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void a(dv1 listener) throws RemoteException {
        adListener = listener;
    }

    public iw1 l0() throws RemoteException {
        return this;
    }
}
