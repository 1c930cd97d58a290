package api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's servers at this machine: with the system property
 * quasalia.server (e.g. -Dquasalia.server=http://127.0.0.1:8080) every request keeps its path
 * and goes to that address instead; without it the code's URLs stand. Certificate pins apply to
 * TLS connections to their pinned host, so they stay in force for the real hosts.
 */
object LocalServer : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val server = System.getProperty("quasalia.server")?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder()
            .scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
