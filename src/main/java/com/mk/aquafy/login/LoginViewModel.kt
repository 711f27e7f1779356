/*
 * Connects the login screen to the Firebase repository. It starts Google or anonymous sign-in and,
 * once registered as the repository's listener, turns each callback into an event for the
 * fragment. Network failures raise networkErrorEvent. Other failures raise errorEvent for sign-in
 * or unknownErrorEvent for linking, and they are recorded in Crashlytics.
 */
package com.mk.aquafy.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.AuthResult
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repo.FirebaseRepository
import repository.SignInListener
import app.ui.SingleLiveEvent

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repo: FirebaseRepository
) : ViewModel(), SignInListener {

    val signInSuccessEvent = SingleLiveEvent<Void>()
    val errorEvent = SingleLiveEvent<Void>()
    val networkErrorEvent = SingleLiveEvent<Void>()
    val unknownErrorEvent = SingleLiveEvent<Void>()

    fun startSignIn(act: Activity) {
        when {
            // An anonymous user has the Google account linked to the current one instead of
            // starting a new sign-in.
            repo.isSignedInAnonymously -> repo.startGoogleLink(act)
            else -> repo.startGoogleSignIn(act)
        }
    }

    fun requestSignIn() {
        // Starts an anonymous sign-in only when the user is not already signed in anonymously.
        if (repo.isSignedInAnonymously.not()) repo.signInAnonymously()
    }

    override fun onSignInSucceeded(authResult: AuthResult?) = signInSuccessEvent.call()
    override fun onLinkSucceeded(authResult: AuthResult?) = signInSuccessEvent.call()

    override fun onSignInFailed(e: java.lang.Exception?) {
        if (e is FirebaseNetworkException) {
            networkErrorEvent.call()
        } else {
            errorEvent.call()
            // A null error is recorded as a new NullPointerException, because recordException
            // takes a non-null Throwable.
            FirebaseCrashlytics.getInstance().recordException(e ?: NullPointerException())
        }
    }

    override fun onLinkFailed(e: java.lang.Exception?) {
        if (e is FirebaseNetworkException) {
            networkErrorEvent.call()
        } else {
            unknownErrorEvent.call()
            FirebaseCrashlytics.getInstance().recordException(e ?: NullPointerException())
        }
    }

    /**
     * Callbacks reach this view model only between this call and stopListening.
     */
    fun observeAuth() = repo.setListener(this)

    fun isUserSignedIn(): Boolean = repo.isSignedIn()

    fun stopListening() = repo.clearListener()

    fun handleActivityResult(act: Activity, requestCode: Int, data: Intent?) =
        repo.handleSignInResult(act, requestCode, data)

    private var signingIn = false
    fun isSigningIn() = signingIn
    fun setSigningIn(isSigningIn: Boolean) {
        signingIn = isSigningIn
    }
}
