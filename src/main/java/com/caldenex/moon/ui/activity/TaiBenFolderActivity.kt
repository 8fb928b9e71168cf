/*
 * Shows the entries of one folder, chosen by folderId, and reloads them every time the screen
 * resumes. It offers popups to edit, delete or move an entry and to open the camera or suspension
 * screens with its text. start() sends three independent POSTs. The first fills list and mAdapter
 * with this folder's entries. The second fills taiBenList and taiBenAdapter with the folder_id -1
 * entries. The third fills folderList with the folders whose sfolder_id is 0. The adapter
 * callbacks store the tapped index in num, which the later popup actions read from list. Each
 * edit, move or delete that succeeds calls start() again, so all three lists are reloaded.
 */
package com.caldenex.moon.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.DeskClipBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.adapter.HomeTaiBenAdapter
import com.caldenex.moon.ui.adapter.TaiBenAdapter
import com.caldenex.moon.ui.adapter.TaiBenFolderAdapter
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.WindowPermissionCheck
import com.caldenex.moon.utils.jurisdictionUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

/**
 * Screen for a single folder's entries. Its layout comes from layoutId(), it is wired up in
 * initView() and its data is loaded in onResume().
 */
class TaiBenFolderActivity : BaseActivity() {

    /**
     * The views and popups below are lateinit and are assigned only in setPopWindow(). Any
     * listener that shows a popup depends on that method having run first.
     */
    private lateinit var centerView: View
    private lateinit var bottomView: View
    private lateinit var folderView: View
    private lateinit var taiBenView: View
    private lateinit var centerPopup: PopupWindow
    private lateinit var bottomPopup: PopupWindow
    private lateinit var folderPopup: PopupWindow
    private lateinit var taiBenPopup: PopupWindow
    /**
     * Sent as folder_id by start() and scriptChoice(), and passed to TaiBenActivity. It is a
     * string, so the request body carries "folder_id":"-1" rather than a number. Nothing in this
     * class assigns it, so unless it is set from outside, "-1" is used.
     */
    var folderId = "-1"
    private val mAdapter = HomeTaiBenAdapter()
    /**
     * Index into list of the item last tapped through mAdapter. The edit, delete, move and
     * taiBenView actions all read list[num], so it must be set by an adapter callback before those
     * popups are used.
     */
    private var num = 0
    /**
     * Replaced by reference with the response data on each successful load of this folder's
     * entries.
     */
    private var list: MutableList<DeskClipBean.DataBean> = ArrayList()
    private val folderAdapter = TaiBenFolderAdapter()
    private val taiBenAdapter = TaiBenAdapter()
    /**
     * Holds only the folders whose sfolder_id is 0, filtered from the folder-list response. These
     * are the destinations offered by the move_in action.
     */
    private var folderList: MutableList<DeskClipBean.DataBean> = ArrayList()
    /**
     * Entries returned for folder_id -1. The lvTaiBen mode of folderView lists them so that they
     * can be moved into this folder.
     */
    private var taiBenList: MutableList<DeskClipBean.DataBean> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_taiben_folder
    }

    /**
     * Sets up the toolbar and the main RecyclerView, builds every popup, then attaches the adapter
     * and button listeners that use them.
     */
    override fun initView() {
        findViewById<TextView>(R.id.toolbar_title).setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<ImageButton>(R.id.toolbar_left_image_back)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.write_back))
        findViewById<ImageButton>(R.id.toolbar_left_image_back).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.toolbar_left_image_back).click {
            finish()
        }
        findViewById<TextView>(R.id.toolbar_title).text = "题词文本"
        findViewById<RecyclerView>(R.id.recyList)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyList)!!.adapter = mAdapter
        // This call must stay before the listeners below. They reference bottomPopup and the other
        // lateinit popups, which would throw UninitializedPropertyAccessException if they were not
        // yet assigned.
        setPopWindow()
        // Records the tapped position and opens the bottom menu. The edit, delete and move entries
        // in that menu act on list[num].
        mAdapter.setMoreListener(object : HomeTaiBenAdapter.OnLayoutListener {
            override fun onItemClick(pos: Int, view: View, string: String) {
                num = pos
                // The popup is dimmed to 0.5 here. Each popup's dismiss listener restores the
                // alpha to 1.
                bottomPopup.showAtLocation(bottomView, Gravity.BOTTOM, 0, 0)
                bgAlpha(0.5f)
            }
        })
        // The string tag picks the action: "camera" or "suspension". Any other tag does nothing
        // except update num.
        mAdapter.setBtnClickListener(object : HomeTaiBenAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View, string: String) {
                num = pos
                if (string == "camera") {
                    // CameraActivity is started only when jurisdictionUtil.getAll returns true.
                    if (jurisdictionUtil.getAll(this@TaiBenFolderActivity)) {
                        val intent = Intent(this@TaiBenFolderActivity, CameraActivity::class.java)
                        intent.putExtra("content", list[num].content)
                        startActivity(intent)
                    }
                } else if (string == "suspension") {
                    // This branch starts SetSuspensionActivity without calling
                    // jurisdictionUtil.getAll or WindowPermissionCheck, unlike the suspension
                    // entry in taiBenView.
                    val intent = Intent(this@TaiBenFolderActivity, SetSuspensionActivity::class.java)
                    intent.putExtra("title", list[num].title)
                    intent.putExtra("content", list[num].content)
                    // The id and folder id are turned into string extras by concatenating them
                    // with "".
                    intent.putExtra("id", "" + list[num].id)
                    intent.putExtra("folderId", "" + list[num].sfolder_id)
                    startActivity(intent)
                }
            }
        })
        // Opens TaiBenActivity to add an entry to this folder. Non-members may see VipDialog
        // instead.
        findViewById<ImageView>(R.id.addTo).click {
            if (!isMember()) {
                // Inside this branch !isMember() is true, and && binds tighter than ||, so the
                // test reduces to popup == 0 || taiBen >= 3. For example, with popup 0 the dialog
                // shows and popup becomes 1. A later tap with taiBen 2 then opens TaiBenActivity,
                // while taiBen 3 shows the dialog again.
                if (!isMember() && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    SaveUtil.popup++
                    VipDialog(this).builder()
                        .setOnClickItemListener(object : VipDialog.OnClickItemListener {
                            override fun onItemClick(pos: Int, string: String) {
                                startActivity(Intent(this@TaiBenFolderActivity, VipActivity::class.java))
                            }
                        }).show()
                } else{
                    val intent = Intent(this, TaiBenActivity::class.java)
                    intent.putExtra("folderId", folderId)
                    startActivity(intent)
                }
            }else{
                // Members skip the VipDialog check entirely.
                val intent = Intent(this, TaiBenActivity::class.java)
                intent.putExtra("folderId", folderId)
                startActivity(intent)
            }
        }
    }

    /**
     * Each popup view is inflated with a null parent, because a PopupWindow supplies its own
     * container. That is the case the InflateParams lint warning covers.
     */
    @SuppressLint("InflateParams")
    private fun setPopWindow() {
        centerView = LayoutInflater.from(this).inflate(R.layout.layout_taiben_pop, null)
        centerView.findViewById<TextView>(R.id.lvDeskClips).text = "移入台本"
        // Switches folderView into its lvTaiBen mode. It then lists taiBenList, and picking a row
        // calls scriptChoice to move that entry into this folder.
        centerView.findViewById<TextView>(R.id.lvDeskClips).click {
            centerPopup.dismiss()
            folderView.findViewById<LinearLayout>(R.id.lvTaiBen).visibility = View.VISIBLE
            folderView.findViewById<LinearLayout>(R.id.lvFolder).visibility = View.GONE
            folderPopup.showAtLocation(folderView, Gravity.BOTTOM, 0, 0)
            bgAlpha(0.5f)
        }
        // Uses the same membership and counter gate as addTo. centerPopup is dismissed after
        // either outcome.
        centerView.findViewById<TextView>(R.id.lvTaibens).click {
            if (!isMember()) {
                if (!isMember() && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    SaveUtil.popup++
                    VipDialog(this).builder()
                        .setOnClickItemListener(object : VipDialog.OnClickItemListener {
                            override fun onItemClick(pos: Int, string: String) {
                                startActivity(Intent(this@TaiBenFolderActivity, VipActivity::class.java))
                            }
                        }).show()
                } else{
                    val intent = Intent(this, TaiBenActivity::class.java)
                    intent.putExtra("folderId", folderId)
                    startActivity(intent)
                }
            }else{
                val intent = Intent(this, TaiBenActivity::class.java)
                intent.putExtra("folderId", folderId)
                startActivity(intent)
            }
            centerPopup.dismiss()
        }
        centerView.findViewById<CardView>(R.id.btnCancelss).click {
            centerPopup.dismiss()
        }
        // The settings below are repeated for each popup. They make it focusable, allow touches
        // outside it, apply the ActionCenter animation and restore the background alpha on
        // dismiss.
        centerPopup = PopupWindow(
            centerView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        centerPopup.isFocusable = true // 获取焦点
        // Replaces the WRAP_CONTENT width with the full display width.
        centerPopup.width = windowManager.defaultDisplay.width // 设置弹出窗体的宽
        centerPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        centerPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        centerPopup.isTouchable = true
        // Together with isFocusable, this lets a touch outside the popup dismiss it, which
        // triggers the alpha-restoring listener.
        centerPopup.isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        centerPopup.animationStyle = R.style.ActionCenter
        centerPopup.setOnDismissListener { bgAlpha(1f) } //popWindow消失监听方法
        if (centerPopup.isShowing) {
            centerPopup.dismiss()
        }
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_view_dialog_bottm, null)
        // Opens TaiBenActivity with the current title, content and id, but no folderId, for
        // editing list[num].
        bottomView.findViewById<TextView>(R.id.tvEdit).click {
            bottomPopup.dismiss()
            val intent = Intent(this, TaiBenActivity::class.java)
            intent.putExtra("title",list[num].title)
            intent.putExtra("content",list[num].content)
            intent.putExtra("id",""+ list[num].id)
            startActivity(intent)
        }
        // showLoading() comes before the request. taiBenDel() calls hideLoading() in both its
        // success and error callbacks.
        bottomView.findViewById<TextView>(R.id.tvDelete).click {
            showLoading()
            taiBenDel()
            bottomPopup.dismiss()
        }
        // Fills folderAdapter from folderList and shows folderView in its lvFolder mode.
        // folderList is filled asynchronously by start(). Until that response arrives, or if no
        // folder has sfolder_id 0, only the toast appears.
        bottomView.findViewById<LinearLayout>(R.id.move_in).click {
            bottomPopup.dismiss()
            if(folderList.isNotEmpty()) {
                // The adapter is cleared before it is refilled, so repeated opens do not stack
                // duplicate rows.
                folderAdapter.listClear()
                folderAdapter.setList(folderList)
                folderView.findViewById<LinearLayout>(R.id.lvTaiBen).visibility = View.GONE
                folderView.findViewById<LinearLayout>(R.id.lvFolder).visibility = View.VISIBLE
                folderPopup.showAtLocation(folderView, Gravity.BOTTOM, 0, 0)
                bgAlpha(0.5f)
            }else{
                showToastFailure("暂无台本")
            }
        }
        bottomView.findViewById<LinearLayout>(R.id.btnCancels).click {
            bottomPopup.dismiss()
        }
        bottomPopup = PopupWindow(
            bottomView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomPopup.isFocusable = true // 获取焦点
        bottomPopup.width = windowManager.defaultDisplay.width // 设置弹出窗体的宽
        bottomPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        bottomPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        bottomPopup.isTouchable = true
        bottomPopup.isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        bottomPopup.animationStyle = R.style.ActionCenter
        bottomPopup.setOnDismissListener { bgAlpha(1f) } //popWindow消失监听方法
        if (bottomPopup.isShowing) {
            bottomPopup.dismiss()
        }

        // One RecyclerView lists folders (recyFolder) and one lists entries (recyTaiBen). The two
        // modes are shown one at a time.
        folderView = LayoutInflater.from(this).inflate(R.layout.layout_view_dialog_bottm_recy, null)
        folderView.findViewById<RecyclerView>(R.id.recyFolder).layoutManager = LinearLayoutManager(this)
        folderView.findViewById<RecyclerView>(R.id.recyFolder).adapter = folderAdapter
        // This fixed row sends folder_id -1 for list[num]. That is the same value start() uses to
        // fetch taiBenList, so the moved entry then appears in that set.
        folderView.findViewById<LinearLayout>(R.id.item).visibility = View.VISIBLE
        folderView.findViewById<LinearLayout>(R.id.item).click {
            folderPopup.dismiss()
            showLoading()
            scriptEdit(-1)
        }
        // pos indexes folderList. This relies on folderAdapter holding exactly the list set in the
        // move_in handler.
        folderAdapter.setBtnClickListener(object : TaiBenFolderAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                folderPopup.dismiss()
                showLoading()
                // The chosen folder's id becomes the folder_id for list[num].
                scriptEdit(folderList[pos].id)
            }
        })
        folderView.findViewById<RecyclerView>(R.id.recyTaiBen).layoutManager = LinearLayoutManager(this)
        folderView.findViewById<RecyclerView>(R.id.recyTaiBen).adapter = taiBenAdapter
        // pos indexes taiBenList. The chosen entry's id is moved into this screen's folderId by
        // scriptChoice.
        taiBenAdapter.setBtnClickListener(object : TaiBenAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                folderPopup.dismiss()
                showLoading()
                scriptChoice(taiBenList[pos].id)
            }
        })
        folderPopup = PopupWindow(
            folderView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        folderPopup.isFocusable = true // 获取焦点
        folderPopup.width = windowManager.defaultDisplay.width // 设置弹出窗体的宽
        folderPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        folderPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        folderPopup.isTouchable = true
        folderPopup.isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        folderPopup.animationStyle = R.style.ActionCenter
        folderPopup.setOnDismissListener { bgAlpha(1f) } //popWindow消失监听方法
        if (folderPopup.isShowing) {
            folderPopup.dismiss()
        }

        taiBenView = LayoutInflater.from(this).inflate(R.layout.layout_view_dialog_taiben, null)
        // Opens CameraActivity only when both jurisdictionUtil.getAll and
        // WindowPermissionCheck.checkPermission return true. The popup is dismissed either way.
        taiBenView.findViewById<TextView>(R.id.recording).click {
            if (jurisdictionUtil.getAll(this@TaiBenFolderActivity)) {
                if (WindowPermissionCheck.checkPermission(this@TaiBenFolderActivity)) {
                    val intent = Intent(this@TaiBenFolderActivity, CameraActivity::class.java)
                    intent.putExtra("content", list[num].content)
                    startActivity(intent)
                }
            }
            taiBenPopup.dismiss()
        }
        // Requires the same two checks before starting SetSuspensionActivity with list[num]'s
        // fields.
        taiBenView.findViewById<TextView>(R.id.suspension).click {
            if (jurisdictionUtil.getAll(this@TaiBenFolderActivity)) {
                if (WindowPermissionCheck.checkPermission(this@TaiBenFolderActivity)) {
                    val intent = Intent(this@TaiBenFolderActivity, SetSuspensionActivity::class.java)
                    intent.putExtra("title", list[num].title)
                    intent.putExtra("content", list[num].content)
                    intent.putExtra("id", "" + list[num].id)
                    intent.putExtra("folderId", "" + list[num].sfolder_id)
                    startActivity(intent)
                }
            }
            taiBenPopup.dismiss()
        }
        taiBenView.findViewById<CardView>(R.id.btnCancel).click {
            taiBenPopup.dismiss()
        }
        // This popup takes MATCH_PARENT as its width directly instead of being set to the display
        // width afterwards.
        taiBenPopup = PopupWindow(
            taiBenView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        taiBenPopup.isFocusable = true // 获取焦点
        taiBenPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        taiBenPopup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        taiBenPopup.isTouchable = true
        taiBenPopup.isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        taiBenPopup.animationStyle = R.style.ActionCenter
        taiBenPopup.setOnDismissListener { bgAlpha(1f) } //popWindow消失监听方法
        if (taiBenPopup.isShowing) {
            taiBenPopup.dismiss()
        }
    }

    /**
     * Empty, because all loading happens in onResume() through start().
     */
    override fun initData() {
    }

    /**
     * Reloading on every resume makes changes made in TaiBenActivity or SetSuspensionActivity show
     * up after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        start()
        requestMember()
    }

    // Copy of a request body for logging, without the session token
    private fun loggable(json: JSONObject): JSONObject {
        // Rebuilding the object from its string form gives an independent copy. Removing the token
        // therefore leaves the request body untouched. For example, {"token":…,"folder_id":"-1"}
        // is logged as {"folder_id":"-1"}.
        val copy = JSONObject(json.toString())
        copy.remove("token")
        return copy
    }

    /**
     * Fires three requests without waiting between them, so their responses may arrive in any
     * order. Each response updates only its own list and adapter.
     */
    override fun start() {
        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("folder_id", folderId)
        Logger.d("test", "台本列表 json:${loggable(json)}")

        OkHttpUtils.getInstance()
                .postJson(ApiConfig.requestIndexList,
                        json.toString(),
                        object : OkHttpUtils.HttpCallBack {
                            override fun onSuccess(data: JSONObject) {
                                Logger.d("test", "台本列表 data:$data")
                                val bean = Gson().fromJson(data.toString(), DeskClipBean::class.java)
                                // When data is null the method returns early. The old list is kept
                                // and the refresh indicator is not finished in this path.
                                if (bean.data == null) return
                                list.clear()
                                // From now on num indexes this new list. A shorter response
                                // changes which positions are valid.
                                list = bean.data
                                mAdapter.listClear()
                                mAdapter.setList(bean.data)
                                mAdapter.notifyDataSetChanged()
                                // Uses safe calls, so a layout without refreshLayout is skipped
                                // rather than failing.
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()

                            }

                            override fun onError(meg: String) {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                                Logger.d("test", "台本列表 meg:$meg")
                            }
                        })
        val jsond = JSONObject()
        jsond.put("token", SaveUtil.token)
        // Here folder_id is the number -1. The first request sends folderId as a string.
        jsond.put("folder_id", -1)
        Logger.d("test", "台本列表 json:${loggable(jsond)}")

        OkHttpUtils.getInstance()
                .postJson(ApiConfig.requestIndexList,
                        jsond.toString(),
                        object : OkHttpUtils.HttpCallBack {
                            override fun onSuccess(data: JSONObject) {
                                Logger.d("test", "台本列表 data:$data")
                                val bean = Gson().fromJson(data.toString(), DeskClipBean::class.java)
                                if (bean.data == null) return
                                taiBenList.clear()
                                // Replaced by reference. scriptChoice later looks up
                                // taiBenList[pos] in this list.
                                taiBenList = bean.data
                                taiBenAdapter.listClear()
                                taiBenAdapter.setList(taiBenList)
                                taiBenAdapter.notifyDataSetChanged()
                            }

                            // The error path also finishes the refresh, although the success path
                            // of this request does not.
                            override fun onError(meg: String) {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                                Logger.d("test", "台本列表 meg:$meg")
                            }
                        })
        val jsonf = JSONObject()
        jsonf.put("token", SaveUtil.token)
        Logger.d("test", "台本夹列表 json:${loggable(jsonf)}")

        // The folder list is requested with the body of the first request
        OkHttpUtils.getInstance()
                .postJson(ApiConfig.requestFolderList,
                        json.toString(),
                        object : OkHttpUtils.HttpCallBack {
                            override fun onSuccess(data: JSONObject) {
                                Logger.d("test", "台本夹列表 data:$data")
                                val bean = Gson().fromJson(data.toString(), DeskClipBean::class.java)
                                if (bean.data == null) return
                                folderList.clear()
                                // Keeps only entries whose sfolder_id is 0. For example, values
                                // [0, 5, 0] keep the first and third. An empty data list gives an
                                // empty range, so folderList stays empty.
                                for (i in 0..bean.data.size - 1) {
                                    if (bean.data[i].sfolder_id == 0) {
                                        folderList.add(bean.data[i])
                                    }
                                }
                            }

                            override fun onError(meg: String) {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                                Logger.d("test", "台本夹列表 meg:$meg")
                            }
                        })
    }

    /**
     * Sends list[num]'s id with the given folder_id, which is -1 from the fixed row or a folder's
     * id.
     */
    private fun scriptEdit(id: Int) {

        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("id", list[num].id)
        json.put("folder_id", id)
        Logger.d("test", "移入台本 json:${loggable(json)}")

        OkHttpUtils.getInstance()
                .postJson(ApiConfig.requestEditTaiBen,
                        json.toString(),
                        object : OkHttpUtils.HttpCallBack {
                            override fun onSuccess(data: JSONObject) {
                                Logger.d("test", "移入台本 data:$data")
                                val userEdit = Gson().fromJson(data.toString(), UserEdit::class.java)
                                hideLoading()
                                // hideLoading() runs first, so the spinner stops even when status
                                // is not 1. In that case no toast is shown and nothing is
                                // reloaded.
                                if (userEdit.status != 1) return
                                showToastSuccess("操作成功")
                                // A successful move reloads all three lists through start().
                                start()
                            }

                            override fun onError(meg: String) {
                                hideLoading()
                                Logger.d("test", "移入台本 meg:$meg")
                            }
                        })
    }

    /**
     * Unlike scriptEdit, which moves the selected entry out to a given folder, this moves the
     * entry with the given id into this screen's folderId.
     */
    private fun scriptChoice(id: Int) {

        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("id", id)
        json.put("folder_id", folderId)
        Logger.d("test", "移入台本 json:${loggable(json)}")

        OkHttpUtils.getInstance()
                .postJson(ApiConfig.requestEditTaiBen,
                        json.toString(),
                        object : OkHttpUtils.HttpCallBack {
                            override fun onSuccess(data: JSONObject) {
                                Logger.d("test", "移入台本 data:$data")
                                val userEdit = Gson().fromJson(data.toString(), UserEdit::class.java)
                                hideLoading()
                                // Any status other than 1 ends here silently, after the loading
                                // indicator has been hidden.
                                if (userEdit.status != 1) return
                                showToastSuccess("操作成功")
                                start()
                            }

                            override fun onError(meg: String) {
                                hideLoading()
                                Logger.d("test", "移入台本 meg:$meg")
                            }
                        })
    }

    /**
     * Deletes the entry at list[num] by its id. The bottom menu's delete action calls it after
     * showLoading().
     */
    private fun taiBenDel() {

        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("id", list[num].id)
        Logger.d("test", "删除台本++++ json:${loggable(json)}")


        val url = (ApiConfig.requestDelTaiBen)
        Logger.d("test", "删除视频 json:${loggable(json)}")
        Logger.d("test", "删除视频 url:$url")
        OkHttpUtils.getInstance().postJson(url,
                json.toString(), object : OkHttpUtils.HttpCallBack {

            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "删除台本+++ data:$data")
                val userEdit = Gson().fromJson(data.toString(), UserEdit::class.java)
                hideLoading()
                // Only status 1 shows the success toast and reloads the lists. Any other status
                // just stops the spinner.
                if (userEdit.status != 1) return
                showToastSuccess("删除成功")
                start()
            }

            override fun onError(meg: String) {
                hideLoading()
                Logger.d("test", "删除台本+++ meg:$meg")
            }
        })
    }
}
