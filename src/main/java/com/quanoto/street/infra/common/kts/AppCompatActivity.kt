/*
 * Exposes an activity's lifecycleScope, whose coroutines are cancelled when the activity is
 * destroyed.
 */
package com.quanoto.street.infra.common.kts

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

inline val AppCompatActivity.activityScope: LifecycleCoroutineScope get() = lifecycleScope
