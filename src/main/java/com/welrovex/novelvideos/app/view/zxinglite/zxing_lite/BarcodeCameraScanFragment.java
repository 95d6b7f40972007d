/*
 * Fragment version of the barcode scan screen, typed to the zxing Result. It uses the same layout
 * and analyzer as the activity, but none of its methods are final. It keeps the found viewfinder
 * in a public field.
 */
package com.welrovex.novelvideos.app.view.zxinglite.zxing_lite;

import android.view.View;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.zxinglite.camera_scan.BaseCameraScanFragment;
import com.welrovex.novelvideos.app.view.zxinglite.viewfinderview.ViewfinderView;

import com.google.zxing.Result;

import analyze.Analyzer;

import barcode.BarcodeAnalyzer;

public abstract class BarcodeCameraScanFragment extends BaseCameraScanFragment<Result> {
    /**
     * Set only in initUI, and only when the id check passes; otherwise it stays null.
     */
    public ViewfinderView viewfinderView;

    @Override
    public int getLayoutId() {
        return R.layout.zxl_camera_scan;
    }

    @Override
    public void initUI() {
        if (R.id.viewfinderView != View.NO_ID && R.id.viewfinderView != 0) {
            // Searches rootView, so the base class must have inflated the layout into rootView
            // before initUI runs.
            viewfinderView = rootView.findViewById(R.id.viewfinderView);
        }
        super.initUI();
    }

    @Override
    public Analyzer createAnalyzer() {
        return new BarcodeAnalyzer();
    }
}
