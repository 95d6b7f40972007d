/*
 * DialogFragment base that records its host BaseActivity on attach. Showing it first removes any
 * fragment already under the same tag; if that throws, it falls back to adding itself and
 * committing with state loss allowed. Dismissing also allows state loss, and any errors from show
 * or dismiss are swallowed.
 */
package com.welrovex.novelvideos.app.view.dialog.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrovex.novelvideos.app.base.BaseActivity;

public class BaseDialogFragment extends DialogFragment {

    public BaseActivity activity;

    public BaseDialogFragment() {

    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked, so attaching to a host that is not a BaseActivity throws
        // ClassCastException.
        this.activity = (BaseActivity) context;
    }

    @Override
    public final void show(FragmentManager fm, String tag) {
        try {
            // Skips showing only when no activity is attached while a dialog is already on screen.
            if (activity == null && (getDialog() != null ? getDialog().isShowing() : false)) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = fm.findFragmentByTag(tag);
            // Removing the old fragment in the same transaction that super.show commits leaves a
            // single fragment under this tag.
            if (fragment != null) {
                ft.remove(fragment);
                super.show(ft, tag);
            } else {
                super.show(fm, tag);
            }
        } catch (Throwable e) {
            // If showing throws, for example because commit is refused after the state was saved,
            // the fragment is added with commitAllowingStateLoss; a second failure is ignored.
            try {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (Throwable e1) {
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Unlike dismiss, this does not throw after onSaveInstanceState.
            dismissAllowingStateLoss();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
