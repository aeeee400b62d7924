/*
 * Backs the home screen: it loads newly launched products into newLaunchProductsLiveData and, once
 * at construction, fetches the region tree, sorts it by first letter and caches it as JSON in
 * AppSp. Construction starts both requests at once. Later product reloads come from callers of
 * loadNewLaunchProducts or from the two event names added in topics and handled in onEvent.
 * lastRefreshTime marks when the latest product load began, not when it finished.
 */
package com.daltano.android.b2b2c.module.main.home

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.deps.service.model.response.RegionTree
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.getFirstCharPinyinOrUpperCase
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.storage.sp.AppSp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class HomeViewModel : KLBaseViewModel() {

    val newLaunchProductsLiveData = MutableLiveData<List<NewLaunchProduct>>()
    /**
     * Set to the current time in milliseconds at the start of each loadNewLaunchProducts call,
     * before the request returns.
     */
    var lastRefreshTime = 0L

    init {
        loadNewLaunchProducts(true)
        viewModelScope.launch {
            try {
                val repository = RepositoryFactory.addressRepository
                when (val result = repository.cityTreeList()) {
                    is Result.Success -> {
                        // An empty tree returns early, so any region tree already cached in AppSp
                        // is kept.
                        if (result.data.isEmpty()) return@launch
                        // Sorting recurses through every level of the tree, so it runs on the IO
                        // dispatcher, and the result comes back to the launching coroutine.
                        val regionChildList = withContext(Dispatchers.IO) {
                            sortRegionTree(result.data)
                        }
                        val listJson = regionChildList.toJson()
                        KLLog.d("cityTreeList>>     listJson:-----\n$listJson")
                        AppSp.cacheRegionTree = listJson
                    }
                    is Result.Error -> showToast(result.exception.message)
                }
            } catch (e: CancellationException) {
                // ignore CancellationException
            } catch (e: Exception) {
                // Network cancellations that isNetworkCancellationException recognises are dropped
                // silently like coroutine cancellation, and any other failure goes to handleError.
                if (!isNetworkCancellationException(e)) {
                    handleError(e)
                }
            }
        }
    }

    /**
     * With showLoading true, a loading indicator wraps the request, and event-driven refreshes
     * pass false. The request always asks for page 1 with limit 0.
     */
    fun loadNewLaunchProducts(showLoading: Boolean) {
        lastRefreshTime = System.currentTimeMillis()
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            val result =
                RepositoryFactory.productRepository.newLaunchProducts(page = 1, limit = 0)
            if (showLoading) {
                closeLoading()
            }
            when (result) {
                is Result.Success -> {
                    KLLog.d("result.data-----\n ${result.data.toJson()}")
                    // A null list is posted as an empty list, so observers never receive null.
                    newLaunchProductsLiveData.value = result.data.list.orEmpty()
                }
                is Result.Error -> {
                    showKLToast(result.exception.message)
                    KLLog.d(result.exception.message)
                }
            }
        }
    }

    /** 中文：将 RegionTree 列表转为 拼音列表 */
    fun sortRegionTree(cityList: List<RegionTree>): List<RegionTree> {
        // Each region gets firstLetter from the pinyin or uppercase form of its name, and this
        // value is also written onto the original input object before it is copied. Children are
        // sorted recursively, so the returned tree is made of copies ordered at every level.
        val newList = cityList.map { region ->
            val pinyin = region.regionName.getFirstCharPinyinOrUpperCase()
            region.firstLetter = pinyin
            if (!region.child.isNullOrEmpty()) {
                region.copy(
                    child = sortRegionTree(region.child!!),
                    firstLetter = pinyin
                )
            } else {
                region.copy(
                    firstLetter = pinyin
                )
            }
        }
        // sortedWith is stable, so regions that share a first letter keep their input order.
        return newList.sortedWith(regionComparator)
    }

    /**
     * Compares only the code of the first character of firstLetter, so "B" (66) sorts before "S"
     * (83). Null regions sort first, and an empty firstLetter compares equal to anything.
     */
    private val regionComparator: Comparator<RegionTree?> = Comparator { region1Tree, region2Tree ->
        when {
            region1Tree == null && region2Tree == null -> 0
            region1Tree == null -> -1
            region2Tree == null -> 1
            else -> {
                val firstLetter1 = region1Tree.firstLetter
                val firstLetter2 = region2Tree.firstLetter
                val num1 = firstLetter1.toCharArray().getOrNull(0)?.code
                val num2 = firstLetter2.toCharArray().getOrNull(0)?.code
                if (num1 == null || num2 == null) {
                    0
                } else {
                    (num1 - num2)
                }
            }
        }
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        // Both events reload the products without the loading indicator.
        when (event.name) {
            "NEW_LAUNCH_PRODUCT_STATE_UPDATE", "ORDER_PAY_RESULT" -> {
                loadNewLaunchProducts(false)
            }
        }
    }

    override fun topics(): Array<String> {
        // Keeps the base class topics and appends the two names that onEvent handles, so the
        // strings in both methods must match.
        val eventList = mutableListOf(*super.topics())
        eventList.add("NEW_LAUNCH_PRODUCT_STATE_UPDATE")
        eventList.add("ORDER_PAY_RESULT")
        return eventList.toTypedArray()
    }

}
