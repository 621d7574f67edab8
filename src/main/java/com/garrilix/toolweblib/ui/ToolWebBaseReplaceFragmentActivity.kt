/*
 * Shows a fragment handed over through the static pendingFragment: the caller sets it, then starts
 * this activity. On first creation the activity gives the fragment the intent's extras as
 * arguments and places it in R.id.content, or finishes at once if nothing is pending. onDestroy
 * clears the slot, and finish() posts true to finishSignal for observers.
 */
package com.garrilix.toolweblib.ui

import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.toolweblib.R
import app.binding.web.layouts.LibToolWebActivityReplaceFragmentBinding

@Keep
class ToolWebBaseReplaceFragmentActivity : AppCompatActivity() {


    companion object {

        /**
         * 需要加载的Fragment
         */
        var pendingFragment: Fragment? = null
    }

    protected val binding by lazy { LibToolWebActivityReplaceFragmentBinding.inflate(layoutInflater) }


    var finishSignal = MutableLiveData<Boolean>()


    override fun finish() {
        super.finish()
        finishSignal.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            pendingFragment?.also { fragment ->
                fragment.arguments = intent.extras
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.content, fragment)
                transaction.commit()
            } ?: finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingFragment = null
    }
}
