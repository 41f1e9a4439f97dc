package security

import javax.net.ssl.HostnameVerifier
import okhttp3.internal.tls.OkHostnameVerifier

// OkHttp's own check, so this client is never looser than the default.
class SecureHostnameVerifier : HostnameVerifier by OkHostnameVerifier
