/*
 * Gson type token that captures the generic type of a nullable list of nullable strings.
 */
package com.daltano.android.b2b2c.module.product.detail

import com.google.gson.reflect.TypeToken

internal class ProductDetailsSliderImageListType : TypeToken<List<String?>?>()
