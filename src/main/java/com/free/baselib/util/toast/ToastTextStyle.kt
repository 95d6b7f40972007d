package com.free.baselib.util.toast

/**
 * The look of the toast box: Black is a black box (the text takes the text appearance given to
 * ToastBox.init).
 */
enum class ToastTextStyle {
    Black
}
