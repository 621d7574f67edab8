/*
 * Success callback that ignores the response and sets logoutLiveData to true.
 */
package app.mine.logout

import com.garrilix.tool2.base.module.mine.destory.LogoutViewModel

class LogoutConfirmLambda(private val viewModel: LogoutViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.logoutLiveData.value = true
    }
}
