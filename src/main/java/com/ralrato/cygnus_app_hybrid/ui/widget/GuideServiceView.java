/*
 * Shows a guide panel with a consultant row, a plan row and a list of extra menu items, filled
 * from an AssistantMenuModel. init inflates the layout into this view, caches its children and
 * wires the two row clicks. refreshData then sets row visibility, backgrounds and contents and
 * rebuilds the menu list. The consultant click reads hasQuestionnaireHistory, which refreshData
 * updates, and the plan click checks whether the plan name is shown, which refreshPlanInfo
 * decides.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralrato.baselib.model.ConsultDetailModel;
import com.ralrato.baselib.model.MyPlanModel;
import com.ralrato.baselib.utils.GlideUtil;
import com.ralrato.baselib.widget.IconFontTextView;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.model.AssistantMenuModel;
import com.ralrato.cygnus_app_hybrid.model.MenuItemConfig;
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper;
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager;
import com.ralrato.cygnus_app_hybrid.widget.AssistantChatMenuItem;

import java.util.List;

public class GuideServiceView extends FrameLayout {
    private LinearLayout clChooseConsultant;
    private LinearLayout clChoosePlan;
    private LinearLayout llMenuList;
    private IconFontTextView tvConsultantArrow;
    private ShapeableImageView ivConsultantPhoto;
    private TextView tvPlanName;
    /**
     * Set on each refreshData call, it decides whether a consultant click also sends the
     * match-report event.
     */
    private Boolean hasQuestionnaireHistory = false;


    public GuideServiceView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Unlike the single-argument constructor, this one does not call init, so the child fields
     * stay null until init runs, and refreshData called before that throws NullPointerException.
     */
    public GuideServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        View layout = View.inflate(getContext(), R.layout.rc_ext_guide_service, this);
        clChooseConsultant = layout.findViewById(R.id.cl_ext_consultant);
        clChoosePlan = layout.findViewById(R.id.cl_ext_plan);
        llMenuList = layout.findViewById(R.id.ll_menu);
        tvConsultantArrow = layout.findViewById(R.id.itv_arrow_consultant);
        ivConsultantPhoto = layout.findViewById(R.id.iv_choose_consult_avator);
        tvPlanName = layout.findViewById(R.id.tv_plan_name);
        // Each click reports clickMatchConsultantAssistantChat and opens the consultant chooser
        // with match_consult set to 1. The view match report is sent first only when a
        // questionnaire history exists.
        clChooseConsultant.setOnClickListener(view -> {
            Tracker.onClick(view);
            if(hasQuestionnaireHistory) {
                SensorDataHelper.INSTANCE.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.ASSISTANT_ROOM);
            }
            VisitorEventUploadManager.reportSensorData("clickMatchConsultantAssistantChat", null);
            ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                    .withString("match_consult", "1")
                    .navigation();
        });
        clChoosePlan.setOnClickListener(view -> {
            Tracker.onClick(view);
            // The plan name is visible only after refreshPlanInfo received a plan, so the plan
            // list opens only while no plan is chosen.
            if (tvPlanName.getVisibility() == VISIBLE) {
               return;
            }
            ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity").withString("sourcePage", SensorDataHelper.ViewPlanListEnum.ASSISTANT_ROOM.getSourcePage()).navigation();
        });
    }

    public void refreshData(AssistantMenuModel assistantMenuModel) {
        hasQuestionnaireHistory = assistantMenuModel.getExistsQuestionnaireHistory();
        // The rows are shown only while at least one of consultant and product is missing. For
        // example, a set consultant with a null product refreshes both rows, showing the photo and
        // the plan-picking state, while both set hides both rows.
        if (assistantMenuModel.getConsultant() == null || assistantMenuModel.getProduct() == null) {
            refreshConsultantInfo(assistantMenuModel.getConsultant());
            refreshPlanInfo(assistantMenuModel.getProduct());
        } else {
            clChoosePlan.setVisibility(GONE);
            clChooseConsultant.setVisibility(GONE);
        }
        refreshOtherItem(assistantMenuModel.getExtMenuItem());
    }

    private void refreshOtherItem(List<MenuItemConfig> other) {
        // The list is cleared first so that repeated refreshes replace items instead of appending
        // them. A null list throws NullPointerException in the loop, and an empty one leaves the
        // menu empty.
        llMenuList.removeAllViews();
            for(MenuItemConfig vchatItemMenuModel:other){
                AssistantChatMenuItem assistantChatMenuItem = new AssistantChatMenuItem(getContext());
                assistantChatMenuItem.setValue(vchatItemMenuModel);
                llMenuList.addView(assistantChatMenuItem);
            }
    }
    private void refreshPlanInfo(MyPlanModel model) {
        clChoosePlan.setVisibility(VISIBLE);
        // A null plan shows the theme background with the name hidden, which also lets the plan
        // click above navigate.
        if (model == null) {
            clChoosePlan.setBackgroundResource(R.drawable.shape_100_radius_color_theme_backgroud);
            tvPlanName.setVisibility(GONE);
        } else {
            clChoosePlan.setBackgroundResource(R.drawable.shape_100_radius_e5_backgroud);
            tvPlanName.setVisibility(VISIBLE);
            tvPlanName.setText(model.getProductName());
        }
    }

    private void refreshConsultantInfo(ConsultDetailModel model) {
        clChooseConsultant.setVisibility(VISIBLE);
        // Without a consultant, both the arrow and the photo are hidden. With one, the avatar is
        // loaded into the photo view.
        if (model == null) {
            tvConsultantArrow.setVisibility(GONE);
            ivConsultantPhoto.setVisibility(GONE);
            clChooseConsultant.setBackgroundResource(R.drawable.shape_100_radius_color_theme_backgroud);
        } else {
            tvConsultantArrow.setVisibility(VISIBLE);
            ivConsultantPhoto.setVisibility(VISIBLE);
            clChooseConsultant.setBackgroundResource(R.drawable.shape_100_radius_e5_backgroud);
            GlideUtil.loadSquareImage(getContext(), model.getAvatar(), ivConsultantPhoto);
        }
    }

}
