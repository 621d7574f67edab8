package com.garrilix.app

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.agreement.ActivityClickListener
import com.wanze.qlss.R

/**
 * The screen the splash goes on to when the config could not be loaded: one view whose click opens
 * the tool web page and the tool main page.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this)
        view.gravity = Gravity.CENTER
        view.setText(R.string.main_open_tool)
        // The whole screen is this one view, so a tap anywhere opens the tool pages.
        view.setOnClickListener(ActivityClickListener(this))
        setContentView(view)
    }
}
