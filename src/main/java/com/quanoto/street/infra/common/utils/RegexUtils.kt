package com.quanoto.street.infra.common.utils

object RegexUtils {

    private val URL = Regex("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", RegexOption.IGNORE_CASE)
    private val MOBILE_EXACT = Regex("^1[3-9]\\d{9}$")
    private val PHONE = Regex("^(0\\d{2,3}-?)?\\d{7,8}$")

    /** An http(s)/ftp address. */
    fun checkURL(text: CharSequence?): Boolean = text != null && URL.matches(text)

    /** A mainland mobile number: 11 digits starting 13-19. */
    fun isMobileExact(text: CharSequence?): Boolean = text != null && MOBILE_EXACT.matches(text)

    /** A fixed-line number, with or without its area code. */
    fun checkPhone(text: CharSequence?): Boolean = text != null && PHONE.matches(text)
}
