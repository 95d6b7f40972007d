/*
 * Holds an id and a mutable selected flag. The text form, equality and hash all use both fields,
 * so two beans with the same id stop being equal once only one is selected.
 */
package com.welrovex.novelvideos.app.view.dialog;

public final class EvaluateBean {
    public boolean selected = false;
    public final int id;

    @Override
    public String toString() {
        boolean selected = this.selected;
        return "EvaluateBean(selected=" + selected + ", id=" + this.id + ")";
    }

    @Override
    public int hashCode() {
        // Example: selected true and id 5 give 1 * 31 + 5 = 36, and clearing selected changes it
        // to 5.
        int selectedHash = this.selected ? 1 : 0;
        return selectedHash * 31 + Integer.hashCode(this.id);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EvaluateBean) {
                if (this.selected != ((EvaluateBean) other).selected) {
                    return false;
                }

                return this.id == ((EvaluateBean) other).id;
            } else {
                return false;
            }
        }

        return true;
    }

    public EvaluateBean(int id) {

        this.id = id;
    }
}
