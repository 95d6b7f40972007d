// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by Maven Central), written from
// the app's popups. show() (also called o()) lays this view over the activity's content: a shade
// (settings b_3.d/e) and, inside it, the content holder with the layout of getImplLayoutId();
// onCreate() runs once, before the first showing. dismiss() (also called b()) takes it off again
// and removes the fragments named by getInternalFragmentNames(). The back key and a tap on the
// shade close the popup unless b_3.a / b_3.b say no.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.enums.PopupStatus;

import java.util.List;

import z8.j_2;

public class BasePopupView extends FrameLayout {
    /** Settings of this popup. */
    public j_2 b_3 = new j_2();
    protected final FrameLayout popupContentView;
    private View popupImplView;
    private PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (info().b == null || info().b) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && (info().a == null || info().a)) dismiss();
            return true;
        });
    }

    /** Layout put in the content holder; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Simple class names of fragments that live in the popup; they are removed on dismiss. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    /** Inflates the content layout if that has not happened yet. */
    public void p() {
        if (popupImplView != null || getImplLayoutId() == 0) return;
        popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
        popupContentView.addView(popupImplView);
    }

    public void show() {
        if (popupStatus == PopupStatus.Show) return;
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        p();
        if (!created) {
            created = true;
            onCreate();
        }
        setBackgroundColor(info().d == null || info().d ? info().e : 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        requestFocus();
    }

    public void o() {
        show();
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        List<String> names = getInternalFragmentNames();
        Activity activity = findActivity(getContext());
        if (names != null && activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : manager.getFragments()) {
                if (names.contains(fragment.getClass().getSimpleName())) transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public void b() {
        dismiss();
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    /** Places the content holder in this view. */
    protected void setContentGravity(int gravity, int width, int height) {
        popupContentView.setLayoutParams(new LayoutParams(width, height, gravity));
    }

    private j_2 info() {
        return b_3 != null ? b_3 : new j_2();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
