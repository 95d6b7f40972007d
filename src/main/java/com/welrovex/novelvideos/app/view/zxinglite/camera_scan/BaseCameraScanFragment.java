/*
 * Runs the page's scan lifecycle, tied to the fragment's view. onCreateView inflates the layout
 * without attaching it and builds a CameraScan, with this fragment as owner, on the view with id
 * previewView. The scanner gets its analyser and this fragment as result callback before the
 * camera starts. Results are forwarded, cast to the subclass's type, and the scanner is released
 * when the view is destroyed.
 */
package com.welrovex.novelvideos.app.view.zxinglite.camera_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.welrovex.novelvideos.R;

import analyze.Analyzer;
import camerascan.CameraScan;
import camerascan.OnScanResultCallback;
import decode.ScanData;
import scan.ScanResult;

/**
 * Camera scan page: inflates getLayoutId(), sets up the scanner on the layout's previewView with
 * the analyser from createAnalyzer(), starts it, and hands every result to onScanResultCallback.
 */
public abstract class BaseCameraScanFragment<T> extends Fragment implements OnScanResultCallback {

    public View rootView;
    public CameraScan cameraScan;

    public abstract int getLayoutId();

    public abstract Analyzer createAnalyzer();

    public abstract void onScanResultCallback(ScanResult<T> result);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Runs before the view is returned, so rootView is already set when initUI looks up
        // previewView. A layout without it leaves cameraScan null.
        initUI();
        return rootView;
    }

    public void initUI() {
        PreviewView previewView = rootView.findViewById(R.id.previewView);
        if (previewView != null) {
            cameraScan = new CameraScan(this, previewView);
            initCameraScan(cameraScan);
            cameraScan.startCamera();
        }
    }

    /**
     * Called from initUI before startCamera. An override should still set the analyser and
     * callback, or results never reach this fragment.
     */
    public void initCameraScan(CameraScan cameraScan) {
        cameraScan.analyzer = createAnalyzer();
        cameraScan.resultCallback = this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onScanResult(ScanResult<ScanData> result) {
        // The cast is unchecked, so T must match what the subclass's analyser produces.
        onScanResultCallback((ScanResult<T>) (ScanResult<?>) result);
    }

    @Override
    public void onDestroyView() {
        // Released with the view rather than the fragment. A view created again later builds a new
        // scanner in initUI.
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroyView();
    }
}
