/*
 * create() returns a new instance built with the no-argument constructor.
 */
package app.billing

class BillingStatus {

    companion object {
        fun create(): BillingStatus {
            return BillingStatus()
        }
    }

	fun applySku(sku: String, ownerships: Int) {

	}
}
