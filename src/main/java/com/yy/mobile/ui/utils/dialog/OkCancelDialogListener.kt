package com.yy.mobile.ui.utils.dialog

/**
 * Told which button of an OK/Cancel dialog was pressed.
 */
interface OkCancelDialogListener {
    fun onOk()
    fun onCancel()
}
