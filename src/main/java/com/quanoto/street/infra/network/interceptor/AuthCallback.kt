package com.quanoto.street.infra.network.interceptor

/**
 * 认证拦截器回调接口
 * 用于处理认证错误和访问禁止的情况
 */
interface AuthCallback {
    /**
     * 处理认证错误后的回调
     */
    fun onAuthError()
    
    /**
     * 处理访问被禁止的情况
     */
    fun onAccessForbidden()
}
