package com.garrilix.lib_scan

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.scan.databinding.impl.ActivityScanBinding
import app.scan.databinding.impl.ViewDefaultScanViewBinding
import camera.standin.StandInCamera
import java.io.File

/**
 * The scan screen: a camera view with a scan frame. The shot is written to a file and returned
 * as RESULT_OK with "scanPath" (the image file) and "scanType" (the "scanType" it was started
 * with); back returns RESULT_CANCELED.
 */
class LibScanActivity : AppCompatActivity() {

    /**
     * Lazy because the intent is not set while field initialisers run; 0 when started without a
     * scanType.
     */
    private val scanType by lazy { intent.getIntExtra("scanType", 0) }
    private val camera = StandInCamera()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page draws under a transparent status bar; StatusBarHeightView keeps the title below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The scan frame is attached inside layoutScan; both bindings get the same Ctrl, so either
        // layout's buttons reach back and shoot.
        val scanView = ViewDefaultScanViewBinding.inflate(layoutInflater, binding.layoutScan, true)
        val ctrl = Ctrl()
        binding.setCtrl(ctrl)
        scanView.setCtrl(ctrl)
        // Run now so ctrl is bound before the first frame rather than on the next one.
        binding.executePendingBindings()
        scanView.executePendingBindings()
    }

    /** The layouts' `ctrl`. */
    inner class Ctrl {
        fun back() {
            setResult(RESULT_CANCELED)
            finish()
        }

        fun shoot() {
            val file = camera.takePicture(File(cacheDir, "scan"))
            setResult(RESULT_OK, Intent().putExtra("scanPath", file.absolutePath).putExtra("scanType", scanType))
            finish()
        }
    }
}
