package com.yy.mobile.ui.home

/** A page the host's entrance opens: its url, title and optional extra data. */
data class PageInfo(val url: String, val name: String, val extra: String?)
