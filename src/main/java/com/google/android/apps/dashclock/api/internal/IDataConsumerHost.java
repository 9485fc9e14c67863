/*
 * Declares a Binder interface through which a client asks a host for its extension listings and
 * whether non-world-readable extensions are visible, or asks it to listen to, update, or show
 * settings for given extensions, passing a callback binder. The nested Stub is the receiving side.
 * Its onTransact reads the transaction code, checks the interface token, unmarshals the arguments
 * in the order the sender wrote them, and calls the abstract method that a subclass implements.
 * Only the two query calls write anything to the reply.
 */
package com.google.android.apps.dashclock.api.internal;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.dashclock.api.host.ExtensionListing;

import java.util.List;

public interface IDataConsumerHost extends IInterface {
    boolean areNonWorldReadableExtensionsVisible() throws RemoteException;

    List<ExtensionListing> getAvailableExtensions() throws RemoteException;

    void listenTo(List<ComponentName> componentNames, IDataConsumerHostCallback receiver) throws RemoteException;

    void requestExtensionUpdate(List<ComponentName> componentNames, IDataConsumerHostCallback receiver) throws RemoteException;

    void showExtensionSettings(ComponentName componentName, IDataConsumerHostCallback receiver) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataConsumerHost {
        /**
         * Registers this object under the descriptor, so that a queryLocalInterface call with the
         * same string in this process returns this object directly.
         */
        public Stub() {
            attachInterface(this, "com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ComponentName componentName;
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException if the parcel does not start with
                    // this descriptor, so a mismatched sender never reaches listenTo.
                    data.enforceInterface("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    // Arguments must be read in the order they were written: first the
                    // ComponentName list, then the callback binder, which is wrapped through
                    // asInterface.
                    listenTo(data.createTypedArrayList(ComponentName.CREATOR), IDataConsumerHostCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    data.enforceInterface("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    // A nullable ComponentName arrives as a presence int followed by its fields.
                    // For example, a 0 yields null, while a 1 followed by the component data
                    // yields a new ComponentName.
                    if (data.readInt() != 0) {
                        componentName = ComponentName.CREATOR.createFromParcel(data);
                    } else {
                        componentName = null;
                    }
                    showExtensionSettings(componentName, IDataConsumerHostCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 3:
                    data.enforceInterface("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    requestExtensionUpdate(data.createTypedArrayList(ComponentName.CREATOR), IDataConsumerHostCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    List<ExtensionListing> availableExtensions = getAvailableExtensions();
                    // The no-exception header must come before the list so that the caller can
                    // check for an exception before reading the typed list.
                    reply.writeNoException();
                    reply.writeTypedList(availableExtensions);
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    boolean areNonWorldReadableExtensionsVisible = areNonWorldReadableExtensionsVisible();
                    reply.writeNoException();
                    // The boolean travels as an int, with 1 for true and 0 for false.
                    reply.writeInt(areNonWorldReadableExtensionsVisible ? 1 : 0);
                    return true;
                // Answers the framework's descriptor query, so no token check is done here.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.apps.dashclock.api.internal.IDataConsumerHost");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
    }
}
