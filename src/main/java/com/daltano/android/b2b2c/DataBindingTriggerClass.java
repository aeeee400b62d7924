package com.daltano.android.b2b2c;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build info annotation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
