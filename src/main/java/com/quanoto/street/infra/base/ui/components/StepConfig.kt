/*
 * Holds the mutable style values for a step bar: text, indicator dots, connecting lines and the
 * card background, each with a default. Colors are parsed from hex strings whenever an instance is
 * built without that argument, and the active and completed variants share the same default color.
 */
package com.quanoto.street.infra.base.ui.components

import android.graphics.Color

/**
 * 步骤条配置类
 * 包含文本、指示点、连接线等各种样式配置
 */
data class StepConfig(
    // 文本相关配置
    var textSize: Float = 14f,
    var textColor: Int = Color.parseColor("#666666"),
    var textActiveColor: Int = Color.parseColor("#8B4513"),
    var textCompletedColor: Int = Color.parseColor("#8B4513"),
    var textMarginTop: Float = 8f,

    // 指示点配置
    var indicatorRadius: Float = 4f,
    var indicatorActiveRadius: Float = 6f,
    var indicatorColor: Int = Color.parseColor("#999999"),
    var indicatorActiveColor: Int = Color.parseColor("#8B4513"),
    var indicatorCompletedColor: Int = Color.parseColor("#8B4513"),
    var indicatorStrokeWidth: Float = 2f,

    // 连接线配置
    var lineHeight: Float = 2f,
    var lineMarginHorizontal: Float = 10f,
    var lineColor: Int = Color.parseColor("#E0E0E0"),
    var lineActiveColor: Int = Color.parseColor("#8B4513"),
    var lineCompletedColor: Int = Color.parseColor("#8B4513"),

    // 卡片背景配置
    var backgroundColor: Int = Color.parseColor("#FFF8F0"),
    var cornerRadius: Float = 8f,
    var paddingHorizontal: Float = 16f,
    var paddingVertical: Float = 16f
) {
    companion object {
        /**
         * 创建默认配置
         */
        fun createDefault(): StepConfig {
            // Each call builds a new instance, so changing the var fields of one returned config
            // leaves configs from other calls untouched.
            return StepConfig()
        }
    }
}
