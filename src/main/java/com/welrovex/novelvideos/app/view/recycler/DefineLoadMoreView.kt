/*
 * The list drives this footer through the SwipeRecyclerView.LoadMoreView calls, and each call
 * picks which child shows. noMoreData and the spinner's visibility then decide whether a tap may
 * start a load. A tap calls the lambda set by setmLoadMoreListener when there is one; otherwise it
 * calls the listener handed over in onWaitToLoadMore.
 */
package com.welrovex.novelvideos.app.view.recycler

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welrovex.novelvideos.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Footer of a paged list: a spinner while the next page loads, a text when there is no more data
 * or the load failed; tapping it while idle asks for the next page.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val progressBar = ProgressBar(context)
    private val textView = TextView(context)
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    /**
     * When set, taps call this lambda in place of loadMoreListener.
     */
    private var mLoadMoreListener: (() -> Unit)? = null
    private var noMoreData = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(size, size))
        addView(textView)
        // Hidden until the list first reports a load state.
        visibility = GONE
        setOnClickListener(this)
    }

    fun setLoadViewColor(color: ColorStateList) {
        progressBar.indeterminateTintList = color
        textView.setTextColor(color)
    }

    fun setmLoadMoreListener(listener: () -> Unit) {
        mLoadMoreListener = listener
    }

    override fun onLoading() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
        textView.visibility = GONE
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // Stored so that onClick ignores taps once there is nothing left to load.
        noMoreData = !hasMore
        if (!hasMore) {
            visibility = VISIBLE
            progressBar.visibility = GONE
            textView.visibility = VISIBLE
            textView.setText(R.string.load_more_no_more)
        } else {
            // INVISIBLE rather than GONE, so the footer keeps its height while more pages remain.
            visibility = INVISIBLE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        // A new wait state means more data may come, so taps are accepted again.
        noMoreData = false
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.setText(R.string.load_more_click)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        // A failed load leaves the footer tappable for a retry.
        noMoreData = false
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.visibility = VISIBLE
        textView.text = if (errorMessage.isNullOrEmpty()) context.getString(R.string.load_more_error) else errorMessage
    }

    override fun onClick(v: View?) {
        // Only an idle footer (waiting or failed) starts a load; a tap while loading does nothing.
        if (progressBar.visibility == VISIBLE || noMoreData) return
        // Shows the spinner before calling out, so a second tap during the load is ignored by the
        // check above.
        onLoading()
        // Falls back to the SwipeRecyclerView listener only when no lambda was set.
        mLoadMoreListener?.invoke() ?: loadMoreListener?.onLoadMore()
    }
}
