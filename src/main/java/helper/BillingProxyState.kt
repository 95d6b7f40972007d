package helper

/** Whether the billing proxy screen's stop should schedule work (read by ActivityLifecycleWatcher). */
object BillingProxyState {
    var active: Boolean? = null
}
