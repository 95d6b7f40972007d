/*
 * Wires up pull-to-refresh, list setup and LoadSir state pages, and applies a paged
 * ListDataUiState to a BaseQuickAdapter. handleListResult and handleSmartListResult treat a result
 * the same way: a first-page success replaces the list, a later page appends, an empty first page
 * shows EmptyCallback, and a failed first page shows ErrorCallback. They differ in how they stop
 * loading, one through a SwipeRefreshLayout with the SwipeRecyclerView footer and the other
 * through a SmartRefreshLayout. The remaining functions are other call forms for registering
 * LoadSir and switching its states.
 */
package com.welrovex.novelvideos.app.ext

import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback
import com.welrovex.novelvideos.app.view.loadCallBack.LoadingCallback
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import net.sydalor.ListDataUiState

val defaultValue: Int = 0

fun bindSwipeRefresh(
    swipeRefreshLayout: SwipeRefreshLayout,
    onRefreshAction: () -> Unit
) {
    swipeRefreshLayout.apply {
        setOnRefreshListener { onRefreshAction.invoke() }

        val context = swipeRefreshLayout.context
        setColorSchemeColors(
            ContextCompat.getColor(context, R.color.black),

            )
        // With scale false, the spinner starts at defaultValue (0 px) and comes to rest 250 px
        // down.
        setProgressViewOffset(false, defaultValue, 250)
    }
}

fun setupRecyclerView(recyclerView: SwipeRecyclerView, bindAdapter: RecyclerView.Adapter<*>) {
    // Tells the list that its own size does not follow adapter changes, so item updates skip a
    // full relayout.
    recyclerView.setHasFixedSize(true)
    recyclerView.adapter = bindAdapter
    recyclerView.isNestedScrollingEnabled = true

}

/**
 * The same setup for callers that name the list as the receiver.
 */
fun RecyclerView.setupRecyclerView(bindAdapter: RecyclerView.Adapter<*>) {
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = true
}

fun <T> handleListResult(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    layoutService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) {

    //隐藏下拉刷新
    swipeRefreshLayout.isRefreshing = false
    // Footer state is set before the branch, from isEmpty and hasMore, for success and failure
    // alike.
    recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
    if (data.isSuccess) {
        // Checks run in order, so an empty first page shows EmptyCallback and the adapter keeps
        // its old items.
        when {
            //空
            data.isFirstEmpty -> layoutService.showCallback(EmptyCallback::class.java)
            //第一页 成功回调
            data.isRefresh -> {
                baseQuickAdapter.setList(data.listData)
                layoutService.showSuccess()
            }
            //不是第一页成功回调
            else -> {
                baseQuickAdapter.addData(data.listData)
                layoutService.showSuccess()
            }
        }
    } else {
        //错误回调
        //如果是第一页，显示错误界面，并提示错误信息，否则显示errorMsg
        val errorMsg = data.errMessage
        if (data.isRefresh) {
            showErrorState(layoutService, errorMsg)
        }
        else {
            // A later page failed: the items already loaded stay, and only the load-more footer
            // reports the error, with code 0.
            recyclerView.loadMoreError(0, errorMsg)
        }
    }
}

fun View.registerLoadSir(retryAction: () -> Unit): LoadService<*> {
    // Registers with LoadSir's default setup; the returned service wraps this view and calls
    // retryAction on reload.
    val loadSir = LoadSir.getDefault().register(this, ReloadCallbackListener(retryAction))
    loadSir.showSuccess() // 默认显示成功
    return loadSir
}




// ================= SmartRefreshLayout 版本 =================

/**
 * 列表状态处理：SmartRefreshLayout + RecyclerView + LoadService
 */
fun <T> handleSmartListResult(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    layoutService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    smartRefresh: SmartRefreshLayout
) {
    // 停止刷新动画
    smartRefresh.finishRefresh()

    if (data.isSuccess) {
        // When there is no further page, loading ends with the no-more-data footer; otherwise
        // loading ends as a success.
        if (!data.hasMore){
            // 没有更多数据了
            smartRefresh.finishLoadMoreWithNoMoreData()
        }else {
            smartRefresh.finishLoadMore(true)
        }
        when {

            data.isFirstEmpty -> layoutService.showCallback(EmptyCallback::class.java)
            data.isRefresh -> {
                Log.e("homeCacheData","add===>>11")
                baseQuickAdapter.setList(data.listData)
                layoutService.showSuccess()
            }
            else -> {
                Log.e("homeCacheData","add===>>22")
                baseQuickAdapter.addData(data.listData)
                layoutService.showSuccess()
            }
        }
    } else {
        val errorMsg = data.errMessage
        if (data.isRefresh) {
            showErrorState(layoutService,errorMsg)
        } else {

            Log.e("swipeRefreshLayout","swipeRefreshLayout11111")
            // Only a failed later page reports loading as failed; a failed first page leaves
            // load-more untouched.
            smartRefresh.finishLoadMore(false)
        }
    }
}




fun showErrorState(service: LoadService<*>, message : String) {
    service.setCallBack(ErrorCallback::class.java) { _, _ -> }
    service.showCallback(ErrorCallback::class.java)
}

fun showLoadingState(service: LoadService<*>) {
    service.showCallback(LoadingCallback::class.java)
}

// The call forms of the functions above that the pages use.
@JvmName("registerLoadSirOn")
fun registerLoadSir(view: View, onReload: () -> Unit): LoadService<Any> = view.registerLoadSir(onReload) as LoadService<Any>
fun createLoadService(view: View, onReload: () -> Unit): LoadService<Any> = registerLoadSir(view, onReload)
/**
 * JvmName avoids a JVM clash with showLoadingState(service), which compiles to the same static
 * signature.
 */
@JvmName("showLoadingStateOf")
fun LoadService<*>.showLoadingState() = showLoadingState(this)
fun LoadService<*>.showLoading() = showLoadingState(this)
fun LoadService<*>.showEmpty() = showCallback(EmptyCallback::class.java)
fun LoadService<*>.showError(message: String) = showErrorState(this, message)
