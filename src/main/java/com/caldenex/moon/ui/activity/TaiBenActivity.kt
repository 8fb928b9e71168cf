/*
 * Edits a title and a body text and saves them to the server, either as a new script (add mode) or
 * as changes to an existing one (edit mode). initData reads the launching Intent's extras to pick
 * the mode and to prefill the fields, setting state, id, folderId or type. initView wires the
 * toolbar, the input filters, a live character count, the Save button and a bottom popup; both
 * Save and the popup's save entry run the same checks before calling scriptAdd or scriptEdit.
 * Those methods post JSON with the stored token through OkHttpUtils and, on status 1, either
 * finish or, after an add with a type extra, hand the new script to another activity. The toolbar
 * back button and the back key both go through a confirmation dialog.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.ScriptTaiben
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.FilterUtil
import com.caldenex.moon.utils.KeyBoardUtils
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.StringUtil
import com.caldenex.moon.utils.WindowPermissionCheck
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.jurisdictionUtil
import com.google.gson.Gson
import com.mumu.dialog.MMAlertDialog

import org.json.JSONObject

class TaiBenActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_taiben
    }

    /**
     * Folder the new script is saved into, sent as folder_id by scriptAdd; it stays empty unless
     * the Intent has a folderId extra and no title extra.
     */
    var folderId = ""
    /**
     * Server id of the script being edited, sent by scriptEdit; it is only set in edit mode.
     */
    var id = ""
    /**
     * Follow-up after a successful add: "suspension" and "recording" open another screen, any
     * other non-empty value does nothing more, and empty means toast and finish.
     */
    var type = ""
    /**
     * true selects scriptAdd and false selects scriptEdit; initData sets it to false when a title
     * extra is present.
     */
    var state = true
    /**
     * Both lateinit fields are assigned in setPopWindow, which initView calls, so they must not be
     * read before that runs.
     */
    private lateinit var bottomView: View
    private lateinit var bottomPopup: PopupWindow
    /**
     * Empty hook; onResume calls it on every resume.
     */
    override fun start() {

    }


    /**
     * Extras are checked in priority order and only one branch runs: an Intent carrying both
     * folderId and type keeps only folderId, and one with a title ignores both.
     */
    override fun initData() {
        var intent = getIntent()
        if (intent.getStringExtra("title") != null) {
            state = false
            findViewById<EditText>(R.id.edTitle).setText(intent.getStringExtra("title"))
            findViewById<EditText>(R.id.edText).setText(intent.getStringExtra("content"))
            // Shows the prefilled length, e.g. content "你好" gives "共2字"; length counts UTF-16
            // units, so a character outside the BMP counts as 2.
            findViewById<TextView>(R.id.tvNum).setText(
                "共" + findViewById<EditText>(R.id.edText).text.length
                        + "字"
            )
            // The !! throws if a caller passes a title without an id, so edit launches must send
            // both.
            id = intent.getStringExtra("id")!!
        } else if (intent.getStringExtra("folderId") != null) {
            folderId = intent.getStringExtra("folderId")!!
        } else if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type")!!
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.toolbar_title).setText("新建台本")
        findViewById<TextView>(R.id.toolbar_title).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        findViewById<ImageButton>(R.id.toolbar_left_image_back)?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.write_back
            )
        )
        findViewById<ImageButton>(R.id.toolbar_left_image_back)
            .setVisibility(View.VISIBLE);
        findViewById<ImageButton>(R.id.toolbar_left_image_back).click {
            mBack()
        }
        // Both fields are trimmed before the check, so whitespace-only input such as "   " is
        // rejected like an empty field; the title is checked first, so only one toast shows.
        findViewById<TextView>(R.id.btSave).click {

            if (findViewById<EditText>(R.id.edTitle).getEditableText().toString().trim().length == 0) {
                showToastFailure("请输入题词台本的标题")
            } else if (findViewById<EditText>(R.id.edText).getEditableText().toString().trim().length == 0) {
                showToastFailure("请输入题词台本")
            } else {
                // This showLoading is matched by hideLoading in every callback branch of scriptAdd
                // and scriptEdit.
                showLoading()
                if (state) {
                    scriptAdd()
                } else {
                    scriptEdit()
                }
            }

        }
        // Assigning filters replaces any filters set in the layout; both fields get the same two
        // FilterUtil filters.
        findViewById<EditText>(R.id.edText).filters = arrayOf(FilterUtil.inputFilterEmoji, FilterUtil.inputFilterNR)
        findViewById<EditText>(R.id.edTitle).filters = arrayOf(FilterUtil.inputFilterEmoji, FilterUtil.inputFilterNR)
        findViewById<EditText>(R.id.edText)?.addTextChangedListener(object : TextWatcher {
            // Recomputed after each change; an empty field shows "共 0 字" with spaces, while
            // non-empty text has none, e.g. 12 characters gives "共12字".
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    findViewById<TextView>(R.id.tvNum).setText("共" + s.length + "字")
                } else {
                    findViewById<TextView>(R.id.tvNum).setText("共 0 字")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        setPopWindow()
    }

    override fun onResume() {
        super.onResume()
        start()


    }

    /**
     * Builds the bottom popup with exit, save and cancel actions; the listeners are attached
     * before bottomPopup is assigned, which works because they only read it when clicked.
     */
    private fun setPopWindow() {
        //初始化底层弹窗
        bottomView = LayoutInflater.from(this).inflate(
            R.layout.layout_view_dialog_back_bottm, null
        )
        val tvExit = bottomView.findViewById<TextView>(R.id.tvExit)
        val tvSave = bottomView.findViewById<TextView>(R.id.tvSave)
        // Leaves without saving, skipping the mBack confirmation.
        tvExit.click {
            bottomPopup.dismiss()
            finish()
        }
        // Same checks as btSave, but the popup is dismissed whatever the outcome, so a failed
        // check also closes it.
        tvSave.click {
            if (findViewById<EditText>(R.id.edTitle).getEditableText().toString().trim().length == 0) {
                showToastFailure("请输入题词台本的标题")
            } else if (findViewById<EditText>(R.id.edText).getEditableText().toString().trim().length == 0) {
                showToastFailure("请输入题词台本")
            } else {
                showLoading()
                if (state) {
                    scriptAdd()
                } else {
                    scriptEdit()
                }
            }
            bottomPopup.dismiss()
        }
        val exitCancel = bottomView.findViewById<LinearLayout>(R.id.exitCancel)
        exitCancel.click {
            bottomPopup.dismiss()
        }
        // Created MATCH_PARENT wide, then the width is reset to the display width in pixels.
        bottomPopup = PopupWindow(bottomView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        bottomPopup.isFocusable = true //设置PopupWindow可获得焦点
        bottomPopup.width = windowManager.defaultDisplay.width
        bottomPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        bottomPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomPopup.isTouchable = true //设置PopupWindow可触摸
        bottomPopup.isOutsideTouchable = true //设置非PopupWindow区域可触摸
        bottomPopup.animationStyle = R.style.ActionCenter
        // Every dismiss, whether from one of the three actions or from an outside touch, calls
        // bgAlpha(1f).
        bottomPopup.setOnDismissListener { bgAlpha(1f) }
        if (bottomPopup.isShowing) {
            bottomPopup.dismiss()
        }
    }


    /**
     * Confirmation shared by the toolbar back button and the back key; the first button only
     * closes the dialog, the second finishes the activity.
     */
    private fun mBack() {
        MMAlertDialog.showDialog(
            this,
            "提示",
            "是否退出",
            "取消",
            "退出",
            false,
            { dialog, _ -> dialog.dismiss() },
            { dialog, _ ->
                finish()
                dialog.dismiss()
            })

    }


    private fun scriptAdd() {//添加台本
        // folder_id is the empty string when no folderId extra was given, and title and content
        // are trimmed, so the sent text can differ from what is shown.
        var json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("folder_id", folderId)
        json.put("title", findViewById<EditText>(R.id.edTitle).getText().toString().trim())
        json.put("content", findViewById<EditText>(R.id.edText).getText().toString().trim())

        // the token is left out of the log
        Logger.d("test", "添加台本 json:" + JSONObject(json.toString()).apply { remove("token") })
        // The logged object is a copy rebuilt from json.toString(), so removing token from it
        // leaves the token in the body posted here.
        OkHttpUtils.instance.postJson(
            ApiConfig.requestScriptAdd,
            json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "添加台本 data:" + data)
                    var scriptTaiben =
                        Gson().fromJson(data.toString(), ScriptTaiben::class.java)
                    // Only status 1 counts as success; any other status shows a failure toast and
                    // leaves the screen open for another try.
                    when (scriptTaiben.status) {
                        1 -> {
                            // Adds one to the locally stored script count on every successful add,
                            // before and regardless of whether a follow-up screen opens.
                            SaveUtil.setTaiBen((SaveUtil.getTaiBen() + 1))

                            // A non-empty type skips the success toast; if either permission check
                            // fails, nothing opens and the activity stays, with only hideLoading
                            // run afterwards.
                            if (type.length > 0) {
                                if (type == "suspension") {    //悬浮秀
                                    if (jurisdictionUtil.getAll(this@TaiBenActivity)) {
                                        if (WindowPermissionCheck.checkPermission(this@TaiBenActivity)) {
                                            var intent = Intent(
                                                this@TaiBenActivity,
                                                SetSuspensionActivity::class.java
                                            )
                                            // The extra names match what initData reads: title,
                                            // content, id and folderId.
                                            intent.putExtra("title", scriptTaiben.data.title)
                                            intent.putExtra("content", scriptTaiben.data.content)
                                            // toString() turns the id into the String extra that
                                            // initData reads back with getStringExtra.
                                            intent.putExtra("id", scriptTaiben.data.id.toString())
                                            intent.putExtra(
                                                "folderId",
                                                scriptTaiben.data.sfolder_id.toString()
                                            )

                                            startActivity(intent)
                                            // finish() does not end this callback, so hideLoading
                                            // below still runs.
                                            finish()
                                        }
                                    }
                                } else {     //录像秀
                                    if (type == "recording") {
                                        if (jurisdictionUtil.getAll(this@TaiBenActivity)) {
                                            if (WindowPermissionCheck.checkPermission(this@TaiBenActivity)) {
                                                var intent = Intent(
                                                    this@TaiBenActivity,
                                                    CameraActivity::class.java
                                                )
                                                // The camera screen receives only the content, not
                                                // the title or id.
                                                intent.putExtra("content", scriptTaiben.data.content)
                                                startActivity(intent)
                                                finish()
                                            }
                                        }

                                    }
                                }
                            } else {
                                showToastSuccess("保存成功")
                                finish()
                            }
                            // Runs after every status-1 branch, including those that already
                            // called finish.
                            hideLoading()
                        }
                        else -> {
                            hideLoading()
                            showToastFailure("保存失败")
                        }
                    }
                }

                // Transport errors only log and hide the loader; no toast is shown and the screen
                // stays open.
                override fun onError(meg: String) {
                    Logger.d("test", "添加台本 meg:" + meg)
                    hideLoading()
                }

            })
    }

    /**
     * Same flow as scriptAdd but sends id instead of folder_id, parses the reply as UserEdit and
     * does not touch the stored script count.
     */
    private fun scriptEdit() {//编辑台本

        // Debug logs of StringUtil.isEmoji and filterEmoji on the trimmed content; their results
        // are not used in the request.
        Log.d(
            "test",
            "+++++++++++++" + StringUtil.isEmoji(
                findViewById<EditText>(R.id.edText).getText().toString().trim()
            )
        )
        Log.d(
            "test",
            "+++++++++++++" + StringUtil.filterEmoji(
                findViewById<EditText>(R.id.edText).getText().toString().trim()
            )
        )
        var json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("id", id)
        json.put("title", findViewById<EditText>(R.id.edTitle).getText().toString().trim())
        json.put("content", findViewById<EditText>(R.id.edText).getText().toString().trim())

        // the token is left out of the log
        Logger.d("test", "添加台本 json:" + JSONObject(json.toString()).apply { remove("token") })
        OkHttpUtils.instance.postJson(
            ApiConfig.requestEditTaiBen,
            json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "添加台本 data:" + data)
                    var userEdit =
                        Gson().fromJson(data.toString(), UserEdit::class.java)
                    // Status 1 shows a toast and finishes; anything else keeps the screen open
                    // with a failure toast.
                    when (userEdit.status) {
                        1 -> {
                            showToastSuccess("保存成功")
                            finish()
                            hideLoading()
                        }
                        else -> {
                            hideLoading()
                            showToastFailure("保存失败")
                        }
                    }
                }

                override fun onError(meg: String) {
                    Logger.d("test", "添加台本 meg:" + meg)
                    hideLoading()
                }

            })
    }


    /**
     * Only the first back event is intercepted; repeats from a held key (repeatCount > 0) and all
     * other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            mBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * isSoftInputShow runs before each touch and its result is ignored; the event always continues
     * to super, so views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 判断弹出键盘时，按其他区域收起键盘
        KeyBoardUtils.isSoftInputShow(this)
        return super.dispatchTouchEvent(ev)
    }

}
