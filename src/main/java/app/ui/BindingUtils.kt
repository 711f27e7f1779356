/*
 * Android helpers that launch links, store pages, email and settings screens, adjust
 * staggered-grid spans, reroute TextView link taps and check installed packages. Launchers add
 * FLAG_ACTIVITY_NEW_TASK so that a non-Activity context works. launchApp and sendEmail check for a
 * handler first, while the others call startActivity directly.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.autostart.PermissionChecker
import com.mk.aquafy.R

object BindingUtils {

/**
 * Opens the specified link in a Chrome custom tab.
 */
@SuppressLint("PrivateResource")
fun openCustomTab(ctx: Context, link: String) {
    // Single-slot arrays let the anonymous connection object store the client and session, and let
    // the builder below read them.
    val customTabsClients = arrayOfNulls<CustomTabsClient>(1)
    val customTabsSessions = arrayOfNulls<CustomTabsSession>(1)

    val customTabsServiceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
            customTabsClients[0] = customTabsClient
            customTabsClients[0]?.warmup(0L)
            customTabsSessions[0] = customTabsClients[0]?.newSession(null)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClients[0] = null
        }
    }

    // Connection callbacks arrive asynchronously, so the builder reads whatever the session slot
    // holds at that moment, possibly null, which CustomTabsIntent.Builder accepts.
    CustomTabsClient.bindCustomTabsService(ctx, "com.android.chrome", customTabsServiceConnection)

    val toolbarColor = ContextUtils.getThemeColor(ctx, R.attr.toolbar)
    val intent = CustomTabsIntent.Builder(customTabsSessions[0])
        .setToolbarColor(toolbarColor)
        .setShowTitle(true)
        .addDefaultShareMenuItem()
        .build()
    intent.launchUrl(ctx, Uri.parse(link))
    ctx.unbindService(customTabsServiceConnection)
}


fun RecyclerView.ViewHolder.setFullSpan(fullSpan: Boolean = true) {
    // Only staggered-grid items carry these layout params, so with any other layout manager
    // nothing changes; a full-span item stretches across every column.
    if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.setFullSpan(fullSpan)
    }
}

fun ViewBinding.setFullSpanItem(fullSpan: Boolean = true) {
    // The same rule, applied to the binding's root view.
    if (root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        val lp = root.layoutParams as StaggeredGridLayoutManager.LayoutParams
        lp.setFullSpan(fullSpan)
    }
}

/**
 * Sets the given action to all links inside the TextView.
 */
fun TextView.makeLinksClickable(onLinkClick: ((String) -> Unit)?) {
    // valueOf reuses the text when it is already a SpannableStringBuilder and copies it otherwise,
    // so existing URLSpans can be found.
    val spannable: SpannableStringBuilder = SpannableStringBuilder.valueOf(text)
    val spans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    // Each URLSpan is replaced by a ClickableSpan over the same range that passes its URL to
    // onLinkClick; a null callback leaves the links inert.
    spans.forEach { span ->
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick?.let {
                    it(span.getURL())
                }
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Removing the original span leaves the callback as the only click handling on that range.
        spannable.removeSpan(span)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

fun launchApp(ctx: Context, packageName: String) {
    // getLaunchIntentForPackage returns null for a missing package or one without a launcher
    // activity, and then nothing starts.
    ctx.packageManager.getLaunchIntentForPackage(packageName)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.let {
        ctx.startActivity(it)
    }
}

fun rateApp(ctx: Context) {
    // The storeUrl string is used as a prefix and this app's own package name is appended, as
    // openStoreListing does for any package.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ctx.getString(R.string.store_url) + ctx.packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

fun openStoreListing(ctx: Context, packageName: String) {

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ctx.getString(R.string.store_url) + packageName))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}


fun sendEmail(ctx: Context, subject: String, url: String) {
    with (Intent(Intent.ACTION_SENDTO)) {
        data = Uri.parse("mailto:$url")
        putExtra(Intent.EXTRA_EMAIL, url)
        putExtra(Intent.EXTRA_SUBJECT, subject + " - " + ctx.getString(R.string.app_name))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Launches only when some app handles SENDTO with a mailto URI; otherwise the function
        // does nothing.
        if (resolveActivity(ctx.packageManager) != null) {
            ctx.startActivity(this)
        }
    }
}

fun openAutoStartSettings(ctx: Context) {
    // Opens auto-start settings only when PermissionChecker reports that such an intent exists;
    // otherwise it does nothing.
    val checker = PermissionChecker
    if (checker.hasAutoStartIntent(ctx)) {
        checker.openAutoStartSettings(ctx)
    }
}

fun openNotificationPolicySettings(ctx: Context) {
    val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

fun openBatterySettings(ctx: Context) {
    val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}


fun runDelayed(delay: Long, listener: () -> Unit) {
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // and the listener runs on that thread after delay milliseconds.
    Handler().postDelayed(Runnable {
        listener()
    }, delay)
}

/**
 * Looks up a drawable by resource name in this app's package; getIdentifier returns 0 when no such
 * drawable exists.
 */
fun String.getDrawableId(ctx: Context): Int =
    ctx.resources.getIdentifier(this, "drawable", ctx.packageName)

fun isPackageInstalled(ctx: Context, packageName: String): Boolean {
    return try {
        // Only whether the lookup succeeds matters; NameNotFoundException means the package is not
        // installed.
        ctx.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Menu.menuItems(): Sequence<MenuItem> {
    return MenuItemIterable(this)
}

/**
 * Returns null when constantState is null; otherwise newDrawable builds a new instance from that
 * shared state, cast back to the receiver type.
 */
fun androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.copyVectorDrawable() =
    constantState?.newDrawable() as androidx.vectordrawable.graphics.drawable.VectorDrawableCompat?

fun openUrl(ctx: Context, url: String) = openCustomTab(ctx, url)

fun styleCard(binding: ViewBinding, fullSpan: Boolean) = binding.setFullSpanItem(fullSpan)
}
