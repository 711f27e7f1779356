package com.mk.aquafy.services.health.fitbit

import app.fitness.ServiceError

class ServiceErrorHandler(private val receiver: Any?) : (ServiceError) -> Unit {

    override fun invoke(error: ServiceError) {
        (receiver as Fitbit).handleError(error)
    }


}
