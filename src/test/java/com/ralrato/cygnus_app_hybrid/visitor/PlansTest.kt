/*
 * Covers the visitor's plan list, order, coupon, pay-way and payment screens. open() starts a
 * logged-in host with a backend seed, launches home and navigates a route, and screen() then
 * asserts which activity is on top. Purchases go through the pay sheet (paySheet, payInWechat).
 * wechatReports then sends a PayResp to WXPayEntryActivity through the WeChat SDK's MMessageActV2,
 * so the app's result handling runs as it would on a device. In these tests, a payment reaches the
 * success screen only when markPaid was called on the backend before the report; otherwise the
 * order screen stays and an unpaid toast shows.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendPlanCardAdapter
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.BuyPlanActivity
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.RecommendConsultingPlanListActivity
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChangeSkuDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.PlanIntroDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.RefundRuleDialog
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner
import com.ralrato.host.Backend
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Plans, orders, coupons and payment from the app's start (logged in). */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class PlansTest {

    /**
     * Screen names passed to screen() are relative to this prefix, for example
     * "visitor.CreateOrderActivity".
     */
    private val pkg = "com.ralrato.cygnus_app_hybrid.ui.activity"

    /** Logged in and at home, then the route opened as the app's buttons open it. */
    private fun open(path: String, seed: (Backend) -> Unit = {}, extras: (Postcard) -> Postcard = { it }): AppHost {
        // The seed is passed to AppHost.start, so it runs before launch. The default extras are
        // the identity, so routes get no extra values unless a test adds them.
        val host = AppHost.start(AppHost.State.LOGGED_IN, seed)
        host.launch(null)
        extras(ARouter.getInstance().build(path)).navigation()
        host.settle()
        return host
    }

    /**
     * The visitor of the seeded phone, whose orders and coupons the tests set and read.
     */
    private fun visitor(backend: Backend) = backend.visitor(Backend.SEEDED_PHONE)

    /**
     * Returns the top activity after asserting its full class name; host.events is the failure
     * message.
     */
    private fun screen(host: AppHost, name: String) = host.top()!!.also { assertEquals(host.events.toString(), "$pkg.$name", it.javaClass.name) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun text(screen: Activity, id: Int) = text(screen.window.decorView, id)

    /**
     * Among all dialogs shown so far, takes the last one of type T that is still showing; last{}
     * throws if none qualifies.
     */
    private inline fun <reified T : Dialog> shown(): T = ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }

    /** The card's button of this plan in the plan list. */
    private fun tapPlanCard(host: AppHost, name: String) {
        val list = host.top()!!.findViewById<RecyclerView>(R.id.rv_plan_list)
        // A name missing from the adapter gives -1; that position has no holder, so the !! below
        // fails.
        val position = (list.adapter as RecommendPlanCardAdapter).data.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        host.settle()
        // Taps the card's choose button, not the card itself.
        host.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.btn_choose_plan))
    }

    /** The pay sheet the screen's buy button opens. */
    private fun paySheet(host: AppHost): View {
        // The cast gives access to supportFragmentManager, where the pay sheet lives as a
        // fragment.
        val screen = host.top() as FragmentActivity
        host.tap(screen.findViewById(R.id.tv_buy))
        // Exactly one fragment named PayDialogFragment must exist after the buy tap; its view
        // holds the pay options.
        return screen.supportFragmentManager.fragments.single { it.javaClass.simpleName == "PayDialogFragment" }.requireView()
    }

    /** The pay sheet on the order screen: WeChat Pay chosen, pay tapped. */
    private fun payInWechat(host: AppHost) {
        val sheet = paySheet(host)
        // Selects WeChat Pay on the sheet before pay is tapped.
        sheet.findViewById<View>(R.id.constrain_wechat_pay).performClick()
        host.tap(sheet.findViewById(R.id.tv_wait_pay))
    }

    /** WeChat reports the payment's end to the app as it does, through the SDK's channel to wxapi.WXPayEntryActivity. */
    private fun wechatReports(host: AppHost, errCode: Int) {
        val app = host.application()
        // A PayResp carrying the given errCode is written into the bundle the SDK sends.
        val resp = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        resp.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // send must return true, so a message that was not dispatched fails here rather than as a
        // missing screen later.
        assertTrue(MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            // The target is the app's own wxapi.WXPayEntryActivity, built from its package name.
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=wx-stand-in"
            bundle = resp
        }))
        host.settle()
    }

    @Test
    fun plans_listAndAPlansIntroduction() {
        val host = open("/visitor/recommendconsultingplanlistactivity")
        val list = screen(host, "visitor.RecommendConsultingPlanListV2Activity")
        assertNotNull(host.backend.await("GET", "/product/v4/payable/plan", 5000))
        // Three plans are expected after the payable-plan request.
        assertEquals(3, list.findViewById<RecyclerView>(R.id.rv_plan_list).adapter!!.itemCount)

        host.tap(list.findViewById(R.id.iv_plan_intro))
        // shown() fails if the intro dialog did not open; it is dismissed before the next
        // navigation.
        shown<PlanIntroDialog>().dismiss()

        // the consult tab's "how the first consultation goes" opens one plan's introduction
        ARouter.getInstance().build("/visitor/HOW_TODO_FIRST_CONSULT_PLAN_INFO").withString("sku_id", "sku3").withString("data", "单次视频咨询").navigation()
        host.settle()
        val detail = screen(host, "ConsultationPlanDetailActivity")
        assertNotNull(host.backend.await("GET", "/product/v4/plan/introduction/sku3", 5000))
        val shown = AppHost.describe(detail)
        // The screen must show the passed title and the text from the introduction request.
        assertTrue(shown, shown.contains("单次视频咨询") && shown.contains("一次 50 分钟视频咨询"))
    }

    @Test
    fun olderPlanList_standardAndTextPlans() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.launch(null)
        val plans = host.startScreen(Intent(host.application(), RecommendConsultingPlanListActivity::class.java))

        // Opening the older list first asks the backend to cancel timed-out orders.
        assertNotNull(host.backend.await("PUT", "/order/v2/cancelTimeOutOrder", 5000))
        // The text plans are requested separately with planType TEXT_PLAN.
        assertTrue(host.backend.calls().any { it.path == "/product/v3/info/plan" && it.params["planType"] == "TEXT_PLAN" })
        // the standard plan is chosen first; the text plans' tab lists the text plan
        assertEquals("轻咨询计划（4周视频咨询，每周一次）", text(plans, R.id.tv_plan_desc))
        // Switching to the text segment changes the described plan.
        host.tap(plans.findViewById(R.id.tv_segment_text))
        assertEquals("文字咨询计划（4周文字咨询，随时留言）", text(plans, R.id.tv_plan_desc))

        // buying the chosen plan orders it first, then asks for its payment data
        payInWechat(host)
        // After the text tab, buying orders sku2; the payment request then carries the order just
        // created.
        assertEquals("sku2", org.json.JSONObject(host.backend.await("POST", "/order/v2/generateOrder", 5000)!!.body).getString("skuId"))
        assertEquals(host.backend.lastOrderId(visitor(host.backend)), host.backend.await("POST", "/order/pay/appPay", 5000)!!.params["orderId"])
    }

    @Test
    fun olderPlanList_noTextPlanOnOffer_bothTabsOpenWithoutAnError() {
        // The seed removes every TEXT_PLAN SKU, so the text tab has nothing to show; no error
        // toast may appear.
        val host = AppHost.start(AppHost.State.LOGGED_IN) { it.skus.removeIf { sku -> sku["planType"] == "TEXT_PLAN" } }
        host.launch(null)
        val plans = host.startScreen(Intent(host.application(), RecommendConsultingPlanListActivity::class.java))

        assertTrue(host.backend.calls().any { it.path == "/product/v3/info/plan" && it.params["planType"] == "TEXT_PLAN" })
        assertEquals("轻咨询计划（4周视频咨询，每周一次）", text(plans, R.id.tv_plan_desc))
        host.tap(plans.findViewById(R.id.tv_segment_text))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun order_anotherSkuACouponTheRefundRuleAndAnUnpaidPayment() {
        // With text plans off sale, the order screen is expected to ask for another SKU. The
        // coupon worth 100 stays valid for 7 × 86,400,000 ms.
        val host = open("/visitor/recommendconsultingplanlistactivity", seed = {
            it.textPlansOnSale = false
            it.giveCoupon(visitor(it), "新人券", "100", System.currentTimeMillis() + 7 * 86_400_000L)
        })
        // the text plan is not on sale: the screen asks for another SKU and closes
        tapPlanCard(host, "文字咨询计划")
        screen(host, "visitor.CreateOrderActivity")
        val changeSku = shown<ChangeSkuDialog>()
        // The dialog's dismiss button must carry the R.string.ok text.
        assertEquals(changeSku.context.getString(R.string.ok), text(changeSku.window!!.decorView, R.id.tv_dismiss))
        host.tap(changeSku.findViewById(R.id.tv_dismiss))
        // Dismissing it closes the order screen and returns to the plan list.
        screen(host, "visitor.RecommendConsultingPlanListV2Activity")

        tapPlanCard(host, "单次视频咨询")
        val order = screen(host, "visitor.CreateOrderActivity")
        val orderId = host.backend.lastOrderId(visitor(host.backend))
        // The single video plan costs ¥499.00 before the coupon.
        assertEquals("¥499.00", text(order, R.id.tv_now_price))

        // the refund rule the backend publishes
        host.tap(order.findViewById(R.id.layout_refund_rule))
        val rule = shown<RefundRuleDialog>()
        assertEquals(host.backend.refundNotice, text(rule.window!!.decorView, R.id.tv_refund_rule_content))
        rule.dismiss()

        // a coupon from the order's coupon list
        host.tap(order.findViewById(R.id.renlator_item_plan_coupon))
        val coupons = screen(host, "visitor.MyCouponListActivity")
        // The available-coupon request carries the order id created by tapping the card.
        assertEquals(orderId, host.backend.await("GET", "/marketing/coupon/available", 5000)!!.params["orderId"])
        // Takes the first laid-out child, which is the only coupon seeded.
        host.tap(coupons.findViewById<RecyclerView>(R.id.rv_data).getChildAt(0))
        assertNotNull(host.backend.await("PUT", "/order/v2/updateCoupon", 5000))
        screen(host, "visitor.CreateOrderActivity")
        // 499.00 − 100 = ¥399.00 once updateCoupon has run, with the after-coupon label shown.
        assertEquals("¥399.00", text(order, R.id.tv_now_price))
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.tv_after_coupon).visibility)

        // WeChat reports the payment done, the backend has no payment: the app's unpaid path
        payInWechat(host)
        // Choosing WeChat on the sheet must send payMethod WX_APP.
        assertEquals("WX_APP", host.backend.await("POST", "/order/pay/appPay", 5000)!!.params["payMethod"])
        // errCode 0 reports success, but the backend holds no payment. The order query then yields
        // the unpaid toast, and the order screen stays on top.
        wechatReports(host, 0)
        assertNotNull(host.backend.await("GET", "/order/pay/queryOrder", 5000))
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        screen(host, "visitor.CreateOrderActivity")
        assertFalse(host.events.toString(), host.events.any { it.contains("BuySuccessActivity") })
    }

    @Test
    fun order_paidOrderReachesTheSuccessScreen() {
        // a standard plan, with a consultant chosen
        val host = open("/visitor/CREATE_ORDER_ACTIVITY", seed = { it.choose(visitor(it), "consultant-1") }, extras = {
            it.withString("sku_id", "sku1").withString("planType", "STANDARD_CONSULTING_PLAN")
        })
        screen(host, "visitor.CreateOrderActivity")
        payInWechat(host)
        // Marked paid after appPay but before the report, so the order query finds the order paid.
        host.backend.markPaid(host.backend.lastOrderId(visitor(host.backend)))
        wechatReports(host, 0)

        screen(host, "visitor.BuySuccessActivity")
    }

    @Test
    fun payWay_theChosenWayIsThePaySheetsDefault() {
        val host = open("/visitor/PAYWAYACTIVITY")
        val way = screen(host, "visitor.PayWayActivity")
        // Choosing Alipay closes the pay-way screen.
        host.tap(way.findViewById(R.id.constrain_ali_pay))
        assertTrue(way.isFinishing)

        ARouter.getInstance().build("/visitor/CREATE_ORDER_ACTIVITY").withString("sku_id", "sku3").withString("planType", "ADVISORY_CONSULTING_PLAN").navigation()
        host.settle()
        screen(host, "visitor.CreateOrderActivity")
        val sheet = paySheet(host)
        // The pay sheet on a later order is expected to default to the way chosen there.
        assertTrue(sheet.findViewById<CheckBox>(R.id.cb_ali_pay).isChecked)
        assertFalse(sheet.findViewById<CheckBox>(R.id.cb_wechat_pay).isChecked)
        // the pay button and both ways carry their words
        assertEquals(listOf("立即支付", "支付宝支付", "微信支付"), listOf(R.id.tv_wait_pay, R.id.cb_ali_pay, R.id.cb_wechat_pay).map { text(sheet, it) })
    }

    @Test
    fun olderPlanScreen_buysThroughTheUnpaidPath() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        host.launch(null)
        // The older buy screen orders sku1 as soon as it opens.
        val buy = host.startScreen(Intent(host.application(), BuyPlanActivity::class.java).putExtra("id", "sku1").putExtra("TYPE", 0))

        assertNotNull(host.backend.await("POST", "/order/v2/generateOrder", 5000))
        // The pay button shows the price ¥2396.
        assertEquals("¥2396", text(buy, R.id.tv_wait_pay))
        host.tap(buy.findViewById(R.id.tv_buy))
        // Payment data comes from the wxPay GET for the order just created. With no payment
        // report, the buy screen stays on top.
        assertEquals(host.backend.lastOrderId(visitor(host.backend)), host.backend.await("GET", "/order/pay/wxPay", 5000)!!.params["orderId"])
        assertEquals(buy, host.top())
        assertFalse(host.events.toString(), host.events.any { it.contains("BuySuccessActivity") })
    }

    @Test
    fun coupons_mineAndTheirRecords() {
        // One coupon valid for a day and one that expired a second ago.
        val host = open("/visitor/mycouponlistactivity", seed = {
            it.giveCoupon(visitor(it), "新人券", "100", System.currentTimeMillis() + 86_400_000L)
            it.giveCoupon(visitor(it), "过期券", "50", System.currentTimeMillis() - 1000)
        })
        val mine = screen(host, "visitor.MyCouponListActivity")
        // Both coupons are listed on the mine screen.
        assertEquals(2, mine.findViewById<RecyclerView>(R.id.rv_data).adapter!!.itemCount)

        ARouter.getInstance().build("/visitor/mycouponrecordlistactivity").navigation()
        host.settle()
        val records = screen(host, "visitor.MyCouponRecordActivity").findViewById<RecyclerView>(R.id.rv_data)
        // The records screen lists only the expired coupon.
        assertEquals(1, records.adapter!!.itemCount)
        assertEquals("过期券", text(records.getChildAt(0), R.id.tv_coupon_name))
    }

    @Test
    fun consultingServices_listTheBoughtPlans() {
        val host = open("/visitor/consulting_services_activity", seed = {
            it.markPaid(it.placeOrder(visitor(it), "sku1"))
        })
        val services = screen(host, "ConsultingServicesActivity").findViewById<RecyclerView>(R.id.rv_plan_list)
        assertEquals(1, services.adapter!!.itemCount)
        assertEquals("轻咨询计划", text(services.getChildAt(0), R.id.tv_consulting_name))
    }

    @Test
    fun myConsultInfo_theConsultantAndTheHistorySetting() {
        val host = open("/visitor/myconsultinfoactivity", extras = {
            it.withSerializable("data", ConsultDetailModel(id = "consultant-1", realName = "王老师", role = "consultant"))
        })
        val info = screen(host, "visitor.MyConsultInfoActivity").findViewById<RecyclerView>(R.id.rv_data)
        // Two rows are expected for the passed consultant model.
        assertEquals(2, info.adapter!!.itemCount)

        // The second row asks for the message history route.
        host.tap(info.getChildAt(1))
        assertTrue(host.events.toString(), host.routeAsked("/visitor/messagehistoryopenactivity"))
    }
}
