/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltano.android.b2b2c;

public class DataBindingInfo {
}
