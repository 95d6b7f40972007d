package span

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Makes two labels inside a text tappable. A tap hands onLinkClick a TextView holding the tapped
 * label, so the caller tells the links apart by their text.
 */
class PrivacySpanHelper(private val context: Context, private val onLinkClick: (View) -> Unit) {
    /** Colour resource of the links; 0 keeps the text view's link colour. */
    var spanColor: Int = 0
    var underline: Boolean = true
    private var content: String = ""
    private var labels: List<String> = emptyList()

    /** The urls belong to the labels; onLinkClick decides what a tap opens. */
    fun setContent(text: String, firstLabel: String, secondLabel: String, firstUrl: String, secondUrl: String) {
        content = text
        labels = listOf(firstLabel, secondLabel)
    }

    fun attachTo(textView: TextView) {
        val builder = SpannableStringBuilder(content)
        for (label in labels) {
            val start = content.indexOf(label)
            if (label.isEmpty() || start < 0) continue
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClick(TextView(context).apply { text = label })
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (spanColor != 0) ds.color = ContextCompat.getColor(context, spanColor)
                    ds.isUnderlineText = underline
                }
            }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
