/*
 * Covers SplashActivity's launch and privacy-consent flow under Robolectric, starting each test
 * with the stored consent key removed. The launch helper builds the activity and drains the main
 * looper. dialogOf finds the AgreementDialog fragment by its simple class name and returns null
 * once it is gone. The tests check how back presses, a launch into an existing task, agree with
 * and without the box checked, and cancel change the stored consent, the dialog and the progress
 * bar.
 */
package com.garrilix.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.wanze.qlss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.agreement.listener.AgreementDialog;
import app.util.MmkvStore;

/** Launch and privacy consent, through SplashActivity and its privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Before
    public void firstLaunch() {
        // Removing the key, rather than writing false, makes each test start as a first launch
        // with the agreement dialog shown.
        MmkvStore.kv.removeValueForKey("KEY_IS_AGREE_PRIVACY");
    }

    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs posted work, such as the dialog fragment's commit, before the caller looks
        // the fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private AgreementDialog dialogOf(SplashActivity activity) {
        // Returns null when no fragment with this tag is attached, which is how the tests tell
        // that the dialog was dismissed.
        return (AgreementDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(AgreementDialog.class.getSimpleName());
    }

    @Test
    public void launchShowsSplashAndIgnoresBack() {
        SplashActivity activity = launch();
        assertNotNull(((ImageView) activity.findViewById(R.id.ivSplash)).getDrawable());
        // Back goes through the OnBackPressedDispatcher. The activity staying unfinished shows
        // that the splash consumes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondLaunchIntoRunningTaskFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Marking the activity as not the task root before create models a launch while the app's
        // task already exists. create alone is enough for it to finish.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void firstLaunchShowsDialogThatBackDoesNotClose() {
        SplashActivity activity = launch();
        AgreementDialog dialog = dialogOf(activity);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.binding.tvContent.getText().toString().contains("隐私政策"));
        // Back is sent as a down and then an up event, the pair a real key press produces. After
        // idling, the dialog must still be showing.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void uncheckedAgreeToastsAndDoesNotConfirm() {
        SplashActivity activity = launch();
        AgreementDialog dialog = dialogOf(activity);
        // The checkbox is left unchecked, so agree must only toast, store nothing and keep the
        // dialog open.
        dialog.binding.btnAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(MmkvStore.kv.decodeBool("KEY_IS_AGREE_PRIVACY", false));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void checkedAgreeStoresConsentAndStartsProgress() {
        SplashActivity activity = launch();
        AgreementDialog dialog = dialogOf(activity);
        dialog.binding.ckAgreement.setChecked(true);
        dialog.binding.btnAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MmkvStore.kv.decodeBool("KEY_IS_AGREE_PRIVACY", false));
        // Once agreed, the dialog is dismissed and no longer found by its tag.
        assertNull(dialogOf(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // Next launch: no dialog, straight to the progress.
        SplashActivity next = launch();
        // The fresh activity reads the consent written by the agree click above.
        assertNull(dialogOf(next));
        assertEquals(View.VISIBLE, next.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void cancelClosesTheApp() {
        SplashActivity activity = launch();
        dialogOf(activity).binding.btnCancel.performClick();
        // Cancel finishes the activity without any looper idle, and leaves consent unset.
        assertTrue(activity.isFinishing());
        assertFalse(MmkvStore.kv.decodeBool("KEY_IS_AGREE_PRIVACY", false));
    }
}
