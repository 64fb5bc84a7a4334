/*
 * Shows the logged-in uid, device id, hdid and auth ticket as labelled text lines in a small
 * dialog for testing, and copies any one of them on long press. onCreateDialog builds a titleless,
 * dimmed, wrap-content window that closes on an outside touch, and onViewCreated fills the four
 * text views and makes this fragment their shared long-press listener. onLongClick picks the value
 * by view id and hands it to copyToClipboard, which copies it, shows a toast and closes the
 * dialog.
 */
package com.yy.mobile.ui.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.SdkAdapter
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.ClipboardUtil
import com.yy.udbauth.AuthSDK
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * 用户的一些信息，用于测试
 */
class DebugUserInfoDialogFragment : DialogFragment(), View.OnLongClickListener {

    /**
     * Inflating with a null parent means the layout root's own size params are not applied; the
     * window size comes from setLayout in onCreateDialog instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_debug_user_info, null)
    }

    /**
     * Lint is suppressed because each label is built with a string template rather than a string
     * resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvUid = view.findViewById<YYTextView>(R.id.tv_uid)
        val uid = LoginUtil.getUid()
        tvUid.setText("uid: $uid")

        val tvDeviceId = view.findViewById<YYTextView>(R.id.tv_device_id)
        val deviceId = HiidoSDK.instance().getDeviceId(activity)
        tvDeviceId.setText("deviceId: $deviceId")

        val tvHdid = view.findViewById<YYTextView>(R.id.tv_hdid)
        val hdid = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).getHdid()
        tvHdid.setText("hdid: $hdid")

        val tvTicket = view.findViewById<YYTextView>(R.id.tv_ticket)
        val ticket = AuthSDK.getToken(SdkAdapter.YY_APP_ID)
        tvTicket.setText("ticket: $ticket")

        // All four views share one listener; onLongClick tells them apart only by view id, so a
        // new row needs a matching branch there.
        tvUid.setOnLongClickListener(this)
        tvDeviceId.setOnLongClickListener(this)
        tvHdid.setOnLongClickListener(this)
        tvTicket.setOnLongClickListener(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The attributes are read, changed and written back as one object so the 0.6 dim and
        // FLAG_DIM_BEHIND apply together; the OR keeps any flags already set.
        val windowParams = dialog.window!!.attributes
        windowParams.dimAmount = 0.6f
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dialog.window!!.attributes = windowParams
        dialog.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host state has been saved,
     * where a plain dismiss would throw.
     */
    private fun copyToClipboard(msg: String) {
        ClipboardUtil.setText(activity, msg)
        Toast.makeText(activity, "已拷贝", android.widget.Toast.LENGTH_SHORT).show()
        dismissAllowingStateLoss()
    }

    /**
     * Always returns true, so the long press is consumed and no ordinary click follows it.
     */
    override fun onLongClick(v: View?): Boolean {

        v?.let {
            // Each value is fetched again rather than read from the label, so the copied text has
            // no "uid: "-style prefix and reflects the current value.
            val msg = when (it.id) {
                R.id.tv_uid -> LoginUtil.getUid().toString()
                R.id.tv_device_id -> HiidoSDK.instance().getDeviceId(activity)
                R.id.tv_hdid -> ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).getHdid()
                R.id.tv_ticket -> AuthSDK.getToken(SdkAdapter.YY_APP_ID)
                else -> ""
            }

            copyToClipboard(msg)
        }

        return true
    }
}
