package app.ui.agreement.listener

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.channel.ChannelManager
import app.channel.PrivacyUrls
import com.garrilix.toolweblib.ToolWebActivity
import com.wanze.qlss.R
import ui.binding.startup.PrivacyDialogBinding

/**
 * 隐私协议弹窗: the consent text with links to the current channel's user agreement, privacy
 * policy and SDK list, an agreement box and the agree / cancel buttons. It cannot be cancelled by
 * the back key or a touch outside; the listener decides what agree and cancel do.
 */
class AgreementDialog : DialogFragment() {

    /** Agree only confirms once the agreement box is ticked. */
    @JvmField
    var requireAgreement = true

    @JvmField
    var listener: OnActionListener? = null

    lateinit var binding: PrivacyDialogBinding

    fun setListener(listener: OnActionListener) {
        this.listener = listener
    }

    interface OnActionListener {
        fun onConfirm(dialog: AgreementDialog)

        fun onCancel(dialog: AgreementDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrivacyDialogBinding.inflate(inflater, container, false)
        // With isCancelable false, back and outside touches do not dismiss the dialog, so only the
        // buttons decide.
        isCancelable = false
        // dialog can be null here. Then no key listener is set.
        dialog?.setOnKeyListener(BackKeyListener.INSTANCE)
        binding.btnAgree.setOnClickListener(AgreementCheckClickListener(this))
        binding.btnCancel.setOnClickListener(BackButtonClickListener(this))
        val channel = ChannelManager.getChannel()
        val text = SpannableString(getString(R.string.privacy_dialog_content))
        // Both fall back to the default URLs, so these links are set whenever the label is in the
        // text.
        link(text, getString(R.string.privacy_dialog_user), PrivacyUrls.userUrls[channel] ?: PrivacyUrls.userAgreementUrl)
        link(text, getString(R.string.privacy_dialog_privacy), PrivacyUrls.privacyUrls[channel] ?: PrivacyUrls.privacyUrl)
        // The SDK link is added only when the channel has an SDK list URL. There is no default.
        PrivacyUrls.sdkUrls[channel]?.let { link(text, getString(R.string.privacy_dialog_sdk), it) }
        binding.tvContent.text = text
        // Without LinkMovementMethod, the ClickableSpans would not receive clicks.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    /** Makes the first occurrence of label in text open url in the web page. */
    private fun link(text: SpannableString, label: String, url: String) {
        // Only the first occurrence is linked. A label missing from the text adds no link.
        val start = text.indexOf(label)
        if (start < 0) return
        // EXCLUSIVE_EXCLUSIVE: text inserted at either end of the label is not linked.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ToolWebActivity.startWithUrl(widget.context, url, label, true)
            }
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
