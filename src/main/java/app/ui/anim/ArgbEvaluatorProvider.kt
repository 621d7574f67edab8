package app.ui.anim

import android.animation.ArgbEvaluator

// ArgbEvaluatorProvider creates a new framework ArgbEvaluator on each call.
object ArgbEvaluatorProvider : () -> ArgbEvaluator {

    /**
     * No instance is cached, so every caller gets its own evaluator.
     */
    override fun invoke(): ArgbEvaluator {
        return ArgbEvaluator()
    }
}
