/*
 * Interface with no methods, taken by MoreVideoDialog.setMoreClickListener.
 */
package com.welrovex.novelvideos.app.view.dialog;

public interface MoreClickListener {
}
