package purchases

// There is no store client here, so no purchase is ever found: every question about paying answers unpaid.
class BillingManagerFunctions {
    var isSetUp = false
        private set
    var basePlanId: String? = null
        private set

    fun setup() {
        isSetUp = true
    }

    /**
     * Only stores the id; isPaid() ignores it and setup state alike.
     */
    fun configure(basePlanId: String) {
        this.basePlanId = basePlanId
    }

    fun isPaid(): Boolean = false
}
