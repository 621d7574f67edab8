package app.mine.logout

import android.widget.Toast
import androidx.lifecycle.Observer
import app.net.NetManager
import app.util.ActivityStack
import app.util.MmkvStore
import app.util.UserManager
import com.garrilix.tool2.R

/**
 * Acts on the logout answer: true means the account is cancelled, so the stored user id is dropped
 * and the app closes (the next start asks the server for a new user); false keeps the page open and
 * says the request failed.
 */
class LogoutObserver private constructor() : Observer<Boolean> {

    /**
     * Only true counts as a cancelled account. A null value is treated like false.
     */
    override fun onChanged(success: Boolean?) {
        val context = NetManager.context
        if (success == true) {
            // The uid is removed before the app closes, so the next start asks for a new user
            // instead of reusing it.
            MmkvStore.kv.removeValueForKey("KEY_UID")
            UserManager.uid = null
            Toast.makeText(context, R.string.tool2_logout_success, Toast.LENGTH_SHORT).show()
            // Closes every tracked activity, which ends the app's screens.
            ActivityStack.getInstance().finishAll()
        } else {
            Toast.makeText(context, R.string.tool2_logout_fail, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        val instance: LogoutObserver by lazy { LogoutObserver() }
    }
}
