package login

import android.app.Activity
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.data.response.LoginBean

/**
 * The Korean consent sheet asked for after a sign-in: onLoginResult prepares it for the login data
 * and the event code it posts back, onLoginFinished shows it.
 */
object LoginRewardDialogs {

    fun onLoginResult(activity: Activity, loginBean: LoginBean?, type: Int) {
        val dialog = KrRuleDialog(activity)
        dialog.data = loginBean
        dialog.type1 = type
        KrRuleDialog.lastInstance = KrRuleDialog.currentInstance
        KrRuleDialog.currentInstance = dialog
    }

    fun onLoginFinished() {
        KrRuleDialog.currentInstance?.show()
    }
}
