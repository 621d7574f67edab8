package app.core.ui.splash

import app.ui.agreement.listener.AgreementDialog
import app.util.MmkvStore
import com.garrilix.app.splash.SplashActivity

/**
 * The splash's answer to the privacy dialog: agreeing stores the consent and starts the progress,
 * cancelling closes the splash and so the app.
 */
class PrivacyListener(private val activity: SplashActivity) : AgreementDialog.OnActionListener {

    override fun onConfirm(dialog: AgreementDialog) {
        // Stored before dismissing, so consent is kept even if the splash closes during the
        // progress.
        MmkvStore.kv.encode("KEY_IS_AGREE_PRIVACY", true)
        dialog.dismiss()
        activity.startFakeProgress()
    }

    override fun onCancel(dialog: AgreementDialog) {
        dialog.dismiss()
        activity.finish()
    }
}
