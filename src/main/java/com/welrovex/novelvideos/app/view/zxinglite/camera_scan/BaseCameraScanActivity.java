/*
 * Runs the screen's scan lifecycle: onCreate shows the layout and builds a CameraScan on the view
 * with id previewView. The scanner gets its analyser and this activity as result callback before
 * the camera starts. Each result is forwarded, cast to the subclass's type, and the scanner is
 * released in onDestroy.
 */
package com.welrovex.novelvideos.app.view.zxinglite.camera_scan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.welrovex.novelvideos.R;

import analyze.Analyzer;
import camerascan.CameraScan;
import camerascan.OnScanResultCallback;
import decode.ScanData;
import scan.ScanResult;

/**
 * Camera scan screen: shows getLayoutId(), sets up the scanner on the layout's previewView with
 * the analyser from createAnalyzer(), starts it, and hands every result to onScanResultCallback.
 */
public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements OnScanResultCallback {

    public CameraScan cameraScan;

    public abstract int getLayoutId();

    public abstract Analyzer createAnalyzer();

    public abstract void onScanResultCallback(ScanResult<T> result);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        PreviewView previewView = findViewById(R.id.previewView);
        // A layout without previewView gets no scanner, and cameraScan stays null.
        if (previewView != null) {
            cameraScan = new CameraScan(null, previewView);
            initCameraScan(cameraScan);
            // The analyser and callback are assigned in initCameraScan before the camera starts. A
            // subclass overriding initCameraScan should keep both assignments.
            cameraScan.startCamera();
        }
    }

    public void initCameraScan(CameraScan cameraScan) {
        cameraScan.analyzer = createAnalyzer();
        cameraScan.resultCallback = this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onScanResult(ScanResult<ScanData> result) {
        // The cast is unchecked, so T must match what the subclass's analyser produces. Otherwise
        // a ClassCastException surfaces in the subclass's handler.
        onScanResultCallback((ScanResult<T>) (ScanResult<?>) result);
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }
}
