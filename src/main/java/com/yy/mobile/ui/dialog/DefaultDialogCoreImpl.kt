package com.yy.mobile.ui.dialog

import android.os.Build
import android.support.v4.app.FragmentManager

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.utils.dialog.OkDialogListener
import com.yy.mobile.util.activity.YYActivityManager

/**
 * 默认的Dialog实现。
 */
@DartsRegister(dependent = IUnionDialogCore::class)
open class DefaultDialogCoreImpl : IUnionDialogCore {

    /**
     * Subclasses override this to supply a color map for the dialog. The default null passes no
     * colors.
     */
    protected open fun colorMap(): Map<String, String>? {
        return null
    }

    /**
     * 显示默认Ok[确定]/Cancel[取消]的对话框
     *
     * @param fragmentManager
     * @param title             标题
     * @param message           消息
     * @param okLabel           确定的文本
     * @param cancelLabel       取消的文本
     * @param cancelable        未使用，是否可以取消由outSideCancelable决定
     * @param outSideCancelable 是否可以取消及点击外部关闭
     * @param listener          回调接口
     */
    override fun showOkCancelDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        okLabel: String,
        cancelLabel: String,
        cancelable: Boolean,
        outSideCancelable: Boolean,
        listener: OkCancelDialogListener
    ) {
        // The dialog attaches to the current activity, not to fragmentManager. If newDialogManager
        // returns null, nothing is shown and the listener is never called.
        val dialogManager = newDialogManager()
        // outSideCancelable is passed twice, for both cancelable and touch-outside, so the
        // cancelable argument has no effect here.
        dialogManager?.showTitleMessageOkCancelDialog(
            title,
            message,
            okLabel,
            cancelLabel,
            outSideCancelable,
            outSideCancelable,
            colorMap(),
            object : DialogLinkManager.OkCancelDialogListener {

                override fun onCancel() {
                    // Adapts the DialogLinkManager callback to the caller's listener.
                    listener.onCancel()
                }

                override fun onOk() {
                    listener.onOk()
                }
            })
    }

    /**
     * 带fragment tag的重载，tag未使用
     * @param fragmentManager
     * @param title
     * @param message
     * @param okLabel
     * @param cancelLabel
     * @param cancelable
     * @param outSideCancelable
     * @param fragmentTag
     * @param listener
     */
    override fun showOkCancelDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        okLabel: String,
        cancelLabel: String,
        cancelable: Boolean,
        outSideCancelable: Boolean,
        fragmentTag: String,
        listener: OkCancelDialogListener
    ) {
        // fragmentTag is dropped, so tagged and untagged calls behave the same.
        showOkCancelDialog(
            fragmentManager,
            title,
            message,
            okLabel,
            cancelLabel,
            cancelable,
            outSideCancelable,
            listener
        )
    }

    /**
     * 显示默认Ok[确定]/Cancel[取消]的对话框
     *
     * @param fragmentManager
     * @param title        标题
     * @param message      消息
     * @param okLabel      确定的文本
     * @param cancelLabel  取消的文本
     * @param listener     回调接口
     */
    override fun showOkCancelDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        okLabel: String,
        cancelLabel: String,
        listener: OkCancelDialogListener
    ) {
        // Both cancelable flags default to true, so back and outside taps close the dialog.
        showOkCancelDialog(fragmentManager, title, message, okLabel, cancelLabel, true, true, listener)
    }

    /**
     * 显示默认Ok[确定]/Cancel[取消]的对话框 默认的 OK と Cancelのテキスト
     *
     * @param fragmentManager
     * @param title      标题
     * @param message    消息
     * @param listener   回调接口
     */
    override fun showOkCancelDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        listener: OkCancelDialogListener
    ) {
        // Uses the fixed Chinese labels for OK and Cancel.
        showOkCancelDialog(fragmentManager, title, message, "确定", "取消", listener)
    }

    /**
     * 显示Ok[确定]的对话框
     *
     * @param fragmentManager
     * @param title      标题
     * @param message    消息
     * @param okLabel    确定的文本
     * @param outSideCancelable       是否可以取消及点击外部关闭
     * @param listener  回调接口 nullable
     */
    override fun showOkDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        okLabel: String,
        outSideCancelable: Boolean,
        listener: OkDialogListener?
    ) {
        // Same rule as the OK/Cancel dialog: with no live activity, nothing is shown and onOk
        // never fires.
        val dialogManager = newDialogManager()
        dialogManager?.showTitleAndMessageOkDialog(
            title,
            message,
            okLabel,
            outSideCancelable,
            outSideCancelable,
            object : DialogLinkManager.OkDialogListener {
                override fun onOk() {
                    // A null listener is allowed. The click then triggers no callback.
                    listener?.onOk()
                }
            })
    }

    override fun showOkDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        okLabel: String,
        listener: OkDialogListener?
    ) {
        // Defaults outSideCancelable to true.
        showOkDialog(fragmentManager, title, message, okLabel, true, listener)
    }

    override fun showOkDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        listener: OkDialogListener?
    ) {
        // Uses the fixed Chinese OK label and makes the dialog closable from outside.
        showOkDialog(fragmentManager, title, message, "确定", true, listener)
    }

    private fun newDialogManager(): DialogLinkManager? {
        val currentAct = YYActivityManager.getCurrentActivity()
        // Returns null when there is no current activity or it is finishing or destroyed, so no
        // dialog is attached to a dead window. isDestroyed exists only from API 17, so older
        // devices check only isFinishing.
        if (null == currentAct || currentAct.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && currentAct.isDestroyed)) return null
        return DialogLinkManager(currentAct)
    }

}
