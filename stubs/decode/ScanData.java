// Stand-in for the decoded code of the camera-scan library the scan pages name under this short
// package (can't be had here): the text read from one barcode and its format.
package decode;

import com.google.zxing.BarcodeFormat;

public class ScanData {

    public final String text;
    public final BarcodeFormat format;

    public ScanData(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }
}
