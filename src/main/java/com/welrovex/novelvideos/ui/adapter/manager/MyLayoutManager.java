/*
 * LinearLayoutManager subclass whose only constructor is protected and passes a null Context to
 * the superclass.
 */
package com.welrovex.novelvideos.ui.adapter.manager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLayoutManager extends LinearLayoutManager {
    protected MyLayoutManager() {
        super(null);
    }
}
