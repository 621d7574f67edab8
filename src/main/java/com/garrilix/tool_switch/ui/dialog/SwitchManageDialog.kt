package com.garrilix.tool_switch.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import tool.switchmanage.binding.SwitchManageDialogBinding
import app.channel2.ChannelConfig
import data.prefs.ChannelStorage
import com.garrilix.tool_switch.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SwitchManageDialog protected constructor( ): CenterPopupView(null!!) {
    private var hostMode = false
    private var currentChannel: String? = null

    override fun getImplLayoutId(): Int {
       return R.layout.switch_manage_dialog}

        private var implView: SwitchManageDialogBinding? = null

    inner class Controller {

    }
    override fun onCreate() {
        implView = u1685.u11fa.u1016_2.Ԟ(popupImplView) as SwitchManageDialogBinding?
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
                // compares strings. Any storage or reflection failure is printed and leaves the
                // channel list partly or wholly empty.
                currentChannel = ChannelStorage.getCurrentChannel(context!!) ?: ""
                val targetClass = Class.forName("\u0c96.\u17ae.\u1685.\u051e\$\u051e")
                // Every declared field except test_dev becomes one radio button labelled with the
                // field's name.
                val fields = targetClass.declaredFields.filterNot { field ->
                    field.name == "test_dev"
                }.toTypedArray()

                // The channel list is shown only in host mode and only when at least one channel
                // exists.
                if (fields.isNotEmpty() && hostMode) {
                    it.svChannel.visibility = VISIBLE
                }

                // field.get reads instance values, so an instance is created here. This needs a
                // no-argument constructor.
                val host = targetClass.getDeclaredConstructor().newInstance()

                for (field in fields) {
                    field.isAccessible = true
                    val targetValue = field.get(host)
                    val fieldName = field.name
                    val radioButton = RadioButton(context).apply {
                        id = View.generateViewId()
                        // The tag keeps the field's value so the chosen channel can be read back
                        // from the button.
                        tag = targetValue
                        text = fieldName
                        textSize = 16f
                        paint.isFakeBoldText = true
                        buttonTintList = ColorStateList.valueOf(Color.BLACK)
                        isChecked = currentChannel == targetValue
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

    companion object {
        @JvmField
        val TAG = SwitchManageDialog::class.simpleName
    }

}
