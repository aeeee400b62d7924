/*
 * Holds one lazily created instance of each of five repositories and returns that same shared
 * instance to every caller, through getter functions and matching properties.
 */
package com.quanoto.street.deps.service.repository

/**
 * 仓库构造
 */
object RepositoryFactory {

    /**
     * by lazy uses synchronized initialization by default, so concurrent first calls still
     * construct only one instance.
     */
    private val _productRepository: ProductRepository by lazy { ProductRepository() }
    private val _addressRepository: AddressRepository by lazy { AddressRepository() }
    private val _userRepository: UserRepository by lazy { UserRepository() }
    private val _commonRepository: CommonRepository by lazy { CommonRepository() }
    private val _orderRepository: OrderRepository by lazy { OrderRepository() }

    fun getProductRepository(): ProductRepository {
        return _productRepository
    }

    fun getAddressRepository(): AddressRepository {
        return _addressRepository
    }

    fun getUserRepository(): UserRepository {
        return _userRepository
    }

    fun getCommonRepository(): CommonRepository {
        return _commonRepository
    }

    fun getOrderRepository(): OrderRepository {
        return _orderRepository
    }

    /**
     * Unlike the others, returns a new, unshared instance on every call.
     */
    fun createManagerRepository(): ManagerRepository = ManagerRepository()

    /**
     * Property forms of the getters above, for callers that read the repositories as properties.
     */
    val productRepository: ProductRepository @JvmName("productRepository") get() = _productRepository
    val addressRepository: AddressRepository @JvmName("addressRepository") get() = _addressRepository
    val userRepository: UserRepository @JvmName("userRepository") get() = _userRepository
    val commonRepository: CommonRepository @JvmName("commonRepository") get() = _commonRepository
    val orderRepository: OrderRepository @JvmName("orderRepository") get() = _orderRepository
}
