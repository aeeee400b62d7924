/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

class RefundApplyAttachImageAdapterKt
