/*
 * Wraps Fitbit's OAuth token endpoint and its water, water-goal and weight logging endpoints. Each
 * public call takes a ready Authorization header and builds its request through request. It posts
 * form fields through post, except deleteWater, which sends a DELETE, and ends in call. call runs
 * the blocking OkHttp exchange on Dispatchers.IO and folds the outcome into a NetworkResponse. One
 * OkHttp client and one Gson serve all calls of an instance.
 */
package app.api

import app.fitness.AccessToken
import app.fitness.WaterGoal
import app.fitness.WaterLog
import app.fitness.Weight
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/** Fitbit web API calls; form fields are posted, JSON answers parsed with Gson. */
class FitbitApi(private val baseUrl: String) {
    private val client = OkHttpClient()
    private val gson = Gson()

    suspend fun getAccessToken(authHeader: String, authorizationCode: String, clientId: String, redirectUri: String, clientSecret: String) =
        post(authHeader, "oauth2/token", AccessToken::class.java, "grant_type" to "authorization_code", "code" to authorizationCode,
            "client_id" to clientId, "redirect_uri" to redirectUri, "client_secret" to clientSecret)

    /**
     * Uses the same token endpoint as getAccessToken, with the refresh grant instead of an
     * authorization code.
     */
    suspend fun refreshAccessToken(authHeader: String, refreshToken: String) =
        post(authHeader, "oauth2/token", AccessToken::class.java, "grant_type" to "refresh_token", "refresh_token" to refreshToken)

    suspend fun saveWater(authHeader: String, userId: String, date: String, amount: String, waterUnit: String) =
        post(authHeader, "1/user/$userId/foods/log/water.json", WaterLog::class.java, "amount" to amount, "date" to date, "unit" to waterUnit)

    /**
     * Targets an existing log by its id and sends only amount and unit, with no date.
     */
    suspend fun updateWater(authHeader: String, userId: String, logId: Long, amount: String, waterUnit: String) =
        post(authHeader, "1/user/$userId/foods/log/water/$logId.json", WaterLog::class.java, "amount" to amount, "unit" to waterUnit)

    suspend fun deleteWater(authHeader: String, userId: String, logId: Long): NetworkResponse<ResponseBody?, String?> =
        call(request(authHeader, "1/user/$userId/foods/log/water/$logId.json").delete().build(), ResponseBody::class.java)

    suspend fun setWaterGoal(authHeader: String, userId: String, goal: String) =
        post(authHeader, "1/user/$userId/foods/log/water/goal.json", WaterGoal::class.java, "target" to goal)

    suspend fun setWeight(authHeader: String, userId: String, weight: String, date: String, time: String) =
        post(authHeader, "1/user/$userId/body/log/weight.json", Weight::class.java, "weight" to weight, "date" to date, "time" to time)

    private fun request(authHeader: String, path: String) = Request.Builder().url(baseUrl + path).header("Authorization", authHeader)

    private suspend fun <T> post(authHeader: String, path: String, type: Class<T>, vararg fields: Pair<String, String>): NetworkResponse<T, String?> {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return call(request(authHeader, path).post(form).build(), type)
    }

    // A 204 answer has no body: its value is null.
    private suspend fun <T> call(request: Request, type: Class<T>): NetworkResponse<T, String?> = withContext(Dispatchers.IO) {
        try {
            // use closes the response and its body even when parsing throws.
            client.newCall(request).execute().use { response ->
                val body = response.body()?.string()
                // Any 2xx status counts as success; any other status keeps the body text, so a 401
                // becomes ServerError(body, 401).
                if (response.isSuccessful) NetworkResponse.Success(gson.fromJson(body, type))
                else NetworkResponse.ServerError(body, response.code())
            }
        } catch (e: IOException) {
            // Only IOException maps to NetworkError; other exceptions, a Gson parse error among
            // them, reach the caller.
            NetworkResponse.NetworkError(e)
        }
    }
}
