// Stand-in for okhttp3's RealWebSocket, shrunk to Hg.g_2 (b = close); okhttp3's WebSocket does the work.
package Hg

import okhttp3.WebSocket

class g_2(@JvmField val a: WebSocket) {
    fun b(code: Int, reason: String?) = a.close(code, reason)
}
