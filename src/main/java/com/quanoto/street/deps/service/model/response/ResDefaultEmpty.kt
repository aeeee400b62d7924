/*
 * Class with no properties or methods, so instances carry no data.
 */
package com.quanoto.street.deps.service.model.response

class ResDefaultEmpty
