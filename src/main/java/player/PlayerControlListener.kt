package player

/**
 * Receives a tapped link of a text built by spans.LinkTextBuilder.
 */
interface PlayerControlListener {
    fun openWebPage(url: String?)
}
