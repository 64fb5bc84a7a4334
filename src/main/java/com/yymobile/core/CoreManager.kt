package com.yymobile.core

/** App-wide names. */
object CoreManager {
    /** The app's folder name. */
    const val YYMOBILE_DIR_NAME = "yymobile"
}
