/*
 * Runs the app's launch screen. It styles the status bar, then either shows a privacy agreement
 * dialog or, once agreement is stored, starts a simulated loading bar. The bar runs from 0 to 80
 * while the OAID lookup completes, or at once on older SDKs. After that the view model loads the
 * app config with callbacks that hold this activity. toHomePage then completes the bar, starts the
 * tool module with an H5 URL and a channel name, and closes the splash, while navigateToMain is a
 * direct route to MainActivity.
 */
package com.garrilix.app.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.core.AppGlobals
import app.channel.ChannelManager
import app.oaid.callback.OaidManager
import app.util.ActivityStack
import app.util.MmkvStore
import app.registry.ActivityRegistry
import app.tool.ToolModuleHolder
import ui.binding.startup.SplashActivityBinding
import app.core.ui.splash.LaunchTimer
import app.ui.agreement.listener.AgreementDialog
import app.core.ui.splash.PrivacyListener
import app.core.ui.splash.SplashViewModel
import app.ui.progress.stripe.StripeBarEndListener
import app.ui.progress.stripe.StripeBarUpdateListener
import app.ui.progress.stripe.StripeProgressEndListener
import app.ui.progress.stripe.StripeProgressUpdateListener
import com.garrilix.app.MainActivity
import com.garrilix.app.common.widget.bar.StripeProgressBar
import com.wanze.qlss.R
import me.hgj.jetpackmvvm.ext.view.visible

class SplashActivity : AppCompatActivity() {


    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every view
     * this class touches is read through this binding.
     */
    private val mDataBinding by lazy { SplashActivityBinding.inflate(layoutInflater) }
    /**
     * Bound to the main looper, so the delayed block in toHomePage runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Its start time is stamped in startFakeProgress's callback, right before the config request
     * is issued.
     */
    internal val launchTimer: LaunchTimer = LaunchTimer()
    private var hintDialog: AgreementDialog? = null
    private var adReady = false

    internal val splashDelay: Long = 2000
    internal val tag = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance that is not the root of its task closes at once with no transition and skips
        // all of the setup below.
        if (!isTaskRoot) {
            finish()
            overridePendingTransition(0, 0)
            return
        }
        setContentView(mDataBinding.root)
        // Splash styling is applied first; passing true also stores true under
        // KEY_TO_MAIN_ACTIVITY.
        setSplashStyle(true)
        // 禁用返回键
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The empty body still counts as handling, so the enabled callback consumes every back
            // press and back cannot leave the splash.
            override fun handleOnBackPressed() {
            }
        })
        val win = window
        val clazz = win.javaClass
        // MIUI 状态栏深色图标
        try {
            // Each vendor block sits in its own try and swallows any exception, so on devices
            // without these classes or fields the step is skipped and setup continues.
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(layoutParams)
            val setExtraFlags =
                clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            setExtraFlags.invoke(win, darkModeFlag, darkModeFlag)
        } catch (e: Exception) {
        }
        /** Meizu  */
        try {
            val lp = win.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            // The flag constant and the flags field are made accessible before reading; ORing the
            // bit into the current value keeps any other flags already set.
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = value or bit
            meizuFlags.setInt(lp, value)
            win.attributes = lp
        } catch (e: Exception) {
        }
        // Together these lines let the window draw its own status bar background, clear
        // translucency, lay content out behind the status bar, request dark icons through the
        // light-status-bar flag, and make the bar transparent.
        @Suppress("DEPRECATION")
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        win.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        @Suppress("DEPRECATION")
        win.statusBarColor = Color.TRANSPARENT

        // 隐私
        if (!MmkvStore.kv.getBoolean("KEY_IS_AGREE_PRIVACY", false)) {
            // 弹隐私对话框
            if (hintDialog == null) {
                // The dialog receives a PrivacyListener that holds this activity, which is where
                // the agreement result is handled.
                val dialog = AgreementDialog()
                dialog.setListener(PrivacyListener(this))
                hintDialog = dialog
            }
            var isShowing = true
            hintDialog?.let { dialog ->
                Log.d(
                    "HintDialog",
                    "isShowing() called dialog?.isShowing=${dialog.dialog?.isShowing} isAdded=${dialog.isAdded}"
                )
                // The dialog counts as showing if its Dialog is visible or the fragment is already
                // added; for a newly created dialog both are false, so it is added below.
                isShowing = dialog.dialog?.isShowing == true || dialog.isAdded
            }
            if (!isShowing) {
                hintDialog?.let {
                    val fm = supportFragmentManager
                    // This local tag shadows the activity's tag field, so the fragment is
                    // registered under the dialog class's simple name.
                    val tag = AgreementDialog::class.simpleName
                    // Setting mDismissed to false and mShownByMe to true mirrors the state
                    // DialogFragment.show() sets before committing, so the fragment behaves as if
                    // it were shown the usual way.
                    val mDismissed =
                        androidx.fragment.app.DialogFragment::class.java.getDeclaredField(
                            "mDismissed"
                        )
                    mDismissed.setAccessible(true)
                    mDismissed.set(it, false)
                    val mShownByMe =
                        androidx.fragment.app.DialogFragment::class.java.getDeclaredField(
                            "mShownByMe"
                        )
                    mShownByMe.setAccessible(true)
                    mShownByMe.set(it, true)
                    val ft: FragmentTransaction = fm.beginTransaction()
                    // Container id 0 adds the fragment without placing it in a view; the dialog
                    // appears in its own window.
                    ft.add(0, it, tag)
                    ft.commit()
                }
            }
        } else {
            // When agreement is already stored, no dialog is shown and the flow goes straight to
            // the loading bar.
            startFakeProgress()
        }
    }



    fun setAdReady(ready: Boolean) {
        adReady = ready
    }

    /** Goes on to the main screen without the tool module, when the config could not be loaded. */
    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash, so pressing back in MainActivity does not return here.
        finish()
    }

    fun setSplashStyle(isSplash: Boolean) {
        // The flag is persisted first, then the image, both progress drawables and the label color
        // switch between the splash set for true and the feed set for false.
        MmkvStore.kv.putBoolean("KEY_TO_MAIN_ACTIVITY", isSplash)
        if (isSplash) {
            mDataBinding.ivSplash.setImageResource(R.drawable.splash_bg_img)
            mDataBinding.progress.progressBackgroundDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.splash_progress_background
            )
            mDataBinding.progress.progressForegroundDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.splash_progress_foreground
            )
            mDataBinding.progressTv.setTextColor(getColor(R.color.splash_text_color))
        } else {
            mDataBinding.ivSplash.setImageResource(R.drawable.feed_splash_bg_img)
            mDataBinding.progress.progressBackgroundDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.feed_splash_progress_background
            )
            mDataBinding.progress.progressForegroundDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.feed_splash_progress_foreground
            )
            mDataBinding.progressTv.setTextColor(getColor(R.color.feed_splash_text_color))
        }
    }

    fun toHomePage() {
        // The bar is carried to its target, and the listener's onFinish does the handoff and
        // closes this activity.
        val progressBar: StripeProgressBar = mDataBinding.progress
        //定义进度回调
        val progressListener: StripeProgressBar.ProgressListener = object : StripeProgressBar.ProgressListener {
            override fun onProgress(progress: Int) {
                updateProgressText(progress)
            }


            override fun onFinish() {
                val map = HashMap<String, Any>()
                // A null config, or a null or empty tool_h5_url, falls back to the built-in
                // default URL.
                val toolH5Url = AppGlobals.appConfig?.tool_h5_url ?: ""
                map["toolH5Url"] = if (TextUtils.isEmpty(toolH5Url)) {
                    "https://h5.example/tool/#/"
                } else {
                    toolH5Url
                }
                // Each channel code maps to a fixed name; 121440 and 0 share one name, and any
                // unlisted code gives an empty string.
                map["channelName"] = when (ChannelManager.getChannel()) {
                    "121434" -> "huawei"
                    "121432" -> "oppo"
                    "121435" -> "xiaomi"
                    "121433" -> "vivo"
                    "121438" -> "gdt"
                    "121440", "0" -> "baidu"
                    "121436" -> "toutiao"
                    "121437" -> "kuaishou"
                    else -> ""
                }
                // The tool module receives this activity and the two-entry map before the splash
                // finishes.
                ToolModuleHolder.initSDK(this@SplashActivity, map)
                // Posted on the main looper rather than the activity's scope, because finish() is
                // called right after and the 300 ms wait must outlive this activity.
                handler.postDelayed({
                    val topActivity = ActivityStack.getInstance().topActivity
                    ActivityRegistry.getInstance().attachActivity(topActivity)
                }, 300L)
                // finish() runs immediately, while the posted block attaches whichever activity is
                // on top of the stack 300 ms later.
                finish()
            }
        }
        // Any running animation, such as the fake run from 0 to 80, is cancelled so that it stops
        // driving the bar before the final step.
        progressBar.animator?.cancel()
        // 检查当前进度和目标进度是否相等
        if (progressBar.currentProgress == progressBar.targetProgress) {
            // 如果当前进度和目标进度相等，直接结束进度条并完成动画
            progressListener.onFinish()
        } else {
            // 创建一个 ValueAnimator 对象，从当前进度到目标进度创建动画
            progressBar.animator =
                ValueAnimator.ofInt(progressBar.currentProgress, progressBar.targetProgress)
                    .setDuration(200)
            // 设置动画过程中的进度更新监听器
            progressBar.animator?.addUpdateListener(
                StripeProgressUpdateListener(
                    progressBar,
                    progressListener
                )
            )
            // 设置动画结束监听器
            progressBar.animator?.addListener(StripeBarEndListener(progressBar, progressListener))
            // 启动动画
            progressBar.animator?.start()
        }
    }

    fun updateProgressText(progress: Int) {
        // Rewrites the label on each progress tick; for example, an input of 45 ends the label
        // with 45%.
        mDataBinding.progressTv.text = "正在为你努力加载 $progress%"
    }

    fun startFakeProgress() {
        // The bar and the label are made visible before the animation starts.
        mDataBinding.progress.visible()
        mDataBinding.progressTv.visible()
        val progressListener: StripeProgressBar.ProgressListener =
            object : StripeProgressBar.ProgressListener {
                override fun onProgress(progress: Int) {
                    updateProgressText(progress)
                }
            }

        // Any earlier animator is cancelled, then a 3000 ms accelerate-decelerate run goes from 0
        // to 80, leaving the rest of the bar for toHomePage to animate from currentProgress to
        // targetProgress.
        mDataBinding.progress.animator?.cancel()
        mDataBinding.progress.animator = ValueAnimator.ofInt(0, 80).setDuration(3000)
        mDataBinding.progress.animator?.interpolator = AccelerateDecelerateInterpolator()
        mDataBinding.progress.animator?.addUpdateListener(
            StripeBarUpdateListener(
                mDataBinding.progress,
                progressListener
            )
        )
        mDataBinding.progress.animator?.addListener(
            StripeProgressEndListener(
                mDataBinding.progress,
                progressListener
            )
        )
        mDataBinding.progress.animator?.start()

        // 等预加载完成后才请求配置
        val callback = object : OaidManager.Listener {
            override fun onResult(result: String?) {
                // The timer measures from the moment the config request is issued, not from
                // activity creation.
                launchTimer.startTime = System.currentTimeMillis()
                // Both callbacks receive this activity and are handed to the view model along with
                // the config request.
                viewModel.getAppConfig(
                    SplashConfigLoadedCallback(this@SplashActivity),
                    SplashActivityExitCallback(this@SplashActivity)
                )
            }
        }
        OaidManager.listener = callback
        // On SDK versions below 28, or once preloading is already done, the callback runs now
        // instead of waiting for the OAID lookup to call it. The listener slot is then cleared so
        // the same callback cannot fire a second time.
        if (OaidManager.completed || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The current oaid value is passed in, even if it is null, though onResult ignores its
            // argument.
            callback.onResult(OaidManager.oaid)
            OaidManager.listener = null
        }
    }
}
