// Stand-in for the camera scanner of the camera-scan library the scan pages name under this short
// package (can't be had here; the camera is a device). It keeps the scanner's settings and state
// for its fragment and preview; camera frames are handed to it through onFrame (a test gives
// them), each one is decoded with ZXing while scanning is enabled, and a decoded QR code goes to
// resultCallback.
package camerascan;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import decode.ScanData;
import scan.ScanResult;
import scanconfig.CameraConfig;

public class CameraScan {

    /** Sound and vibration on a decoded code. */
    public static class FeedbackManager {
        public boolean enabled;
        public boolean beepEnabled;
        public boolean vibrateEnabled;
    }

    public final Fragment fragment;
    public final PreviewView previewView;
    public CameraConfig cameraConfig = new CameraConfig();
    /** Frame analyser (an analyze.Analyzer); null decodes QR codes with ZXing. */
    public Object analyzer;
    public FeedbackManager feedbackManager = new FeedbackManager();
    public OnScanResultCallback resultCallback;
    /** Frames are decoded only while this is true. */
    public boolean scanEnabled = true;
    private boolean started;

    public CameraScan(Fragment fragment, PreviewView previewView) {
        this.fragment = fragment;
        this.previewView = previewView;
    }

    public void startCamera() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * One grey-scale camera frame (the Y plane, width x height bytes). Returns true when a code was
     * read and handed to resultCallback.
     */
    public boolean onFrame(byte[] luminance, int width, int height) {
        if (!started || !scanEnabled) {
            return false;
        }
        if (analyzer instanceof analyze.Analyzer) {
            ScanResult found = ((analyze.Analyzer) analyzer).analyze(luminance, width, height);
            if (found == null) {
                return false;
            }
            if (resultCallback != null) {
                resultCallback.onScanResult(found);
            }
            return true;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            return false;
        }
        if (resultCallback != null) {
            resultCallback.onScanResult(new ScanResult<>(
                    new ScanData(result.getText(), result.getBarcodeFormat()), width, height));
        }
        return true;
    }

    public void release() {
        started = false;
        resultCallback = null;
    }
}
