/*
 * Covers the person-centre screens that a logged-in visitor reaches from home: the avatar,
 * nickname, sex and birthday, invite codes, account deletion, the app lock and the about page.
 * Most tests call personCentre to start the host logged in, launch it and select the MINE tab,
 * then drive the screens with tap, tapInDialog, tapRow and tapText. Each of these settles the
 * host, so the next lookup sees the new top screen. Results are checked on screen, in
 * AppLockManager's settings, and in the Backend's visitor record and call log.
 */
package com.ralrato.cygnus_app_hybrid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.Request
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.common.SensitiveMessageInterceptPageActivity
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.ui.activity.AboutUsActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockScreenActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.AppLockSettingActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.RenlatorWebViewActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.AlreadyRequestLogoutActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.CropAvatarActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputInvoteCodeActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyInvoteCodeActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.PersonalInfoActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RequestLogoutActivity
import com.ralrato.cygnus_app_hybrid.utils.AppLockManager
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeTabs
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import com.tencent.mmkv.MMKV
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** The person-centre tab's own screens, reached from the app's start as a logged-in visitor. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class ProfileSettingsTest {

    /**
     * Set by personCentre or at the start of a test; every helper reads it.
     */
    private lateinit var host: AppHost
    /**
     * A getter, not a stored value: each read looks the seeded visitor up again in the current
     * host's Backend, so it shows saves made during the test.
     */
    private val visitor get() = host.backend.visitor(Backend.SEEDED_PHONE)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the image loader decodes what it fetched as a device does
    fun avatar_pickedCroppedCompressedAndUploaded() {
        personCentre()
        tap(R.id.item_profile)
        tapRow(R.string.avatar)
        // The storage permissions are granted before the album choice, so the album path runs with
        // access already held.
        shadowOf(host.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(R.id.btn_edit_avatar)
        tapInDialog(R.id.tv_choose_from_album)
        // The most recently started intent is the picker, and its result is fed back to the screen
        // that started it.
        val pick = host.startedIntents.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        // the gallery hands back a 1200x1600 photo; the visitor frames a 600x600 square of it
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(1200, 1600))))
        host.settle()
        val crop = host.top() as CropAvatarActivity
        // Rect(100, 200, 700, 800) spans 600 by 600, so the cropped file must decode as 600x600.
        crop.findViewById<CropImageView>(R.id.crop_iv).setCropRect(Rect(100, 200, 700, 800))
        tap(R.id.btn_do_crop)

        // Cropping, compression and the request may finish after the tap returns, so the upload is
        // awaited with a limit of 5000.
        val upload = host.backend.await("POST", "/admin/oss/upload/image", 5000)!!
        assertEquals("VISITOR_UPLOAD_AVATAR", upload.params["sceneEnum"])
        // Exactly one cached file may start with cropped; single fails if there are none or
        // several.
        val cropped = host.application().cacheDir.listFiles { f -> f.name.startsWith("cropped") }!!.single()
        // inJustDecodeBounds fills only outWidth and outHeight, without decoding the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(cropped.path, bounds)
        assertEquals(600, bounds.outWidth)
        assertEquals(600, bounds.outHeight)
        // larger than 150 KB, so Luban's compressed copy went up
        assertTrue(upload.body, upload.body.contains("filename=\"luban_"))
        // The saved avatar points into the Backend's OSS path for the upload scene.
        assertTrue(visitor.avatar, visitor.avatar.startsWith(host.backend.address() + "/oss/VISITOR_UPLOAD_AVATAR/"))

        host.top()!!.onBackPressed()
        host.settle()
        // Back on the profile list, row 0 holds the avatar URL now stored for the visitor.
        assertEquals(visitor.avatar, (host.top() as PersonalInfoActivity).adapter.data[0].value)
        // one crop, one upload; the row's image loader gets the uploaded picture back
        assertEquals(1, host.backend.calls().count { it.path == "/admin/oss/upload/image" })
        // Glide keeps its request in the view's tag under glide_custom_view_target_tag, and a
        // complete request means the row loaded the picture.
        assertTrue((host.top()!!.findViewById<View>(R.id.iv_visitor_avatar).getTag(R.id.glide_custom_view_target_tag) as Request).isComplete)
    }

    @Test
    fun nickname_emptyRefused_sensitiveShowsWhy_cleanOneSaved() {
        personCentre()
        tap(R.id.item_profile)
        tapRow(R.string.nickname)
        val input = host.top()!!.findViewById<TipEditText>(R.id.et_nick_name).editText

        // An empty nickname disables done. Tapping it anyway shows the toast asking for a
        // nickname, and no text check is sent.
        input.setText("")
        assertFalse(host.top()!!.findViewById<View>(R.id.tv_done).isEnabled)
        tap(R.id.tv_done)
        assertEquals(host.application().getString(R.string.plz_input_your_nickname), ShadowToast.getTextOfLatestToast())
        assertNull(host.backend.await("GET", "/basic/antispam/text/check", 0))

        // A nickname that the text check flags brings up a dialog. Its negative button opens the
        // page showing the masked text, and no profile update is sent.
        input.setText("我是傻瓜")
        tap(R.id.tv_done)
        tapInDialog(R.id.tv_negitive)
        assertTrue(host.top() is SensitiveMessageInterceptPageActivity)
        assertTrue(AppHost.describe(host.top()!!), AppHost.describe(host.top()!!).contains("我是**"))
        assertNull(host.backend.await("PUT", "/visitor/info/details", 0))
        // Closing that page returns to the nickname screen, whose input is reused for the next
        // name.
        host.top()!!.finish()
        host.settle()

        input.setText("小雨")
        tap(R.id.tv_done)
        // The clean name is saved on the Backend and shown in row 1 of the profile list.
        assertEquals("小雨", visitor.nickname)
        assertTrue(host.top() is PersonalInfoActivity)
        assertEquals("小雨", (host.top() as PersonalInfoActivity).adapter.data[1].value)
    }

    @Test
    fun sexAndBirthday_savedAndReadBack() {
        personCentre()
        tap(R.id.item_profile)
        tapRow(R.string.sex)
        tap(R.id.tv_male)
        tap(R.id.tv_done)
        tapRow(R.string.birth)
        val screen = host.top()!!
        // The wheels are zero-based: year item 90 is 1990, month item 5 is June and day item 14 is
        // the 15th, which the birthday row shows below.
        screen.findViewById<com.contrarywind.view.WheelView>(R.id.wv_year).currentItem = 1990 - 1900
        screen.findViewById<com.contrarywind.view.WheelView>(R.id.wv_month).currentItem = 5
        screen.findViewById<com.contrarywind.view.WheelView>(R.id.wv_day).currentItem = 14
        tap(R.id.tv_done)

        // the profile read again, from a fresh screen
        host.top()!!.finish()
        host.settle()
        tap(R.id.item_profile)
        val rows = (host.top() as PersonalInfoActivity).adapter.data
        assertEquals(host.application().getString(R.string.male), rows[2].value)
        assertEquals("1990年6月15日", rows[3].value)
        // Male is stored as sex 0.
        assertEquals(0, visitor.sex)
    }

    @Test
    fun inviteCodes_mineWithInvitedFriend_andEnteringAFriendsCode() {
        // A second visitor binds this visitor's code over HTTP before launch, so the code screen
        // shows an invited friend and its coupon block.
        host = AppHost.start(AppHost.State.LOGGED_IN)
        // a friend entered the visitor's code on another phone
        val friend = host.backend.newVisitor("8613700137000")
        bind(friend, Backend.inviteCode(visitor))
        // The invitation_code link opens the visitor's own code screen directly.
        host.launch { it.putExtra("ext", "native://invitation_code") }
        val mine = host.top() as MyInvoteCodeActivity
        assertEquals(Backend.inviteCode(visitor), mine.tvInvoteCode.text.toString())
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.cl_coupon).visibility)

        // Opened by its router path rather than by a tap.
        ARouter.getInstance().build("/visitor/inputinvotecodeactivity").navigation()
        host.settle()
        val input = host.top() as InputInvoteCodeActivity
        val code = input.findViewById<TipEditText>(R.id.et_code).editText
        // The visitor's own code is tried first.
        code.setText(Backend.inviteCode(visitor))
        tap(R.id.tv_done)
        // the own code is refused by the screen: only the friend's bind reached the server
        assertEquals(1, host.backend.calls().count { it.method == "PUT" && it.path.startsWith("/visitor/code/bind/") })
        // The friend's code binds, grants a coupon and returns to the visitor's own code screen.
        code.setText(Backend.inviteCode(friend))
        tap(R.id.tv_done)
        assertEquals("你获得了一张优惠券", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top() is MyInvoteCodeActivity)
    }

    @Test
    fun deleteAccount_refusedWhilePlansUnused() {
        personCentre()
        // An unused plan on the account blocks deletion: a toast says so and the request screen
        // stays.
        host.backend.addUnusedPlan(visitor)
        requestDeletion()
        assertEquals("你还有未使用完的咨询方案，暂不能注销", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top() is RequestLogoutActivity)
    }

    @Test
    fun deleteAccount_applied_thenSignOutToLogin() {
        personCentre()
        requestDeletion()
        // With no unused plans the request goes through, and the pending-deletion screen shows
        // when the deletion runs.
        assertTrue(host.top() is AlreadyRequestLogoutActivity)
        assertTrue(AppHost.describe(host.top()!!), AppHost.describe(host.top()!!).contains("执行注销时间为"))
        // Signing out from there asks for the login route.
        tap(R.id.tv_sign_out)
        assertTrue(host.events.toString(), host.routeAsked("/visitor/loginactivity"))
    }

    @Test
    fun appLock_turnedOnOnceTheDeviceHasAPasscode() {
        personCentre()
        // the first start's guide offers the lock
        assertTrue(AppHost.describe(host.top()!!), AppHost.describe(host.top()!!).contains("立即开启"))
        tap(R.id.item_authentication)
        val settings = host.top() as AppLockSettingActivity
        // no passcode or biometric on the device yet
        biometrics().setCanAuthenticate(false)
        // With nothing to authenticate with, the switch tap leaves the lock off. The off drawable
        // is kept to compare against once the lock is on.
        tap(R.id.iv_enable)
        assertFalse(AppLockManager.isLockEnabled)
        val off = settings.findViewById<ImageView>(R.id.iv_enable).drawable.current

        // A device credential now counts as available, so the same tap turns the lock on.
        biometrics().setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        tap(R.id.iv_enable)
        assertTrue(AppLockManager.isLockEnabled)
        // the switch looks different on
        assertNotSame(off, settings.findViewById<ImageView>(R.id.iv_enable).drawable.current)
        // The frequency choices show only once the lock is on, and the 3-minute option stores 3 as
        // lockMinus.
        assertTrue(settings.findViewById<View>(R.id.radio_group_frequency).isShown)
        tap(R.id.radio_3_min)
        assertEquals(3L, AppLockManager.lockMinus)

        // away for longer than that (the exit time set back, not waited for): one unlock returns to this screen
        host.leave()
        // An exit time 4 minutes back is past the 3-minute limit, so coming back asks for the
        // lock.
        MMKV.mmkvWithID("APP_CONFIG").putLong("app_last_exit_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(4))
        host.comeBack()
        assertTrue(host.events.toString(), host.top() is AppLockScreenActivity)
        // A passed prompt returns to the very same settings instance, not a new one.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        host.settle()
        assertSame(host.events.toString(), settings, host.top())
    }

    @Test
    fun appLock_askedOnNextStart_wrongRefused_biometricUnlocks() {
        host = AppHost.start(AppHost.State.LOCKED)
        // Biometrics are made available before launch, so the lock screen can run a prompt.
        biometrics().setCanAuthenticate(true)
        host.launch(null)
        assertTrue(host.top() is AppLockScreenActivity)

        // A failed attempt keeps the lock screen on top; only a successful one goes on to home.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        host.settle()
        assertTrue(host.top() is AppLockScreenActivity)
        assertFalse(host.top() is VisitorHomeActivity)

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        host.settle()
        assertTrue(host.events.toString(), host.top() is VisitorHomeActivity)
    }

    @Test
    fun aboutUs_showsVersion_helpCentreOpensItsPage() {
        personCentre()
        tap(R.id.item_about_us)
        val about = host.top() as AboutUsActivity
        // The expected text is V followed by the installed package's versionName.
        val version = host.application().packageManager.getPackageInfo(host.application().packageName, 0).versionName
        assertEquals("V$version", about.findViewById<TextView>(R.id.tv_version).text.toString())
        about.finish()
        host.settle()

        tap(R.id.item_help_center)
        val web = host.top() as RenlatorWebViewActivity
        // ShadowWebView records the last URL loaded, which must start with the help centre URL
        // from HtmlResourceConfig.
        val loaded = Shadow.extract<ShadowWebView>(findWebView(web.window.decorView)!!).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(HtmlResourceConfig.helpCenter))
    }

    /** Logged in: the app's start, the home, then its person-centre tab. */
    private fun personCentre() {
        host = AppHost.start(AppHost.State.LOGGED_IN)
        host.launch(null)
        (host.top() as VisitorHomeActivity).findViewById<TabLayout>(R.id.navigation_tab).getTabAt(VisitorHomeTabs.MINE)!!.select()
        host.settle()
    }

    private fun requestDeletion() {
        tap(R.id.item_account_security)
        // The deletion entry is found by the text of its string resource.
        tapText(host.top()!!.window.decorView, host.application().getString(R.string.logout_account))
        // Ticks the agreement box, asks for deletion and confirms in the dialog.
        tap(R.id.iv_agree_policy)
        tap(R.id.tv_logout_account)
        tapInDialog(R.id.tv_positive)
    }

    private fun tap(id: Int) {
        // Clicks the view on the top screen, then settles the host so the next lookup sees the
        // result.
        host.top()!!.findViewById<View>(id).performClick()
        host.settle()
    }

    private fun tapInDialog(id: Int) {
        // Clicks a view in the dialog shown most recently, then settles.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        host.settle()
    }

    /** Taps the personal-info row with this title. */
    private fun tapRow(title: Int) {
        val screen = host.top() as PersonalInfoActivity
        // The row is found by comparing each title to the string resource. indexOfFirst gives -1
        // when the title is missing, and findViewHolderForAdapterPosition has no holder for -1 or
        // for rows not laid out, so the !! fails.
        val position = screen.adapter.data.indexOfFirst { it.title == screen.getString(title) }
        screen.findViewById<RecyclerView>(R.id.rv_menu).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.settle()
    }

    /** Taps the clickable view that shows this text. */
    private fun tapText(view: View, text: String): Boolean {
        // Searches the children depth-first before checking the view itself, and stops at the
        // first match.
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) if (tapText(view.getChildAt(i), text)) return true
        }
        // On an exact text match it climbs to the nearest view with a click listener and clicks
        // that, so a label inside a clickable row clicks the row. The !! fails if no ancestor has
        // a listener.
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            host.settle()
            return true
        }
        return false
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        // Depth-first: returns the first WebView found in child order, or null.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The shadow of the system BiometricManager, used to set what the device can authenticate
     * with.
     */
    private fun biometrics() = Shadow.extract<ShadowBiometricManager>(host.application().getSystemService(android.hardware.biometrics.BiometricManager::class.java))

    /** A photo of noise, as a camera's detail compresses: a JPEG file of that size. */
    private fun photo(width: Int, height: Int): File {
        // A fixed seed gives the same noise on every run. Random pixels compress poorly, so a
        // 95-quality JPEG of 1200x1600 stays large enough for the avatar test's compression step.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // or (0xff shl 24) sets each pixel's alpha byte to fully opaque.
        bitmap.setPixels(IntArray(width * height) { random.nextInt() or (0xff shl 24) }, 0, width, 0, 0, width, height)
        // Written to filesDir as photo.jpg, so each call overwrites the previous file.
        return File(host.application().filesDir, "photo.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    /** What the app on the friend's phone sends when the friend enters an invite code. */
    private fun bind(friend: Backend.Visitor, code: String) {
        // Sends a PUT to the bind path with the friend's own bearer token, issued by the Backend,
        // and requires a 200 answer.
        val connection = URL(host.backend.address() + "/visitor/code/bind/" + code).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", "bearer " + host.backend.issueLogin(friend)["access_token"])
        assertEquals(200, connection.responseCode)
        // The response stream is closed once the status has been read.
        connection.inputStream.close()
    }
}
