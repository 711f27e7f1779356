/*
 * Firebase sign-in and link outcome callbacks; only onSignInAborted has an empty default body.
 */
package repository

import com.google.firebase.auth.AuthResult

interface SignInListener {
    fun onSignInSucceeded(authResult: AuthResult?)
    fun onSignInFailed(e: Exception?)
    fun onLinkSucceeded(authResult: AuthResult?)
    fun onLinkFailed(e: Exception?)
    fun onSignInAborted() {}
}
