/*
 * Sets the navigation bar colour and icon appearance for a Window, but only on Android 14
 * (UPSIDE_DOWN_CAKE) and newer; a null window or an older version returns at once. The main path
 * sets the icon style through a WindowInsetsController, sets the bar colour, and sets the cutout
 * mode to short edges. It then calls handleManufacturerNavBar, which sets an extra flag by
 * reflection on devices where the miui.os.Build class loads. If the main path throws,
 * handleFallbackNavBar applies the same request through systemUiVisibility flags. No state is kept
 * between calls; each call reads and writes the window directly.
 */
package com.quanoto.street.infra.base.ui.components

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat

object NavigationBarCompat {

    fun handleHighVersionNavBar(window: Window?, color: Int, lightNavBar: Boolean) {
        if (window == null) return

        val sdkInt = Build.VERSION.SDK_INT
        // Below API 34 nothing runs, not even the fallback path.
        if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return
        }

        try {
            // 使用 WindowInsetsController 设置导航栏图标颜色
            val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
            // With no controller for the decor view, both the icon style and this colour write are
            // skipped; the colour is still set further down.
            insetsController?.let { controller ->
                // 设置导航栏图标为浅色或深色
                controller.isAppearanceLightNavigationBars = lightNavBar

                // 设置导航栏背景色
                window.navigationBarColor = color
            }

            // 处理刘海屏
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // params is edited and then assigned back through window.attributes, which hands
                // it to the window so the new cutout mode takes effect.
                val params = window.attributes
                if (sdkInt >= Build.VERSION_CODES.P) {
                    // Short edges lets window content extend into a display cutout on the screen's
                    // short edges.
                    params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                window.attributes = params
            }

            // 设置OEM特定的处理
            if (sdkInt >= Build.VERSION_CODES.O) {
                // 设置导航栏背景色
                window.navigationBarColor = color

                // 对于部分厂商设备如小米、华为等，可能需要额外处理
                if (sdkInt >= Build.VERSION_CODES.P) {
                    handleManufacturerNavBar(window, color)
                }
            }
        } catch (e: Exception) {
            // 降级处理：使用传统方式设置导航栏
            handleFallbackNavBar(window, color, lightNavBar)
        }
    }

    /**
     * Any failure in the reflective field access is swallowed, so the window keeps its standard
     * settings.
     */
    private fun handleManufacturerNavBar(window: Window, color: Int) {
        // 针对小米设备的特殊处理
        if (isMiui()) {
            try {
                val params = window.attributes
                val field = params.javaClass.getField("extraFlags")
                val flags = field.getInt(params)
                field.setInt(params, flags or 0x00000100)
            } catch (e: Exception) {
                // 忽略，使用标准实现
            }
        }

        // 华为设备暂无额外处理
        isEmui()
    }

    /**
     * Detection is by class presence: loading succeeds only if that class is on the device's
     * classpath, and any exception means false.
     */
    private fun isMiui(): Boolean {
        return try {
            Class.forName("miui.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun isEmui(): Boolean {
        return try {
            Class.forName("com.huawei.android.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reached only when the main path threw.
     */
    private fun handleFallbackNavBar(window: Window, color: Int, lightNavBar: Boolean) {
        try {
            val decorView = window.decorView
            val oldVisibility = decorView.systemUiVisibility

            // 如果需要浅色导航栏图标，设置相应的系统UI标志
            if (lightNavBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var newVisibility = oldVisibility
                // OR adds the light-bar bit and keeps every other visibility flag already set.
                newVisibility = newVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                decorView.systemUiVisibility = newVisibility
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var newVisibility = oldVisibility
                // AND with the inverted bit clears only the light-bar flag and leaves the rest
                // unchanged.
                newVisibility = newVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                decorView.systemUiVisibility = newVisibility
            }

            // 设置导航栏背景色
            window.navigationBarColor = color
        } catch (e: Exception) {
            // Errors here are only logged, so the bar may keep its earlier look.
            e.printStackTrace()
        }
    }
}
