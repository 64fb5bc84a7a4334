/*
 * Declares the calls for showing OK and OK/Cancel dialogs through a support FragmentManager. The
 * overloads range from full control of labels, both cancel flags and the fragment tag down to just
 * a title and message. The caller learns which button was pressed through the
 * OkCancelDialogListener or the nullable OkDialogListener it passes.
 */
package com.yy.mobile.ui.dialog

import android.support.v4.app.FragmentManager
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.utils.dialog.OkDialogListener

/**
 * Shows the plugin's OK and OK/Cancel dialogs.
 */
interface IUnionDialogCore {

    fun showOkCancelDialog(
        fragmentManager: FragmentManager, title: String, message: String, okLabel: String,
        cancelLabel: String, cancelable: Boolean, outSideCancelable: Boolean, listener: OkCancelDialogListener
    )

    /**
     * Same parameters as the overload above, with a fragmentTag added before the listener.
     */
    fun showOkCancelDialog(
        fragmentManager: FragmentManager, title: String, message: String, okLabel: String,
        cancelLabel: String, cancelable: Boolean, outSideCancelable: Boolean, fragmentTag: String,
        listener: OkCancelDialogListener
    )

    fun showOkCancelDialog(
        fragmentManager: FragmentManager, title: String, message: String, okLabel: String,
        cancelLabel: String, listener: OkCancelDialogListener
    )

    fun showOkCancelDialog(fragmentManager: FragmentManager, title: String, message: String, listener: OkCancelDialogListener)

    /**
     * The listener is nullable for OK dialogs, unlike in every OK/Cancel overload.
     */
    fun showOkDialog(
        fragmentManager: FragmentManager, title: String, message: String, okLabel: String,
        outSideCancelable: Boolean, listener: OkDialogListener?
    )

    fun showOkDialog(fragmentManager: FragmentManager, title: String, message: String, okLabel: String, listener: OkDialogListener?)

    fun showOkDialog(fragmentManager: FragmentManager, title: String, message: String, listener: OkDialogListener?)
}
