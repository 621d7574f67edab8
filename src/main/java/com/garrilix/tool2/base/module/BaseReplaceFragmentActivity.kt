/*
 * Shows a caller-supplied Fragment as the only content of a plain activity. startWithFragment
 * parks the fragment in a static field and puts the arguments into the launch Intent. initView
 * then takes that fragment, gives it those extras if it has no arguments of its own, places it in
 * R.id.content and clears the field.
 */
package com.garrilix.tool2.base.module

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.binding.tool.layouts.ActivityReplaceFragmentBinding
import com.garrilix.common2.base.BaseToolVDActivity
import com.garrilix.tool2.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BaseReplaceFragmentActivity : BaseToolVDActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {


    companion object {
        /**
         * Shared by all instances. It holds a fragment only from startWithFragment until the next
         * initView consumes it.
         */
        var pendingFragment: Fragment ?= null


        fun startWithFragment(fragment: Fragment, activity: Activity, arguments: Bundle) {
            pendingFragment = fragment
            val intent = Intent(activity, BaseReplaceFragmentActivity::class.java)
            intent.putExtras(arguments)
            activity.startActivity(intent)
        }

    }


    var finishEvent = MutableLiveData<Boolean>()

    override fun finish() {
        super.finish()
        finishEvent.value = true
    }



    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // here would duplicate it.
        if (savedInstanceState != null) {
            return
        }

        if (pendingFragment == null) {
            finish()
        } else {
            if (pendingFragment?.arguments == null) {
                pendingFragment!!.arguments = intent.extras
            }
            val fragment = pendingFragment!!
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content, fragment)
            transaction.commit()
            pendingFragment = null
        }
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
