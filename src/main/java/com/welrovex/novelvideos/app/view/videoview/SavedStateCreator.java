/*
 * Rebuilds VerticalViewPager.SavedState objects from a Parcel for the compat Parcelable creator,
 * reading the page position as an int and then the nested adapter state.
 */
package com.welrovex.novelvideos.app.view.videoview;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        VerticalViewPager.SavedState savedState = new VerticalViewPager.SavedState(parcel);
        // A null loader falls back to the one that loaded SavedState, so the nested adapter state
        // can still be resolved.
        if (classLoader == null) {
            classLoader = VerticalViewPager.SavedState.class.getClassLoader();
        }
        savedState.position = parcel.readInt();
        savedState.adapterState = parcel.readParcelable(classLoader);
        savedState.loader = classLoader;
        return savedState;
    }

    @Override
    public final Object[] newArray(int i) {
        return new VerticalViewPager.SavedState[i];
    }
}
