// Stand-in for the camera configuration of the camera-scan library the scan pages name under this
// short package (can't be had here): which lens the scanner opens and whether it focuses by itself.
package scanconfig;

public class CameraConfig {

    /** Opens the back camera unless set to false. */
    public boolean backCamera = true;
    public boolean autoFocus = true;
}
