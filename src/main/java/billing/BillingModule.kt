/*
 * An empty module class; AppComponent makes one and passes it to
 * ServiceModule.provideBillingManager.
 */
package billing

class BillingModule
