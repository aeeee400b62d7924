/*
 * Lets an Int convert itself from dp to pixels.
 */
package com.quanoto.street.infra.common.utils

fun Int.dp2px(): Int = dp2px(this)
