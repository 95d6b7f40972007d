package textstyle

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.welrovex.novelvideos.R

/**
 * Shows a text with the first occurrence of one part of it in the app's highlight colour, as the
 * gift pages do for their sign-in line. Without that part the text is shown plain.
 */
object TextHighlighter {
    @JvmStatic
    fun highlight(context: Context, view: TextView, text: String, highlight: String) {
        val start = text.indexOf(highlight)
        if (start == -1) {
            view.text = text
            return
        }
        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color._FC3E3A)),
            start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = builder
    }
}
