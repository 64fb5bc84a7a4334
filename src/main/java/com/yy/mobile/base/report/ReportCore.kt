package com.yy.mobile.base.report

/**
 * 通用举报
 */
interface ReportCore {

    /**
     * 举报主播
     */
    fun reportAnchor(
            reportUid: Long,
            reportTypeParam: Int,
            voiceUrlParam: String,
            reasonReport: String,
            extendInfoParam: Map<String, String> = mapOf()
    ) = report(reportUid, 1, reportTypeParam, listOf(), reasonReport, voiceUrlParam, extendInfoParam)

    /**
     * 举报普通听众
     */
    fun reportNormalAudience(
            reportUid: Long,
            reportTypeParam: Int,
            reasonReport: String,
            extendInfoParam: Map<String, String> = mapOf()
    ) = report(reportUid, 2, reportTypeParam, listOf(), reasonReport, "", extendInfoParam)

    /**
     * 举报带发言记录的听众
     */
    fun reportChatAudience(
            reportUid: Long,
            reportTypeParam: Int,
            speaksRecord: List<String>,
            reasonReport: String,
            extendInfoParam: Map<String, String> = mapOf()
    ) = report(reportUid, 2, reportTypeParam, speaksRecord, reasonReport, "", extendInfoParam)

    /**
     * @param reportUid        被举报者UID
     * @param typeParam        被举报者类型: 1-主播  2-听众
     * @param reportTypeParam  举报类型
     * @param speaksRecord     发言记录
     * @param reasonParam      原因
     * @param voiceUrlParam    语音举报时语音url
     * @param extendInfoParam  例：{"key1":"value1","key2":"value2"}
     */
    fun report(
            reportUid: Long,
            typeParam: Int,
            reportTypeParam: Int,
            speaksRecord: List<String>,
            reasonParam: String,
            voiceUrlParam: String,
            extendInfoParam: Map<String, String>
    )
}
