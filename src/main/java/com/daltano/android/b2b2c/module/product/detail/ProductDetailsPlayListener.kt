/*
 * Banner adapter play listener that holds the fragment and declares no members of its own.
 */
package com.daltano.android.b2b2c.module.product.detail

class ProductDetailsPlayListener(val fragment: ProductDetailsFragment) : ProductDetailBannerAdapter.PlayListener
