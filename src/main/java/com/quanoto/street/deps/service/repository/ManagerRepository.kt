/*
 * Turns the address repository's region tree into delivery areas. Each top-level node becomes a
 * SupportedArea of its regionName and regionId, and an Error result passes through unchanged.
 */
package com.quanoto.street.deps.service.repository

import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.response.SupportedArea

/**
 * 配送区域：地区树的第一层即商城支持的区域。
 */
class ManagerRepository {

    suspend fun getSupportedCountries(): Result<List<SupportedArea>> =
        when (val result = RepositoryFactory.getAddressRepository().cityTreeList()) {
            is Result.Success -> Result.Success(result.data.map { SupportedArea(it.regionName, it.regionId) })
            is Result.Error -> result
        }
}
