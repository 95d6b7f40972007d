/*
 * Holds one paged list load's outcome for the UI, with error details and paging flags.
 */
package net.sydalor

data class ListDataUiState<T>(
    var isSuccess:Boolean,
    val errCode:String = "", // 错误码
    val errMessage:String = "", // 错误信息
    val isRefresh:Boolean =false,
    val isEmpty:Boolean =false, // 是否是空数据
    val hasMore:Boolean=false, // 是否还有更多数据
    val isFirstEmpty:Boolean=false, // 是否是第一次加载空数据
    var listData:ArrayList<T>   // 数据
)
