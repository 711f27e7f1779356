package app.api

import java.io.IOException

/** Outcome of a Fitbit API call: a parsed body, an error status from the server, or a failed connection. */
sealed class NetworkResponse<out S, out E> {
    data class Success<S>(val body: S) : NetworkResponse<S, Nothing>()
    data class ServerError<E>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
}
