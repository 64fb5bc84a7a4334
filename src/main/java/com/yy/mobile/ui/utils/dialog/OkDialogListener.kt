package com.yy.mobile.ui.utils.dialog

/**
 * Told when the OK button of a dialog was pressed.
 */
interface OkDialogListener {
    fun onOk()
}
