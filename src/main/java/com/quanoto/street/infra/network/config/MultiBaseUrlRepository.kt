package com.quanoto.street.infra.network.config

import com.quanoto.street.infra.common.App

class MultiBaseUrlRepository {

    companion object {
        const val BASE_URL_ONLINE = "https://api.mall.example/mall-api/"
        const val BASE_URL_TEST = "http://test.mall.example/mall-api/"
        private const val BASE_URL_DEV = "http://192.168.1.117"

        //根据环境选择不用的BASE_URL
        val baseUrl: String
            get() {
                // Evaluated on every read, so it follows the current environment. Any unrecognized
                // value falls back to online.
                val env = App._env
                if (env == App.EnvConstant.ENV_DEV) {
                    // The street.devBaseUrl system property (this machine's server) wins. Unlike the
                    // others, the fixed address has no path or trailing slash.
                    return System.getProperty("street.devBaseUrl") ?: BASE_URL_DEV
                } else if (env == App.EnvConstant.ENV_TEST) {
                    return BASE_URL_TEST
                } else if (env == App.EnvConstant.ENV_ONLINE) {
                    return BASE_URL_ONLINE
                }
                return BASE_URL_ONLINE
            }
    }
}
