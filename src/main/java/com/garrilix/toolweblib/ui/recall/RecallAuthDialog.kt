/*
 * A centered popup that asks the user to confirm withdrawing privacy consent. showAuthDialog
 * builds a PopupInfo that is sized to the screen and cannot be dismissed by back press or outside
 * touch, then shows the popup. onCreate binds the popup's view, attaches an AuthController to the
 * binding and puts the app label into the title. confirm removes the stored consent flag,
 * dismisses and finishes the activities through ActivityStack; cancel only dismisses.
 */
package com.garrilix.toolweblib.ui.recall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import app.binding.web.layouts.LibToolWebDialogRecallAuthBinding
import app.util.ActivityStack
import app.util.MmkvStore
import com.garrilix.toolweblib.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 * @des:撤回授权弹窗
 **/
@Keep
@SuppressLint("ViewConstructor")
class RecallAuthDialog(mContext: Context) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.lib_tool_web_dialog_recall_auth
    }

    private var binding: LibToolWebDialogRecallAuthBinding?=null

    override fun onCreate() {
        binding = DataBindingUtil.bind(getPopupImplView())
        binding?.controller = AuthController()
        // Every step uses safe calls, so a null binding leaves the title untouched.
        val tvTitle = binding?.tvTitle
        if (tvTitle != null) {
            val context = getContext()
            // 读取应用名称，失败时使用空字符串
            val appName = try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                // A styled label gives its plain text.
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            tvTitle.text = String.format("如您撤回隐私协议，将无法体验%s的全部功能", appName)
        }
    }

    @Keep
    inner class AuthController() {

        /**
         * Withdraws consent: the privacy dialog shows again on the next launch, and the app closes.
         */
        fun confirm() {
            // Removing the key leaves the flag absent rather than set to a value.
            MmkvStore.kv.removeValueForKey("KEY_IS_AGREE_PRIVACY")
            // The popup is dismissed first, then every activity in the stack is finished.
            dismiss()
            ActivityStack.getInstance().finishAll()
        }

        fun cancel() {
            dismiss()
        }
    }

    companion object {
        fun showAuthDialog(mContext: Context){
            val config: PopupInfo = PopupInfo().apply {
                popupAnimation = PopupAnimation.ScaleAlphaFromCenter
                // Neither back press nor an outside touch closes the popup; it closes only through
                // dismiss().
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
                //使用黑色半透明背景
                shadowBgColor = Color.parseColor("#dd000000")
                // maxHeight and maxWidth are the default display's full pixel size, so the popup
                // is not capped below the screen; if defaultDisplay is null, the metrics keep
                // their zero defaults.
                maxHeight = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                    DisplayMetrics().let { metric->
                        it.defaultDisplay?.getMetrics(metric)
                        metric
                    }
                }.heightPixels
                maxWidth = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                    DisplayMetrics().let { metric->
                        it.defaultDisplay?.getMetrics(metric)
                        metric
                    }
                }.widthPixels
            }
            val dialog = RecallAuthDialog(mContext)
            dialog.popupInfo=config
            dialog.show()
        }
    }
}
