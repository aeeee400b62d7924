/*
 * Checks server certificates in two steps. It first runs the platform's default trust validation,
 * then also requires that the issuer name of the first certificate in the chain contain one of two
 * fixed authority names. Either failure throws CertificateException, which rejects the connection.
 * The default manager is built once, on first use.
 */
package com.quanoto.street.infra.network

import com.quanoto.street.infra.log.KLLog

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CustomX509TrustManager:
    X509TrustManager {

    companion object {
        const val TAG = "CustomX509TrustManager"
        // 预期的证书颁发机构名
        const val expectedIssuerDN1 = "GlobalSign"
        const val expectedIssuerDN2 = "DigiCert"
    }

    // 系统默认的 TrustManager，用于校验证书链本身
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // A null KeyStore makes the factory use the platform's default trusted roots; the first
        // X509TrustManager it returns is used.
        factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        KLLog.d(TAG, "checkClientTrusted chain: $chain, authType: $authType")

    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        KLLog.d(TAG, "checkServerTrusted chain: $chain, authType: $authType")
        if (chain == null) {
            throw CertificateException("Certificate chain is null")
        }
        // Runs before the issuer check, so a chain that fails normal path validation is rejected
        // even when its issuer name matches.
        defaultTrustManager.checkServerTrusted(chain, authType)

        // 验证证书链中第一个证书的颁发机构
        val issuerDN = chain[0].issuerDN
        KLLog.d(TAG, "checkServerTrusted chain issuerDN.name: ${issuerDN.name}")

        // Plain substring test on the issuer DN text: an issuer such as "CN=DigiCert Global CA"
        // passes, and an issuer containing neither name throws.
        if (!issuerDN.name.contains(expectedIssuerDN1) && !issuerDN.name.contains(expectedIssuerDN2)) {
            throw CertificateException("Unexpected Certificate Authority: $issuerDN")
        }
        KLLog.d(TAG, "expected issuerDN.name: ${issuerDN.name}")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayListOf<X509Certificate>().toTypedArray()
    }
}
