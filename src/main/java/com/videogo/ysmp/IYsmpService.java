/*
 * Defines a Binder interface with six calls and the machinery that runs them across processes.
 * Callers get an instance through Stub.asInterface, which returns the Stub itself when it lives in
 * the same process and otherwise a Proxy. The Proxy writes the descriptor token and the arguments
 * into a Parcel and calls transact. On the receiving side, Stub.onTransact checks the token, reads
 * the arguments back in the same order, calls the concrete method and writes an exception marker
 * plus any String result. Both sides must agree on DESCRIPTOR, the transaction codes and the
 * argument order; a process-wide default implementation can answer when transact returns false.
 */
package com.videogo.ysmp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.util.List;

/**
 * Callers hold this type whether it is backed by a local Stub or a remote Proxy, and every call
 * can throw RemoteException.
 */
public interface IYsmpService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements com.videogo.ysmp.IYsmpService {
        /**
         * Written as the first token of every request and checked by enforceInterface on receipt;
         * Stub and Proxy must use the identical string or every call is rejected.
         */
        public static final String DESCRIPTOR = "com.videogo.ysmp.IYsmpService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it and skip the Proxy when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.videogo.ysmp.IYsmpService interface,
         * generating a proxy if needed.
         * * @param obj
         *
         * @return
         */
        public static com.videogo.ysmp.IYsmpService asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy wrapping null, so callers must
            // null-check the result.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Returning the local object means calls run as plain Java method calls on the
            // caller's thread, with no Parcel copying.
            if (((iin != null) && (iin instanceof com.videogo.ysmp.IYsmpService))) {
                return ((com.videogo.ysmp.IYsmpService) iin);
            }
            // A binder with no matching local interface is wrapped, so each call is marshalled
            // through transact.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each case reads arguments in exactly the order the matching Proxy method wrote them;
            // a Parcel carries no field names, so reordering one side shifts every later value.
            switch (code) {
                // Answers the standard descriptor query with DESCRIPTOR and skips the token check
                // that the other cases perform.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_resolveMiniProgramConfigs: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<ConfigRequestParamModel> _arg0;
                    // The list is rebuilt from Parcelable entries with
                    // ConfigRequestParamModel.CREATOR, matching writeTypedList in the Proxy; a
                    // null list written there comes back here as null.
                    _arg0 = data.createTypedArrayList(ConfigRequestParamModel.CREATOR);
                    this.resolveMiniProgramConfigs(_arg0);
                    // writeNoException goes first in every reply, so the Proxy's readException
                    // finds the success marker before any result; for void calls nothing else
                    // follows.
                    reply.writeNoException();
                    return true;
                }
                // Reads four strings in order: userId, userName, token, and a fourth value that
                // the Proxy calls extra and the interface calls h5ContextUrl.
                case TRANSACTION_updateAccountInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    this.updateAccountInfo(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    // getConfig and getToken are the only calls whose reply carries data; the
                    // String result is written after the no-exception marker.
                    java.lang.String _result = this.getConfig(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.sendEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dispatchMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.dispatchMsg(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.getToken(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not matched above go to Binder's own handling, which returns false for codes
            // it does not recognize.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper around a remote binder. It holds no state besides mRemote, and each
         * method builds fresh Parcels per call.
         */
        public static class Proxy implements com.videogo.ysmp.IYsmpService {
            /**
             * Shared by every Proxy instance; it is set once through Stub.setDefaultImpl and used
             * only when transact reports false.
             */
            public static com.videogo.ysmp.IYsmpService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void resolveMiniProgramConfigs(java.util.List<ConfigRequestParamModel> models) throws RemoteException {
                // Both Parcels come from the system pool and are returned in the finally block,
                // including on the early-return and exception paths; using them after recycle is
                // not allowed.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come before the arguments because the receiving side's
                    // enforceInterface reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(models);
                    // Flags 0 makes this a blocking two-way call that waits until the reply Parcel
                    // is filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_resolveMiniProgramConfigs, _data, _reply, 0);
                    // transact returns false when the receiver did not handle the code. In that
                    // case, and only if a default implementation was set, the call is repeated
                    // locally with the original arguments and the reply is ignored.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().resolveMiniProgramConfigs(models);
                        return;
                    }
                    // Rethrows as a local exception anything the remote side reported in place of
                    // the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateAccountInfo(java.lang.String userId, java.lang.String userName, java.lang.String token, java.lang.String extra) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(userName);
                    _data.writeString(token);
                    _data.writeString(extra);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_updateAccountInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateAccountInfo(userId, userName, token, extra);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String getConfig(java.lang.String productId, java.lang.String version, java.lang.String type) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(productId);
                    _data.writeString(version);
                    _data.writeString(type);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getConfig, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback's own answer is returned directly; the finally block still
                        // recycles both Parcels before the value leaves the method.
                        return getDefaultImpl().getConfig(productId, version, type);
                    }
                    _reply.readException();
                    // Read only after readException, so an error reply is never misread as a
                    // String.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendEvent(java.lang.String eventId, java.lang.String text) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(eventId);
                    _data.writeString(text);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendEvent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendEvent(eventId, text);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void dispatchMsg(java.lang.String module, java.lang.String type, java.lang.String msg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(module);
                    _data.writeString(type);
                    _data.writeString(msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dispatchMsg, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dispatchMsg(module, type, msg);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String getToken(java.lang.String appId) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getToken(appId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0 to 5 in declaration order; Stub and Proxy share
         * these constants, so renumbering changes what a peer built with the old numbers would
         * dispatch to.
         */
        public static final int TRANSACTION_resolveMiniProgramConfigs = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_updateAccountInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getConfig = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_sendEvent = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_dispatchMsg = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Returns true only for the call that stored impl; passing null returns false without
         * clearing the field.
         */
        public static boolean setDefaultImpl(com.videogo.ysmp.IYsmpService impl) {
            // Only one default implementation can be set; later calls are ignored.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * May return null when setDefaultImpl has never succeeded, which is why the Proxy checks
         * it before use.
         */
        public static com.videogo.ysmp.IYsmpService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void resolveMiniProgramConfigs(java.util.List<ConfigRequestParamModel> models) throws RemoteException;

    void updateAccountInfo(java.lang.String userId, java.lang.String userName, java.lang.String token, java.lang.String h5ContextUrl) throws RemoteException;

    java.lang.String getConfig(java.lang.String productId, java.lang.String version, java.lang.String type) throws RemoteException;

    void sendEvent(java.lang.String eventId, java.lang.String text) throws RemoteException;

    void dispatchMsg(java.lang.String module, java.lang.String type, java.lang.String msg) throws RemoteException;

    java.lang.String getToken(java.lang.String appId) throws RemoteException;

    /**
     * No-op implementation: void calls do nothing, getConfig and getToken return null, and
     * asBinder returns null, so it has no binder to hand to another process.
     */
    class Default implements IYsmpService {
        @Override
        public void resolveMiniProgramConfigs(java.util.List<com.videogo.ysmp.data.http.model.ConfigRequestParamModel> models) throws RemoteException {
        }

        @Override
        public void updateAccountInfo(String userId, String userName, String token, String h5ContextUrl) throws RemoteException {

        }

        @Override
        public String getConfig(String productId, String version, String type) throws RemoteException {
            return null;
        }

        @Override
        public void sendEvent(String eventId, String text) throws RemoteException {

        }

        @Override
        public void dispatchMsg(String module, String type, String msg) throws RemoteException {

        }

        @Override
        public String getToken(String appId) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
