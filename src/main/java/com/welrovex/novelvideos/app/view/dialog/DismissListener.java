/*
 * Single-method callback that runs when a dialog is dismissed.
 */
package com.welrovex.novelvideos.app.view.dialog;

/**
 * dismiss回调
 *
 */
public interface DismissListener {
    void onDismiss();
}
