/*
 * Exposes a fragment's lifecycleScope, which is tied to the fragment's own lifecycle rather than
 * to its view's.
 */
package com.quanoto.street.infra.common.kts

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

inline val Fragment.fragmentScope: LifecycleCoroutineScope get() = lifecycleScope
