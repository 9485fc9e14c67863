/*
 * Binder callback interface with no methods of its own. Stub registers itself under DESCRIPTOR, so
 * in-process lookups return the object directly. asInterface wraps any other binder in a small
 * adapter that only returns that binder.
 */
package com.google.android.apps.dashclock.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDataConsumerHostCallback extends IInterface {
    public static abstract class Stub extends Binder implements IDataConsumerHostCallback {
        static final String DESCRIPTOR = "com.google.android.apps.dashclock.api.internal.IDataConsumerHostCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataConsumerHostCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A lambda works as the adapter because asBinder is IInterface's single abstract
            // method.
            return obj.queryLocalInterface(DESCRIPTOR) instanceof IDataConsumerHostCallback local ? local : () -> obj;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
    }
}
