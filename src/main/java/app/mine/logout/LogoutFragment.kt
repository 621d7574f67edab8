/*
 * Shows a logout page whose web view loads the url argument, with a bound click handler for
 * confirming. Confirming calls the logout API. A success sets the view model's logoutLiveData to
 * true and an error sets it to false, and LogoutObserver watches that value for as long as the
 * view exists.
 */
package app.mine.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.tool2.base.module.mine.destory.LogoutViewModel
import app.binding.tool.layouts.FragmentLogoutBinding
import app.core.tool.module.api.service.ToolApiService
import app.net.NetManager
import app.net.callback2.FunctionalResultCallback
import app.net.callback2.RetrofitCallback
import app.common.util.CommonUtils
import retrofit2.Call

class LogoutFragment : Fragment() {

    lateinit var mDatabinding: FragmentLogoutBinding

    /**
     * The view model is built directly on first use rather than through a ViewModelProvider, so it
     * lives only as long as this fragment instance.
     */
    private val viewModel: LogoutViewModel by lazy {
        LogoutViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabinding = FragmentLogoutBinding.inflate(inflater, container, false)
        mDatabinding.click = LogoutClickListener()

        CommonUtils.setBarTextColor(requireActivity(), true)
        return mDatabinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = arguments?.getString("url")
        // A missing url argument makes the web view load an empty string.
        mDatabinding.webviewId.loadUrl(url ?: "")

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.logoutLiveData.observe(viewLifecycleOwner, LogoutObserver.instance)
    }

    inner class LogoutClickListener {

        /**
         * 确认注销: asks the server to cancel the account; the answer sets logoutLiveData.
         */
        fun confirm() {
            @Suppress("UNCHECKED_CAST")
            (NetManager.createService(ToolApiService::class.java).logout() as Call<Any>)
                .enqueue(RetrofitCallback(FunctionalResultCallback(LogoutConfirmLambda(viewModel), LogoutResetLambda(viewModel))))
        }
    }

    companion object {

        const val DEFAULT_INDEX: Int = 0
    }
}
