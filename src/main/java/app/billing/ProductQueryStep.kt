package app.billing

import com.android.billingclient.api.BillingResult

/**
 * One step that waits on the billing connection: told when it is set up, when setup fails and when
 * the service disconnects.
 */
interface ProductQueryStep {
    fun onConnected()

    fun onDisconnected()

    fun onSetupFailed(billingResult: BillingResult)
}
