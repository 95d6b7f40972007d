/*
 * Callback with two methods, onCancel2 and onConfirm, for dialog actions.
 */
package com.welrovex.novelvideos.app.view.dialog;

public interface DialogActionListener {

    void onCancel2();

    void onConfirm();
}
