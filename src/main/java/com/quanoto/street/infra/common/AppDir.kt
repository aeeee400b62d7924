package com.quanoto.street.infra.common

import java.io.File

/**
 * The app's own folders.
 */
object AppDir {

    /** Folder for pictures the app takes or makes, under the app's cache; created when missing. */
    fun imageCacheDir(): String = File(App.getContext().cacheDir, "image").apply { mkdirs() }.absolutePath
}
