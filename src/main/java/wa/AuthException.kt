/*
 * A RuntimeException subtype adding no message, cause or members.
 */
package wa

class AuthException : RuntimeException()
