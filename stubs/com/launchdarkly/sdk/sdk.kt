// Stand-in for LaunchDarkly's Android SDK (com.launchdarkly.sdk contexts), which no registry here serves.
package com.launchdarkly.sdk

import flags.ContextKey

/** An old-style user built from a key; LDContext.b converts it. */
class i_2(val key: ContextKey)

class LDContext private constructor(val key: String, private val error: String?) {
    fun q(): Boolean = error == null

    fun d(): String? = error

    companion object {
        // As in LaunchDarkly's conversion of a user, an empty key is accepted; only a missing user is invalid.
        @JvmStatic
        fun b(user: i_2?): LDContext =
            if (user == null) LDContext("", "Cannot convert a null user") else LDContext(user.key.key, null)
    }
}
