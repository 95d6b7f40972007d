package app.billing

import com.android.billingclient.api.BillingResult

/**
 * What runs once startConnection reports back.
 */
interface ProductQueryStep {
    fun onConnected()
    fun onServiceDisconnected()
    fun onSetupFailed(billingResult: BillingResult)
}
