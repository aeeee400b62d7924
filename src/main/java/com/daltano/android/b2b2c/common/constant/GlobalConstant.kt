/*
 * Declares an empty class GlobalConstant that has no members.
 */
package com.daltano.android.b2b2c.common.constant

class GlobalConstant
