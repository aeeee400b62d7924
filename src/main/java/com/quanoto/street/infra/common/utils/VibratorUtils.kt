/*
 * Looks up the device vibrator once, through VibratorManager's default vibrator on Android 12+ or
 * the legacy vibrator service below that, and caches it for short haptic pulses. The init block
 * fills the cached field that the trigger method reads. If no context or service is available, the
 * field stays null and triggers only log. Errors in both steps are logged, never thrown.
 */
package com.quanoto.street.infra.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.log.KLLog

object VibratorUtils {

    private var vibrator: Vibrator? = null

    /**
     * Runs once, on first access to the object, so App.get_context() must already return a context
     * by then.
     */
    init {
        try {
            vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (App.get_context()?.getSystemService
                            (Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                App.get_context()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            KLLog.d("VoiceRecordHelper", "Vibrator initialized: ${vibrator != null}")
        } catch (e: Exception) {
            KLLog.e("VoiceRecordHelper", "Failed to initialize vibrator", e)
        }
    }

    fun triggerVibrationFeedback(milliseconds: Long = 100) {
        KLLog.d("VoiceRecordHelper-----------------触发震动反馈")
        try {
            vibrator?.let { v ->
                if (v.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12+
                        if (App.get_context()?.checkSelfPermission(Manifest.permission.VIBRATE)
                                        != PackageManager.PERMISSION_GRANTED) {
                            KLLog.d("VoiceRecordHelper-----------------缺少震动权限")
                            // This non-local return from the let lambda exits the whole method and
                            // skips the vibration.
                            return
                        }
                        // For example, the default of 100 gives a 100 ms pulse at the system
                        // default strength.
                        v.vibrate(VibrationEffect.createOneShot(milliseconds,
                                        VibrationEffect.DEFAULT_AMPLITUDE))
                        KLLog.d("VoiceRecordHelper-----------------触发震动1")
                    } else {
                        //兼容版本
                        v.vibrate(100)
                        KLLog.d("VoiceRecordHelper-----------------触发震动2")
                    }
                } else {
                    KLLog.d("VoiceRecordHelper-----------------设备不支持震动")
                }
            } ?: KLLog.d("VoiceRecordHelper-----------------vibrator 为 null")
        } catch (e: Exception) {
            KLLog.e("VoiceRecordHelper", "震动反馈异常", e)
        }

    }
}
