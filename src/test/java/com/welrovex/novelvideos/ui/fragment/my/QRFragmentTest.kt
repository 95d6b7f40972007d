/*
 * Tests web QR login by drawing QR codes with ZXing and passing them to the scan page's scanner as
 * raw camera frames, then following what the app does with the decoded URL. scan opens the page
 * and waits for the scanner to start. If a frame is not read, it retries with a fresh
 * server-issued auth key. keyState then asks the server for that key's state through the same API
 * the app uses. Camera permission is granted before each launch, and one test revokes it to reach
 * the settings hand-off.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Web QR login: a QR code made here is shown to the camera stand-in as a frame, decoded, checked
 * against Setting/getConfig allow_hosts, and confirmed with h5/login/confirm.
 */
@RunWith(RobolectricTestRunner::class)
class QRFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }

        /** A camera frame (grey-scale Y plane) showing a QR code of [text]. */
        fun frameOf(text: String, size: Int = 240): ByteArray {
            // The writer returns a size-by-size bit matrix. get takes (x, y), so for the row-major
            // frame i % size is the column and i / size the row.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            // Set modules become 0 (dark) and empty ones 255 (light), one luminance byte per
            // pixel; 255.toByte() is stored as -1 in Kotlin's signed Byte.
            return ByteArray(size * size) { i -> if (matrix.get(i % size, i / size)) 0 else 255.toByte() }
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Granted before launch so the scan page can start its camera without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        AppTestEnv.newUser()
        activity = launchApp()
        waitForFragment<MainFragment01>(activity)
    }

    /**
     * Opens the scan page and shows it the web page's QR code of [urlOf] (its auth key). ZXing reads
     * some few codes of a plain, sharp image wrongly; as the web page would, a fresh key and code are
     * then shown.
     */
    private fun scan(urlOf: (String) -> String): String {
        nav(activity).navigate(R.id.action_to_qRFragment)
        val qr = waitForFragment<QRFragment>(activity)
        // scanner is nullable until the page creates it, hence the safe call in the wait.
        waitUntil("camera started") { qr.scanner?.isStarted == true }
        repeat(3) {
            val key = AppTestEnv.server.issueAuthKey("http://127.0.0.1/web/home")
            // A true result means the frame was accepted, and the key it was built from is
            // returned so the test can look it up on the server.
            if (qr.scanner!!.onFrame(frameOf(urlOf(key)), 240, 240)) return key
        }
        throw AssertionError("the frames hold no readable QR code")
    }

    /**
     * Only the response code is kept; the tests compare it with what the server gives for a key
     * that was used and one still pending.
     */
    private fun keyState(key: String) =
        call { verifyH5AuthKey(mapOf("auth_key" to key, "sign" to "s", "os" to "android")) }.code

    @After
    fun close() {
        AppTestEnv.closeApp()
    }

    @Test
    fun aCodeFromAnAllowedHostLeadsToTheConfirmCallWithItsKey() {
        val key = scan { "http://127.0.0.1/h5/login?action=login&auth_key=$it&redirect_url=http%3A%2F%2F127.0.0.1%2Fweb%2Fhome&sign=s" }

        val confirm = waitForFragment<ScanLoginFragment>(activity)
        waitUntil("confirm button") { confirm.mBinding.tvAllowLogin.isShown }
        confirm.mBinding.tvAllowLogin.performClick()

        waitUntil("key used by h5/login/confirm") { keyState(key) == "1301" }
        waitUntil("success shown") { confirm.mBinding.scanSuccess.isShown }
    }

    @Test
    fun aCodeFromAHostOutsideAllowHostsIsRefused() {
        val key = scan { "http://login.elsewhere.example/h5/login?action=login&auth_key=$it&sign=s" }

        // Two seconds with no navigation away from the scan page shows the refused code was not
        // acted on.
        settle(2000)
        assertEquals(R.id.qRFragment, nav(activity).currentDestination!!.id)
        assertEquals("0", keyState(key)) // still pending: never confirmed
    }

    @Test
    fun aDeniedCameraLeadsToTheAppsSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        nav(activity).navigate(R.id.action_to_qRFragment)
        val qr = waitForFragment<QRFragment>(activity)
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // the reader denies the system's camera prompt
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil("camera-access dialog") { qr.parentFragmentManager.findFragmentByTag("PermissionDialog")?.view != null }
        qr.parentFragmentManager.findFragmentByTag("PermissionDialog")!!.requireView().findViewById<android.view.View>(R.id.tv_open).performClick()

        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + activity.packageName, settings.data.toString())
    }
}
