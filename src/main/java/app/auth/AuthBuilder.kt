/*
 * Builds Authorization header values: a Bearer token, or Basic with clientId:clientSecret
 * Base64-encoded on one line through NO_WRAP.
 */
package app.auth

import android.util.Base64

class AuthBuilder {
    fun bearer(token: String) = "Bearer $token"

    fun basic(clientId: String, clientSecret: String) =
        "Basic " + Base64.encodeToString("$clientId:$clientSecret".toByteArray(), Base64.NO_WRAP)
}
