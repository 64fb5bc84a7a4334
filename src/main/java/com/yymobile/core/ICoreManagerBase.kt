package com.yymobile.core

import com.yymobile.core.user.IUserCore

/** Entry point to the cores, through [CoreFactory]. */
object ICoreManagerBase {
    @JvmStatic
    fun <T> getCore(cls: Class<T>): T = CoreFactory.getCore(cls)

    /**
     * Throws like getCore when no class is registered for IUserCore.
     */
    @JvmStatic
    fun getUserCore(): IUserCore = CoreFactory.getCore(IUserCore::class.java)
}
