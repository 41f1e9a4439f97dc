// Stand-in for LaunchDarkly's Android SDK (the first context modifier), which no registry here serves.
package contexts

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ContextModifier

/** LaunchDarkly's no-op modifier in this position: the context passes unchanged. */
class ContextDefaults(val id: Int) : ContextModifier {
    override fun modifyContext(context: LDContext): LDContext = context
}
