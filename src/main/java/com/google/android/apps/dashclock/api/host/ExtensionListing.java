/*
 * Wraps one ComponentName so it can cross a Binder boundary as a Parcelable. writeToParcel hands
 * the whole job to the ComponentName, and CREATOR reads it back with ComponentName.CREATOR. The
 * parcel therefore holds exactly a ComponentName's bytes, with no header or null marker of its
 * own.
 */
package com.google.android.apps.dashclock.api.host;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtensionListing implements Parcelable {
    private final ComponentName mComponentName;

    public ExtensionListing(ComponentName componentName) {
        mComponentName = componentName;
    }

    public ComponentName getComponentName() {
        return mComponentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No null flag is written, so mComponentName must be non-null here, and CREATOR assumes
        // the same bare layout.
        mComponentName.writeToParcel(dest, flags);
    }

    public static final Creator<ExtensionListing> CREATOR = new Creator<>() {
        @Override
        public ExtensionListing createFromParcel(Parcel source) {
            return new ExtensionListing(ComponentName.CREATOR.createFromParcel(source));
        }

        @Override
        public ExtensionListing[] newArray(int size) {
            return new ExtensionListing[size];
        }
    };
}
