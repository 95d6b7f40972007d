package event

/**
 * The app's EventBus event: [code] says what happened; [data] (the sender's value, -1 when it has
 * none) and [extra] carry what goes with it. Subscribers read the fields under the other names
 * below as well.
 */
class EventMessage(val data: Any?, val code: Int, val extra: Any? = null) {

    constructor(code: Int) : this(null, code)

    val type: Int get() = code
    val kind: Int get() = code
    val index: Int get() = code
    val msgType: Int get() = code
    val targetId: Int get() = code
    val source: Any? get() = data
    val text: Any? get() = data
    val data1: Any? get() = extra
    val payload: Any? get() = extra
}
