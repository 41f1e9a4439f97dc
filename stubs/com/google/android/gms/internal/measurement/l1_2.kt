// Stand-in for the badges websocket factory that R8 moved into Play services' package as l1_2.
package com.google.android.gms.internal.measurement

import okhttp3.OkHttpClient

class l1_2(val url: String, val client: OkHttpClient)
