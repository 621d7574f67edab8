/*
 * Fills an about page with the app's label, its version name formatted into a string resource, and
 * the filing number passed in the fragment arguments. The binding is created in onCreateView and
 * its views are filled in onViewCreated.
 */
package app.mine.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.tool.layouts.FragmentAboutUsBinding
import com.garrilix.tool2.R

/**
 * 关于我们: the app's name and version, and the filing number (argument "beian") when there is one.
 */
class AboutUsFragment : Fragment() {

    lateinit var mDatabinding: FragmentAboutUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabinding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return mDatabinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        mDatabinding.tvAppName.text = context.applicationInfo.loadLabel(context.packageManager)
        // versionName can be null, so orEmpty passes an empty string into the format instead.
        mDatabinding.tvVersion.text = getString(R.string.tool2_mine_version, packageInfo.versionName.orEmpty())
        // Missing arguments or a missing "beian" key leave the text empty.
        mDatabinding.tvBeian.text = arguments?.getString("beian").orEmpty()
    }
}
