package com.garrilix.tool_switch.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Process
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import tool.switchmanage.binding.SwitchManageDialogBinding
import app.channel.ChannelManager
import app.channel2.ChannelConfig
import data.prefs.getCurrentChannel
import com.garrilix.tool_switch.R
import com.lxj.xpopup.core.CenterPopupView
import app.net.NetManager
import app.net.retrofit.RetrofitHolder
import app.net3.AppConfig
import app.net3.RetrofitManager
import ui.toast.ToastHelper

@SuppressLint("ViewConstructor")
class SwitchManageDialog(context: Context) : CenterPopupView(context) {
    internal var hostMode = false
    internal var currentChannel: String? = null

    override fun getImplLayoutId(): Int {
       return R.layout.switch_manage_dialog}

        internal var implView: SwitchManageDialogBinding? = null

    inner class Controller {
        fun getDialog(): SwitchManageDialog = this@SwitchManageDialog
    }
    override fun onCreate() {
        implView = DataBindingUtil.bind<SwitchManageDialogBinding>(popupImplView)
        implView?.let {
            it.controller = Controller()
            val sp = context!!.getSharedPreferences(
                "switch_manage_prefs", Context.MODE_PRIVATE
            )
            val channelMap= ChannelConfig.channelMap
            // The saved address wins. The "tool" entry from ChannelConfig is only the fallback,
            // and both can be null.
            it.ipAddress = sp.getString(
                "current_ip_address_for_tool", channelMap["tool"]?.ip
            )

            it.port = sp.getString(
                "current_port_num_for_tool", channelMap["tool"]?.port
            )

            // hostMode starts false, so the test button is checked unless the flag changes before
            // onCreate.
            it.rgHost.check(if (hostMode) R.id.rb_host else R.id.rb_test)

            // 从设备加载当前渠道
            runCatching {
                // A missing channel becomes an empty string so the equality check on each button
                // compares strings. Any storage failure is printed and leaves the channel list
                // partly or wholly empty.
                currentChannel = context!!.getCurrentChannel() ?: ""
                // Every channel of the table except test_dev becomes one radio button labelled with
                // the channel's name.
                val channels = ChannelManager.channelMap.filterNot { channel ->
                    channel.key == "test_dev"
                }

                // The channel list is shown only in host mode and only when at least one channel
                // exists.
                if (channels.isNotEmpty() && hostMode) {
                    it.svChannel.visibility = VISIBLE
                }

                for (channel in channels) {
                    val channelNumber = channel.value
                    val channelName = channel.key
                    val radioButton = RadioButton(context).apply {
                        id = View.generateViewId()
                        // The tag keeps the channel's number so the chosen channel can be read back
                        // from the button.
                        tag = channelNumber
                        text = channelName
                        textSize = 16f
                        paint.isFakeBoldText = true
                        buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        isChecked = currentChannel == channelNumber
                    }

                    // 为RadioButton设置布局参数, 确保正确的布局和间距
                    val layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    )

                    // 将RadioButton添加到RadioGroup中
                    it.rgChannel.addView(radioButton, layoutParams)
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Points the app's servers at the saved IP and port, without a restart: AppConfig.baseUrl and
     * RetrofitManager for the config request, RetrofitHolder.mRetrofit (its client and converters
     * kept) for the tool API. Services created from then on send their requests there.
     */
    fun reconnect() {
        val sp = context.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        val ip = sp.getString("current_ip_address_for_tool", "")
        val port = sp.getString("current_port_num_for_tool", "")
        // An empty port (it is saved unchecked) means the scheme's default port.
        val baseUrl = if (port.isNullOrEmpty()) "http://$ip/" else "http://$ip:$port/"
        AppConfig.baseUrl = baseUrl
        RetrofitManager.getInstance().buildRetrofit()
        if (RetrofitHolder.ready) {
            RetrofitHolder.mRetrofit = RetrofitHolder.mRetrofit.newBuilder().baseUrl(baseUrl).build()
        }
        NetManager.serverUrl = baseUrl
        ToastHelper.showToast(context, context.getString(R.string.switch_reconnected, baseUrl))
    }

    /**
     * Starts the app's launch activity as a new task over a cleared one, then ends this process.
     */
    fun restartApp() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    companion object {
        @JvmField
        val TAG = SwitchManageDialog::class.simpleName
    }

}
