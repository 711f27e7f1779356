/*
 * Shows an animated splash and then hands off to MainActivity, finishing itself. On Android S and
 * newer it skips the animation and proceeds at once. On older versions two color animators tint
 * the two layers of the window's background LayerDrawable, and the first animator to end calls
 * proceed. The login view model's signing-in flag guards that handoff so that only one listener
 * proceeds. The companion functions restart the app at this screen, from an Activity or from any
 * Context.
 */
package com.mk.aquafy.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mk.aquafy.R
import com.mk.aquafy.login.LoginViewModel
import com.mk.aquafy.main.MainActivity
import app.ui.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : HiltSplashActivity() {

    private val loginViewModel: LoginViewModel by viewModels()
    private lateinit var layerDrawableRoot: LayerDrawable
    private var backgroundColor: Int = 0
    private var accentColor: Int = 0
    private var proceeded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolved before super.onCreate and used as the starting color of both animations.
        val colorBackground = ContextUtils.resolveColorAttr(this, R.attr.colorBackground1)
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            proceed(fast = true)
        } else {
            // Requires the window background to be a LayerDrawable whose second layer is an
            // AnimatedVectorDrawable; any other background makes the casts here or in the apply
            // functions throw.
            layerDrawableRoot = window.decorView.background as LayerDrawable
            val colorSplashBackground = ContextUtils.resolveColorAttr(this, R.attr.colorBackground1)
            val colorSplashAccent = ContextUtils.resolveColorAttr(this, R.attr.colorPrimary)
            animateBackground(colorBackground, colorSplashBackground)
            animateAccent(colorBackground, colorSplashAccent)
        }
    }

    private fun animateBackground(colorFrom: Int, colorTo: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 300
            addUpdateListener { animator -> applyBackgroundColor(animator) }
            // The 300 ms background animation normally ends first and sets the signing-in flag, so
            // the 450 ms accent listener sees the flag set and skips. If the flag is already true,
            // neither listener proceeds.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    if (!loginViewModel.isSigningIn()) {
                        loginViewModel.setSigningIn(true)
                        proceed()
                    }
                }
            })
            start()
        }
    }

    private fun animateAccent(colorFrom: Int, colorTo: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 450
            addUpdateListener { animator -> applyAccentColor(animator) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    if (!loginViewModel.isSigningIn()) {
                        loginViewModel.setSigningIn(true)
                        proceed()
                    }
                }
            })
            start()
        }
    }

    private fun proceed(fast: Boolean = false) {
        proceeded = true
        lifecycleScope.launch(Dispatchers.Main) {
            // Worked cases: fast with no sign-in under way starts MainActivity with no delay call;
            // fast while signing in calls delay(0), which only yields; the animated path waits 150
            // ms.
            if (!fast || loginViewModel.isSigningIn()) {
                delay(if (fast) 0 else 150)
            }
            MainActivity.start(this@SplashActivity)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }
    }

    /**
     * Reports whether proceed has run; the flag is set at its start, before the delayed launch.
     */
    override fun isProceeded(): Boolean = proceeded

    private fun applyBackgroundColor(animator: ValueAnimator) {
        backgroundColor = animator.animatedValue as Int
        // Both layers are re-tinted on every tick with the latest value of each color, so neither
        // animator overwrites the other's layer. accentColor stays 0 until the accent animator's
        // first update.
        layerDrawableRoot.getDrawable(0)
            .setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        (layerDrawableRoot.getDrawable(1) as AnimatedVectorDrawable)
            .setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
        window.setBackgroundDrawable(layerDrawableRoot)
    }

    private fun applyAccentColor(animator: ValueAnimator) {
        accentColor = animator.animatedValue as Int
        layerDrawableRoot.getDrawable(0)
            .setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        val accentLayer = layerDrawableRoot.getDrawable(1)
        (accentLayer as AnimatedVectorDrawable).apply {
            setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
            // Starts the vector animation on the first accent tick only; later ticks find it
            // already running.
            if (!isRunning) start()
        }
        window.setBackgroundDrawable(layerDrawableRoot)
    }

    companion object {
        fun launchSplashFromActivity(ctx: Activity) {
            // Finishes this activity and those below it in the task with the same affinity before
            // starting a fresh splash.
            ctx.finishAffinity()
            Intent(ctx, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .also { ctx.startActivity(it) }
        }
        /**
         * Takes any Context, so NEW_TASK is needed when that context is not an Activity.
         */
        fun launchSplash(ctx: Context) {
            Intent(ctx, SplashActivity::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                .also { ctx.startActivity(it) }
        }
    }
}
