/*
 * Measures the time around chain.proceed, so later interceptors and the network count too; a call
 * that throws logs nothing.
 */
package profiler

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

// Logs how long each call took.
class ProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        // Integer division truncates, so 2,999,999 ns logs as 2 ms.
        Log.d("Profiler", "${chain.request().url} took ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
