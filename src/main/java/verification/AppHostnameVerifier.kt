package verification

import javax.net.ssl.HostnameVerifier
import okhttp3.internal.tls.OkHostnameVerifier

// OkHttp's own check, so the badges client is never looser than the default.
class AppHostnameVerifier : HostnameVerifier by OkHostnameVerifier
