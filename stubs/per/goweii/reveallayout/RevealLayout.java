// Stand-in for RevealLayout (per.goweii.reveallayout, not served by Maven Central), written from the
// app's subclass (CollectView): a view with a checked and an unchecked layout; a tap toggles it, and
// the new layout spreads out from the tap point (expand) or the old one shrinks into it, over
// animDuration ms. a(attrs) is the setup hook the subclass overrides (run when built from XML); a
// tap during the animation turns it back only when allowRevert is set.
package per.goweii.reveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

public class RevealLayout extends FrameLayout {
    private boolean checkWithExpand = true;
    private boolean uncheckWithExpand;
    private long animDuration = 300;
    private boolean allowRevert;
    private View checkedView;
    private View uncheckedView;
    private boolean checked;
    private Animator animator;
    private float touchX;
    private float touchY;

    public RevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) a(attrs);
        setOnClickListener(v -> toggle());
    }

    protected void a(AttributeSet attrs) {
    }

    public void setCheckWithExpand(boolean checkWithExpand) {
        this.checkWithExpand = checkWithExpand;
    }

    public void setUncheckWithExpand(boolean uncheckWithExpand) {
        this.uncheckWithExpand = uncheckWithExpand;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setAllowRevert(boolean allowRevert) {
        this.allowRevert = allowRevert;
    }

    public void setCheckedLayoutId(int layoutId) {
        if (checkedView != null) removeView(checkedView);
        checkedView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        checkedView.setVisibility(checked ? VISIBLE : INVISIBLE);
        addView(checkedView);
    }

    public void setUncheckedLayoutId(int layoutId) {
        if (uncheckedView != null) removeView(uncheckedView);
        uncheckedView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        uncheckedView.setVisibility(checked ? INVISIBLE : VISIBLE);
        addView(uncheckedView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    private void toggle() {
        if (animator != null) {
            if (!allowRevert) return;
            animator.cancel();
        }
        checked = !checked;
        View shown = checked ? checkedView : uncheckedView;
        View hidden = checked ? uncheckedView : checkedView;
        if (shown == null || hidden == null) return;
        boolean expand = checked ? checkWithExpand : uncheckWithExpand;
        float radius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        shown.setVisibility(VISIBLE);
        hidden.setVisibility(VISIBLE);
        (expand ? shown : hidden).bringToFront();
        Animator reveal = ViewAnimationUtils.createCircularReveal(expand ? shown : hidden,
                (int) touchX, (int) touchY, expand ? 0 : radius, expand ? radius : 0);
        reveal.setDuration(animDuration);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hidden.setVisibility(INVISIBLE);
                if (animator == animation) animator = null;
            }
        });
        animator = reveal;
        reveal.start();
    }
}
