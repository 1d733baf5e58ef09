package com.quaroria.edgegesture.datalayers.serverad

/**
 * Answers once the ad data is ready, with whether the user bought the ad-free version.
 */
interface OnAdLoaded {
    fun adLoad(isSubscribed: Boolean)
}
