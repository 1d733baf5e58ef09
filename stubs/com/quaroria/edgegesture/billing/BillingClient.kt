/*
 * Stand-in for the store's billing service, which is not rebuilt here (see README.md). Every
 * purchase answers unpaid; nothing in the app marks a product as bought.
 */
package com.quaroria.edgegesture.billing

import android.app.Activity

object BillingClient {
    private val purchased = mutableSetOf<String>()

    /**
     * Answers the purchase of productId: paid only when the product is recorded as bought, and
     * never pending.
     */
    fun launchPurchase(activity: Activity, productId: String, onResult: (paid: Boolean, pending: Boolean) -> Unit) {
        onResult(productId in purchased, false)
    }

    /**
     * Records a completed purchase, as the store would after payment; only tests call it.
     */
    fun recordPurchaseForTest(productId: String) {
        purchased += productId
    }
}
