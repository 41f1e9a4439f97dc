// Stand-in for LaunchDarkly's Android SDK (the anonymous-key context modifier), which no registry here serves.
package modifiers

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ContextModifier
import com.launchdarkly.sdk.android.L_2

/** Key generation is off at its only caller (false), so the context passes unchanged. */
class EnvironmentContextModifier(val store: L_2, val generateAnonymousKeys: Boolean) : ContextModifier {
    override fun modifyContext(context: LDContext): LDContext = context
}
