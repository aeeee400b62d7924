/*
 * Carries a phone number and a captcha together as one mutable request body.
 */
package com.quanoto.street.deps.service.model.request

data class RequestBindPhone
(
        var phone: String,
        var captcha: String
)
