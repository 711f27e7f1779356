/*
 * Enumerates three authentication options: ANONYMOUS, GOOGLE and GOOGLE_LINKED.
 */
package com.mk.aquafy.utilities

enum class AuthOption {
    ANONYMOUS,
    GOOGLE,
    GOOGLE_LINKED
}
