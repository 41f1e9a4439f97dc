/*
 * Holds an injected billing helper and a context's Resources; call initializeResource before
 * reading resources, or the lateinit read throws.
 */
package manager

import android.content.Context
import android.content.res.Resources
import javax.inject.Inject
import purchases.BillingManagerFunctions

class ManagerFunctions {
    @Inject
    lateinit var billing: BillingManagerFunctions

    lateinit var resources: Resources
        private set

    fun initializeResource(context: Context) {
        resources = context.resources
    }
}
