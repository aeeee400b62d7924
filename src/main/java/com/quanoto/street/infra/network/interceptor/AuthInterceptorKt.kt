/*
 * Numeric codes shared by the interceptors; AuthInterceptor compares three of them.
 */
@file:JvmName("AuthInterceptorKt")

package com.quanoto.street.infra.network.interceptor

const val UNAUTHORIZED = 401
const val CODE_AUTH_ERROR = 402
const val CODE_ACCESS_FORBIDDEN = 403
const val CODE_LOGIN_EXPIRE = 1016
