package app.ui.agreement.listener

import com.garrilix.app.splash.SplashActivity

/**
 * Runs when the splash has waited long enough after the config arrived: goes on to the home page.
 */
class SplashContinueAction(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        // Typed as () -> Unit, so it can be handed anywhere a plain callback is taken.
        activity.toHomePage()
    }
}
