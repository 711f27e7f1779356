/*
 * Wraps a Fitbit receiver as a function so each ServiceError goes to handleError.
 */
package com.mk.aquafy.services.health.fitbit

import app.fitness.ServiceError

class ServiceErrorHandler(private val receiver: Fitbit) : (ServiceError) -> Unit {

    override fun invoke(error: ServiceError) {
        receiver.handleError(error)
    }


}
