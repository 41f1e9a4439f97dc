package interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// SwitchingProvider calls it AuthInterceptor: it sets the app's common headers on every request.
class CommonInterceptor(val headers: Map<String, String>) : Interceptor {
    /**
     * Every request gets every header; a name already on the request has its value replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withHeaders(headers))
}

typealias AuthInterceptor = CommonInterceptor

// Sets the headers only on requests to a "sections" path.
class SectionsRequestInterceptor(val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Matches a whole path segment, so a segment such as "sectionsx" or a query mentioning
        // sections is passed through untouched.
        if ("sections" !in request.url.pathSegments) return chain.proceed(request)
        return chain.proceed(request.withHeaders(headers))
    }
}

/**
 * header() replaces rather than appends; an empty map leaves the request unchanged.
 */
private fun Request.withHeaders(headers: Map<String, String>): Request =
    newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.build()
