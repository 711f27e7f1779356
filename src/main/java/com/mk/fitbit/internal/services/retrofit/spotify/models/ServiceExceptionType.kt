/*
 * Categories of service failure: input and output, server, failed authentication and data parsing.
 */
package com.mk.fitbit.internal.services.retrofit.spotify.models

enum class ServiceExceptionType {
    IO,
    SERVER,
    AUTHENTICATION_FAILED,
    DATA_PARSING
}
