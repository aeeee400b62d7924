/*
 * Private mutable holder for one optional File, null until assigned.
 */
package com.quanoto.street.infra.common.kts

import java.io.File

private class OutputFileTaker(var file: File? = null)
