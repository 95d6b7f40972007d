/*
 * Handles taps on the rule consent checkboxes of a KrRuleDialog, with the action code choosing
 * which box this listener serves. Each box keeps its checked state as a Boolean in its view tag,
 * and any tag that is not true counts as unchecked. Action 0 is the select-all box: it flips all
 * four boxes together and enables or disables the login button itself. Actions 1 and 2, and any
 * other code, flip one box and leave the button to refreshLoginState.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import com.welrovex.novelvideos.R
import appcontext.AppContextHolder

class KrRuleCheckListener(
    val dialog: KrRuleDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val d = dialog
                // The choice follows only the select-all box's own tag, not the other three: if it
                // is checked every box is cleared, otherwise every box is checked, so a first tap
                // on an untouched dialog checks all four.
                if (d.allCheck?.tag == true) {
                    d.allCheck?.setImageResource(R.mipmap.rule_uncheck)
                    d.allCheck1?.setImageResource(R.mipmap.rule_uncheck)
                    d.allCheck2?.setImageResource(R.mipmap.rule_uncheck)
                    d.allCheck3?.setImageResource(R.mipmap.rule_uncheck)
                    d.tvLogin?.setBackgroundResource(R.drawable.login_kr_uncheck_bg)
                    // The text stays white in both states; only the background and the enabled
                    // flag show whether login is allowed.
                    d.tvLogin?.setTextColor(
                        AppContextHolder.getContext().resources.getColor(R.color.white)
                    )
                    d.tvLogin?.isEnabled = false
                    d.allCheck?.tag = false
                    d.allCheck1?.tag = false
                    d.allCheck2?.tag = false
                    d.allCheck3?.tag = false
                } else {
                    d.allCheck?.setImageResource(R.mipmap.rule_checked)
                    d.allCheck1?.setImageResource(R.mipmap.rule_checked)
                    d.allCheck2?.setImageResource(R.mipmap.rule_checked)
                    d.allCheck3?.setImageResource(R.mipmap.rule_checked)
                    d.tvLogin?.setBackgroundResource(R.drawable.login_kr_bg)
                    d.tvLogin?.setTextColor(
                        AppContextHolder.getContext().resources.getColor(R.color.white)
                    )
                    d.tvLogin?.isEnabled = true
                    d.allCheck?.tag = true
                    d.allCheck1?.tag = true
                    d.allCheck2?.tag = true
                    d.allCheck3?.tag = true
                }
            }
            1 -> {
                val d1 = dialog
                // Only this box's tag and image change here; refreshLoginState runs after the
                // toggle so it sees the new tag.
                if (d1.allCheck1?.tag == true) {
                    d1.allCheck1?.setImageResource(R.mipmap.rule_uncheck)
                    d1.allCheck1?.tag = false
                } else {
                    d1.allCheck1?.setImageResource(R.mipmap.rule_checked)
                    d1.allCheck1?.tag = true
                }
                d1.refreshLoginState()
            }

            2 -> {
                val d2 = dialog
                if (d2.allCheck2?.tag == true) {
                    d2.allCheck2?.setImageResource(R.mipmap.rule_uncheck)
                    d2.allCheck2?.tag = false
                } else {
                    d2.allCheck2?.setImageResource(R.mipmap.rule_checked)
                    d2.allCheck2?.tag = true
                }
                d2.refreshLoginState()
            }

            else -> {
                // Any action other than 0, 1 or 2 serves the third box.
                val d3 = dialog
                if (d3.allCheck3?.tag == true) {
                    d3.allCheck3?.setImageResource(R.mipmap.rule_uncheck)
                    d3.allCheck3?.tag = false
                } else {
                    d3.allCheck3?.setImageResource(R.mipmap.rule_checked)
                    d3.allCheck3?.tag = true
                }
                d3.refreshLoginState()
            }
        }
    }

}
