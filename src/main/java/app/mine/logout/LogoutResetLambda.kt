/*
 * Error callback that ignores the code and message and sets logoutLiveData to false.
 */
package app.mine.logout

import com.garrilix.tool2.base.module.mine.destory.LogoutViewModel

class LogoutResetLambda(
    private val viewModel: LogoutViewModel
) : (Int, String?) -> Unit {

    override fun invoke(p1: Int, p2: String?) {
        viewModel.logoutLiveData.value = false
    }
}
