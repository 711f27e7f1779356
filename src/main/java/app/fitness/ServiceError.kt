/*
 * Pairs an error category with an optional cause that defaults to null.
 */
package app.fitness

import com.mk.fitbit.internal.services.retrofit.spotify.models.ServiceExceptionType

data class ServiceError(
    val exceptionType: ServiceExceptionType,
    val exception: Throwable? = null
)
