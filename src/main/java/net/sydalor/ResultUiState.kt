/*
 * Holds an operation's outcome for the UI; errorCode defaults to "-1" and data to null.
 */
package net.sydalor

data class ResultUiState<out T> constructor(
    val isSuccess:Boolean,
    val errorCode:String="-1",
    val errorMsg:String="",
    val type:String="",
    val data: T?=null,
    val data1:Any?=null,
    val pos:Int=0,
    val isKr:Boolean?=false,
) {
}
