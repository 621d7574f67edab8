/*
 * Builds the mine tab: a user header and two lists fed by ToolMineViewModel, with each row's click
 * routed through openItem. onViewCreated first shows the user from the app config, then observes
 * the view model. The view model's user replaces the header, and its items are split so the
 * about-us row goes to the about list and the rest to the user list. userData keeps the last user
 * shown, and openItem reads its app_beian when it opens the about page.
 */
package app.tool.ui.module.page.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.tool.layouts.FragmentMineBinding
import app.channel.PrivacyUrls
import app.core.AppGlobals
import app.mine.about.AboutUsFragment
import app.mine.item.AboutItemAdapter
import app.mine.item.UserItemAdapter
import app.mine.logout.LogoutFragment
import com.bumptech.glide.Glide
import com.garrilix.common.bean.AppCommonConfigBean
import com.garrilix.tool2.R
import com.garrilix.tool2.base.bean.MineItem
import com.garrilix.tool2.base.module.BaseReplaceFragmentActivity
import com.garrilix.tool2.base.module.mine.ToolMineViewModel
import com.garrilix.toolweblib.ToolWebActivity
import com.garrilix.toolweblib.ui.recall.RecallAuthDialog
import data.prefs.getCurrentChannel

/**
 * The mine tab: the user at the top, then the user rows (agreement, privacy policy, account
 * cancellation, withdraw consent) and the about rows. Each row opens its page.
 */
class ToolThirdTabFragment : Fragment() {

    /**
     * Set in onCreateView; showUser and the observers read it, so they must run after that.
     */
    lateinit var mDatabinding: FragmentMineBinding

    /**
     * Created on first use in onViewCreated, with this fragment as the ViewModel store owner.
     */
    private val viewModel: ToolMineViewModel by lazy {
        ViewModelProvider(this).get(ToolMineViewModel::class.java)
    }

    private val userAdapter = UserItemAdapter()

    private val aboutAdapter = AboutItemAdapter()

    /** The user shown at the top: the mine answer's, else the one the app config gave. */
    private var userData: AppCommonConfigBean.UserDataBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabinding = FragmentMineBinding.inflate(inflater, container, false)
        mDatabinding.rvUser.layoutManager = LinearLayoutManager(requireContext())
        mDatabinding.rvUser.adapter = userAdapter
        mDatabinding.rvAbout.layoutManager = LinearLayoutManager(requireContext())
        mDatabinding.rvAbout.adapter = aboutAdapter
        // Items are looked up by position when clicked, so the listeners follow later setList
        // calls.
        userAdapter.setOnItemClickListener { _, _, position -> openItem(userAdapter.getItem(position)) }
        aboutAdapter.setOnItemClickListener { _, _, position -> openItem(aboutAdapter.getItem(position)) }
        return mDatabinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null config user leaves the header as it is.
        showUser(AppGlobals.appConfig?.user_data)
        viewModel.mineResultLiveData.observe(viewLifecycleOwner) { result ->
            result?.user_data?.let { showUser(it) }
        }
        viewModel.mineItemsLiveData.observe(viewLifecycleOwner) { items ->
            val (about, user) = items.partition { it.type == MineItem.TYPE_ABOUT_US }
            userAdapter.setList(user)
            aboutAdapter.setList(about)
        }
        // defaultItems calls getString, which needs the fragment attached, so the list is built
        // here.
        viewModel.requestMineData(defaultItems())
    }

    /**
     * Each row starts with a null url; the account-cancellation row then opens with "url" set to
     * an empty string.
     */
    private fun defaultItems(): List<MineItem> = listOf(
        MineItem(getString(R.string.tool2_mine_user_agreement), null, MineItem.TYPE_USER_AGREEMENT),
        MineItem(getString(R.string.tool2_mine_privacy_policy), null, MineItem.TYPE_PRIVACY_POLICY),
        MineItem(getString(R.string.tool2_mine_logout), null, MineItem.TYPE_LOGOUT),
        MineItem(getString(R.string.tool2_mine_recall_auth), null, MineItem.TYPE_RECALL_AUTH),
        MineItem(getString(R.string.tool2_mine_about_us), null, MineItem.TYPE_ABOUT_US)
    )

    private fun showUser(user: AppCommonConfigBean.UserDataBean?) {
        if (user == null) return
        userData = user
        val userInfo = mDatabinding.userInfo
        userInfo.tvUserName.text = user.uname.orEmpty()
        userInfo.tvUserId.text = getString(R.string.tool2_mine_uid, user.uid.orEmpty())
        // With no picture, the avatar view keeps what it already showed.
        if (!user.pic.isNullOrEmpty()) {
            Glide.with(this).load(user.pic).into(userInfo.ivAvatar)
        }
    }

    /**
     * Opens a row's page: the agreements of the current channel on the web page, the account
     * cancellation and about pages in the fragment host, and the withdraw-consent popup.
     */
    fun openItem(item: MineItem) {
        val activity = requireActivity()
        // The channel picks the agreement urls; a channel missing from a map falls back to the
        // general url.
        val channel = activity.getCurrentChannel()
        // A type matched by no branch does nothing.
        when (item.type) {
            MineItem.TYPE_USER_AGREEMENT -> ToolWebActivity.startWithUrl(
                activity, PrivacyUrls.userUrls[channel] ?: PrivacyUrls.userAgreementUrl, item.text.orEmpty(), true
            )
            MineItem.TYPE_PRIVACY_POLICY -> ToolWebActivity.startWithUrl(
                activity, PrivacyUrls.privacyUrls[channel] ?: PrivacyUrls.privacyUrl, item.text.orEmpty(), true
            )
            MineItem.TYPE_LOGOUT -> BaseReplaceFragmentActivity.startWithFragment(
                LogoutFragment(), activity, bundleOf("url" to item.url.orEmpty())
            )
            MineItem.TYPE_RECALL_AUTH -> RecallAuthDialog.showAuthDialog(activity)
            // Before any user has been shown, beian is an empty string and the about page shows no
            // filing number.
            MineItem.TYPE_ABOUT_US -> BaseReplaceFragmentActivity.startWithFragment(
                AboutUsFragment(), activity, bundleOf("beian" to userData?.app_beian.orEmpty())
            )
        }
    }
}
