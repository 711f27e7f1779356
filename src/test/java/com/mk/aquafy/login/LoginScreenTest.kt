/*
 * Exercises the login screen inside a fully set-up MainActivity. start builds and idles the
 * activity, tap clicks a view by id, and signInWithGoogle answers the Google request through the
 * shadow activity's result with an Intent built by googleResult. Assertions read the
 * NavController's current destination, the FirebaseAuth current user, and the messages ShadowLog
 * captured under the FirebaseAnalytics and FirebaseCrashlytics tags. Sheets are read by walking
 * their view tree for TextView text, then dismissed. tearDown signs out and resets
 * PreferenceHelper after each test, so the next start again meets a new user on the login screen.
 */
package com.mk.aquafy.login

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.ui.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.maxkeppeler.sheets.core.Sheet
import com.mk.aquafy.R
import com.mk.aquafy.main.MainActivity
import java.time.Duration
import navigation.NavGraphDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// The login screen inside MainActivity, where a new user lands; Google answers through the activity result.
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @After
    fun tearDown() {
        // Without signing out, the next test's start would find a signed-in user and pass the
        // login screen, as the second test shows for a returning user.
        FirebaseAuth.getInstance().signOut()
        PreferenceHelper.reset()
    }

    /**
     * idleFor advances the looper clock by 100 ms each round, so delayed posts run as well as due
     * ones. The default done() is true, so a bare idle() runs a single round.
     */
    private fun idle(done: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * setup takes the activity through create, start and resume; the idle afterwards lets the
     * first navigation settle.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.destination() = findNavController(R.id.fragment).currentDestination?.id

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    // The account the Google client hands back: its id token is a JWT naming the Google user.
    private fun googleResult(sub: String): Intent {
        // Each JWT segment is Base64 in the URL-safe alphabet, with no padding and no line wraps;
        // the third segment is the plain text sig.
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val token = b64("""{"alg":"RS256"}""") + "." + b64("""{"sub":"$sub","email":"ann@example.com","name":"Ann"}""") + ".sig"
        // The expiration is in seconds, one hour ahead: for example, 1,700,000,000,000 ms becomes
        // 1,700,000,000 s, plus 3600 gives 1,700,003,600.
        val account = GoogleSignInAccount.zab("""{"id":"$sub","tokenId":"$token","email":"ann@example.com",
            "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"o","grantedScopes":["email"]}""")
        // The account travels under the googleSignInAccount extra; the cancelled case below sends
        // a googleSignInStatus extra instead.
        return Intent().putExtra("googleSignInAccount", account)
    }

    // Taps the Google button and answers the sign-in request it starts; returns the request code.
    private fun signInWithGoogle(activity: MainActivity, result: Intent, code: Int = Activity.RESULT_OK): Int {
        activity.tap(R.id.btnLoginGoogle)
        // The button must have started an activity for result. nextStartedActivityForResult takes
        // it off the shadow's queue, so each call consumes one request.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Delivers the given code and intent to the activity as the answer to that request.
        shadowOf(activity).receiveResult(request.intent, code, result)
        return request.requestCode
    }

    /**
     * Only the message text is kept; callers match it by prefix and substring.
     */
    private fun analytics() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    private fun sheetTexts(activity: MainActivity): List<String> {
        // single() fails when no sheet or more than one is attached, so each sheet must be gone
        // before the next one opens.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<Sheet>().single()
        val texts = mutableListOf<String>()
        // Depth-first, parents before children, so texts come out in layout order; the question
        // check relies on the title preceding the content.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(sheet.requireView())
        // Dismissing and idling before returning leaves no sheet behind for the next single()
        // lookup.
        sheet.dismiss()
        idle()
        return texts
    }

    @Test
    fun newUserSignsInWithGoogleAndReachesMain() {
        val activity = start()
        assertEquals(R.id.loginFragment, activity.destination())
        // The request code the Google button uses on this path; the linking path below expects a
        // different one.
        assertEquals(8882, signInWithGoogle(activity, googleResult("g-1")))
        idle { activity.destination() == R.id.mainFragment }
        assertEquals(R.id.mainFragment, activity.destination())
        val user = FirebaseAuth.getInstance().currentUser!!
        assertFalse(user.isAnonymous)
        assertEquals("ann@example.com", user.email)
        // A new Google account counts as a sign-up, and its provider appears in the same logged
        // event message.
        assertTrue(analytics().any { it.startsWith("sign_up") && "sign_up_provider_google" in it })
    }

    @Test
    fun guestPassesLoginOnTheNextStartAndLinksGoogleFromSettings() {
        val first = start()
        first.tap(R.id.btnGuest)
        idle { first.destination() == R.id.mainFragment }
        assertEquals(R.id.mainFragment, first.destination())
        assertTrue(analytics().any { it.startsWith("sign_up") && "sign_up_provider_anonymous" in it })
        // The new guest's reminders are armed once the main screen is reached
        val alarms = shadowOf(first.getSystemService(AlarmManager::class.java))
        // Alarms are armed after the main screen appears, so this polls for them rather than
        // checking once.
        idle { alarms.scheduledAlarms.isNotEmpty() }
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
        // Kept so the linking step can show that the Firebase user id survives.
        val guestUid = FirebaseAuth.getInstance().uid

        // A returning user passes the login screen; settings' "log in now" brings a guest back to link an account.
        val next = start()
        assertEquals(R.id.mainFragment, next.destination())
        // Navigates to login with setFromSettings(true), which is the argument the settings entry
        // passes.
        next.findNavController(R.id.fragment).navigate(NavGraphDirections.actionLoginFragment().setFromSettings(true))
        idle()
        assertEquals(R.id.loginFragment, next.destination())
        assertEquals(8883, signInWithGoogle(next, googleResult("g-2")))
        idle { next.destination() == R.id.mainFragment }
        assertEquals(R.id.mainFragment, next.destination())
        // Same uid and no longer anonymous: the Google account was attached to the guest rather
        // than replacing it.
        assertEquals(guestUid, FirebaseAuth.getInstance().uid)
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // For an existing user the event is logged as a login, not a sign-up.
        assertTrue(analytics().any { it.startsWith("login") })
    }

    @Test
    fun questionAndErrorsShowTheirSheets() {
        val activity = start()
        activity.tap(R.id.loginQuestionGroup)
        idle()
        assertEquals(listOf(activity.getString(R.string.login_question), activity.getString(R.string.login_question_content)),
            sheetTexts(activity))

        // The user backs out of Google's sign-in: an error sheet, the failure goes to Crashlytics, no one is signed in
        signInWithGoogle(activity, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)), Activity.RESULT_CANCELED)
        idle()
        assertTrue(activity.getString(R.string.login_error_content) in sheetTexts(activity))
        // Any log line under the Crashlytics tag counts.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isNotEmpty())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, activity.destination())

        // Firebase tells the screen's listener that the network is down
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments.single()
        // ViewModelProvider with the fragment as owner returns the fragment's existing model, so
        // the failure reaches the screen's observers.
        ViewModelProvider(fragment)[LoginViewModel::class.java].onSignInFailed(FirebaseNetworkException("offline"))
        idle()
        assertTrue(activity.getString(R.string.login_error_network_content) in sheetTexts(activity))
    }

    @Test
    fun privacyLinkOpensThePolicy() {
        val activity = start()
        val info = activity.findViewById<TextView>(R.id.loginInfo)
        val text = info.text as Spanned
        // The info text must carry exactly one ClickableSpan; calling onClick takes the place of
        // tapping it.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(info)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The privacy link opens as a VIEW intent whose data is the policy URL string resource.
        assertEquals(activity.getString(R.string.privacy_policy_url), opened.dataString)
    }
}
