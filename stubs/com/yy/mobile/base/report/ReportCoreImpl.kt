// Stand-in for the host's server-backed report core: keeps each report it receives.
package com.yy.mobile.base.report

import java.util.concurrent.CopyOnWriteArrayList

class ReportCoreImpl : ReportCore {
    data class Report(
        val reportUid: Long,
        val typeParam: Int,
        val reportTypeParam: Int,
        val speaksRecord: List<String>,
        val reasonParam: String,
        val voiceUrlParam: String,
        val extendInfoParam: Map<String, String>
    )

    /** Every report received, oldest first. */
    val reports: MutableList<Report> = CopyOnWriteArrayList()

    override fun report(
        reportUid: Long,
        typeParam: Int,
        reportTypeParam: Int,
        speaksRecord: List<String>,
        reasonParam: String,
        voiceUrlParam: String,
        extendInfoParam: Map<String, String>
    ) {
        reports.add(Report(reportUid, typeParam, reportTypeParam, speaksRecord, reasonParam, voiceUrlParam, extendInfoParam))
    }
}
