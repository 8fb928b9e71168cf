package com.caldenex.moon.constant

import com.caldenex.moon.R
import com.caldenex.moon.base.BaseApplication

/**
 * The backend's endpoints. Every call is a JSON POST.
 */
object ApiConfig {
    /**
     * The backend's base URL: the setting api_base_url (res/values/config.xml), which for runs and
     * tests points at this machine's stand-in server (stubs/server).
     */
    var baseUrl: String = BaseApplication.mContext.getString(R.string.api_base_url)

    /** Tourist sign-in: answers a new token. */
    val requestLogin get() = baseUrl + "user/tourist"
    val requestUser get() = baseUrl + "user/info"
    val requestUserDetail get() = baseUrl + "user/detail"
    val requestUserEdit get() = baseUrl + "user/edit"
    val requestLogout get() = baseUrl + "user/logout"
    val requestChannel get() = baseUrl + "app/channel"
    val requestBanner get() = baseUrl + "app/banner"
    val requestVipList get() = baseUrl + "vip/list"
    /** Pays for a plan ({"token","id"}); status 1 only once paid. */
    val requestPay get() = baseUrl + "vip/pay"
    /** Redeems an invite code ({"token","code"}); status 1 only for a valid code. */
    val requestExchange get() = baseUrl + "vip/exchange"
    val requestFolderAdd get() = baseUrl + "script/folder/add"
    val requestFolderList get() = baseUrl + "script/folder/list"
    val requestIndexList get() = baseUrl + "script/list"
    val requestScriptAdd get() = baseUrl + "script/add"
    val requestEditTaiBen get() = baseUrl + "script/edit"
    val requestDelTaiBen get() = baseUrl + "script/delete"
    /** Uploads a recording: the file's bytes as the body, "token" and "title" in the query. */
    val requestVideoUpload get() = baseUrl + "video/upload"
    val requestVideoListByToken get() = baseUrl + "video/list"
    val requestRename get() = baseUrl + "video/rename"
    val requestDeleteComplete get() = baseUrl + "video/delete"
    val requestDeleteVideo get() = baseUrl + "video/remove"
}
