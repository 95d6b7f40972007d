/*
 * A SwipeRecyclerView configured from XML attributes. The constructor picks a layout manager from
 * layoutManagerType and, when useDivider is set, attaches a DividerItemDecoration built by
 * createDivider. The divider mode follows the layout type: 0 gives row dividers, 1 column
 * dividers, and 2 and 3 grid dividers, with four edge switches collected into a DividerConfig.
 */
package com.welrovex.novelvideos.app.view.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrovex.novelvideos.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import recycler.DividerConfig;

public class XRecycleView extends SwipeRecyclerView {

    /**
     * Values of the layoutManagerType attribute. They are also passed below as LinearLayoutManager
     * orientations, where 0 is HORIZONTAL and 1 is VERTICAL.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int HORIZONTAL_GRID = 2;
    private static final int FLOW_GRID = 3;

    public XRecycleView(Context context) {
        this(context, null);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XRecycleView);
        // Defaults: type 0, three grid spans, nested scrolling on, no divider, a white 0 px
        // divider, no resource (-1), and the start, end and bottom switches on with the top switch
        // off.
        int lm = a.getInteger(R.styleable.XRecycleView_layoutManagerType, HORIZONTAL);
        int spanCount = a.getInteger(R.styleable.XRecycleView_spanCount, 3);
        boolean canScroll = a.getBoolean(R.styleable.XRecycleView_canScroll, true);
        boolean useDiff = a.getBoolean(R.styleable.XRecycleView_useDivider, false);
        int color = a.getColor(R.styleable.XRecycleView_dividerColor, Color.WHITE);
        int height = (int) a.getDimension(R.styleable.XRecycleView_dividerHeight, 0);
        int resId = a.getResourceId(R.styleable.XRecycleView_dividerResId, -1);
        boolean hasHeader = a.getBoolean(R.styleable.XRecycleView_useStartDivider, true);
        boolean hasHeadTer = a.getBoolean(R.styleable.XRecycleView_useTopDivider, false);
        boolean hasEnder = a.getBoolean(R.styleable.XRecycleView_useEndDivider, true);
        boolean hasEndTer = a.getBoolean(R.styleable.XRecycleView_useBottomDivider, true);

        DividerConfig config = new DividerConfig();
        config.useStartDivider = hasHeader;
        config.useTopDivider = hasHeadTer;
        config.useEndDivider = hasEnder;
        config.useBottomDivider = hasEndTer;
        //初始化布局管理器
        setNestedScrollingEnabled(canScroll);
        switch (lm) {
            case HORIZONTAL:
                // Type 0 passes 1, which is LinearLayoutManager.VERTICAL, so items stack
                // vertically and get row dividers; type 1 passes 0 and scrolls horizontally with
                // column dividers.
                setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
                break;
            case VERTICAL:
                setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
                break;
            case HORIZONTAL_GRID:
                setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                break;

            case FLOW_GRID:
                setLayoutManager(new FlowLayoutManager());
                break;
            // An unknown type leaves no layout manager set, and no divider is attached for it.
            default:
                //ignore
        }
        if (useDiff) {
            // Divider offsets give each side dividerSize / 2, so an odd height is made even: 5
            // becomes 4, giving halves of 2 that add up to the full gap.
            if (height % 2 != 0) {
                height--;
            }
            DividerItemDecoration decoration = null;
            switch (lm) {
                case HORIZONTAL:
                    decoration = createDivider(0, color, height, resId, config);
                    break;
                case VERTICAL:
                    decoration = createDivider(1, color, height, resId, config);
                    break;
                case FLOW_GRID:
                case HORIZONTAL_GRID:
                    decoration = createDivider(2, color, height, resId, config);
                    break;
            }
            if (decoration != null){
                addItemDecoration(decoration);
            }
        }

        a.recycle();
    }

    /**
     * Builds the divider from a drawable resource, from a color and height, or from the theme's list divider.
     */
    public final DividerItemDecoration createDivider(int orientation, int color, int height, int resId, DividerConfig config) {
        // The 2 px size is kept only on the theme-divider path; the other two branches overwrite
        // it.
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.dividerSize = 2;
        decoration.setOrientation(orientation);
        // A positive resource id takes priority over the height. Every branch sets dividerConfig
        // before returning, and getItemOffsets needs it.
        if (resId > 0) {
            decoration.drawable = ContextCompat.getDrawable(getContext(), resId);
            // The band thickness follows the drawable's intrinsic height in every mode, columns
            // included.
            decoration.dividerSize = decoration.drawable.getIntrinsicHeight();
            decoration.dividerConfig = config;
            return decoration;
        }
        if (height > 0) {

            decoration.dividerSize = height;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            decoration.paint = paint;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            decoration.dividerConfig = config;
            return decoration;
        }
        // Reads index 0 of ATTRS, the theme's list divider drawable.
        TypedArray array = getContext().obtainStyledAttributes(DividerItemDecoration.ATTRS);
        decoration.drawable = array.getDrawable(0);
        decoration.dividerConfig = config;
        array.recycle();
        return decoration;
    }
}
