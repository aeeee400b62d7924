/*
 * Backs the add-or-edit address screen: it restores an address to edit from saved state, gets the
 * province-city-district-street region tree from the local cache or the network, and prefills the
 * region picker from the address's ids. A fetched tree is sorted level by level by first letter,
 * published, then cached as JSON, so later loads skip the network. Each tree load ends in
 * applySelection, which walks the tree against the restored address and publishes the matched
 * levels. Submitting sends either an edit or an add request, depending on whether an address was
 * restored.
 */
package com.daltano.android.b2b2c.module.address.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.toRequest
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.model.response.RegionTree
import com.quanoto.street.deps.service.model.response.SelectedRegion
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.getFirstCharPinyinOrUpperCase
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.storage.sp.AppSp
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Invoked only after a successful network load; the cache path and the empty-result path never
 * call it.
 */
typealias RegionLoadCallback = () -> Unit

class AddOrEditAddressViewModel(
    savedStateHandle: SavedStateHandle
) : KLBaseViewModel() {

    /**
     * Null means add mode; a non-null value supplies the id for the edit request and the region
     * ids that applySelection matches.
     */
    val address = MutableLiveData<Address?>()
    /**
     * Set together with allRegions to the same list on every load path.
     */
    val regionTrees = MutableLiveData<List<RegionTree>?>()
    val selectedRegionData = MutableLiveData<SelectedRegion>()
    val allRegions = MutableLiveData<List<RegionTree>?>()
    /**
     * Filled only by applySelection, and only down to the deepest level that matched.
     */
    val cities = MutableLiveData<List<RegionTree>>()
    val districts = MutableLiveData<List<RegionTree>>()
    val streets = MutableLiveData<List<RegionTree>>()
    val hotCityNames: List<String> = listOf(
        "上海市",
        "北京市",
        "深圳市",
        "广州市",
        "杭州市",
        "成都市",
        "重庆市",
        "长沙市"
    )
    /**
     * Rebuilt from scratch by each applySelection call, then copied into selectedRegionData.
     */
    var selectedRegion: SelectedRegion = SelectedRegion()

    /**
     * The address is restored before the tree is loaded, because applySelection returns at once
     * while address is null.
     */
    init {
        // A missing or empty value, or JSON that does not parse, leaves address null and the
        // screen in add mode.
        savedStateHandle.get<String>("editAddress")?.let { editJson ->
            if (editJson.isNotEmpty()) {
                Json.fromJson(editJson, Address::class.java)?.let {
                    address.value = it
                }
            }
        }

        // On a cache hit the JSON is parsed on the calling thread; unreadable JSON gives an empty
        // list rather than a network retry.
        val cacheRegionTree = AppSp.cacheRegionTree
        if (cacheRegionTree.isNotEmpty()) {
            KLLog.d("cityTreeList>>     AppSp.cacheRegionTree:-------------\n$cacheRegionTree")
            // A TypeToken is used because a generic List type cannot be passed as a plain class to
            // the JSON parser.
            val regionTreeListType: Type = object : TypeToken<List<RegionTree>>() {
            }.type

            val list = (Json.fromJson<List<RegionTree>?>(
                cacheRegionTree,
                regionTreeListType
            )
                ?: emptyList())

            regionTrees.value = list
            allRegions.value = list
            applySelection(list)
        } else {
            // Startup fetch shows no loading dialog and passes no callback.
            loadCityTree(isShowLoading = false, null)
        }
    }

    /**
     * 添加或修改地址
     */
    fun addOrEditAddress(detail: String, realName: String, phone: String, isDefault: Boolean) {
        viewModelScope.launch {
            showLoading()
            // No region picked yet: the request goes without one and the shop's answer says what is missing.
            val region = selectedRegionData.value ?: SelectedRegion()
            // Edit or add is decided only by whether an address was restored; a null id goes into
            // the request when adding.
            val isEdit = (address.value != null)
            val addressId = address.value?.id
            val request = region.toRequest(addressId).apply {
                this.detail = detail
                this.realName = realName
                this.phone = phone
                this.isDefault = isDefault
            }
            val result = if (isEdit) {
                RepositoryFactory.addressRepository.editAddress(request)
            } else {
                RepositoryFactory.addressRepository.addAddress(request)
            }
            // Loading is closed before the branch, so both success and error dismiss it.
            closeLoading()
            when (result) {
                is Result.Success -> {
                    // Listeners receive isEdit to tell an update from a new address.
                    postEvent("ADD_OR_UPDATE_ADDRESS_SUCCESS", isEdit)
                    showToast(if (isEdit) "修改成功" else "新增成功")
                    finish()
                }

                is Result.Error -> {
                    showToast(result.exception.message)
                }
            }
        }
    }

    /**
     * When the cache is filled this repeats the init path synchronously and never invokes
     * callBack.
     */
    fun loadCityTree(isShowLoading: Boolean, callBack: RegionLoadCallback?) {
        val cacheRegionTree = AppSp.cacheRegionTree
        if (cacheRegionTree.isNotEmpty()) {
            val cityTreeListType: Type = object : TypeToken<List<RegionTree>>() {}.type
            val list = Json.fromJson<List<RegionTree>?>(
                cacheRegionTree,
                cityTreeListType
            )
                ?: emptyList<RegionTree>()
            regionTrees.value = list
            allRegions.value = list
            applySelection(list)
        } else {
            // 使用 viewModelScope 处理协程
            viewModelScope.launch {
                try {
                    if (isShowLoading) showLoading()
                    val result = RepositoryFactory.addressRepository.cityTreeList()
                    if (isShowLoading) closeLoading()

                    when (result) {
                        is Result.Success -> {
                            // Nothing is cached here, so the next call fetches again.
                            if (result.data.isEmpty()) {
                                showToast("获取城市数据为空，请稍后重试")
                                return@launch
                            }

                            //排序
                            val list = withContext(Dispatchers.IO) {
                                sortRegions(result.data)
                            }

                            regionTrees.value = list
                            allRegions.value = list
                            applySelection(list)
                            callBack?.invoke()

                            // 缓存数据
                            val json = list.toJson()
                            KLLog.d("cityTreeList>>     listJson:-----\n${json}")
                            AppSp.cacheRegionTree = json
                        }

                        is Result.Error -> {
                            showToast(result.exception.message)
                        }
                    }
                } catch (e: CancellationException) {
                    // 协程取消，无需处理
                } catch (e: Exception) {
                    // Other failures go to handleError unless isNetworkCancellationException
                    // reports them as network cancellations.
                    if (!isNetworkCancellationException(e)) {
                        handleError(e)
                    }
                }
            }
        }
    }

    /**
     * 应用选择到 UI
     */
    fun applySelection(regions: List<RegionTree>) {
        // In add mode nothing is matched and selectedRegionData keeps its earlier value.
        val current = address.value ?: return

        // Reset so no level from an earlier call survives a partial match.
        selectedRegion = SelectedRegion() // 重置选择

        // Example: the province matches but cityId is not among its children; the selection holds
        // only the province, cities is updated, and districts and streets keep their earlier
        // lists.
        val provinceTree = regions.firstOrNull { it.regionId == current.provinceId }
        if (provinceTree != null) {
            selectedRegion = selectedRegion.copy(province = provinceTree)
            cities.value = provinceTree.child ?: emptyList()

            val cityTree = provinceTree.child?.firstOrNull { it.regionId == current.cityId }
            if (cityTree != null) {
                selectedRegion = selectedRegion.copy(city = cityTree)
                districts.value = cityTree.child ?: emptyList()

                val districtTree = cityTree.child?.firstOrNull { it.regionId == current.districtId }
                if (districtTree != null) {
                    selectedRegion = selectedRegion.copy(district = districtTree)
                    streets.value = districtTree.child ?: emptyList()

                    // The street level is matched by name, because the address holds the street as
                    // text rather than an id.
                    val streetTree = districtTree.child?.firstOrNull { it.regionName == current.street }
                    if (streetTree != null) {
                        selectedRegion = selectedRegion.copy(street = streetTree)
                    }
                }
            }
        }

        // 更新选择数据
        selectedRegionData.value = selectedRegion
    }

    companion object {
        /**
         * 地址树排序：逐级计算首字母，并按首字母排序
         */
        fun sortRegions(list: List<RegionTree>): List<RegionTree> {
            // Recursive: children are sorted before their parent's copy is built, and the copy
            // gets the new child list. sortedWith is stable, so regions with the same first letter
            // keep the server's order.
            return list.map { region ->
                val firstLetter = region.regionName.getFirstCharPinyinOrUpperCase()
                // This also writes firstLetter onto the input object, not only onto the returned
                // copy.
                region.firstLetter = firstLetter
                if (!region.child.isNullOrEmpty()) {
                    region.copy(
                        child = sortRegions(region.child!!),
                        firstLetter = firstLetter
                    )
                } else {
                    region.copy(firstLetter = firstLetter)
                }
            }.sortedWith(compareBy<RegionTree> { it.firstLetter })
        }
    }
}
