/*
 * Keeps the profile being edited on the personal profile page. One RequestEditUserInfo starts
 * empty, is filled from the server's user info at init, and is then changed in place by the page's
 * pickers through getEditUserInfo. loadAddressList fills addressList for the city picker.
 * saveUserInfo first uploads any chosen avatar and puts its URL into the edit, then submits the
 * whole edit. It also copies nickname and avatar into the stored login user.
 */
package com.daltano.android.b2b2c.module.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.common.UserAccountManager
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.RequestEditUserInfo
import com.quanoto.street.deps.service.model.response.RegionTree
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.City
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.Province
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.storage.sp.AppSp
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 个人资料：编辑中的资料从服务器的用户资料开始，保存时先上传选中的头像，再提交资料。
 */
class PersonalProfileViewModel : KLBaseViewModel() {

    /**
     * Starts with empty strings and sex 0. The init load reads an empty nickname and a sex of 0 as
     * not yet chosen.
     */
    private val editUserInfo = RequestEditUserInfo("", "", "", "", "", 0)

    /** Provinces with their cities for the city picker. */
    val addressList = MutableLiveData<ArrayList<Province>>()

    /**
     * Set by the avatar picker and cleared only after a successful save.
     */
    var selectedAvatar: LocalMedia? = null

    fun getEditUserInfo(): RequestEditUserInfo = editUserInfo

    init {
        viewModelScope.launch {
            when (val result = RepositoryFactory.userRepository.userInfo()) {
                is Result.Success -> editUserInfo.apply {
                    avatar = result.data.avatar
                    birthday = result.data.birthday
                    city = result.data.city
                    // Nickname and sex are taken from the server only while still blank or 0, so a
                    // value picked before the load returns is kept. The other fields are always
                    // replaced.
                    if (nickname.isEmpty()) nickname = result.data.nickname
                    province = result.data.province
                    if (sex == 0) sex = result.data.sex
                }
                is Result.Error -> showToast(result.exception.message)
            }
        }
    }

    /** Region tree as cached by the home page, else from the server. */
    fun loadAddressList() {
        viewModelScope.launch {
            val cached = AppSp.cacheRegionTree
            // The cached JSON is used when present. Only an empty cache costs a request, and a
            // failed request shows a toast and leaves addressList as it was.
            val tree: List<RegionTree> = if (cached.isNotEmpty()) {
                Json.gson.fromJson(cached, object : TypeToken<List<RegionTree>>() {}.type)
            } else {
                when (val result = RepositoryFactory.addressRepository.cityTreeList()) {
                    is Result.Success -> result.data
                    is Result.Error -> {
                        showToast(result.exception.message)
                        return@launch
                    }
                }
            }
            // Maps regions to picker entities: each province keeps its sorted children as cities,
            // by name only, with no counties.
            addressList.value = ArrayList(tree.map { p ->
                Province(p.regionName, p.getSortedChildren().map { City(it.regionName) }.toMutableList())
            })
        }
    }

    fun saveUserInfo() {
        viewModelScope.launch {
            showLoading()
            // With no avatar picked, the upload is skipped and the current avatar URL is submitted
            // unchanged.
            val path = selectedAvatar?.realPath
            if (path != null) {
                val file = File(path)
                val part = MultipartBody.Part.createFormData("multipart", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                when (val upload = RepositoryFactory.commonRepository.uploadImage(
                    "user".toRequestBody("text/plain".toMediaTypeOrNull()),
                    "1".toRequestBody("text/plain".toMediaTypeOrNull()), part)) {
                    is Result.Success -> editUserInfo.avatar = upload.data.url
                    is Result.Error -> {
                        // A failed upload hides the loading and stops the save before the profile
                        // is submitted.
                        closeLoading()
                        showToast(upload.exception.message)
                        return@launch
                    }
                }
            }
            val result = RepositoryFactory.userRepository.editUserInfo(editUserInfo)
            closeLoading()
            when (result) {
                is Result.Success -> {
                    selectedAvatar = null
                    // Only nickname and avatar are copied into the stored user, which is then
                    // saved again. With no stored user, nothing is updated.
                    UserAccountManager.getUserInfo()?.let {
                        it.nickname = editUserInfo.nickname
                        it.avatar = editUserInfo.avatar
                        UserAccountManager.updateLoginUserInfo(it)
                    }
                    showToast("保存成功")
                    finish()
                }
                is Result.Error -> showToast(result.exception.message)
            }
        }
    }
}
