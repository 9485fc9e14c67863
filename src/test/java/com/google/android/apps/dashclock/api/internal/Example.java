/*
 * Supplies a fake IDataConsumerHost.Stub that records each request, plus a send helper. The helper
 * marshals arguments into a Parcel the way a caller in another process would, then pushes them
 * through the stub's transact and returns the reply. listExtensions shows the read order a caller
 * must keep: the exception header first, then the typed list of ExtensionListing.
 */
package com.google.android.apps.dashclock.api.internal;

import android.content.ComponentName;
import android.os.Parcel;

import com.google.android.apps.dashclock.api.host.ExtensionListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class Example {
    static class Host extends IDataConsumerHost.Stub {
        /**
         * Flat log: each call appends a tag string followed by its arguments, so checks compare
         * runs of three entries by position. Receivers are whatever the stub unmarshalled, not the
         * objects the caller wrote.
         */
        final List<Object> asked = new ArrayList<>();

        @Override
        public boolean areNonWorldReadableExtensionsVisible() {
            return true;
        }

        @Override
        public List<ExtensionListing> getAvailableExtensions() {
            return Arrays.asList(new ExtensionListing(new ComponentName("org.example", "org.example.Weather")),
                    new ExtensionListing(new ComponentName("org.example", "org.example.Mail")));
        }

        @Override
        public void listenTo(List<ComponentName> componentNames, IDataConsumerHostCallback receiver) {
            asked.addAll(Arrays.asList("listen", componentNames, receiver));
        }

        @Override
        public void requestExtensionUpdate(List<ComponentName> componentNames, IDataConsumerHostCallback receiver) {
            asked.addAll(Arrays.asList("update", componentNames, receiver));
        }

        @Override
        public void showExtensionSettings(ComponentName componentName, IDataConsumerHostCallback receiver) {
            asked.addAll(Arrays.asList("settings", componentName, receiver));
        }
    }

    /** Sends as a consumer in another process does. */
    static Parcel send(Host host, int code, Consumer<Parcel> arguments) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token is the interface's class name, the same descriptor that answersDescriptorQuery
        // gets back.
        data.writeInterfaceToken(IDataConsumerHost.class.getName());
        arguments.accept(data);
        // Flags 0 make this a two-way call, so reply gets filled. Neither parcel is recycled here;
        // the caller keeps the reply.
        host.transact(code, data, reply, 0);
        return reply;
    }

    @Test
    public void listExtensions() throws Exception {
        Parcel reply = send(new Host(), 4, data -> {});
        // readException consumes the status header that precedes the results; skipping it would
        // misalign the list read.
        reply.readException();
        for (ExtensionListing listing : reply.createTypedArrayList(ExtensionListing.CREATOR)) {
            System.out.println(listing.getComponentName().flattenToString());
        }
    }
}
