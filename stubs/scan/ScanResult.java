// Stand-in for the scan result of the camera-scan library the scan pages name under this short
// package (can't be had here): what one analysed camera frame gave.
package scan;

public class ScanResult<T> {

    public final T data;
    /** Size of the analysed frame, and its rotation in degrees relative to the display. */
    public final int width;
    public final int height;
    public int rotation;

    public ScanResult(T data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public T getData() {
        return data;
    }
}
