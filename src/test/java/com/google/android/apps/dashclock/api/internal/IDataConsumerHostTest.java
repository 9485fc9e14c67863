/*
 * Drives Example.Host through raw transactions to pin down the wire format of each code. Codes 1
 * and 3 take a typed ComponentName list and then a callback binder, and they map to listenTo and
 * requestExtensionUpdate. Code 2 takes a presence int, an optional ComponentName and a binder.
 * Codes 4 and 5 reply with an exception header followed by results. JUnit builds a new instance
 * per test, so host.asked starts empty every time.
 */
package com.google.android.apps.dashclock.api.internal;

import static com.google.android.apps.dashclock.api.internal.Example.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.apps.dashclock.api.host.ExtensionListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IDataConsumerHostTest {
    final Example.Host host = new Example.Host();
    final ComponentName a = new ComponentName("p", "p.A");
    final List<ComponentName> names = Arrays.asList(a, new ComponentName("p", "p.B"));
    final IDataConsumerHostCallback own = new IDataConsumerHostCallback.Stub() {};

    @Test
    public void listenToAndRequestUpdate() throws Exception {
        // A zero-size reply shows that code 1 writes nothing back, not even the exception header
        // that codes 4 and 5 carry.
        assertEquals(0, send(host, 1, d -> { d.writeTypedList(names); d.writeStrongBinder(own.asBinder()); }).dataSize());
        Binder remote = new Binder();
        send(host, 3, d -> { d.writeTypedList(names); d.writeStrongBinder(remote); });
        // own comes back as the very same object because asInterface finds it as a local
        // interface.
        assertEquals(Arrays.asList("listen", names, own, "update", names), host.asked.subList(0, 5));
        // A plain Binder has no local interface, so it arrives wrapped, and only its asBinder
        // identity can be compared.
        assertSame(remote, ((IDataConsumerHostCallback) host.asked.get(5)).asBinder());
    }

    @Test
    public void showExtensionSettings() throws Exception {
        // The leading int 1 marks a ComponentName that follows. The second send writes 0 and no
        // component, and the host receives null.
        send(host, 2, d -> { d.writeInt(1); a.writeToParcel(d, 0); d.writeStrongBinder(own.asBinder()); });
        send(host, 2, d -> { d.writeInt(0); d.writeStrongBinder(own.asBinder()); });
        assertEquals(Arrays.asList("settings", a, own, "settings", null, own), host.asked);
    }

    @Test
    public void repliesAfterNoExceptionMarker() throws Exception {
        Parcel reply = send(host, 4, d -> {});
        reply.readException();
        List<ExtensionListing> listings = reply.createTypedArrayList(ExtensionListing.CREATOR);
        assertEquals(2, listings.size());
        assertEquals(host.getAvailableExtensions().get(1).getComponentName(), listings.get(1).getComponentName());
        reply = send(host, 5, d -> {});
        reply.readException();
        // Code 5's boolean travels as an int, so a true from areNonWorldReadableExtensionsVisible
        // reads back as 1.
        assertEquals(1, reply.readInt());
    }

    @Test
    public void answersDescriptorQuery() throws Exception {
        String descriptor = IDataConsumerHost.class.getName();
        assertEquals(descriptor, send(host, IBinder.INTERFACE_TRANSACTION, d -> {}).readString());
        // Because queryLocalInterface returns host itself, in-process callers can skip marshalling
        // entirely.
        assertSame(host, host.queryLocalInterface(descriptor));
    }
}
