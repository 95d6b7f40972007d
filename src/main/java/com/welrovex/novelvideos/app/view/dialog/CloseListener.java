/*
 * Single-method callback that runs after a dialog has been closed.
 */
package com.welrovex.novelvideos.app.view.dialog;

/**
 * 关闭dialog后的操作
 *
 */
public interface CloseListener {
    void onClose();
}
