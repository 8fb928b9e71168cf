/*
 * Drives a two-tab home screen: one tab lists at most two of the user's recorded videos from the
 * server, and the other lists 台本 scripts with actions to edit, delete, move between folders,
 * record with or float. initView wires the RecyclerViews, the row callbacks and five PopupWindows
 * built in setPopWindow. Each row tap stores its index (videoNum into mList, num into list), and
 * the popup buttons later act on that stored index. Every server call posts JSON carrying
 * SaveUtil.token through OkHttpUtils, and each change that succeeds calls requestVideoList or
 * initData again so the lists reload. Actions taken by non-members pass a gate on SaveUtil.popup
 * and SaveUtil.taiBen that may show VipDialog instead.
 */
package com.caldenex.moon.ui.activity.home

import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.finalteam.okhttpfinal.FileDownloadCallback
import cn.finalteam.okhttpfinal.HttpRequest

import com.caldenex.moon.PlayVideoActivity
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseViewModelFragment
import com.caldenex.moon.bean.DeskClipBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.bean.VideoListResponse
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.http.mvvm.view_model.TestViewModel
import com.caldenex.moon.ui.activity.CameraActivity
import com.caldenex.moon.ui.activity.SetSuspensionActivity
import com.caldenex.moon.ui.activity.TaiBenActivity
import com.caldenex.moon.ui.activity.VipActivity
import com.caldenex.moon.ui.adapter.Home3RecordAdapter
import com.caldenex.moon.ui.adapter.HomeTaiBenAdapter
import com.caldenex.moon.ui.adapter.TaiBenAdapter
import com.caldenex.moon.ui.adapter.TaiBenFolderAdapter
import com.caldenex.moon.ui.view.dialog.ActionConfirmEditTextDialog
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.OkHttpUtils.HttpCallBack
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.caldenex.moon.utils.jurisdictionUtil
import com.caldenex.moon.utils.toast
import com.caldenex.moon.utils.WindowPermissionCheck
import com.google.gson.Gson

import java.io.File

import kotlinx.android.synthetic.main.layout_home_2.*
import kotlinx.android.synthetic.main.layout_taiben_pop.view.*
import kotlinx.android.synthetic.main.layout_view_dialog.view.tvCancel
import kotlinx.android.synthetic.main.layout_view_dialog.view.tvDelete
import kotlinx.android.synthetic.main.layout_view_dialog.view.tvRename
import kotlinx.android.synthetic.main.layout_view_dialog.view.tvSave
import kotlinx.android.synthetic.main.layout_view_dialog_bottm.view.*
import kotlinx.android.synthetic.main.layout_view_dialog_bottm_recy.view.*
import kotlinx.android.synthetic.main.layout_view_dialog_taiben.view.*

import org.json.JSONObject

/**
 * layoutId and providerVMClass hand the base class the layout_home_2 layout and TestViewModel as
 * the view-model class.
 */
class Home2Fragment : BaseViewModelFragment<TestViewModel>() {

    companion object {
        fun newInstance(): Home2Fragment {
            return Home2Fragment()
        }
    }

    override fun layoutId(): Int = R.layout.layout_home_2

    override fun providerVMClass(): Class<TestViewModel>? = TestViewModel::class.java

    /**
     * Row menu for one video in mList, with rename, save, delete and cancel buttons; the click
     * handlers are attached to videoView in setPopWindow.
     */
    private lateinit var videoPopup: PopupWindow
    private lateinit var videoView: View

    /**
     * Popup from layout_taiben_pop. One button opens folderPopup in its script-list mode; the
     * other opens TaiBenActivity after the membership gate.
     */
    private lateinit var taiPopup: PopupWindow
    private lateinit var taiView: View

    //编辑弹窗
    private lateinit var bottomPopup: PopupWindow
    private lateinit var bottomView: View

    //台本文件夹弹窗
    private lateinit var folderPopup: PopupWindow
    private lateinit var folderView: View

    //录像和悬浮弹窗
    private lateinit var taiBenPopup: PopupWindow
    private lateinit var taiBenView: View

    private val taiAdapter = HomeTaiBenAdapter()
    private val videoAdapter = Home3RecordAdapter()
    /**
     * Scripts of the folder folderId. Each successful startDate load points it at the same data
     * handed to taiAdapter, so positions reported by taiAdapter index it directly.
     */
    private var list: MutableList<DeskClipBean.DataBean> = ArrayList()

    private val folderAdapter = TaiBenFolderAdapter()
    private val taiBenAdapter = TaiBenAdapter()
    /**
     * Top-level folders only: startDate keeps entries whose sfolder_id is 0. folderPopup shows
     * them in folder mode.
     */
    private val folderList: MutableList<DeskClipBean.DataBean> = ArrayList()
    /**
     * Scripts fetched with folder_id -1 and shown by taiBenAdapter in folderPopup's script mode;
     * scriptChoice moves a picked one into folderId.
     */
    private var taiBenList: MutableList<DeskClipBean.DataBean> = ArrayList()
    /**
     * Index into mList of the video whose menu was opened last; tvSave and tvDelete read
     * mList[videoNum].
     */
    var videoNum = 0
    /**
     * Position in list set by the "more" button and the row's two buttons. The edit, delete, move, recording and suspension
     * actions all read list[num].
     */
    var num = 0
    /**
     * Sent by startDate's first request, by scriptChoice and by both folderId-only TaiBenActivity
     * launches; it starts as the string "-1".
     */
    var folderId = "-1"

    /**
     * Each resume reloads only the video list; the 台本 and folder lists come from initData.
     */
    override fun onResume() {
        super.onResume()
        start()
    }

    override fun initView() {
        videoList.layoutManager = LinearLayoutManager(activity)
        videoList.adapter = videoAdapter
        taiList.layoutManager = LinearLayoutManager(activity)
        taiList.adapter = taiAdapter
        // The popups are lateinit, so they must be built here before any row callback below can
        // show them.
        setPopWindow()

        videoAdapter.setOnItemClickListener(object : Home3RecordAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                // The screen position is read only for the log line.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                Log.d("location", "x:" + location[0] + " y: " + location[1])

                val bean = mList[pos]
                // Stored so the menu buttons wired in setPopWindow know which mList entry to act
                // on.
                videoNum = pos

                videoPopup.showAtLocation(videoView, Gravity.CENTER, 0, 0)

                // Dimmed here; the popup's dismiss listener sets it back to 1f.
                bgAlpha(0.5f)
            }
        })

        videoAdapter.setOnLayoutListener(object : Home3RecordAdapter.OnLayoutListener {
            override fun onItemClick(pos: Int, view: View) {
                val intent =
                    Intent(activity, PlayVideoActivity::class.java)
                // Passes the video's long_link as the "url" extra.
                intent.putExtra("url", mList[pos].long_link)
                startActivity(intent)
            }

        })

        taiAdapter.setMoreListener(object : HomeTaiBenAdapter.OnLayoutListener {
            override fun onItemClick(pos: Int, view: View, string: String) {
                // num is set before the popup opens because its edit, delete and move buttons read
                // list[num] when tapped.
                num = pos
                bottomPopup.showAtLocation(bottomView, Gravity.CENTER, 0, 0)
                bgAlpha(0.5f)
            }
        })

        // Row button for recording or suspension; num is set first for the same reason.
        taiAdapter.setBtnClickListener(object : HomeTaiBenAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View, string: String) {
                num = pos
                taiBenPopup.showAtLocation(taiBenView, Gravity.CENTER, 0, 0)
                bgAlpha(0.5f)
            }
        })

        // Gate for non-members. && binds tighter than ||, so the VIP dialog shows when
        // SaveUtil.popup is 0 or SaveUtil.taiBen is 3 or more. For example, popup 1 and taiBen 2
        // opens TaiBenActivity, while popup 1 and taiBen 3 shows the dialog. Each dialog raises
        // popup by one, so after the first dialog only the taiBen count blocks. Members skip the
        // gate.
        click(addTo) {
            if (!(activity as BaseActivity).isMember) {
                if (!(activity as BaseActivity).isMember && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    SaveUtil.popup++
                    VipDialog(activity as BaseActivity).builder()
                        .setOnClickItemListener(InitViewVipClickListener(this@Home2Fragment)).show()
                } else {
                    val intent = Intent(activity, TaiBenActivity::class.java)
                    intent.putExtra("folderId", folderId)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(activity, TaiBenActivity::class.java)
                intent.putExtra("folderId", folderId)
                startActivity(intent)
            }
        }

        // Pull-to-refresh and load-more both rerun initData, which refetches every list rather
        // than a next page; the request callbacks end both indicators.
        refreshLayout.setOnRefreshListener {
            initData()
        }
        refreshLayout.setOnLoadMoreListener {
            initData()
        }

        // The screen opens on the video tab.
        iniConversion(0)
        tvVideo.setOnClickListener {
            iniConversion(0)
        }
        tvPicture.setOnClickListener {
            iniConversion(1)
        }

    }

    /**
     * 切换
     * @param i int
     */
    private fun iniConversion(i: Int) {
        // 0 shows the video list and hides the script list and the addTo button; 1 does the
        // reverse. The active tab's label gets R.color.conversion and the other gets
        // conversion_no. Any other value changes nothing.
        when (i) {
            0 -> {
                tvVideo.setTextColor(
                    ContextCompat.getColor(
                        activity as BaseActivity,
                        R.color.conversion
                    )
                )
                tvPicture.setTextColor(
                    ContextCompat.getColor(
                        activity as BaseActivity,
                        R.color.conversion_no
                    )
                )
                videoList.visibility = View.VISIBLE
                taiList.visibility = View.GONE
                addTo.visibility = View.GONE
            }
            1 -> {
                videoList.visibility = View.GONE
                taiList.visibility = View.VISIBLE
                addTo.visibility = View.VISIBLE
                tvVideo.setTextColor(
                    ContextCompat.getColor(
                        activity as BaseActivity,
                        R.color.conversion_no
                    )
                )
                tvPicture.setTextColor(
                    ContextCompat.getColor(
                        activity as BaseActivity,
                        R.color.conversion
                    )
                )
            }
        }
    }

    private fun setPopWindow() {
        // Inflated with a null parent, so the PopupWindow below sets the size.
        videoView = LayoutInflater.from(activity).inflate(R.layout.layout_view_dialog, null)
        click(videoView.tvRename) {
            videoPopup.dismiss()
            // Dismisses the menu first, then opens the rename dialog. PopWindowRenameListener
            // receives this fragment.
            ActionConfirmEditTextDialog(activity as BaseActivity).setTitle("重命名")
                .setConfirmText("确定")
                .setCancelText("取消").setOnClickListener(PopWindowRenameListener(this@Home2Fragment)).show()
        }
        click(videoView.tvSave) {
            // Reads mList[videoNum], the entry set by the row tap.
            val long_link = mList[videoNum].long_link
            Log.d(TAG, "setPopWindow: ++++++++++++++++" + (activity as BaseActivity).isMember)
            Log.d(TAG, "setPopWindow: ++++++++++++++++" + long_link)
            // Non-members get VipDialog with DownloadVipClickListener, and SaveUtil.popup goes up
            // by one. Members start the download only when jurisdictionUtil.getPermission returns
            // true.
            if (!(activity as BaseActivity).isMember) {
                if (!(activity as BaseActivity).isMember || SaveUtil.popup == 0) {
                    SaveUtil.popup++
                    VipDialog(activity as BaseActivity).builder()
                        .setOnClickItemListener(DownloadVipClickListener(this@Home2Fragment)).show()
                } else {
                    if (jurisdictionUtil.getPermission(activity)) {
                        val title = mList[videoNum].title
                        requestDownload(long_link, true, title)
                    }
                }
            } else {
                if (jurisdictionUtil.getPermission(activity)) {
                    val title = mList[videoNum].title
                    requestDownload(long_link, true, title)
                }
            }
            // The menu closes in every branch, after the download or the dialog has been started.
            videoPopup.dismiss()
        }
        click(videoView.tvDelete) {
            val id = mList[videoNum].id
            // true selects the requestDeleteComplete endpoint, sent with status "-1".
            requestDelete(id, true, "-1")
            videoPopup.dismiss()
        }
        click(videoView.tvCancel) {
            videoPopup.dismiss()
        }

        videoPopup =
            PopupWindow(videoView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT)
        // focusable 焦点事件 如果该PopupWindow中有EditText等，就需要将他设置成true
        videoPopup.isFocusable = true

        // Integer math: multiplying before dividing keeps the value. A 1080 px display gives 8640
        // / 10 = 864, whereas 8 / 10 first would give 0.
        videoPopup.width = (activity as BaseActivity).windowManager.defaultDisplay.width * 8 / 10

        videoPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        videoPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        videoPopup.isTouchable = true
        // With isFocusable also set, a touch outside dismisses the popup, which fires the dismiss
        // listener and restores the alpha.
        videoPopup.isOutsideTouchable = true
        videoPopup.animationStyle = R.style.ActionCenter
        // 关闭弹窗时恢复透明度
        videoPopup.setOnDismissListener {
            bgAlpha(1f)
        }
        if (videoPopup.isShowing) {
            videoPopup.dismiss()
        }

        taiView = LayoutInflater.from(activity).inflate(R.layout.layout_taiben_pop, null)
        taiView.lvDeskClips.text="移入台本"
        // Switches folderPopup to its script list (lvTaiBen) before showing it at the bottom; a
        // pick there runs scriptChoice.
        click(taiView.lvDeskClips) {
            taiPopup.dismiss()
            folderView.lvTaiBen.visibility = View.VISIBLE
            folderView.lvFolder.visibility = View.GONE
            folderPopup.showAtLocation(folderView, Gravity.BOTTOM, 0, 0)
            bgAlpha(0.5f)
        }
        // Same membership gate as addTo, with NewScriptPopupVipClickListener handling the dialog;
        // the popup closes afterwards in every case.
        click(taiView.lvTaibens) {
            if (!(activity as BaseActivity).isMember) {
                if (!(activity as BaseActivity).isMember && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    SaveUtil.popup++
                    VipDialog(activity as BaseActivity).builder()
                        .setOnClickItemListener(NewScriptPopupVipClickListener(this@Home2Fragment)).show()
                } else {
                    val intent = Intent(activity, TaiBenActivity::class.java)
                    intent.putExtra("folderId", folderId)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(activity, TaiBenActivity::class.java)
                intent.putExtra("folderId", folderId)
                startActivity(intent)
            }

            taiPopup.dismiss()
        }
        click(taiView.btnCancelss) {
            taiPopup.dismiss()
        }

        taiPopup =
            PopupWindow(taiView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT)

        taiPopup.isFocusable = true

        // Full display width, unlike the 80% menus.
        taiPopup.width = (activity as BaseActivity).windowManager.defaultDisplay.width

        taiPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        taiPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        taiPopup.isTouchable = true
        taiPopup.isOutsideTouchable = true
        taiPopup.animationStyle = R.style.ActionCenter
        taiPopup.setOnDismissListener {
            bgAlpha(1f)
        }
        if (taiPopup.isShowing) {
            taiPopup.dismiss()
        }

        //编辑
        bottomView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_view_dialog_bottm, null)
        // Opens TaiBenActivity with the row's title, content and id. The "" + prefix turns the id
        // into a String extra; the addTo launch sends only folderId.
        click(bottomView.tvEdit) {
            bottomPopup.dismiss()
            val intent = Intent(activity, TaiBenActivity::class.java)
            intent.putExtra("title", list[num].title)
            intent.putExtra("content", list[num].content)
            intent.putExtra("id", "" + list[num].id)
            startActivity(intent)
        }
        click(bottomView.tvDelete) {
            // This showLoading is matched by hideLoading in both taiBenDel callbacks.
            showLoading(activity)
            taiBenDel()
            bottomPopup.dismiss()
        }
        // Folder mode of folderPopup. If folderList is still empty, because startDate has not
        // filled it or no top-level folder exists, only the failure toast shows.
        click(bottomView.move_in) {
            bottomPopup.dismiss()
            if (!folderList.isEmpty()) {
                // Clearing before setting leaves the adapter showing exactly the current
                // folderList; folderAdapter is refreshed only here, not in startDate.
                folderAdapter.listClear()
                folderAdapter.setList(folderList)
                folderView.lvTaiBen.visibility = View.GONE
                folderView.lvFolder.visibility = View.VISIBLE
                folderPopup.showAtLocation(folderView, Gravity.BOTTOM, 0, 0)
                bgAlpha(0.5f)
            } else {
                showToastFailure(activity, "暂无台本")
            }
        }
        click(bottomView.btnCancels) {
            bottomPopup.dismiss()
        }
        bottomPopup =
            PopupWindow(
                bottomView,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
        bottomPopup.isFocusable = true
        bottomPopup.width = (activity as BaseActivity).windowManager.defaultDisplay.width * 8 / 10
        bottomPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        bottomPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        bottomPopup.isTouchable = true
        bottomPopup.isOutsideTouchable = true
        bottomPopup.animationStyle = R.style.ActionCenter
        bottomPopup.setOnDismissListener {
            bgAlpha(1f)
        }
        if (bottomPopup.isShowing) {
            bottomPopup.dismiss()
        }

        //台本文件夹
        folderView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_view_dialog_bottm_recy, null)
        folderView.recyFolder.layoutManager =
            LinearLayoutManager(activity)
        folderView.recyFolder.adapter = folderAdapter
        folderView.item.visibility = View.VISIBLE
        // The fixed item above the folder list calls scriptEdit(-1), moving list[num] to folder id
        // -1.
        click(folderView.item) {
            folderPopup.dismiss()
            showLoading(activity)
            scriptEdit(-1)
        }
        // pos indexes folderList, the list just given to folderAdapter; the picked folder's id
        // goes to scriptEdit, which moves list[num] into it.
        folderAdapter.setBtnClickListener(object : TaiBenFolderAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                folderPopup.dismiss()
                showLoading(activity)
                scriptEdit(folderList[pos].id)
            }
        })
        folderView.recyTaiBen.layoutManager =
            LinearLayoutManager(activity)
        folderView.recyTaiBen.adapter = taiBenAdapter
        // pos indexes taiBenList, the list given to taiBenAdapter in startDate.
        taiBenAdapter.setBtnClickListener(object : TaiBenAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                folderPopup.dismiss()
                showLoading(activity)
                scriptChoice(taiBenList[pos].id)
            }
        })
        folderPopup = PopupWindow(
            folderView,
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        folderPopup.isFocusable = true
        folderPopup.width = (activity as BaseActivity).windowManager.defaultDisplay.width
        folderPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        folderPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        folderPopup.isTouchable = true
        folderPopup.isOutsideTouchable = true
        folderPopup.animationStyle = R.style.ActionCenter
        folderPopup.setOnDismissListener {
            bgAlpha(1f)
        }
        if (folderPopup.isShowing) {
            folderPopup.dismiss()
        }

        //录像和悬浮
        taiBenView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_view_dialog_taiben, null)
        // Both checks must pass, and && skips the overlay check when jurisdictionUtil.getAll
        // returns false. The popup closes whether or not CameraActivity starts.
        click(taiBenView.recording) {
            if (jurisdictionUtil.getAll(activity) && WindowPermissionCheck.checkPermission(
                    activity
                )
            ) {
                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("content", list[num].content)
                startActivity(intent)
            }
            taiBenPopup.dismiss()
        }
        // Same permission checks as recording. The id and sfolder_id are sent as Strings through
        // the "" + prefix.
        click(taiBenView.suspension) {
            if (jurisdictionUtil.getAll(activity) && WindowPermissionCheck.checkPermission(
                    activity
                )
            ) {
                val intent = Intent(activity, SetSuspensionActivity::class.java)
                intent.putExtra("title", list[num].title)
                intent.putExtra("content", list[num].content)
                intent.putExtra("id", "" + list[num].id)
                intent.putExtra("folderId", "" + list[num].sfolder_id)
                startActivity(intent)
            }
            taiBenPopup.dismiss()
        }
        click(taiBenView.btnCancel) {
            taiBenPopup.dismiss()
        }
        // Created MATCH_PARENT wide, but the width set below replaces that with 80% of the
        // display.
        taiBenPopup =
            PopupWindow(
                taiBenView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        taiBenPopup.isFocusable = true
        taiBenPopup.width = (activity as BaseActivity).windowManager.defaultDisplay.width * 8 / 10
        taiBenPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        taiBenPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        taiBenPopup.isTouchable = true
        taiBenPopup.isOutsideTouchable = true
        taiBenPopup.animationStyle = R.style.ActionCenter
        taiBenPopup.setOnDismissListener {
            bgAlpha(1f)
        }
        if (taiBenPopup.isShowing) {
            taiBenPopup.dismiss()
        }
    }

    /**
     * startDate issues three requests and requestVideoList a fourth. All run asynchronously, with
     * no fixed order in which their callbacks finish.
     */
    override fun initData() {
        startDate()
        requestVideoList()
    }

    /**
     * This is what onResume calls; it refreshes only the videos.
     */
    override fun start() {
        requestVideoList()
    }


    /**
     * Videos shown by videoAdapter and refilled by requestVideoList; videoNum and the adapter
     * positions index it.
     */
    val mList = ArrayList<VideoListResponse.DataBean.ListBean>()

    /**
     * Sends file_id i with the new title. On success it toasts and reloads the video list; on
     * error it only logs.
     */
    fun requestRename(content: String, i: Int) {
        val json = JSONObject()
        json.put("file_id", i)
        json.put("title", content)
        Logger.d("test", "重命名 json:$json")
        // The token is put after the log line, so the logged JSON does not carry it; the other
        // requests follow the same order.
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(
            ApiConfig.requestRename,
            json.toString(),
            object :
                HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "重命名 data:$data")
                    toast("重命名成功")
                    requestVideoList()
                }

                override fun onError(meg: String) {
                    Logger.d("test", "重命名 meg:$meg")
                }
            })
    }

    private fun requestDownload(longLink: String?, b: Boolean, title: String) {
        // Returns when isNotNull rejects the link; the later check repeats the same test.
        if (!isNotNull(longLink)) {
            return
        }

        try {
            Logger.d("Download", "requestDownload")
            if (isNotNull(longLink)) {
                // Runs on a new Thread. The try covers only creating and starting it, because
                // anything thrown inside run happens on that thread.
                val runnable: Runnable = DownloadRunnable(longLink!!, b, title)
                Thread(runnable).start()
            }
        } catch (e: Exception) {
            Logger.e("error", "e:$e")
        }
    }

    /**
     * Builds the target file on the worker thread and hands it to HttpRequest.download, together
     * with a DownloadFileCallback given this fragment and the file.
     */
    inner class DownloadRunnable(
        private var url: String,
        private var isOPen: Boolean,
        title: String
    ) :
        Runnable {

        /**
         * Fixed when the runnable is built: the title, then the millisecond clock, then video.mp4.
         * For example, title clip at 123 ms gives clip123video.mp4. The clock keeps repeated saves
         * of one title apart unless they fall in the same millisecond.
         */
        private var fileName = title + System.currentTimeMillis() + "video.mp4"
        override fun run() {
            // Saved under the public external directory named Tools.
            val savePath = Environment.getExternalStoragePublicDirectory("Tools").absolutePath + "/" + fileName
            val file = File(savePath)
            HttpRequest.download(url, file, DownloadFileCallback(this@Home2Fragment, file))
        }
    }

    /**
     * file_id is sent as a bracketed string, so id 7 becomes "[7]". b selects
     * requestDeleteComplete when true and requestDeleteVideo otherwise. Success reloads the
     * videos; errors are only logged.
     */
    private fun requestDelete(i: Int, b: Boolean, status: String) {
        val json = JSONObject()
        json.put("file_id", "[$i]")
        json.put("status", status)

        val url: String = if (b) ApiConfig.requestDeleteComplete else ApiConfig.requestDeleteVideo

        Logger.d("test", "删除视频 json:$json")
        Logger.d("test", "删除视频 url:$url")
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(url, json.toString(), object :
            HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "删除视频 data:$data")
                requestVideoList()
            }

            override fun onError(meg: String) {
                Logger.d("test", "删除视频 meg:$meg")
            }
        })
    }

    private fun requestVideoList() {
        val json = JSONObject()
        json.put("type", "3")

        Logger.d(
            "requestVideoList", "获取用户视频 json:$json"
        )
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(ApiConfig.requestVideoListByToken, json.toString(),
            object : HttpCallBack {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(data: JSONObject) {
                    Logger.d("requestVideoList", "获取用户视频 data:$data")
                    val response = Gson().fromJson(
                        data.toString(),
                        VideoListResponse::class.java
                    )
                    // Cleared first, so a reply without data leaves the list empty rather than
                    // showing the previous videos.
                    mList.clear()
                    // Keeps at most two videos: the first entry of the first group, plus its
                    // second when that group has more than one. A group of five gives two and a
                    // group of one gives one. mList.size is 1 at the check, so only the group size
                    // decides.
                    if (response.data != null && response.data.size > 0) {
                        mList.add(response.data[0].list[0])
                        if (response.data[0].list.size > 1 && mList.size <= 3) {
                            mList.add(response.data[0].list[1])
                        }
                    }
                    videoAdapter.setList(mList)
                    videoAdapter.notifyDataSetChanged()
                    // The ?. skips the call when the synthetic view lookup returns null.
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                }

                override fun onError(meg: String) {
                    Logger.d("test", "获取用户视频 meg:$meg")
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                }
            })
    }

    /**
     * Fires three independent requests: scripts in folderId go into list and taiAdapter, scripts
     * with folder_id -1 go into taiBenList and taiBenAdapter, and folders go into folderList. Only
     * the first ends the refresh indicators on success; all three end them on error.
     */
    private fun startDate() {
        //台本列表
        val json = JSONObject()
        json.put("folder_id", folderId)
        Logger.d("test", "台本列表 json:$json")
        json.put("token", SaveUtil.token)
        OkHttpUtils.getInstance().postJson(
            ApiConfig.requestIndexList, json.toString(),
            object : HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "台本列表 data:$data")
                    val bean =
                        Gson().fromJson(data.toString(), DeskClipBean::class.java)
                    if (bean.data == null) return
                    list.clear()
                    // list now points at the reply's data, the same list handed to taiAdapter, so
                    // a num taken from the adapter indexes it.
                    list = bean.data
                    taiAdapter.listClear()
                    taiAdapter.setList(bean.data)
                    taiAdapter.notifyDataSetChanged()
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                }

                override fun onError(meg: String) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    Logger.d("test", "台本列表 meg:$meg")
                }
            })
        //台本列表
        val json3 = JSONObject()
        // folder_id -1 is sent as a JSON number here, while the first request sends folderId as a
        // string.
        json3.put("folder_id", -1)
        Logger.d("test", "台本列表 json:$json3")
        json3.put("token", SaveUtil.token)
        OkHttpUtils.getInstance().postJson(
            ApiConfig.requestIndexList, json3.toString(),
            object : HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "台本列表 data:$data")
                    val bean =
                        Gson().fromJson(data.toString(), DeskClipBean::class.java)
                    if (bean.data == null) return
                    taiBenList.clear()
                    taiBenList = bean.data
                    taiBenAdapter.listClear()
                    taiBenAdapter.setList(taiBenList)
                    taiBenAdapter.notifyDataSetChanged()
                }

                override fun onError(meg: String) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    Logger.d("test", "台本列表 meg:$meg")
                }
            })

        //台本夹列表
        val json6 = JSONObject()
        Logger.d("test", "台本夹列表 json:$json6")
        json6.put("token", SaveUtil.token)
        OkHttpUtils.getInstance().postJson(
            ApiConfig.requestFolderList, json6.toString(),
            object : HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "台本夹列表 data:$data")
                    val bean =
                        Gson().fromJson(data.toString(), DeskClipBean::class.java)
                    if (bean.data == null) return
                    folderList.clear()
                    // Keeps only entries whose sfolder_id is 0. For sfolder_id values 0, 4, 0, the
                    // first and third are kept.
                    for (i in 0 until bean.data.size) {
                        if (bean.data[i].sfolder_id == 0) {
                            folderList.add(bean.data[i])
                        }
                    }
                }

                override fun onError(meg: String) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    Logger.d("test", "台本夹列表 meg:$meg")
                }
            })
    }

    /**
     * Moves list[num] into folder i: -1 from the fixed item, or an id from folderList. hideLoading
     * runs on both paths, and the lists reload only when the reply's status is 1.
     */
    private fun scriptEdit(i: Int) {
        val json = JSONObject()
        json.put("id", list[num].id)
        json.put("folder_id", i)
        val url: String = ApiConfig.requestEditTaiBen
        Logger.d("test", "移入台本 json:$json")
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(url, json.toString(), object :
            HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "移入台本 data:$data")
                val edit = Gson().fromJson(data.toString(), UserEdit::class.java)
                hideLoading()
                if (edit.status == 1) {
                    showToastSuccess(activity, "操作成功")
                    // initData() reloads the 台本, folder and video lists.
                    initData()
                }
            }

            override fun onError(meg: String) {
                hideLoading()
                Logger.d("test", "移入台本 meg:$meg")
            }
        })
    }

    /**
     * Moves the script with this id into folderId. The reply is handled as in scriptEdit: hide
     * loading, then toast and reload only on status 1.
     */
    private fun scriptChoice(id: Int) {
        val json = JSONObject()
        json.put("id", id)
        json.put("folder_id", folderId)
        val url: String = ApiConfig.requestEditTaiBen
        Logger.d("test", "移入台本 json:$json")
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(url, json.toString(), object :
            HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "移入台本 data:$data")
                val edit = Gson().fromJson(data.toString(), UserEdit::class.java)
                hideLoading()
                if (edit.status == 1) {
                    showToastSuccess(activity, "操作成功")
                    initData()
                }
            }

            override fun onError(meg: String) {
                hideLoading()
                Logger.d("test", "移入台本 meg:$meg")
            }
        })
    }

    //删除台本
    private fun taiBenDel() {
        // Deletes list[num], reading num when the request is built. Status 1 toasts and reloads;
        // any other status only hides the loading.
        val json = JSONObject()
        json.put("id", list[num].id)
        Logger.d("test", "删除台本++++ json:$json")

        val url: String = ApiConfig.requestDelTaiBen
        Logger.d("test", "删除视频 json:$json")
        Logger.d("test", "删除视频 url:$url")
        json.put("token", SaveUtil.token)

        OkHttpUtils.getInstance().postJson(url, json.toString(), object :
            HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "删除台本+++ data:$data")
                val edit = Gson().fromJson(data.toString(), UserEdit::class.java)
                hideLoading()
                if (edit.status == 1) {
                    showToastSuccess(activity, "删除成功")
                    initData()
                }
            }

            override fun onError(meg: String) {
                hideLoading()
                Logger.d("test", "删除台本+++ meg:$meg")
            }
        })
    }
}
