/*
 * Describes one step by its title and two flags, and maps those flags onto a StepConfig to choose
 * the indicator color, indicator radius and text color. Every method checks isActive first, so an
 * item marked both active and completed is treated as active.
 */
package com.quanoto.street.infra.base.ui.components

/**
 * 步骤条项数据类
 */
data class StepItem(
    val title: String,
    val isCompleted: Boolean = false,  // 是否已完成
    val isActive: Boolean = false      // 是否当前激活
) {
    /**
     * 获取步骤状态类型
     * @return 0: 未开始, 1: 激活中, 2: 已完成
     */
    fun getStatusType(): Int {
        return when {
            isActive -> STATUS_ACTIVE
            isCompleted -> STATUS_COMPLETED
            else -> STATUS_PENDING
        }
    }
    
    /**
     * 获取指示点颜色
     */
    fun getIndicatorColor(config: StepConfig): Int {
        return when {
            isActive -> config.indicatorActiveColor
            isCompleted -> config.indicatorCompletedColor
            else -> config.indicatorColor
        }
    }
    
    /**
     * 获取指示点半径
     */
    fun getIndicatorRadius(config: StepConfig): Float {
        // Only the active state enlarges the dot; a completed step keeps the base radius, so the
        // defaults give 6f when active and 4f otherwise.
        return if (isActive) config.indicatorActiveRadius else config.indicatorRadius
    }
    
    /**
     * 获取文字颜色
     */
    fun getTextColor(config: StepConfig): Int {
        return when {
            isActive -> config.textActiveColor
            isCompleted -> config.textCompletedColor
            else -> config.textColor
        }
    }
    
    companion object {
        const val STATUS_PENDING = 0    // 未开始
        const val STATUS_ACTIVE = 1     // 激活中
        const val STATUS_COMPLETED = 2  // 已完成
    }
}
