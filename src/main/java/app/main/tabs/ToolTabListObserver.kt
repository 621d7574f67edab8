/*
 * Takes a network result, casts it to ToolTabListResult and publishes its tab list to the view
 * model's tabsLiveData; errors are ignored.
 */
package app.main.tabs

import app.net.callback2.ResultCallback
import com.garrilix.tool2.base.bean.ToolTabListResult
import com.garrilix.tool2.base.module.main.ToolMainViewModel

class ToolTabListObserver(
    private val viewModel: ToolMainViewModel
) : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        (result as ToolTabListResult?)?.let {
            viewModel.tabsLiveData.value = it.list
        }
    }

    override fun onError(code: Int, message: String?) {
    }
}
