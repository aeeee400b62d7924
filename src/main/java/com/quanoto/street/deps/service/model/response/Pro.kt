package com.quanoto.street.deps.service.model.response

/**
 * An entry of a merchant's proList (nothing in the app reads its fields).
 */
class Pro
