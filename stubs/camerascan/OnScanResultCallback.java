// Stand-in for the result callback of the camera-scan library the scan pages name under this short
// package (can't be had here).
package camerascan;

import decode.ScanData;
import scan.ScanResult;

public interface OnScanResultCallback {
    void onScanResult(ScanResult<ScanData> result);
}
