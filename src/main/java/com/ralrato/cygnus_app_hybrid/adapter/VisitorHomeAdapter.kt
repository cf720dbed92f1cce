/*
 * Builds the visitor home screen as one multi-type RecyclerView list. Each ConsultHomeModel
 * carries a view type and an untyped data payload, and convert casts that payload differently for
 * each type. Nested horizontal lists reuse adapters, item decorations and a scroll listener that
 * this adapter creates once and keeps for its whole life. A click goes one of three ways: to the
 * host through OnViewClickListener, straight to an ARouter page, or to a sensor event upload
 * followed by navigation. The host must call setOnViewClickListener first, because until then
 * every callback reached through the listener does nothing.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.util.appendRenlatorUserInfo

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.Glide
import com.ralrato.baselib.adapter.IBannerModel
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.model.AdInfo
import com.ralrato.baselib.model.BannerJumpType
import com.ralrato.baselib.model.HelpNewsModel
import com.ralrato.baselib.utils.FastClickCheckUtil
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.widget.Banner
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.OnBannerClickListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.hybrid.MethodInterceptHelper
import com.ralrato.cygnus_app_hybrid.model.ConsultHomeModel
import com.ralrato.cygnus_app_hybrid.model.DataItemType
import com.ralrato.cygnus_app_hybrid.model.DataStatisticModel
import com.ralrato.cygnus_app_hybrid.model.PurchaseGuideInfoModel
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.model.VisitorHomeTestingModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalDimensionItem
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalRecommendConsultant
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalRecommendSku
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalReportAndRecommendModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalReportModel
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.dialog.EnterInviteCodeDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.InviteCodeExchangeUICallback
import com.ralrato.cygnus_app_hybrid.ui.widget.RecommendCardInfo
import com.ralrato.cygnus_app_hybrid.ui.widget.RecommendCardView
import com.ralrato.cygnus_app_hybrid.utils.HorizontalEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.widget.PersonalReportView
import com.ralrato.cygnus_app_hybrid.widget.RadarChatData

import org.json.JSONObject

/**
 * Constructed with null initial data. Rows are supplied later, and each row's itemType must be one
 * of the companion ids so that it finds its layout.
 */
class VisitorHomeAdapter : BaseMultiItemQuickAdapter<ConsultHomeModel, BaseViewHolder>(null) {

    /**
     * One adapter instance serves every recommend-card row. If two such rows were bound, both
     * would show the consultant list from the last bind.
     */
    private val mConsultantAdapter by lazy { HomepageRecommendConsultantAdapter() }
    /**
     * Adds a gap of 6 dp on the right and bottom of each help-news cell, converted with the screen
     * density. For example, density 3 gives 18 px. Because there is a single lazy instance,
     * remove-then-add in convert keeps at most one copy on a list.
     */
    private val recommendNewsItemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val density = view.resources.displayMetrics.density
                outRect.right = (6 * density).toInt()
                outRect.bottom = (6 * density).toInt()
            }
        }
    }
    /**
     * Shared by every data-statistic row. Each bind replaces its data and its click listener.
     */
    private val testingAdapter by lazy { VisitorTestingListAdapter() }
    /**
     * Held as one instance so that remove-then-add on each bind leaves exactly one registration on
     * the consultant list.
     */
    private val recommendConsultantScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {}
    }
    /**
     * Insets the first consultant card 16 dp from the left and every later card 6 dp. At density 2
     * that is 32 px and 12 px. A view with no adapter position (-1) counts as not first and gets 6
     * dp.
     */
    private val recommendConsultantItemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val density = view.resources.displayMetrics.density
                val position = parent.getChildAdapterPosition(view)
                outRect.left = ((if (position == 0) 16 else 6) * density).toInt()
            }
        }
    }

    /**
     * Spins a view about its own centre, one full turn every 2000 ms, forever. The linear
     * interpolator keeps the speed constant with no easing at the ends.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Callbacks the host implements. Every call from this adapter goes through a nullable
     * reference.
     */
    interface OnViewClickListener {
        fun onTestingClick(position: Int)
        /**
         * Gets a sku id and consultant fields from the choose-product button, only a sku id from
         * the product card, and an empty sku id with a source page from the start-consult card.
         */
        fun onRecommendPlanClick(
            skuID: String,
            consultantId: String? = null,
            consultantName: String? = null,
            sourcePage: String = ""
        )

        fun onReportEntry()
        fun onStartConsultation()
        /**
         * isFinished is the finish flag of the tapped radar dimension.
         */
        fun onDimensionClick(dimension: PhysicalDimensionItem, isFinished: Boolean)
        fun onStartMatchConsultant()
        /**
         * position is the index in the horizontal consultant list, or -1 when the tap came from
         * the selected-consultant header while that consultant is unselectable.
         */
        fun onRecommendCardClick(
            position: Int,
            consultants: List<RecommendConsultantModel>
        )
    }

    /**
     * View-type ids. A row's itemType must equal one of these for convert to bind it; any other
     * value falls through the when and binds nothing.
     */
    companion object {
        val ITEM_TYPE_PERSONAL_REPORT_VIEW = 3
        val ITEM_TYPE_RECOMMEND_HELP_NEWS = 4
        val ITEM_TYPE_BANNER = 7
        val ITEM_TYPE_DATA_STATISTIC = 8
        val ITEM_TYPE_INVITE_CODE = 9//邀请码
        val ITEM_TYPE_PURCHASE_GUIDE = 10//购买引导
        val ITEM_TYPE_HOMEPAGE_RECOMMEND = 11//推荐咨询师
    }

    /**
     * Stays null until the host sets it. All callers use safe calls, so clicks made before then
     * are dropped without an error.
     */
    private var onViewClickListener: OnViewClickListener? = null
    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.onViewClickListener = listener
    }

    /**
     * Links each view type to the layout whose view ids convert and the helper methods read.
     */
    init {
        addItemType(ITEM_TYPE_RECOMMEND_HELP_NEWS, R.layout.adapter_visitor_home_recommend_help_news)
        addItemType(ITEM_TYPE_PERSONAL_REPORT_VIEW, R.layout.adapter_home_personal_report_view)
        addItemType(ITEM_TYPE_BANNER, R.layout.adapter_visitor_home_banner)
        addItemType(ITEM_TYPE_DATA_STATISTIC, R.layout.adapter_visitor_home_data_statistic)
        addItemType(ITEM_TYPE_INVITE_CODE, R.layout.adapter_visitor_home_invite_code_entrance)
        addItemType(ITEM_TYPE_PURCHASE_GUIDE, R.layout.adapter_visitor_home_empty_container)
        addItemType(ITEM_TYPE_HOMEPAGE_RECOMMEND, R.layout.adapter_visitor_home_recommend_card)
    }

    /**
     * Chooses the binding by the holder's view type. Each branch reads item.data as a different
     * payload type.
     */
    override fun convert(holder: BaseViewHolder, item: ConsultHomeModel) {
        when (holder.itemViewType) {
            ITEM_TYPE_RECOMMEND_HELP_NEWS -> {
                // The try covers the cast and the wiring of the help-news row. Any exception
                // thrown here is printed and reported through APM as a high custom exception
                // instead of crashing the list.
                try {

                    // This cast checks only that data is a List, because the element type is
                    // erased at runtime. A list holding other element types passes here and fails
                    // later, when the nested adapter reads its items.
                    val newsModels = item.data as List<HelpNewsModel>
                    val rvHelpNews = holder.getView<RecyclerView>(R.id.rv_help_news)
                    // Creates a two-row horizontal staggered grid and a new news adapter on every
                    // bind. This replaces whatever the recycled view held before.
                    rvHelpNews.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                    rvHelpNews.adapter =
                        RecommendHelpNewAdapter(
                            context,
                            newsModels.toMutableList()
                        )
                    // Removing before adding stops a rebound, recycled view from stacking the same
                    // decoration twice and doubling the gaps.
                    rvHelpNews.removeItemDecoration(recommendNewsItemDecoration)
                    rvHelpNews.addItemDecoration(recommendNewsItemDecoration)
                    // Opens the common web view on the help-center page with the Renlator user
                    // info appended to it.
                    holder.getView<TextView>(R.id.tv_more).setOnClickListener {
                        ARouter.getInstance()
                            .build("/common/RenlatorCommonWebView")
                            .withString(
                                "data",
                                HtmlResourceConfig.helpCenter.appendRenlatorUserInfo()
                            )
                            .navigation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    APMUtils.reportHighCustomException("首页角标越界", e)
                }
            }

            ITEM_TYPE_INVITE_CODE -> {
                inflateInviteCode(holder, item)
            }
            ITEM_TYPE_PERSONAL_REPORT_VIEW -> {
                inflatePersonalReportView(holder, item)
            }
            ITEM_TYPE_PURCHASE_GUIDE -> {
                inflatePurchaseGuide(holder, item)
            }

            ITEM_TYPE_BANNER -> {
                val banner = holder.getView<Banner>(R.id.banner)
                // Unchecked cast. The banner is handed the whole list and keeps its own count for
                // the guard below.
                val models = item.data as List<IBannerModel>
                banner.setData(models)
                banner.setOnBannerClickListener(object : OnBannerClickListener {
                    override fun onBannerClick(position: Int, model: IBannerModel) {
                        // Drops a click whose position is not below the banner's current data
                        // size. This covers a tap that arrives after the data has shrunk.
                        if (banner.getDataSize() <= position) {
                            return
                        }
                        // Only models whose parameters are valid act, and they are read as AdInfo.
                        // Only URL jumps do anything: their jumpData goes to the hybrid parser
                        // with the flag true, and every other jump type is ignored.
                        if (model.isBannerParamsValid()) {
                            val adInfo = model as AdInfo
                            when (adInfo.jumpType) {
                                BannerJumpType.JUMP_TYPE_URL -> {
                                    MethodInterceptHelper.parseHybridParams(
                                        adInfo.jumpData,
                                        true
                                    )
                                }

                                else -> {
                                }
                            }
                        }
                    }
                })
            }

            // The "more" link opens the survey summary page in the common web view with its
            // toolbar hidden.
            ITEM_TYPE_DATA_STATISTIC -> {
                holder.getView<TextView>(R.id.tv_testing_more).setOnClickListener {
                    ARouter.getInstance()
                        .build("/common/RenlatorCommonWebView")
                        .withBoolean("need_show_toolbar", false)
                        .withString("data", VisitorConstant.getSurveySummaryPage())
                        .navigation()
                }
                // A safe cast to Pair. If data is not a Pair, both helpers get null and leave this
                // row's texts and list exactly as they were bound before.
                val data =
                    item.data as? Pair<List<DataStatisticModel>?, List<VisitorHomeTestingModel>?>
//                条目和标签展示控制
                initDataStatistic(data?.first, holder)
//                测量记录列表
                initTestingList(data?.second, holder)
            }

            ITEM_TYPE_HOMEPAGE_RECOMMEND -> {
                inflateHomepageRecommendCard(holder, item.data)
            }
        }
    }

    /**
     * Fills the text views that match each statistic's item type, showing the value text directly
     * followed by the unit and the content as its label. Unmatched types are skipped. A null or
     * empty list changes nothing, and if two entries share a type, the later one overwrites the
     * earlier.
     */
    private fun initDataStatistic(dataStatistic: List<DataStatisticModel>?, holder: BaseViewHolder) {
        dataStatistic?.forEach {
            when (it.itemType) {
                DataItemType.HAPPINES_INDEX -> {
                    holder.setText(R.id.tv_happines_percent, it.value + it.unit)
                    holder.setText(R.id.tv_happines, it.content)
                }

                DataItemType.ANXIETY -> {
                    holder.setText(R.id.tv_anxiety, it.value + it.unit)
                    holder.setText(R.id.tv_anxiety_name, it.content)
                }

                DataItemType.SOMATIC_SYMPTOMS -> {
                    holder.setText(R.id.tv_symptoms, it.value + it.unit)
                    holder.setText(R.id.tv_symptoms_name, it.content)
                }

                // The evaluation-quantity entry fills only the data-source text; its value is not
                // shown.
                DataItemType.EVALUATION_QUANTITY -> {
                    holder.setText(R.id.tv_data_source, it.content)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Binds the shared testingAdapter only when the list is non-null. Each bind sets a new
     * horizontal layout manager, replaces the data and re-sets the click listener. The position
     * passed to onTestingClick is the index inside this inner list, not the outer row position.
     */
    private fun initTestingList(it: List<VisitorHomeTestingModel>?, holder: BaseViewHolder) {
        it?.let {
            val rv = holder.getView<RecyclerView>(R.id.rv_testing_list)
            rv.adapter = testingAdapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            testingAdapter.setNewInstance(it.toMutableList())
            testingAdapter.setOnItemClickListener { adapter, view, position ->
                this.onViewClickListener?.onTestingClick(position)
            }
        }
    }

    /**
     * The payload must be a non-empty list. The cast is unchecked, and first() throws
     * NoSuchElementException on an empty list. The first consultant drives the header card, and
     * the whole list feeds the horizontal cards.
     */
    private fun inflateHomepageRecommendCard(holder: BaseViewHolder, data: Any?) {
        val consultantList = data as MutableList<RecommendConsultantModel>
        // Taps on the same view within 2000 ms are ignored, so a double tap does not start
        // matching twice.
        holder.getView<TextView>(R.id.tv_start_match).setOnClickListener {
            if (FastClickCheckUtil.isFastClick(it, 2000)) {
                return@setOnClickListener
            }
            onViewClickListener?.onStartMatchConsultant()
        }
        val firstRecommendConsultant = consultantList.first()
        val clStartConsult = holder.getView<ConstraintLayout>(R.id.cl_start_consult)
        clStartConsult.setOnClickListener {
            if (FastClickCheckUtil.isFastClick(it, 2000)) {
                return@setOnClickListener
            }
            // The order of these checks matters. If the selected consultant is unselectable, the
            // tap asks the host to choose again, with position -1. Otherwise, if a consultation
            // can start, it starts. If not, the host is sent to the plan list with an empty sku id
            // and this card's source page.
            if (firstRecommendConsultant.isSelected && firstRecommendConsultant.selectable?.selectableResult == "UNSELECTABLE") {
                onViewClickListener?.onRecommendCardClick(-1, consultantList)
                return@setOnClickListener
            }
            if (firstRecommendConsultant.canStartConsultation) {
                onViewClickListener?.onStartConsultation()
            } else {
                onViewClickListener?.onRecommendPlanClick(
                    "",
                    sourcePage = SensorDataHelper.ViewPlanListEnum.HOMEPAGE_SELECTED_CONSULTANT_CARD.sourcePage
                )
            }
        }
        // The header card appears only when the first consultant is selected. Otherwise it is
        // gone, and its selected style is not applied.
        if (firstRecommendConsultant.isSelected) {
            clStartConsult.visibility = View.VISIBLE
            inflateRecommendCardSelectedStyle(holder, firstRecommendConsultant)
        } else {
            clStartConsult.visibility = View.GONE
        }

        val rvRecommendList = holder.getView<RecyclerView>(R.id.rv_recommend_list)
        // The edge effect, layout manager and adapter are set again on every bind. Remove-then-add
        // keeps exactly one copy of the shared decoration and the shared scroll listener.
        rvRecommendList.edgeEffectFactory = HorizontalEdgeEffectFactory()
        rvRecommendList.layoutManager =
            LinearLayoutManager(rvRecommendList.context, RecyclerView.HORIZONTAL, false)
        rvRecommendList.adapter = mConsultantAdapter
        rvRecommendList.removeItemDecoration(recommendConsultantItemDecoration)
        rvRecommendList.addItemDecoration(recommendConsultantItemDecoration)
        rvRecommendList.removeOnScrollListener(recommendConsultantScrollListener)
        rvRecommendList.addOnScrollListener(recommendConsultantScrollListener)
        // The shared adapter now holds this row's list. The item click below reports the tapped
        // index together with that same list.
        mConsultantAdapter.setNewInstance(consultantList)
        mConsultantAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickCheckUtil.isFastClick(view, 2000)) {
                return@setOnItemClickListener
            }
            onViewClickListener?.onRecommendCardClick(position, consultantList)
        }
    }

    /**
     * Styles the header in one of two ways. An unselectable consultant gets an orange background,
     * a hidden avatar, the choose-again text and the cannot-serve message. Any other consultant
     * gets the main-colour background, a round avatar and a ready or not-ready message. Both
     * branches set the same views, so a recycled row keeps nothing from the other style.
     */
    private fun inflateRecommendCardSelectedStyle(
        holder: BaseViewHolder,
        firstRecommendConsultant: RecommendConsultantModel
    ) {
        if (firstRecommendConsultant.selectable?.selectableResult == "UNSELECTABLE") {
            holder.getView<ConstraintLayout>(R.id.cl_start_consult)
                .setBackgroundResource(R.drawable.shape_8_radius_orange03)
            holder.getView<ShapeableImageView>(R.id.iv_consultant_logo).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_choose_again).visibility = View.VISIBLE
            val tvStartConsultTip = holder.getView<TextView>(R.id.tv_start_consult_tip)
            tvStartConsultTip.setTextColor(
                ContextCompat.getColor(
                    tvStartConsultTip.context,
                    R.color.orange09
                )
            )
            // Puts the consultant's nickname into the cannot-serve string resource.
            tvStartConsultTip.text = String.format(
                tvStartConsultTip.context.getString(R.string.visitor_homepage_recommend_card_cant_service),
                firstRecommendConsultant.nickname
            )
            val iftRight = holder.getView<IconFontTextView>(R.id.ift_right)
            iftRight.setTextColor(ContextCompat.getColor(iftRight.context, R.color.orange09))
        } else {
            holder.getView<ConstraintLayout>(R.id.cl_start_consult)
                .setBackgroundResource(R.drawable.shape_8_radius_main_color_back)
            val ivConsultantLogo = holder.getView<ImageView>(R.id.iv_consultant_logo)
            holder.getView<ImageView>(R.id.iv_consultant_logo).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_choose_again).visibility = View.GONE
            // Loads the avatar cropped to a circle into the logo view that was just made visible.
            Glide.with(context)
                .load(firstRecommendConsultant.avatar)
                .circleCrop()
                .into(ivConsultantLogo)
            val tvStartConsultTip = holder.getView<TextView>(R.id.tv_start_consult_tip)
            tvStartConsultTip.setTextColor(
                ContextCompat.getColor(
                    tvStartConsultTip.context,
                    R.color.text01
                )
            )
            // canStartConsultation picks the message: the ready template when true, the plain
            // start-consult template when false. Both take the nickname.
            tvStartConsultTip.text =
                if (firstRecommendConsultant.canStartConsultation) {
                    String.format(
                        tvStartConsultTip.context.getString(R.string.visitor_homepage_recommend_card_start_consult_ready),
                        firstRecommendConsultant.nickname
                    )
                } else {
                    String.format(
                        tvStartConsultTip.context.getString(R.string.visitor_homepage_recommend_card_start_consult),
                        firstRecommendConsultant.nickname
                    )
                }
            val iftRight = holder.getView<IconFontTextView>(R.id.ift_right)
            iftRight.setTextColor(ContextCompat.getColor(iftRight.context, R.color.text01))
        }
    }

    /**
     * The payload must be a PhysicalReportAndRecommendModel. The radar report is drawn first. The
     * recommendation panel then uses the report's isGenerate flag to decide whether to show at
     * all.
     */
    private fun inflatePersonalReportView(holder: BaseViewHolder, data: ConsultHomeModel) {
        val physicalReportAndRecommendModel = data.data as PhysicalReportAndRecommendModel
        inflateReportUnlockView(holder, physicalReportAndRecommendModel.report)
        inflateRecommendInfoView(
            holder,
            physicalReportAndRecommendModel.report.isGenerate,
            physicalReportAndRecommendModel.recommendConsultantVo,
            physicalReportAndRecommendModel.recommendSkuVo
        )
    }

    /**
     * Binds only when the payload is an InviteCodeExchangeUICallback; otherwise nothing here is
     * set. The input text and the exchange button share one listener that opens the invite-code
     * dialog with that callback and uploads a clickUseInviteCode event.
     */
    private fun inflateInviteCode(holder: BaseViewHolder, itemData: ConsultHomeModel) {
        val callback = itemData.data as? InviteCodeExchangeUICallback
        if (callback != null) {
            val onClickListener = View.OnClickListener {
                EnterInviteCodeDialog(this.context, callback).show()
                VisitorEventUploadManager.reportSensorData("clickUseInviteCode", null)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_input_invite_code)
                .setOnClickListener(onClickListener)
            holder.itemView.findViewById<RenlatorButton>(R.id.btn_exchange)
                .setOnClickListener(onClickListener)
        }
    }

    /**
     * Binds only when the payload is a PurchaseGuideInfoModel. isPay picks both the label and the
     * recommend image. Tapping the image opens the recommended plan list with the model's sku id
     * and the purchase-guide source page.
     */
    private fun inflatePurchaseGuide(holder: BaseViewHolder, itemData: ConsultHomeModel) {
        val purchaseGuideInfoModel = itemData.data as? PurchaseGuideInfoModel
        if (purchaseGuideInfoModel != null) {
            //文案
            holder.setText(R.id.tv_desc, purchaseGuideInfoModel.description)
            val ivContainer = holder.getView<ImageView>(R.id.iv_container)
            if (purchaseGuideInfoModel.isPay) {
                //已经购课成功的 建议第二个图,详情了解更多
                holder.setText(R.id.tv_detail, "了解更多")
                ivContainer.setImageResource(R.drawable.home_second_skurecommend)
            } else {
                holder.setText(R.id.tv_detail, "查看详情")
                ivContainer.setImageResource(R.drawable.home_first_skurecommend)
            }
            //详情浏览事件
            ivContainer.setOnClickListener {
                //跳转到推荐方案列表页面

                ARouter.getInstance()
                    .build("/visitor/recommendconsultingplanlistactivity")
                    .withString("sku_id", purchaseGuideInfoModel.skuId)
                    .withSerializable(
                        "sourcePage",
                        SensorDataHelper.ViewPlanListEnum.HOMEPAGE_PURCHASE_GUIDE.sourcePage
                    )
                    .navigation()
            }

        }
    }


    /**
     * The panel appears only when the report has been generated and both a recommended consultant
     * and a recommended sku are present. In every other case it is hidden and nothing inside it is
     * bound.
     */
    private fun inflateRecommendInfoView(
        holder: BaseViewHolder,
        isFinished: Boolean,
        recommendConsultantVo: PhysicalRecommendConsultant?,
        recommendSku: PhysicalRecommendSku?
    ) {
        val clRecommendView = holder.getView<ConstraintLayout>(R.id.cl_recommend_view)
        if (!isFinished || recommendConsultantVo == null || recommendSku == null) {
            clRecommendView.visibility = View.GONE
            return
        }
        clRecommendView.visibility = View.VISIBLE
        val gbChooseConsultantProduct =
            holder.getView<RenlatorButton>(R.id.gb_choose_consultant_product)
        // The choose-product button shows only while the cached consultant group id is null or
        // empty. Its tap passes the sku id, and the consultant id and nickname with null turned
        // into empty strings.
        if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
            gbChooseConsultantProduct.visibility = View.VISIBLE
            gbChooseConsultantProduct.setOnClickListener {
                this.onViewClickListener?.onRecommendPlanClick(
                    recommendSku.id,
                    recommendConsultantVo.id ?: "",
                    recommendConsultantVo.nickname ?: ""
                )
            }
        } else {
            gbChooseConsultantProduct.visibility = View.GONE
        }
        //我的推荐咨询师
        val rcvConsultant = holder.getView<RecommendCardView>(R.id.rcv_consultant)
        // A null nickname or avatar becomes an empty string before the card is refreshed.
        val info = RecommendCardInfo(
            recommendConsultantVo.nickname ?: "",
            rcvConsultant.context.getString(R.string.visitor_personal_physical_recommend_consultant),
            recommendConsultantVo.avatar ?: ""
        )
        rcvConsultant.refreshContent(info)
        rcvConsultant.setOnClickListener {
            // Opens the consultant detail page with the consultant id, the personal-report-cover
            // source page and match_consult set to "1".
            ARouter.getInstance()
                .build("/visitor/consultantdetailactivity")
                .withString("id", recommendConsultantVo.id)
                .withString(
                    "sourcePage",
                    "个人报告封面"
                )
                .withString(
                    "match_consult",
                    "1"
                )
                .navigation()

        }
        //我的推荐方案
        val rcvProduct = holder.getView<RecommendCardView>(R.id.rcv_product)
        // The product card shows the sku's product name and the recommended-product caption, with
        // an empty image value.
        val productInfo = RecommendCardInfo(
            recommendSku.productName,
            rcvProduct.context.getString(R.string.visitor_personal_physical_recommend_product),
            ""
        )
        rcvProduct.refreshContent(productInfo)
        rcvProduct.setOnClickListener {
            this.onViewClickListener?.onRecommendPlanClick(
                recommendSku.id
            )
        }
    }

    /**
     * Turns each dimension into one radar point whose value is the score divided by the total
     * score. For example, 18 out of 30 gives 0.6. An unfinished dimension, or a total of 0, gives
     * 0.0, which also avoids dividing by zero. A missing result counts as score 0. Null dimensions
     * give an empty radar.
     */
    private fun inflateReportUnlockView(holder: BaseViewHolder, data: PhysicalReportModel) {
        val report = holder.getView<PersonalReportView>(R.id.report_view)
        report.visibility = View.VISIBLE
        val radarDataList = ArrayList<RadarChatData>()
        data.dimensions?.forEach { dimension: PhysicalDimensionItem ->
            val value =
                if (dimension.totalScore == 0 || !dimension.isFinish) 0.0 else (dimension.result?.scoreValue
                    ?: 0) / dimension.totalScore.toDouble()
            val radarChatData = RadarChatData(
                dimension.id,
                value,
                dimension.result?.scoreValue ?: 0,
                dimension.name,
                dimension.isSevere,
                dimension.isFinish,
                dimension
            )
            radarDataList.add(radarChatData)
        }
        // isGenerate is passed with the points, so the report view gets the generated state
        // together with its data.
        report.setValueList(data.isGenerate, radarDataList)
        report.setRadarLabelClickListener(object : PersonalReportView.OnRadarItemClick {
            // Uploads a clickPentagonHome event with the dimension's id and name, then hands the
            // dimension and its finish flag to the host. The !! throws if the clicked item, or its
            // data, is null.
            override fun clickItem(radarChatData: RadarChatData?) {
                val jsonObject = JSONObject()
                jsonObject.put("psychevaluation_id", radarChatData?.id)
                jsonObject.put("psychevaluation_name", radarChatData?.name)
                VisitorEventUploadManager.reportSensorData("clickPentagonHome", jsonObject)
                this@VisitorHomeAdapter.onViewClickListener?.onDimensionClick(
                    radarChatData?.data!!,
                    radarChatData.isFinished
                )
            }

            override fun onReportEntry() {
                this@VisitorHomeAdapter.onViewClickListener?.onReportEntry()

            }

            // Tapping the locked report uploads a clickReportHome event with the not-unlocked
            // status, then starts the register guide flow from the home page.
            override fun lockedView() {
                val jsonObject = JSONObject()
                jsonObject.put("status", "未解锁个人报告")
                VisitorEventUploadManager.reportSensorData("clickReportHome", jsonObject)
                //启动建档流程
                RegisterFlowManager.goToPhysicalGuideActivity("register", "首页")
            }
        })
    }

    /**
     * When a holder of the header view type is attached, the shared infinite rotation is put on
     * its iv_rotation_header view. Every attachment reuses that same animation instance.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // header item view type
        if (holder.itemViewType == 0x10000111) {
            holder.getView<ImageView>(R.id.iv_rotation_header).animation = rotateAnimation
        }
    }

}
