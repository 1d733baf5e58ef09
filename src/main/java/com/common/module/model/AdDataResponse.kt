package com.common.module.model

/**
 * The ad data the server sends, as stored by AdDataStorage and parsed by Gson.
 */
data class AdDataResponse(
    val changeStatus: ChangeStatus? = null
)
