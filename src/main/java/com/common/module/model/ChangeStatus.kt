package com.common.module.model

/**
 * The promoted app that DemoActivity shows: its logo, description, button text ("Name##Label")
 * and store address.
 */
data class ChangeStatus(
    val appLogo: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val playStoreUrl: String? = null
)
