/*
 * Reacts to a decoded barcode from the camera scan. It turns scanning off, averages the code's
 * result points, maps that spot from frame coordinates onto the viewfinder to show a marker,
 * toasts the decoded text and navigates back. The other overrides give the base scan fragment its
 * layout, the analyser and the viewfinder style, and they switch on scan feedback when a feedback
 * manager exists.
 */
package com.welrovex.novelvideos.ui.fragment.my

import analyze.Analyzer
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import barcode.BarcodeAnalyzer
import camerascan.CameraScan
import com.google.zxing.Result
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.view.zxinglite.zxing_lite.BarcodeCameraScanFragment
import scan.ScanResult
import java.util.Locale

class FullQRFragment : BarcodeCameraScanFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onScanResultCallback(result: ScanResult<Result>) {
        // Scanning is turned off first, so the analyser stops delivering results while this one is
        // handled and the screen closes.
        cameraScan?.scanEnabled = false
        // scaleX and scaleY hold the frame size as seen upright. For example, a 640x480 frame with
        // rotation 90 gives scaleX 480 and scaleY 640.
        val scaleX: Int
        val scaleY: Int
        val imageSize = result
        if (imageSize.rotation % 180 == 0) { // 旋转90或270度时宽高互换
            scaleX = imageSize.width
            scaleY = imageSize.height
        } else {
            scaleX = imageSize.height
            scaleY = imageSize.width
        }
        val rawResult = result.data
        // result.data is the ZXing result of the barcode analyser.
        val points = rawResult.resultPoints
        val pointsSize = points.size
        // An average needs at least one point. With no points, no marker is drawn, but the toast
        // and navigation below still run.
        if (pointsSize > 0) {
            var sumX = 0f
            var sumY = 0f
            points.forEach {
                sumX += it.x
                sumY += it.y
            }
            // The averages are truncated toward zero by toInt.
            val avgX = (sumX / pointsSize).toInt()
            val avgY = (sumY / pointsSize).toInt()

            val viewWidth = viewfinderView.width
            val viewHeight = viewfinderView.height
            Log.d(
                "FullQRFragment",
                String.format(
                    Locale.getDefault(),
                    "transform: %d,%d | %d,%d",
                    scaleX,
                    scaleY,
                    viewWidth,
                    viewHeight
                )
            )
            val point = Point()
            // 按居中裁剪方式把图像坐标换算为视图坐标
            val realScale = Math.max(viewWidth * 1f / scaleX, viewHeight * 1f / scaleY)
            val cutLeft = Math.abs(scaleX * realScale - viewWidth) / 2
            val cutTop = Math.abs(scaleY * realScale - viewHeight) / 2
            point.x = (avgX * realScale - cutLeft).toInt()
            point.y = (avgY * realScale - cutTop).toInt()
            viewfinderView.showResultPoint(point)
        }
        Toast.makeText(
            context,
            result.data.text,
            Toast.LENGTH_SHORT
        ).show()
        // Pops back off this screen once a code has been read.
        findNavControllerByFragment().navigateUp()
    }

    override fun getLayoutId(): Int {
        return R.layout.zxl_camera_scan
    }

    override fun initUI() {
        super.initUI()
        viewfinderView.setViewfinderStyle(1)

    }

    override fun createAnalyzer(): Analyzer {
        // Reads codes of every format anywhere in the frame.
        return BarcodeAnalyzer()
    }

    override fun initCameraScan(cameraScan: CameraScan) {
        super.initCameraScan(cameraScan)
        // The safe call means a missing feedback manager is simply skipped.
        cameraScan.feedbackManager?.enabled = true
    }

}
