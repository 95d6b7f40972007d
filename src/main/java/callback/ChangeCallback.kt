package callback

/**
 * Told when something it watches changed: the text of a search box, the layout of a view.
 */
fun interface ChangeCallback {
    fun onChanged()
}
