/*
 * Wraps a typed result with a status and message.
 */
package com.garrilix.common2.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BaseResp<T>(
    val status: Int,
    val msg: String,
    val result: T
) : Serializable {
    /**
     * Success means status 0 or 200.
     */
    fun isSuccess(): Boolean {
        return status == 0 || status == 200
    }
}
