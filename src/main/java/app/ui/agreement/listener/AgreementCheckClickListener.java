/*
 * Handles the confirm click of the agreement dialog. When the dialog requires agreement and its
 * checkbox is unticked, the click shakes the agreement row and posts a toast instead of
 * confirming. Otherwise it passes the dialog to the listener's onConfirm. The dialog's
 * requireAgreement flag, binding and listener are read at click time, so later changes to those
 * fields take effect on the next click.
 */
package app.ui.agreement.listener;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.arch.core.executor.ArchTaskExecutor;

import app.util.InvokeRunnable;
import app.util.ShowToastAction;

import ui.binding.startup.PrivacyDialogBinding;

public final class AgreementCheckClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public AgreementCheckClickListener(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        // With requireAgreement false the checkbox is never consulted and the click goes straight
        // to onConfirm.
        if (dialog.requireAgreement) {
            PrivacyDialogBinding binding = dialog.binding;
            if (!binding.ckAgreement.isChecked()) {
                // 未勾选协议时抖动提示
                LinearLayout layoutAgreement = dialog.binding.layoutAgreement;
                // Over the 1000 ms duration the row shrinks to 0.7 at the quarter mark and is back
                // to full size by halfway. Its rotation flips between -10 and 10 degrees every
                // tenth, or every 100 ms, and settles at 0 at the end.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(layoutAgreement,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(0.25F, 0.7F), Keyframe.ofFloat(0.5F, 1.0F), Keyframe.ofFloat(0.75F, 1.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(0.25F, 0.7F), Keyframe.ofFloat(0.5F, 1.0F), Keyframe.ofFloat(0.75F, 1.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(0.1F, -10.0F), Keyframe.ofFloat(0.2F, 10.0F), Keyframe.ofFloat(0.3F, -10.0F),
                        Keyframe.ofFloat(0.4F, 10.0F), Keyframe.ofFloat(0.5F, -10.0F), Keyframe.ofFloat(0.6F, 10.0F),
                        Keyframe.ofFloat(0.7F, -10.0F), Keyframe.ofFloat(0.8F, 10.0F), Keyframe.ofFloat(0.9F, -10.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)));
                animator.setDuration(1000L);
                animator.start();
                // The toast action is wrapped in InvokeRunnable and handed to ArchTaskExecutor,
                // which posts it to the main thread.
                ShowToastAction toastAction = new ShowToastAction("\u8bf7\u5148\u52fe\u9009\u540c\u610f\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56");
                InvokeRunnable runnable = new InvokeRunnable(toastAction);
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                // Returning here means onConfirm is not called while the box is unticked.
                return;
            }
        }
        // A null listener makes a valid click do nothing.
        AgreementDialog.OnActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm(dialog);
        }
    }
}
