/*
 * A clickable span that does nothing on click and draws its text in the _EC008C color resource,
 * read through the app context, without an underline.
 */
package com.welrovex.novelvideos.app.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import appcontext.AppContextHolder

import com.welrovex.novelvideos.R

class NoUnderlineClickableSpan : ClickableSpan(){
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = AppContextHolder.getContext().resources.getColor(R.color._EC008C)
        ds.isUnderlineText = false
    }


}
