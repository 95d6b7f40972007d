// Stand-in for the frame analyser of the camera-scan library the scan pages name under this short
// package (can't be had here): turns one grey-scale camera frame into a scan result, or null when
// nothing was read.
package analyze;

import scan.ScanResult;

public interface Analyzer {
    ScanResult<?> analyze(byte[] luminance, int width, int height);
}
