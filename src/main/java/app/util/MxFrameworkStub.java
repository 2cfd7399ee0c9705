/*
 * Server-side Binder stub for IMxFrameworkService. It registers itself under an interface
 * descriptor, unmarshals login and logout transactions from a Parcel into the abstract LwP and swP
 * methods, and writes their string results back. asInterface returns the local object when the
 * binder is in the same process; otherwise it wraps the binder in MxFrameworkServiceProxy. A
 * process-wide default implementation is kept on the proxy class and can be set only once.
 */
package app.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.symbol.mxmf.IMxFrameworkService;

import java.util.HashMap;

public abstract class MxFrameworkStub extends Binder implements IMxFrameworkService{
    /**
     * Assigned once, in the static block below.
     */
    public static final String DESCRIPTOR;

    /**
     * Binder user transaction codes start at FIRST_CALL_TRANSACTION; login takes the first code
     * and logout the next, and the proxy must send the same numbers.
     */
    public static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 1;

    static {
        // Combines two seeds into the single key that SingleKeyDecoder uses to produce the
        // descriptor.
        int seed = XorSeed.value() ^ 0x5f712061;
        DESCRIPTOR = SingleKeyDecoder.decode("", (short) (MaskSeed.value() ^ seed));
    }

    public MxFrameworkStub() {
        short key = (short) (KeySeed.value() ^ 0xffffc3ed);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Java precedence evaluates key + key + i before the XOR, so each value is the table
            // entry at i modulo the table length, XORed with key+key+i, then added to the input
            // value.
            codes[i] = mapper.fromValue((keys[i % keys.length] ^ key + key + i) + value);
            i++;
        }
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process.
        this.attachInterface(this, new String(codes, 0, i));
    }

    public static com.symbol.mxmf.IMxFrameworkService asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) {
            return null;
        }
        short key = (short) (ShiftSeed.value() ^ 0x47d1);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.fromValue(key + key + key + i + mapper.toValue(codePoint));
            i++;
        }
        IInterface iInterface = obj.queryLocalInterface(new String(codes, 0, i));
        if (iInterface != null && iInterface instanceof IMxFrameworkService) {
            return (IMxFrameworkService) iInterface;
        }
        // A binder with no matching local interface is wrapped in a proxy that marshals each call
        // through the binder.
        return new MxFrameworkServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
        // The descriptor is rebuilt on every transaction, and it must match the token the caller
        // wrote, otherwise enforceInterface throws.
        short key = (short) (MaskSeed.value() ^ 0xffffc367);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.fromValue(key + i + mapper.toValue(codePoint));
            i++;
        }
        String descriptor = new String(codes, 0, i);
        String login = null;
        String logout = null;
        switch (code) {
            // Answers a descriptor query without reading any data.
            case INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;

            case TRANSACTION_login:
                // Checks the caller's interface token before reading arguments; login carries a
                // single string, read in the order the proxy wrote it.
                data.enforceInterface(descriptor);
                login = data.readString();
                String login_reply = LwP(login);
                // writeNoException must come before the result so the caller reads a success
                // header first.
                reply.writeNoException();
                reply.writeString(login_reply);
                return true;

            case TRANSACTION_logout:
                data.enforceInterface(descriptor);
                logout = data.readString();
                // Logout carries a string followed by a map, and this class's loader is used to
                // unmarshal the map's values.
                HashMap hashMap = data.readHashMap(this.getClass().getClassLoader());
                String logout_reply = swP(logout, hashMap);
                reply.writeNoException();
                reply.writeString(logout_reply);
                return true;
        }

        // Any other code falls back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    public static boolean setDefaultImpl(IMxFrameworkService impl) {
        // Once a default is stored, every later call throws IllegalStateException; a null impl
        // stores nothing and returns false.
        if (MxFrameworkServiceProxy.sDefaultImpl != null){
            short key = (short) (KeySeed.value() ^ 0xffff99a9);
            short key2 = (short) (KeySeed.value() ^ 0xffff848a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                codes[i] = mapper.fromValue(key + i + mapper.toValue(codePoint) + key2);
                i++;
            }
            throw new IllegalStateException(new String(codes, 0, i));
        }
        if (impl != null) {
            MxFrameworkServiceProxy.sDefaultImpl = impl;

            return true;
        }
        return false;
    }

    public static IMxFrameworkService getDefaultImpl() {
        // Returns null until setDefaultImpl has stored a non-null implementation.
        return MxFrameworkServiceProxy.sDefaultImpl;
    }

}
