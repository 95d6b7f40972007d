/*
 * Implements the episode-chooser dialog binding with a single dirty flag and nothing to bind.
 * invalidateAll sets the flag and asks for a rebind, hasPendingBindings reads it and
 * executeBindings clears it, each under this object's lock.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.textview.LangTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlayerChooseEpisodeDialogBindingImpl extends PlayerChooseEpisodeDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Five view ids map to slots 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_theater_name, 1);
        sViewsWithIds.put(R.id.tv_updated_episode, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.mi, 4);
        sViewsWithIds.put(R.id.episode_vp, 5);
    }

    public PlayerChooseEpisodeDialogBindingImpl(Object obj, View view, ViewPager2 viewPager2,
            MagicIndicator magicIndicator, LangTextView langTextView, LangTextView langTextView2,
            View view2) {
        // All five views go to the parent constructor in the same order they arrive.
        super(obj, view, viewPager2, magicIndicator, langTextView, langTextView2, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, but its value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; no view is written.
            this.mDirtyFlags = 0;
        }
    }
}
