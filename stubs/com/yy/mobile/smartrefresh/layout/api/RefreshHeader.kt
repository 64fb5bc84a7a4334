// Stand-in for the refresh library (com.yy.mobile.smartrefresh): the type of a pull-to-refresh header view.
package com.yy.mobile.smartrefresh.layout.api

interface RefreshHeader
