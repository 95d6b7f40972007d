/*
 * Pins the base camera-scan activity to one layout and a barcode analyzer, with results typed as
 * ScanResult. All three overrides are final, so subclasses cannot change the layout, the UI setup
 * or the analyzer.
 */
package com.welrovex.novelvideos.app.view.zxinglite.zxing_lite;

import android.view.View;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.zxinglite.camera_scan.BaseCameraScanActivity;
import com.welrovex.novelvideos.app.view.zxinglite.viewfinderview.ViewfinderView;

import scan.ScanResult;

import analyze.Analyzer;

import barcode.BarcodeAnalyzer;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<ScanResult> {

    @Override
    public final int getLayoutId() {
        return R.layout.zxl_camera_scan;
    }

    @Override
    public final void initUI() {
        // The lookup runs only when the generated id is neither View.NO_ID nor 0, and the found
        // view stays in a local variable.
        if (R.id.viewfinderView != View.NO_ID && R.id.viewfinderView != 0) {
            ViewfinderView viewfinderView = findViewById(R.id.viewfinderView);

        }
        // Base setup runs only after the view lookup.
        super.initUI();
    }

    @Override
    public final Analyzer createAnalyzer() {
        // Each call builds a new analyzer instance.
        return new BarcodeAnalyzer();
    }
}
