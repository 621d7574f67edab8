/*
 * Forwards a click on the dialog's back button to the dialog's listener as onCancel, passing the
 * dialog along; with no listener set, the click does nothing.
 */
package app.ui.agreement.listener;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public BackButtonClickListener(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog.OnActionListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
