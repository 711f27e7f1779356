package app.api

object ApiFactory {
    /** Setting that points the Fitbit client at another server (the local stand-in sets it). */
    const val BASE_URL_PROPERTY = "fitbit.api.url"

    fun baseUrl(default: String): String = System.getProperty(BASE_URL_PROPERTY) ?: default

    fun create(): FitbitApi = FitbitApi(baseUrl("https://api.fitbit.com/"))
}
