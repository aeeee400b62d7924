/*
 * Reports the size of the app's internal and external cache folders as short text, and runs three
 * account actions against the repositories: cancel account, log out and check for update. Cache
 * size is summed recursively by the companion helpers and published through cacheSize. It is
 * computed once at construction and again whenever loadCacheSize is called. Each account action
 * launches in viewModelScope and wraps its repository call in showLoading and closeLoading. On
 * success, or on certain error codes, the cancel and logout actions clear the local session with
 * UserAccountManager.logout(true) and finish the activity.
 */
package com.daltano.android.b2b2c.module.settings

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestAppVersion
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.App
import java.io.File
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SettingsViewModel : KLBaseViewModel() {

    /**
     * Formatted total of both cache folders, such as 12MB; it is set to 0B when reading the
     * folders throws.
     */
    val cacheSize = MutableLiveData<String>()

    init {
        loadCacheSize()
    }

    fun loadCacheSize() {
        try {
            val cacheDir = App.get_context()?.cacheDir
            val externalCacheDir = App.get_context()?.externalCacheDir
            
            var size = 0L
            // A null folder (no context, or no external storage) or a missing one adds nothing to
            // the total.
            if (cacheDir != null && cacheDir.exists()) {
                size += getDirectorySize(cacheDir)
            }
            if (externalCacheDir != null && externalCacheDir.exists()) {
                size += getDirectorySize(externalCacheDir)
            }
            
            cacheSize.value = formatSize(size)
        } catch (e: Exception) {
            cacheSize.value = "0B"
        }
    }

    companion object {
        /**
         * Sums file lengths under dir recursively. listFiles returns null for a non-directory or
         * on an I/O error, and that counts as zero.
         */
        fun getDirectorySize(dir: File): Long {
            var size = 0L
            dir.listFiles()?.forEach { file ->
                size += if (file.isDirectory) getDirectorySize(file) else file.length()
            }
            return size
        }

        fun formatSize(size: Long): String {
            // Divides by the unit and truncates, so 1536 gives 1.5 and then 1KB, while 1023 stays
            // 1023B.
            return when {
                size < 1024 -> "${size}B"
                size < 1024 * 1024 -> "${(size / 1024.0).toInt()}KB"
                size < 1024 * 1024 * 1024 -> "${(size / (1024.0 * 1024.0)).toInt()}MB"
                else -> "${(size / (1024.0 * 1024.0 * 1024.0)).toInt()}GB"
            }
        }

        /**
         * Deletes only files, at every depth. The folders themselves, including dir, remain, and
         * failed deletes are ignored.
         */
        fun clearDirectory(dir: File) {
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    clearDirectory(file)
                } else {
                    file.delete()
                }
            }
        }
    }

    fun cancelAccount() {
        viewModelScope.launch {
            showLoading()
            val result = RepositoryFactory.getUserRepository().logoff()
            // Loading is closed before branching so that it ends on both outcomes.
            closeLoading()
            when (result) {
                is Result.Success -> {
                    UserAccountManager.logout(true)
                    showToast("已注销账号")
                    activity?.finish()
                }

                is Result.Error -> {
                    showToast(result.exception.message)
                    // On error code 401 the local session is still cleared and the screen closed,
                    // after the error toast.
                    if (result.exception.code == 401) {
                        UserAccountManager.logout(true)
                        activity?.finish()
                    }
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            showLoading()
            val result = RepositoryFactory.getUserRepository().logout()
            closeLoading()
            when (result) {
                is Result.Success -> {
                    UserAccountManager.logout(true)
                    activity?.finish()
                }

                is Result.Error -> {
                    showToast(result.exception.message)
                    // Codes 401, 402 or 1016 also clear the local session; any other error only
                    // shows its message.
                    if (result.exception.code == 401
                        || result.exception.code == 402
                        || result.exception.code == 1016
                    ) {
                        UserAccountManager.logout(true)
                        activity?.finish()
                    }
                }
            }
        }
    }

    /** Asks the server for a version newer than this one and tells the user the answer. */
    fun checkUpdate() {
        viewModelScope.launch {
            showLoading()
            val request = RequestAppVersion(
                UserAccountManager.getUserInfo()?.id?.toString() ?: "", App._appVersionCode.toString(), App._channel
            )
            val result = RepositoryFactory.getCommonRepository().appVersion(request)
            closeLoading()
            // Success with null data means there is no newer version; non-null data has its
            // versionName shown.
            when (result) {
                is Result.Success -> showToast(result.data?.let { "发现新版本v${it.versionName}" } ?: "当前已是最新版本")
                is Result.Error -> showToast(result.exception.message)
            }
        }
    }

}
