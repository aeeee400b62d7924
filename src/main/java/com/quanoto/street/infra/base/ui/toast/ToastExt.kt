/*
 * Lets a nullable string show itself as a toast; null or empty shows nothing.
 */
package com.quanoto.street.infra.base.ui.toast

fun String?.showToast() = showToast(this)
