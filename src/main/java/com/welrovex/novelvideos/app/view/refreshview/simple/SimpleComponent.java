/*
 * Adapts any View into a refresh header or footer. Built around a wrapped view, it forwards each
 * RefreshInternal callback to that view when the view implements RefreshInternal, and otherwise
 * falls back to defaults. A header wrapped in a footer, or the reverse, is mirrored vertically
 * when its spinner style is MatchLayout. onStateChanged shifts state ordinals by one so the
 * wrapped part receives states of its own kind. The spinner style is resolved lazily and cached,
 * and equals treats a wrapper and its wrapped view as the same component.
 */
package com.welrovex.novelvideos.app.view.refreshview.simple;

import api.RefreshFooter;
import api.RefreshHeader;
import api.RefreshInternal;
import api.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import style.SpinnerStyle;

import com.welrovex.novelvideos.app.view.refreshview.constant.RefreshState;

import kernel.RefreshKernel;

import layout.ComponentLayoutParams;

/**
 * 通用组件
 */
public abstract class SimpleComponent extends RelativeLayout implements RefreshInternal {
    /**
     * The view that getView returns; it stays null for instances made with the XML constructor, in
     * which case this component is its own view.
     */
    public View contentView;
    /**
     * Callback target, null when the wrapped view isn't a RefreshInternal; every forwarding method
     * also checks that it isn't this, since delegating to itself would recurse without end.
     */
    public RefreshInternal wrappedComponent;

    /**
     * Cached result of getSpinnerStyle; a subclass can set it to bypass the lookup.
     */
    public SpinnerStyle spinnerStyle;

    public SimpleComponent(@NonNull View wrapped) {
        super(wrapped.getContext(), null, 0);
        this.contentView = wrapped;
        this.wrappedComponent = wrapped instanceof RefreshInternal ? (RefreshInternal) wrapped : null;
        // scaleY of -1 flips the wrapped view upside down, so a MatchLayout header used as a
        // footer, or the reverse, faces the opposite edge.
        if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader
                && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter
                && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            wrappedComponent.getView().setScaleY(-1);
        }
    }

    public SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //<editor-fold desc="RefreshInternal">
    @Override
    @NonNull
    public View getView() {
        return contentView == null ? this : contentView;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            // Results from the wrapped component aren't cached, so it is asked again on each call.
            return wrappedComponent.getSpinnerStyle();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof ComponentLayoutParams) {
                // Assigned even when null, so a null style in the params falls through to the
                // height check below.
                spinnerStyle = ((ComponentLayoutParams) lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                // A height of 0 or MATCH_PARENT picks the first SpinnerStyle, in values order,
                // whose scale flag is set; if no style has it, the lookup ends at Translate.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.scale) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }
        // Default when nothing else decides; it is cached so the next call returns at the first
        // check.
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // Without a delegate, a ComponentLayoutParams on the content view supplies the
            // background color that the kernel is asked to draw for this component.
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof ComponentLayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((ComponentLayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // False when there is no delegate.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    public boolean setNoMoreData(boolean noMoreData) {
        // False when the wrapped component is null or isn't a footer; instanceof is false for
        // null, so no separate null check is needed.
        return wrappedComponent instanceof RefreshFooter && ((RefreshFooter) wrappedComponent).setNoMoreData(noMoreData);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // Worked example: when a footer wraps a header and receives a footer state with
            // ordinal 12 that isn't two-level, it passes ordinal 11 on. Two-level states and
            // states of the other kind pass through unchanged.
            if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader) {
                // footer states map to the header state one position before
                if (oldState.isFooter && oldState.isFooter && !oldState.isTwoLevel) {
                    oldState = RefreshState.values()[oldState.ordinal() - 1];
                }
                if (newState.isFooter && newState.isFooter && !newState.isTwoLevel) {
                    newState = RefreshState.values()[newState.ordinal() - 1];
                }
            } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter) {
                // header states map to the footer state one position after
                if (oldState.isHeader && oldState.isHeader && !oldState.isTwoLevel) {
                    // For example, a header state with ordinal 11 reaches the wrapped footer as
                    // ordinal 12.
                    oldState = RefreshState.values()[oldState.ordinal() + 1];
                }
                if (newState.isHeader && newState.isHeader && !newState.isTwoLevel) {
                    newState = RefreshState.values()[newState.ordinal() + 1];
                }
            }
            // Without a delegate the state change is dropped.
            wrappedComponent.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Example: a SimpleComponent wrapping view V equals any RefreshInternal whose getView()
        // returns V, including another SimpleComponent wrapping the same V.
        return super.equals(obj) || (obj instanceof RefreshInternal && getView() == ((RefreshInternal) obj).getView());
    }
    //</editor-fold>
}
