/*
 * Shows a bottom popup for picking an address level by level: province, city, district and street,
 * each in its own list with a clickable header above it. Choices go into the shared
 * AddOrEditAddressViewModel. Each item click copies selectedRegion with the chosen level set and
 * every lower level cleared, publishes the copy through selectedRegionData, and replaces the child
 * lists, which the LiveData observers hand to the adapters. initView wires the lists, observers
 * and click handlers. initData reloads the regions and, if a region was chosen before, walks down
 * the tree to restore highlights and headers. The popup closes once a district without streets, or
 * any street, is picked.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.address

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogSelectAddressRegionBinding
import com.daltano.android.b2b2c.module.address.edit.AddOrEditAddressViewModel
import com.quanoto.street.infra.base.ui.popup.BindingBottomPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import kotlinx.coroutines.launch

/**
 * 选择地区和街道的地址对话框
 */
@SuppressLint("ViewConstructor")
class SelectAddressRegionPopup(
    context: Context,
    private val viewModel: AddOrEditAddressViewModel
) : BindingBottomPopup<DialogSelectAddressRegionBinding>(context) {
    // 省份列表适配器
    private val provincesAdapter: AddressRegionRcyAdapter by lazy {
        // Each level has its own adapter instance, so its list and highlighted row stay separate
        // from the other levels; lazy creation happens on first use in initView.
        AddressRegionRcyAdapter()
    }

    // 城市列表适配器
    private val citysAdapter: AddressRegionRcyAdapter by lazy {
        AddressRegionRcyAdapter()
    }

    // 地区列表适配器
    private val districtsAdapter: AddressRegionRcyAdapter by lazy {
        AddressRegionRcyAdapter()
    }

    // 街道列表适配器
    private val streetsAdapter: AddressRegionRcyAdapter by lazy {
        AddressRegionRcyAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_address_region

    /**
     * initData triggers the header click handlers registered here through performClick, so they
     * need to be in place by then.
     */
    override fun initView(){
        // The popup itself is the lifecycle owner for the four observers, so each list follows its
        // LiveData in the view model; writing viewModel.cities, districts or streets in the item
        // handlers below refreshes the matching list through these observers.
        binding.run {
            // 省份列表
            provincesList.adapter = provincesAdapter
            // 城市列表
            citiesList.adapter = citysAdapter
            // 区县列表
            districtsList.adapter = districtsAdapter
            // 街道列表
            streetsList.adapter = streetsAdapter

            // 监听省份列表数据变化
            viewModel.allRegions.observe(this@SelectAddressRegionPopup){ provinces ->
                provincesAdapter.submitList(provinces)
            }
            // 监听城市列表数据变化
            viewModel.cities.observe(this@SelectAddressRegionPopup){ cities ->
                citysAdapter.submitList(cities)
            }
            // 监听地区列表数据变化
            viewModel.districts.observe(this@SelectAddressRegionPopup){ districts ->
                districtsAdapter.submitList(districts)
            }
            // 监听街道列表数据变化
            viewModel.streets.observe(this@SelectAddressRegionPopup){ streets ->
                streetsAdapter.submitList(streets)
            }

            // 选择省份
            selectedProvinceText.clickNoRepeat {
                // 显示省份列表
                provincesList.visible()
                // Hiding the other three lists leaves exactly one level showing; the four header
                // handlers differ only in which list stays visible.
                citiesList.gone()
                districtsList.gone()
                streetsList.gone()
            }
            // 选择城市
            selectedCityText.clickNoRepeat {
                // 显示城市列表
                provincesList.gone()
                citiesList.visible()
                districtsList.gone()
                streetsList.gone()
            }
            // 选择区域
            selectedDistrictText.clickNoRepeat {
                // 显示区县列表
                provincesList.gone()
                citiesList.gone()
                districtsList.visible()
                streetsList.gone()
            }
            // 选择街道
            selectedStreetText.clickNoRepeat {
                // 显示街道列表
                provincesList.gone()
                citiesList.gone()
                districtsList.gone()
                streetsList.visible()
            }
        }
        // 点击省份
        provincesAdapter.setOnItemClickListener { adapter, view, position ->
            val province = provincesAdapter.items[position]
            // Picking a province resets city, district and street to null, so the saved region
            // never pairs a new province with a city from an earlier choice.
            viewModel.selectedRegion = viewModel.selectedRegion.copy(
                province = province,
                city = null,
                district = null,
                street = null
            )
            // initData reads selectedRegionData to restore the picks when the popup opens again,
            // so every handler publishes its copy here.
            viewModel.selectedRegionData.value = viewModel.selectedRegion
            // 更新城市列表数据
            viewModel.cities.value = province.child ?: emptyList()
            // Lower levels are emptied too, so districts or streets of the previous province don't
            // stay in their lists.
            viewModel.districts.value = emptyList()
            viewModel.streets.value = emptyList()
            // 高亮点击的省份
            provincesAdapter.selectPosition(position)
            // For a province without cities only the view model and its own highlight change; the
            // headers, the list visibility and the open popup stay as they were.
            if (!province.child.isNullOrEmpty()) {
                citysAdapter.submitList(province.child)
                // 移除之前的城市列表高亮
                citysAdapter.selectPosition(-1)
                // 移除之前的区域列表高亮
                districtsAdapter.selectPosition(-1)
                // 移除之前的街道列表高亮
                streetsAdapter.selectPosition(-1)
                binding.run {
                    // 更新标题栏UI
                    selectedProvinceText.text = province.regionName
                    selectedProvinceText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                    // The next level's header gets the placeholder text and color_FF7E00, while
                    // chosen levels use color_683402; the same pairing is used at every level and
                    // in initData.
                    selectedCityText.text = "请选择"
                    selectedCityText.setTextColor(ContextCompat.getColor(context, R.color.color_FF7E00))
                    selectedCityText.visible()
                    // 显示城市列表
                    citiesList.visible()
                    // A freshly filled list starts at its top instead of keeping the scroll offset
                    // of the previous city list.
                    citiesList.scrollToPosition(0)
                    // District and street headers hide, matching the nulls just written into
                    // selectedRegion.
                    selectedDistrictText.gone()
                    selectedStreetText.gone()
                }
                // 将标题内容滚动到最尾部
                scrollTitleToEnd()
            }
        }
        // 点击城市
        citysAdapter.setOnItemClickListener { adapter, view, position ->
            val city = citysAdapter.items[position]
            // Province is kept from the earlier copy; only district and street are cleared beneath
            // the new city.
            viewModel.selectedRegion = viewModel.selectedRegion.copy(
                city = city,
                district = null,
                street = null
            )
            viewModel.selectedRegionData.value = viewModel.selectedRegion
            // 更新区县列表数据
            viewModel.districts.value = city.child?: emptyList()
            viewModel.streets.value = emptyList()
            // 高亮点击的城市
            citysAdapter.selectPosition(position)
            // Same pattern as the province handler one level down; for a city without districts
            // the popup stays open with only the city recorded.
            if (!city.child.isNullOrEmpty()) {
                districtsAdapter.submitList(city.child)
                districtsAdapter.selectPosition(-1)
                streetsAdapter.selectPosition(-1)
                binding.run {
                    // 更新标题栏UI
                    selectedCityText.text = city.regionName
                    selectedCityText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                    selectedDistrictText.text = "请选择"
                    selectedDistrictText.setTextColor(ContextCompat.getColor(context, R.color.color_FF7E00))
                    selectedDistrictText.visible()
                    // 显示区县列表
                    districtsList.visible()
                    districtsList.scrollToPosition(0)
                    selectedStreetText.gone()
                }
                // 将标题内容滚动到最尾部
                scrollTitleToEnd()
            }
        }
        // 点击区县
        districtsAdapter.setOnItemClickListener { adapter, view, position ->
            val district = districtsAdapter.items[position]
            // Only street is cleared here, since district is the level just chosen.
            viewModel.selectedRegion = viewModel.selectedRegion.copy(
                district = district,
                street = null
            )
            viewModel.selectedRegionData.value = viewModel.selectedRegion
            // 更新街道列表数据
            viewModel.streets.value = district.child?: emptyList()
            district.child.isNullOrEmpty()
            // 高亮点击的区域
            districtsAdapter.selectPosition(position)
            // A district with streets opens the street level; one without streets completes the
            // address, so the popup closes right away.
            if (!district.child.isNullOrEmpty()) {
                streetsAdapter.submitList(district.child)
                streetsAdapter.selectPosition(-1)
                binding.run {
                    // 更新标题栏UI
                    selectedDistrictText.text = district.regionName
                    selectedDistrictText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                    selectedStreetText.text = "请选择"
                    selectedStreetText.setTextColor(ContextCompat.getColor(context, R.color.color_FF7E00))
                    selectedStreetText.visible()
                    // 显示街道列表
                    streetsList.visible()
                    streetsList.scrollToPosition(0)
                }
                // 将标题内容滚动到最尾部
                scrollTitleToEnd()
            } else {
                // 完成所有选择
                dismiss()
            }
        }
        // 点击街道
        streetsAdapter.setOnItemClickListener { adapter, view, position ->
            val street = streetsAdapter.items[position]
            // Street is the last level, so no lower field needs clearing and the popup always
            // closes after this pick.
            viewModel.selectedRegion = viewModel.selectedRegion.copy(
                street = street
            )
            viewModel.selectedRegionData.value = viewModel.selectedRegion
            // 高亮点击的街道
            streetsAdapter.selectPosition(position)
            dismiss()
        }
    }

    /**
     * Fills the province list and, when the view model already holds a region from an earlier
     * pick, rebuilds the levels from it top-down, stopping at the first level whose saved id isn't
     * found or whose children are empty.
     */
    override fun initData() {
        binding.run {
            // 初始数据加载
            if (!viewModel.allRegions.value.isNullOrEmpty()) {
                // The search below reads provincesAdapter.items, so the list is submitted here
                // directly when the view model already has it.
                provincesAdapter.submitList(viewModel.allRegions.value!!)
            }
            // 重新定位省市县街道
            viewModel.selectedRegionData.value?.let {
                // viewModelScope runs on the main thread, so the view updates inside are allowed;
                // the coroutine belongs to the view model rather than to the popup.
                viewModel.viewModelScope.launch {
                    // 显示省份列表
                    provincesList.visible()
                    selectedProvinceText.visible()
                    // Headers start with the placeholder and are overwritten with a region name
                    // only when a match is found.
                    selectedProvinceText.text = "请选择"
                    // 找到高亮的省索引
                    var positionSelectProvince = -1
                    run {
                        // Matches on regionId; return@run leaves the run block at the first hit,
                        // so the first matching index wins and -1 means the saved province isn't
                        // in the list. For example, with the saved province at index 3,
                        // positionSelectProvince becomes 3 and the loop ends there.
                        provincesAdapter.items.forEachIndexed { index, regionTree ->
                            if (regionTree.regionId == it.province?.regionId){
                                positionSelectProvince = index
                                return@run
                            }
                        }
                    }
                    // When no province matches, nothing below runs and the province list stays
                    // open with the placeholder header.
                    if (positionSelectProvince >= 0) {
                        provincesAdapter.selectPosition(positionSelectProvince)
                        provincesList.scrollToPosition(positionSelectProvince)
                        selectedProvinceText.text = provincesAdapter.items[positionSelectProvince].regionName
                        val regionChildForCities = provincesAdapter.items[positionSelectProvince].child
                        // A matched province with no cities falls to the else branch, which clicks
                        // the province header to show the province list alone.
                        if (!regionChildForCities.isNullOrEmpty()){
                            citysAdapter.submitList(provincesAdapter.items[positionSelectProvince].child!!)
                            // 显示城市列表
                            citiesList.visible()
                            selectedCityText.visible()
                            selectedCityText.text = "请选择"
                            // 找到高亮的市索引
                            var positionSelectCity = -1
                            run {
                                citysAdapter.items.forEachIndexed { index, regionTree ->
                                    if (regionTree.regionId == it.city?.regionId){
                                        positionSelectCity = index
                                        return@run
                                    }
                                }
                            }
                            // The saved city isn't in this province's list, so the city header is
                            // marked as the pending level and its click handler shows the city
                            // list alone.
                            if (positionSelectCity < 0) {
                                selectedCityText.setTextColor(ContextCompat.getColor(context, R.color.color_FF7E00))
                                selectedProvinceText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                selectedCityText.performClick()
                            } else {
                                citysAdapter.selectPosition(positionSelectCity)
                                citiesList.scrollToPosition(positionSelectCity)
                                selectedCityText.text = citysAdapter.items[positionSelectCity].regionName
                                val regionChildForDistricts = citysAdapter.items[positionSelectCity].child
                                if (!regionChildForDistricts.isNullOrEmpty()){
                                    districtsAdapter.submitList(citysAdapter.items[positionSelectCity].child!!)
                                    // 显示区县列表
                                    districtsList.visible()
                                    selectedDistrictText.visible()
                                    selectedDistrictText.text = "请选择"
                                    // 找到高亮的区索引
                                    var positionSelectDistrict = -1
                                    run {
                                        districtsAdapter.items.forEachIndexed { index, regionTree ->
                                            if (regionTree.regionId == it.district?.regionId){
                                                positionSelectDistrict = index
                                                return@run
                                            }
                                        }
                                    }
                                    // Same fallback one level down: district becomes the pending
                                    // level and its list is shown alone.
                                    if (positionSelectDistrict < 0) {
                                        selectedDistrictText.setTextColor(
                                            ContextCompat.getColor(context, R.color.color_FF7E00)
                                        )
                                        selectedCityText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                        selectedProvinceText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                        selectedDistrictText.performClick()
                                    } else {
                                        districtsAdapter.selectPosition(positionSelectDistrict)
                                        districtsList.scrollToPosition(positionSelectDistrict)
                                        selectedDistrictText.text = districtsAdapter.items[positionSelectDistrict].regionName
                                        val regionChildForStreets = districtsAdapter.items[positionSelectDistrict].child
                                        // When streets exist, the street level is the one left
                                        // open, whether or not the saved street is found.
                                        if (!regionChildForStreets.isNullOrEmpty()){
                                            streetsAdapter.submitList(districtsAdapter.items[positionSelectDistrict].child!!)
                                            // 显示街道列表
                                            streetsList.visible()
                                            selectedStreetText.visible()
                                            selectedStreetText.text = "请选择"
                                            // 找到高亮的街道索引
                                            var positionSelectStreet = -1
                                            run {
                                                streetsAdapter.items.forEachIndexed { index, regionTree ->
                                                    if (regionTree.regionId == it.street?.regionId){
                                                        positionSelectStreet = index
                                                        return@run
                                                    }
                                                }
                                            }
                                            // An unmatched street keeps the placeholder text but
                                            // still gets the pending color below.
                                            if (positionSelectStreet >= 0) {
                                                streetsAdapter.selectPosition(positionSelectStreet)
                                                streetsList.scrollToPosition(positionSelectStreet)
                                                selectedStreetText.text = streetsAdapter.items[positionSelectStreet].regionName
                                            }
                                            selectedStreetText.setTextColor(ContextCompat.getColor(context, R.color.color_FF7E00))
                                            selectedDistrictText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                            selectedCityText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                            selectedProvinceText.setTextColor(ContextCompat.getColor(context, R.color.color_683402))
                                            // Clicking the street header hides the other three
                                            // lists that were made visible along the way.
                                            selectedStreetText.performClick()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached only when the matched province has no cities.
                            selectedProvinceText.performClick()
                        }
                    }
                    // 将标题内容滚动到最尾部
                    scrollTitleToEnd()
                }
            }
        }
    }

    /**
     * Binds the existing popupImplView instead of inflating the layout again.
     */
    override fun getViewBinding() = DialogSelectAddressRegionBinding.bind(popupImplView)

    // 标题栏滚动到末尾的方法（在所有选择路径中复用）
    fun scrollTitleToEnd() {
        // Posting delays fullScroll until the pending layout pass has measured the new header
        // texts; scrolling at once could use the old width and stop short of the last header.
        binding.selectedTitleScroll.post {
            binding.selectedTitleScroll.fullScroll(View.FOCUS_RIGHT)
        }
    }
}
