package spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import player.PlayerControlListener

/**
 * Builds a text in which given phrases are links: a tap on a phrase hands its url to the listener.
 */
class LinkTextBuilder(private val context: Context, private val listener: PlayerControlListener) {

    /** Colour resource of the link phrases; 0 keeps the text colour. */
    var linkColor: Int = 0

    /** Whether the built text reacts to taps. */
    var clickable: Boolean = false

    private var text: SpannableString = SpannableString("")

    /**
     * Marks the first occurrence of each phrase in text; the phrases pair in order with the urls.
     */
    fun setLinks(text: String, vararg phrasesAndUrls: String) {
        val spannable = SpannableString(text)
        val half = phrasesAndUrls.size / 2
        for (i in 0 until half) {
            val phrase = phrasesAndUrls[i]
            val url = phrasesAndUrls[half + i]
            val start = text.indexOf(phrase)
            if (phrase.isEmpty() || start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.openWebPage(url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (linkColor != 0) ds.color = context.resources.getColor(linkColor)
                    ds.isUnderlineText = false
                }
            }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.text = spannable
    }

    fun into(textView: TextView) {
        textView.text = text
        if (clickable) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = 0
        }
    }
}
