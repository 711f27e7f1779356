/*
 * Runs an OAuth authorization-code login against a fitness web API and then sends water and weight
 * writes on the user's behalf. Tokens, their expiry and the user id are kept in PreferenceStore
 * rather than in fields, so state carries across instances and restarts. The caller first runs
 * authorize to open the browser, then passes the returned code to handleAuthorizationResult, which
 * exchanges it through getAccessToken and stores the credentials. Each data method then gets a
 * usable token from getActiveAccessToken, which may refresh it first. It sends the request with a
 * bearer header and reports through success or error callbacks, with failures mapped by
 * toApiError.
 */
package app.fitbit

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.api.ApiFactory
import app.api.FitbitApi
import app.api.NetworkResponse
import app.auth.AuthBuilder
import app.fitness.AccessToken
import app.fitness.ServiceError
import app.fitness.WaterGoal
import app.fitness.WaterLog
import app.fitness.Weight
import app.preferences.PreferenceStore
import com.mk.fitbit.internal.services.retrofit.spotify.models.ServiceExceptionType
import com.mk.fitbit.internal.utils.FitbitPreference.FITBIT_ACCESS_TOKEN
import com.mk.fitbit.internal.utils.FitbitPreference.FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP
import com.mk.fitbit.internal.utils.FitbitPreference.FITBIT_REFRESH_TOKEN
import com.mk.fitbit.internal.utils.FitbitPreference.FITBIT_USER_ID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class FitbitService(
    private val ctx: Context,
    private val clientId: String,
    private val clientSecret: String,
    private val redirectUri: String,
) {
    /**
     * Created once per service instance; every request below goes through this one client.
     */
    private val api: FitbitApi = ApiFactory.create()

    /**
     * The stored value is an absolute deadline in epoch milliseconds. A stored or default 0 is
     * turned into null, meaning no known expiry.
     */
    private fun getAccessTokenExpiry(): Long? {
        val expiryTime = PreferenceStore.getLong(
            context = ctx,
            key = FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP,
            default = 0
        )
        return if (expiryTime == 0L) null else expiryTime
    }

    // Returns the stored access token, refreshing it when it has expired or a refresh is forced.
    private suspend fun getActiveAccessToken(forceRefresh: Boolean = false): String? {
        val currentAccessToken = loadAccessToken()
        val expiryTime = getAccessTokenExpiry()

        // A null expiry counts as 0, so the token is treated as expired and a refresh is tried.
        // For example, an expiry of 1000 with the clock at 1500 is invalid.
        val isAccessTokenValid = System.currentTimeMillis() < (expiryTime ?: 0)
        if (currentAccessToken != null && isAccessTokenValid && !forceRefresh) {
            return currentAccessToken
        }

        // With no refresh token there is no way to recover, so null is returned and the data
        // methods report AUTHENTICATION_FAILED. A successful refresh has already persisted the new
        // tokens, so later calls reuse them. Any non-success refresh gives null.
        val refreshToken = loadRefreshToken() ?: return null
        val refreshedToken = getRefreshedAccessToken(refreshToken)
        return if (refreshedToken is NetworkResponse.Success) {
            refreshedToken.body.accessToken
        } else {
            null
        }
    }

    /**
     * A server error becomes SERVER, with a message made of the status code directly followed by
     * the body text (code 401 and body "x" give "401x"). A network error becomes IO and carries
     * the underlying error.
     */
    private fun <T, U> toApiError(response: NetworkResponse<T, U?>): ServiceError {
        return when (response) {
            is NetworkResponse.ServerError -> ServiceError(
                exceptionType = ServiceExceptionType.SERVER,
                exception = Exception(response.code.toString() + response.body?.toString())
            )

            is NetworkResponse.NetworkError -> ServiceError(
                exceptionType = ServiceExceptionType.IO,
                exception = response.error
            )

            is NetworkResponse.Success -> TODO()
        }
    }

    private fun saveAccessToken(accessToken: String) {
        PreferenceStore.putString(
            context = ctx,
            key = FITBIT_ACCESS_TOKEN,
            value = accessToken
        )
    }

    /**
     * expiresIn is in seconds and is stored as an absolute millisecond deadline. With the clock at
     * 1_000_000 ms and expiresIn 3600, the stored value is 1_000_000 + 3_600_000 = 4_600_000.
     */
    private fun saveTokenExpiry(expiresIn: Long) {
        PreferenceStore.putLong(
            context = ctx,
            key = FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP,
            value = (System.currentTimeMillis() + expiresIn * 1000)
        )
    }

    private fun saveRefreshToken(refreshToken: String) {
        PreferenceStore.putString(
            context = ctx,
            key = FITBIT_REFRESH_TOKEN,
            value = refreshToken
        )
    }

    private fun saveUserId(userId: String) {
        PreferenceStore.putString(
            context = ctx,
            key = FITBIT_USER_ID,
            value = userId
        )
    }

    /**
     * The whole scopes string is URL-encoded as one query value. The URL asks for
     * response_type=code, so the redirect later brings back a code for handleAuthorizationResult.
     * FLAG_ACTIVITY_NEW_TASK lets the launch work when ctx is not an Activity.
     */
    fun authorize(scopes: String) {
        val scope = Uri.encode(scopes)
        val authUrl =
            "${ApiFactory.baseUrl("https://www.fitbit.com/")}oauth2/authorize?response_type=code&client_id=$clientId&scope=$scope&redirect_uri=${redirectUri}"
        val intent =
            Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse(authUrl))
        ctx.startActivity(intent)
        // Stored tokens are dropped as the new login starts, so data calls fail with
        // AUTHENTICATION_FAILED until the new code has been exchanged.
        clearTokens()
    }

    /**
     * Removes the access token, its expiry and the refresh token; the stored user id is kept.
     */
    fun clearTokens() {
        PreferenceStore.remove(ctx, FITBIT_ACCESS_TOKEN)
        PreferenceStore.remove(ctx, FITBIT_ACCESS_TOKEN_VALID_TIMESTAMP)
        PreferenceStore.remove(ctx, FITBIT_REFRESH_TOKEN)
    }

    suspend fun deleteWater(
        logId: Long,
        onDeleted: (response: ResponseBody?) -> Unit,
        onFailed: (response: ServiceError) -> Unit,
    ) {
        // This may make a refresh request before the delete itself. Both token and user id must be
        // present, or no request is sent.
        val token = getActiveAccessToken()
        val userId = loadUserId()
        if (token == null || userId == null) {
            onFailed.invoke(
                ServiceError(
                    exceptionType = ServiceExceptionType.AUTHENTICATION_FAILED,
                )
            )
            return
        }
        val authHeader = AuthBuilder().bearer(token)
        val result = api.deleteWater(
            authHeader = authHeader,
            userId = userId,
            logId = logId,
        )
        when (result) {
            is NetworkResponse.Success -> onDeleted.invoke(result.body)
            else -> onFailed.invoke(toApiError(result))
        }
    }

    /**
     * Exchanges the authorization code for tokens, using basic auth built from the client id and
     * secret. On success all four values are saved before onSuccess runs, so the callback can
     * start data calls right away. The raw response is also returned to the caller.
     */
    suspend fun getAccessToken(
        authorizationCode: String,
        onSuccess: () -> Unit,
        onError: (response: ServiceError) -> Unit
    ): NetworkResponse<AccessToken, Any?> {
        val authHeader = AuthBuilder().basic(clientId, clientSecret)
        val response = api.getAccessToken(
            authHeader = authHeader,
            authorizationCode = authorizationCode,
            clientId = clientId,
            redirectUri = redirectUri,
            clientSecret = clientSecret
        )
        when (response) {
            is NetworkResponse.Success -> {
                saveUserId(response.body.userId)
                saveAccessToken(response.body.accessToken)
                saveTokenExpiry(response.body.expiresIn)
                saveRefreshToken(response.body.refreshToken)
                onSuccess()
            }

            else -> {
                onError(toApiError(response))
            }
        }
        return response
    }

    /**
     * Sends the refresh with the same basic auth and, on success, overwrites all four stored
     * values, including the refresh token. It invokes no callbacks; the caller inspects the
     * returned response.
     */
    suspend fun getRefreshedAccessToken(
        refreshToken: String
    ): NetworkResponse<AccessToken, Any?> {
        val authHeader = AuthBuilder().basic(clientId, clientSecret)
        val response = api.refreshAccessToken(
            authHeader = authHeader,
            refreshToken = refreshToken
        )
        if (response is NetworkResponse.Success) {
            saveUserId(response.body.userId)
            saveAccessToken(response.body.accessToken)
            saveTokenExpiry(response.body.expiresIn)
            saveRefreshToken(response.body.refreshToken)
        }
        return response
    }

    /**
     * Takes amount and date as strings and passes them through unchanged to the API.
     */
    suspend fun saveWater(
        amount: String,
        date: String,
        onSuccess: (response: WaterLog) -> Unit,
        onError: (error: ServiceError) -> Unit,
    ) {
        val token = getActiveAccessToken()
        val userId = loadUserId()
        if (token == null || userId == null) {
            onError.invoke(
                ServiceError(
                    exceptionType = ServiceExceptionType.AUTHENTICATION_FAILED,
                    exception = IllegalStateException("Token or userId is null. " + userId)
                )
            )
            return
        }
        val authHeader = AuthBuilder().bearer(token)
        val result = api.saveWater(
            authHeader = authHeader,
            userId = userId,
            date = date,
            amount = amount,
            waterUnit = "ml"
        )
        when (result) {
            is NetworkResponse.Success -> onSuccess.invoke(result.body)
            else -> onError.invoke(toApiError(result))
        }
    }

    /**
     * Follows the same token, user id and callback sequence as saveWater, sending only the goal
     * string.
     */
    suspend fun setWaterGoal(
        goal: String,
        onSuccess: (response: WaterGoal) -> Unit,
        onError: (error: ServiceError) -> Unit,
    ) {
        val token = getActiveAccessToken()
        val userId = loadUserId()
        if (token == null || userId == null) {
            onError.invoke(
                ServiceError(ServiceExceptionType.AUTHENTICATION_FAILED)
            )
            return
        }
        val authHeader = AuthBuilder().bearer(token)
        val result = api.setWaterGoal(
            authHeader = authHeader,
            userId = userId,
            goal = goal
        )
        when (result) {
            is NetworkResponse.Success -> onSuccess.invoke(result.body)
            else -> {
                onError.invoke(toApiError(result))
            }
        }
    }

    /**
     * Weight, date and time are passed as strings and forwarded unchanged. Any missing credential
     * ends in AUTHENTICATION_FAILED with no exception attached.
     */
    suspend fun setWeight(
        weight: String,
        date: String,
        time: String,
        onSuccess: (response: Weight) -> Unit,
        onError: (response: ServiceError) -> Unit,
    ) {
        val token = getActiveAccessToken()
        val userId = loadUserId()
        if (token == null || userId == null) {
            onError.invoke(
                ServiceError(
                    exceptionType = ServiceExceptionType.AUTHENTICATION_FAILED,
                )
            )
            return
        }
        val authHeader = AuthBuilder().bearer(token)
        val result = api.setWeight(
            authHeader = authHeader,
            userId = userId,
            weight = weight,
            date = date,
            time = time,
        )
        when (result) {
            is NetworkResponse.Success -> onSuccess.invoke(result.body)
            else -> onError.invoke(toApiError(result))
        }
    }

    /**
     * Changes an existing log identified by logId, sending the amount with the same fixed "ml"
     * unit as saveWater.
     */
    suspend fun updateWater(
        logId: Long,
        amount: String,
        onSuccess: (response: WaterLog) -> Unit,
        onError: (response: ServiceError) -> Unit,
    ) {
        val token = getActiveAccessToken()
        val userId = loadUserId()
        if (token == null || userId == null) {
            onError.invoke(
                ServiceError(
                    exceptionType = ServiceExceptionType.AUTHENTICATION_FAILED,
                )
            )
            return
        }
        val authHeader = AuthBuilder().bearer(token)
        val result = api.updateWater(
            authHeader = authHeader,
            userId = userId,
            logId = logId,
            amount = amount,
            waterUnit = "ml"
        )
        when (result) {
            is NetworkResponse.Success -> onSuccess.invoke(result.body)
            else -> onError.invoke(toApiError(result))
        }
    }

    /**
     * The data methods treat a null from these loaders as not logged in.
     */
    private fun loadAccessToken(): String? {
        return PreferenceStore.getString(ctx, FITBIT_ACCESS_TOKEN)
    }

    private fun loadRefreshToken(): String? {
        return PreferenceStore.getString(ctx, FITBIT_REFRESH_TOKEN)
    }

    private fun loadUserId(): String? {
        return PreferenceStore.getString(ctx, FITBIT_USER_ID)
    }

    /**
     * GlobalScope.launch with no dispatcher runs on Dispatchers.Default. This method therefore
     * returns at once, and listener or errorListener is called on a background thread, not tied to
     * any lifecycle.
     */
    fun handleAuthorizationResult(
        code: String,
        listener: () -> Unit,
        errorListener: (ServiceError) -> Unit,
    ) {
        GlobalScope.launch {
            getAccessToken(
                authorizationCode = code,
                onSuccess = { listener() },
                onError = { errorListener(it) }
            )
        }
    }
}
