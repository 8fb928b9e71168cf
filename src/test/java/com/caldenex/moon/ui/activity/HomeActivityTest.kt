/*
 * Tests HomeActivity and its pages against the test backend. It covers the sign-in redirect
 * without a token, the user name, the banner slide that opens the invitation, folder creation, the
 * drafts tab's video and script lists with their popups, and pages removed before their replies
 * arrive. Most tests sign in a new tourist, seed the server through TestBackend.call or
 * UploadService, then open the home and wait for its start-up requests. Results are checked by
 * asking the backend again, so each assertion covers the request sent as well as the screen.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.PlayVideoActivity
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.bean.InvitationActivity
import com.caldenex.moon.services.UploadService
import com.caldenex.moon.ui.activity.home.Home1Fragment
import com.caldenex.moon.ui.activity.home.Home4Fragment
import com.caldenex.moon.ui.adapter.ImageBannerAdapter
import com.caldenex.moon.utils.SaveUtil
import com.youth.banner.Banner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // lets the membership, user, banner and list replies of the start arrive
        val until = System.currentTimeMillis() + 1000
        TestBackend.waitFor("the start's replies") { System.currentTimeMillis() > until }
        return home
    }

    /** Taps a view of the latest popup, then types into the dialog it opens and confirms. */
    private fun popupDialog(item: Int, text: String) {
        // Takes whichever popup window was shown last, so item must be a view inside the popup
        // just opened.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText(text)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun aFirstStartWithoutATokenOpensLogin() {
        TestBackend.use()
        // The token is cleared without signing in, so HomeActivity finds no token on setup.
        SaveUtil.setToken(null)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun afterSignInTheHomeShowsTheUsersNameFromTheServerAndItsInviteSlideOpensTheInvitation() {
        TestBackend.signIn()
        // The same tourist's info is fetched first, so the expected name and invite code come from
        // the server and not from fixed text.
        val user = TestBackend.call("user/info").getJSONObject("data")
        val home = home()
        TestBackend.waitFor("the name") { home.findViewById<TextView>(R.id.tvName).text == "用户名称：${user.getString("name")}" }

        // the looping banner's item 0 is a copy of its last slide, so slide 1 is item 2
        val banner = home.findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner).setCurrentItem(2, false)
        // Idles so the pager lays out the selected page before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val invite = shadowOf(home).nextStartedActivity
        assertEquals(InvitationActivity::class.java.name, invite.component?.className)
        val page = Robolectric.buildActivity(InvitationActivity::class.java, invite).setup().get()
        // The invitation page loads its code itself, so the test waits for the text rather than
        // reading it at once.
        TestBackend.waitFor("the invite code") { page.findViewById<TextView>(R.id.tvContent).text == "我的邀请码：${user.getString("invite_code")}" }
    }

    @Test
    fun aMembersNewFolderIsHeldByTheServerAndABlankNameIsRefused() {
        TestBackend.signIn()
        val home = home()
        home.setMember(true)
        home.findViewById<View>(R.id.tanBenAdd).performClick()
        // A name of only spaces is refused with a toast. The later server list, holding just one
        // folder, shows that it created nothing.
        popupDialog(R.id.lvDeskClips, "  ")
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())

        home.findViewById<View>(R.id.tanBenAdd).performClick()
        popupDialog(R.id.lvDeskClips, "旅行")
        TestBackend.waitFor("the folder") { ShadowToast.getTextOfLatestToast() == "创建成功" }
        val folders = TestBackend.call("script/folder/list").getJSONArray("data")
        assertEquals(1, folders.length())
        assertEquals("旅行", folders.getJSONObject(0).getString("title"))
    }

    @Test
    fun theDraftsTabListsUploadedVideosRenamesAndDeletesTheTappedOne() {
        TestBackend.signIn()
        for (name in listOf("a.mp4", "b.mp4")) {
            // Files are uploaded one after the other, each waiting until its title is on the
            // server, so a.mp4 is uploaded before b.mp4.
            val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
            val intent = Intent(app, UploadService::class.java).putExtra("path", file.path)
            Robolectric.buildService(UploadService::class.java, intent).create().startCommand(0, 1)
            TestBackend.waitFor("the upload of $name") { titles().contains(name) }
        }

        val home = home()
        home.findViewById<View>(R.id.tab_drafts).performClick()
        val list = home.findViewById<RecyclerView>(R.id.videoList)
        // Position 1 holds a.mp4 because the list shows b.mp4, the later upload, first. This
        // matches the server order that titles reads.
        TestBackend.waitFor("the rows") { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("a.mp4", row.findViewById<TextView>(R.id.tvTitleRecy).text)
        row.performClick()
        val play = shadowOf(home).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, play.component?.className)
        // The play url points into the backend's files/ path, so playback uses the server copy and
        // not the local file.
        assertTrue(play.getStringExtra("url")!!.startsWith(TestBackend.server.baseUrl() + "files/"))

        row.findViewById<View>(R.id.ivMoreRecycle).performClick()
        // The renamed video keeps its place after b.mp4, and titles compares the list in order.
        popupDialog(R.id.tvRename, "新名字")
        TestBackend.waitFor("the rename") { titles() == listOf("b.mp4", "新名字") }

        // The same row view is reused, so it must still be bound to the renamed video for the
        // delete to hit it.
        row.findViewById<View>(R.id.ivMoreRecycle).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDelete).performClick()
        TestBackend.waitFor("the delete") { titles() == listOf("b.mp4") }

        // With one row left, position 0 is b.mp4. Deleting it must empty both the server list and
        // the adapter.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMoreRecycle).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDelete).performClick()
        TestBackend.waitFor("the list to empty") { titles().isEmpty() && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun theDraftsScriptListOpensTheTappedRowsScriptAndFollowsADeleteAndAMove() {
        TestBackend.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        // One folder and three scripts. Each script's content is its title followed by 文, so the
        // started activity's content extra tells which row was tapped.
        val folder = TestBackend.call("script/folder/add", JSONObject().put("title", "夹")).getJSONObject("data").getInt("id")
        for (title in listOf("一", "二", "三")) TestBackend.call("script/add", JSONObject().put("title", title).put("content", title + "文"))
        val home = home()
        home.findViewById<View>(R.id.tab_drafts).performClick()
        home.findViewById<View>(R.id.tvPicture).performClick()
        val list = home.findViewById<RecyclerView>(R.id.taiList)
        // Waits until the adapter holds the expected count and the position is bound, so each step
        // sees the list after the previous delete or move has been reloaded.
        fun row(position: Int, rows: Int): View {
            TestBackend.waitFor("$rows rows") { list.adapter!!.itemCount == rows && list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val popup = { id: Int -> shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id) }

        row(1, 3).findViewById<View>(R.id.btCamera).performClick()
        popup(R.id.recording).performClick()
        // Row 1 gives 二文, so rows follow creation order: 一, 二, 三.
        assertEquals("二文", shadowOf(home).nextStartedActivity.getStringExtra("content"))

        row(0, 3).findViewById<View>(R.id.btMore).performClick()
        popup(R.id.tvDelete).performClick()
        // Deleting row 0 (一) leaves two rows with 二 first.
        assertEquals("二", row(0, 2).findViewById<TextView>(R.id.title).text)

        row(0, 2).findViewById<View>(R.id.btMore).performClick()
        popup(R.id.move_in).performClick()
        val folders = popup(R.id.recyFolder) as RecyclerView
        folders.measure(0, 0)
        folders.layout(0, 0, 1000, 500)
        // The only folder, created above, is row 0 of the move popup's folder list, which is laid
        // out by hand first.
        folders.getChildAt(0).findViewById<View>(R.id.lyt_main).performClick()
        assertEquals("三", row(0, 1).findViewById<TextView>(R.id.title).text)
        // Moving 二 leaves 三 alone in the list, and scriptsIn(folder) must report one script on the
        // server.
        assertEquals(1, scriptsIn(folder).length())
    }

    @Test
    fun pagesLeftBeforeTheirRepliesArriveDropThem() {
        TestBackend.signIn()
        // VipAgreementActivity only serves as a host with a fragment manager and the
        // android.R.id.content container.
        val host = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        for (page in listOf(Home1Fragment.newInstance(), Home4Fragment.newInstance())) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // Each page is added and removed at once, so its start-up requests are still pending
            // when it is gone.
            host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        }
        // the user, banner and details replies arrive once both pages are gone
        val until = System.currentTimeMillis() + 1000
        // There is no assertion: the test passes if no reply handler fails on a removed page while
        // the looper delivers the late replies.
        TestBackend.waitFor("the replies") { System.currentTimeMillis() > until }
    }

    /**
     * Reads the first group of the server's video list. An empty data array means no videos, and
     * titles keep the server's order.
     */
    private fun titles() = TestBackend.call("video/list").getJSONArray("data").let { data ->
        if (data.length() == 0) emptyList()
        else data.getJSONObject(0).getJSONArray("list").let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("title") } }
    }
}
