/*
 * Binds the switch-manage dialog layout to its ipAddress, port and controller variables, and
 * routes the dialog's clicks and radio changes back to the controller. Setters record a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the affected views. Edits to the text fields flow back through the inverse
 * listeners into the same setters. The click and checked-change listeners call the two shared
 * handlers with a source id, and those handlers act only when a controller is set.
 */
package tool.switchmanage.binding

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.lifecycleScope
import app.channel.relaunch.reLaunchAppCoroutine
import com.garrilix.tool_switch.BR
import com.garrilix.tool_switch.R
import com.garrilix.tool_switch.ui.dialog.SwitchManageDialog
import data.prefs.getCurrentChannel
import kotlinx.coroutines.launch
import tool.switchmanage.binding.listeners.CheckedChangeListener
import tool.switchmanage.binding.listeners.ClickListener
import ui.toast.ToastHelper
import java.util.regex.Pattern

open class SwitchManageBinding : SwitchManageDialogBinding, ClickListener.Listener, CheckedChangeListener.Listener {

    /**
     * Pending-work bits are 0x1 for ipAddress, 0x2 for port, 0x4 for controller and 0x8 for a full
     * rebind. Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows
     * the value to 0x8.
     */
    private var dirtyFlags: Long = -1

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps views that carry no binding tag to slots 7 to 15 of the array built by mapBindings.
         * Slots 0 to 6 hold the tagged views cast in the constructor, which is why 16 slots are
         * requested.
         */
        private val viewsWithIds: SparseIntArray? = SparseIntArray()
            .apply {
                put(R.id.tv_title, 7)
                put(R.id.tv_ip_address, 8)
                put(R.id.tv_port, 9)
                put(R.id.tv_cur_host, 10)
                put(R.id.rb_host, 11)
                put(R.id.rb_test, 12)
                put(R.id.sv_channel, 13)
                put(R.id.tv_cur_channel, 14)
                put(R.id.tv_cur_channel_tip, 15)
            }
    }

    private val boundView0: ConstraintLayout

    private val ipAddressChangedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Copies the edited IP text back into mIpAddress, so typing keeps the variable in step
            // with the field. This watcher is attached only during a full rebind.
            val ipAddressBinding = TextViewBindingAdapter.getTextString(etIpAddress).toString()

            setIpAddress(ipAddressBinding)
        }
    }

    private val portChangedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The same round trip, applied to the port field.
            val portBinding = TextViewBindingAdapter.getTextString(etPort).toString()

            setPort(portBinding)
        }
    }

    // Listener callback impls

    private val callback4: View.OnClickListener

    private val callback2: RadioGroup.OnCheckedChangeListener

    private val callback3: RadioGroup.OnCheckedChangeListener

    private val callback1: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includes, viewsWithIds))

    /**
     * Casts each slot of the mapped view array to its typed field. The slot numbers must match
     * viewsWithIds and the layout's tagged views, or a cast fails during construction.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
            super(
                bindingComponent, view, 0,
                os[1] as AppCompatEditText, // etIpAddress
                os[2] as AppCompatEditText, // etPort
                os[11] as RadioButton, // rbHost
                os[12] as RadioButton, // rbTest
                os[5] as RadioGroup, // rgChannel
                os[4] as RadioGroup, // rgHost
                os[13] as ScrollView, // svChannel
                os[14] as AppCompatTextView, // tvCurChannel
                os[15] as AppCompatTextView, // tvCurChannelTip
                os[10] as AppCompatTextView, // tvCurHost
                os[8] as AppCompatTextView, // tvIpAddress
                os[6] as AppCompatTextView, // tvLaunchApp
                os[9] as AppCompatTextView, // tvPort
                os[3] as AppCompatTextView, // tvReload
                os[7] as AppCompatTextView, // tvTitle
            ) {
        // Clears the binding tags of the views taken from slots 0 to 6, then tags the root with
        // this binding.
        this.etIpAddress.setTag(null)
        this.etPort.setTag(null)
        boundView0 = os[0] as ConstraintLayout
        boundView0.setTag(null)
        this.rgChannel.setTag(null)
        this.rgHost.setTag(null)
        this.tvLaunchApp.setTag(null)
        this.tvReload.setTag(null)
        setRootTag(view)
        // listeners
        callback4 = ClickListener(this, 4)
        // The source ids tell the shared handlers which view fired: 1 is tvReload, 2 is rgHost, 3
        // is rgChannel and 4 is tvLaunchApp, as wired in executeBindings.
        callback2 = CheckedChangeListener(this, 2)
        callback3 = CheckedChangeListener(this, 3)
        callback1 = ClickListener(this, 1)
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and fills
        // both text fields.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x8 instead of combining them. Both text fields are still
            // refreshed, because their masks include 0x8.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Reports true while any bit is set, whether by a setter or by a full invalidation.
            return dirtyFlags != 0L
        }
    }

    /**
     * The BR ids match the ids passed to notifyPropertyChanged in the setters; any other id
     * reports false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.ipAddress -> {
                setIpAddress(variable as String?)
            }
            BR.port -> {
                setPort(variable as String?)
            }
            BR.controller -> {
                setController((variable as SwitchManageDialog.Controller?))
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setIpAddress(ipAddress: String?) {
        // The value is stored before its bit is set, so the rebind that follows reads the new
        // value.
        this.mIpAddress = ipAddress
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.ipAddress)
        super.requestRebind()
    }

    override fun setPort(port: String?) {
        this.mPort = port
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.port)
        super.requestRebind()
    }

    override fun setController(controller: SwitchManageDialog.Controller?) {
        // Bit 0x4 changes no view in executeBindings. The handlers read mController directly when
        // an event arrives.
        this.mController = controller
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the flags in one locked step. A setter that runs during binding
        // therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val ipAddressBinding = mIpAddress
        val portBinding = mPort
        // Mask 0x9 means the IP changed or a full rebind is pending. A null IP gives a length of
        // 0.
        val ipAddressBindingLength = if (dirtyFlags and 0x9L != 0L) {
            if (ipAddressBinding != null) {
                ipAddressBinding.length
            } else {
                0
            }
        } else {
            0
        }
        val portBindingLength = if (dirtyFlags and 0xaL != 0L) {
            if (portBinding != null) {
                portBinding.length
            } else {
                0
            }
        } else {
            0
        }
        if (dirtyFlags and 0x9L != 0L) {
            TextViewBindingAdapter.setText(etIpAddress, ipAddressBinding)
            etIpAddress.setSelection(ipAddressBindingLength)
        }
        // Listeners are attached only on a full rebind, so ordinary setter updates never reattach
        // them.
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(etIpAddress, null, null, null, this.ipAddressChangedListener)
            TextViewBindingAdapter.setTextWatcher(etPort, null, null, null, this.portChangedListener)
            this.rgChannel.setOnCheckedChangeListener(this.callback3)
            this.rgHost.setOnCheckedChangeListener(this.callback2)
            this.tvLaunchApp.setOnClickListener(this.callback4)
            this.tvReload.setOnClickListener(this.callback1)
        }
        // Mask 0xa covers a port change or a full rebind. When only 0x4 is set, neither field is
        // touched.
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(etPort, portBinding)
            etPort.setSelection(portBindingLength)
        }
    }

    // Listener 监听器事件方法
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            4 -> {
                // localize variables for thread safety
                // controller
                val controller = mController
                // controller != null
                val controllerNonNull = controller != null

                // Nothing happens when no controller is set, and the same rule applies to every
                // handler branch.
                if (controllerNonNull) {
                    // The relaunch channel is read from switch_manage_prefs through
                    // getCurrentChannel, not from dialog.currentChannel.
                    val dialog = controller!!.getDialog()

                    // 读取选中的渠道号
                    val channel = view.context.getCurrentChannel()

                    // 读取是否是宿主模式
                    val mode = controller.getDialog().hostMode

                    // 将本次宿主记录更新
                    view.context
                        .getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
                        .edit {
                            // A null hostMode is stored as false.
                            putBoolean("current_is_host", mode ?: false)
                        }

                    // 重启APP - 协程
                    dialog.lifecycleScope.launch {
                        // Runs in the dialog's lifecycleScope, so the relaunch coroutine is
                        // cancelled if the dialog's lifecycle is destroyed first.
                        reLaunchAppCoroutine(dialog, channel)
                    }
                }
            }
            // The reload branch validates the IP, then saves the IP and port and reconnects.
            1 -> {
                // localize variables for thread safety
                // controller
                val controller = mController
                // controller != null
                val controllerNonNull = controller != null
                if (controllerNonNull) {
                    val dialogImplView = controller!!.getDialog().implView
                    // A missing implView yields an empty address, which fails the first check.
                    val ipAddress = dialogImplView?.getIpAddress() ?: ""
                    var port = ""

                    // 校验 1 非空
                    if (TextUtils.isEmpty(ipAddress)) {
                        ToastHelper.showToast(view.context, "请输入IP地址！")
                        // 校验 2 正则匹配地址格式正确
                    } else if (!Pattern.compile("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")
                            .matcher(ipAddress).matches()) {
                        ToastHelper.showToast(view.context, "请输入正确的IP地址！")
                    } else {
                        // The port is read only after the IP passes, and it is saved without any
                        // check, so an empty port is stored as an empty string.
                        port = dialogImplView?.getPort() ?: ""

                        // 存储 IP 地址保存
                        view.context
                            .getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
                            .edit {
                                putString("current_ip_address_for_tool", ipAddress)
                            }
                        // 存储端口号保存
                        view.context
                            .getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
                            .edit {
                                putString("current_port_num_for_tool", port)
                            }
                        // Both edit blocks use apply, which updates the in-memory preferences
                        // before returning, so reconnect already sees the new IP and port.
                        controller.getDialog().reconnect()
                    }
                }
            }
        }
    }

    final override fun _internalCallbackOnCheckedChanged(sourceId: Int, radioGroup: RadioGroup, checkedId: Int) {
        // Source 2 comes from rgHost and source 3 from rgChannel.
        when (sourceId) {
            2 -> {
                // localize variables for thread safety
                // controller
                val controller = mController
                // controller != null
                val controllerNonNull = controller != null
                if (controllerNonNull) {
                    val dialog = controller!!.getDialog()
                    // Host mode is true only when rb_host is checked. Checking rb_test, or
                    // clearing the group so that checkedId is -1, gives false.
                    val hostMode = checkedId == R.id.rb_host
                    dialog.hostMode = hostMode

                    dialog.implView?.let {
                        val channelWidget = it.svChannel
                        // The channel list is visible only in host mode and is removed from the
                        // layout otherwise.
                        channelWidget?.visibility = if (hostMode) View.VISIBLE else View.GONE
                    }
                }
            }
            3 -> {
                // localize variables for thread safety
                // controller
                val controller = mController
                // controller != null
                val controllerNonNull = controller != null
                if (controllerNonNull) {
                    val dialog = controller!!.getDialog()
                    val dialogImplView = dialog.implView
                    // Finds the checked channel button inside implView's root by its id. The
                    // button's tag supplies the channel string.
                    val rbChannelViews = dialogImplView?.root?.findViewById<RadioButton>(checkedId)
                    val activeChannel = rbChannelViews?.tag as String

                    dialog.currentChannel = activeChannel
                }
            }
        }
    }
}
