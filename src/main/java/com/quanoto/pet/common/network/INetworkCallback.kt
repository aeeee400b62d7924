/*
 * Completion callback with no payload: implementers learn only success or failure.
 */
package com.quanoto.pet.common.network

interface INetworkCallback {
    fun onSuccess()
    fun onFailure()
}
