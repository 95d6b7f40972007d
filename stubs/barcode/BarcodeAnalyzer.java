// Stand-in for the barcode analyser of the camera-scan library the scan pages name under this short
// package (can't be had here): reads any ZXing-supported barcode in the whole frame and gives the
// ZXing Result (text, format, result points) as the scan result's data.
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import analyze.Analyzer;
import scan.ScanResult;

public class BarcodeAnalyzer implements Analyzer {

    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public ScanResult<Result> analyze(byte[] luminance, int width, int height) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return new ScanResult<>(result, width, height);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
