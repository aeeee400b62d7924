/*
 * Callback that UmengInitHelper forwards one-key login token results to.
 */
package com.quanoto.street.sdk.umeng

interface OnKeyLoginTokenResultListener {

    fun onTokenSuccess(data:String?)

    fun onTokenFailed(errorMsg:String?)
}
