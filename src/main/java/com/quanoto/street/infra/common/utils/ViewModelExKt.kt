/*
 * Runs the block at once if the caller is on the main thread; otherwise launches it in
 * viewModelScope, which dispatches to main.
 */
@file:JvmName("ViewModelExKt")

package com.quanoto.street.infra.common.utils

import android.os.Looper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * 主动切换到主线程进行UI相关操作
 */
fun ViewModel.runOnMainThread(block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        block.invoke()
    } else {
        viewModelScope.launch {
            block.invoke()
        }
    }
}
