/*
 * Stand-in for the server that sends the ad data, which is not rebuilt here (see README.md). It
 * has no new data to send, so the app keeps what AdDataStorage holds.
 */
package com.quaroria.edgegesture.datalayers.serverad

import android.content.Context

object AdDataServer {
    /**
     * The new ad data JSON, or null when there is none.
     */
    fun fetchAdData(context: Context): String? = null
}
