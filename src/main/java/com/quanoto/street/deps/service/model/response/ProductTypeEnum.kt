/*
 * Pairs each product kind with an integer type code; 3 is skipped.
 */
package com.quanoto.street.deps.service.model.response

enum class ProductTypeEnum(val type: Int) {
    Normal(0), Integral(1), Fictitious(2), Video(4), CloudDrive(5), CardPassword(6)
}
