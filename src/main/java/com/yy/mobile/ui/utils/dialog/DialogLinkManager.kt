/*
 * Builds and shows AlertDialogs on the given activity: an OK/Cancel one whose button text may be
 * recoloured, and an OK-only one. Each button calls the listener passed in. The listeners are the
 * nested OkCancelDialogListener and OkDialogListener types, not the package-level interfaces of
 * the same names.
 */
package com.yy.mobile.ui.utils.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color

/**
 * Shows alert dialogs over the given activity; each button calls the listener.
 */
class DialogLinkManager(private val activity: Activity) {

    /**
     * colorMap keys "ok" and "cancel" give button text colours as parsed by Color.parseColor.
     */
    fun showTitleMessageOkCancelDialog(
        title: String, message: String, ok: String, cancel: String, cancelable: Boolean,
        outsideCancelable: Boolean, colorMap: Map<String, String>?, listener: OkCancelDialogListener
    ) {
        val dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(ok) { _, _ -> listener.onOk() }
            .setNegativeButton(cancel) { _, _ -> listener.onCancel() }
            .setCancelable(cancelable)
            .create()
        // Set on the built dialog, because AlertDialog.Builder has no touch-outside option.
        dialog.setCanceledOnTouchOutside(outsideCancelable)
        dialog.show()
        // Recoloured after show, when getButton returns the buttons. "#FF0000" gives red text; a
        // string Color.parseColor cannot read throws IllegalArgumentException while the dialog is
        // already on screen.
        colorMap?.get("ok")?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(it)) }
        colorMap?.get("cancel")?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(it)) }
    }

    fun showTitleAndMessageOkDialog(
        title: String, message: String, ok: String, cancelable: Boolean, outsideCancelable: Boolean,
        listener: OkDialogListener
    ) {
        val dialog = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(ok) { _, _ -> listener.onOk() }
            .setCancelable(cancelable)
            .create()
        dialog.setCanceledOnTouchOutside(outsideCancelable)
        dialog.show()
    }

    interface OkCancelDialogListener {
        fun onOk()
        fun onCancel()
    }

    interface OkDialogListener {
        fun onOk()
    }
}
