package app.fitness

import com.mk.fitbit.internal.services.retrofit.spotify.models.ServiceExceptionType

data class ServiceError(
    val type: ServiceExceptionType,
    val throwable: Throwable? = null
)
