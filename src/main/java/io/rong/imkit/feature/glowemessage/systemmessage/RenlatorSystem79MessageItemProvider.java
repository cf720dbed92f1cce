/*
 * Supplies the conversation summary and the chat bubble for RenlatorSystem79Message. Binding shows
 * the message subtitle, then styles step 1 from the cached consultant and step 2 from the cached
 * product, both read from the shared start-consult cache on each bind. Taps on either step check
 * the cached target id when the tap happens and forward the message, with the tapped step's view
 * id, to the click listener from the conversation config.
 */
package io.rong.imkit.feature.glowemessage.systemmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrato.baselib.model.ConsultDetailModel;
import com.ralrato.baselib.model.MyPlanModel;
import com.ralrato.baselib.model.StartConsultInfoModel;
import com.ralrato.baselib.utils.CacheUtil;
import com.ralrato.baselib.utils.GlideUtil;
import com.ralrato.baselib.utils.QMUIDisplayHelper;
import com.ralrato.baselib.utils.RoleType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Renders RenlatorSystem79Message as two steps. Apart from the subtitle, their look follows the
 * cached consult info, not the message fields.
 */
public class RenlatorSystem79MessageItemProvider implements IMessageProvider<RenlatorSystem79Message> {

    @Override
    public boolean showSummaryWithName() {
        return false;
    }

    @Override
    public boolean isSummaryType(MessageContent messageContent) {
        if (messageContent instanceof RenlatorSystem79Message) {
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RenlatorSystem79Message renlatorSystem79Message) {
        if (!TextUtils.isEmpty(renlatorSystem79Message.getSubTitle())){
            return new SpannableString(renlatorSystem79Message.getSubTitle());
        } else {
            return new SpannableString("");
        }
    }

    /**
     * 创建 ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the view is returned detached and the list attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.renlator_system_message_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        if (uiMessage.getMessage().getContent() instanceof RenlatorSystem79Message){
            return true;
        }
        return false;
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, final UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The cast relies on isItemViewType having matched this item, which holds only for this
        // content type.
        final RenlatorSystem79Message renlatorSystemMessage = ((RenlatorSystem79Message) uiMessage.getMessage().getContent());
        if (!TextUtils.isEmpty(renlatorSystemMessage.getSubTitle())){
            holder.setVisible(R.id.tv_sub_title, true);
            holder.setText(R.id.tv_sub_title, renlatorSystemMessage.getSubTitle());
        } else {
            holder.setVisible(R.id.tv_sub_title, false);
        }

        //默认显示箭头
        holder.setVisible(R.id.step_1_right_arrow, true);

        // The step-1 arrow was just made visible so a reused view does not keep it hidden from an
        // earlier bind. The cache is read on every bind, so a bubble shows the current cached
        // choice, not the state when the message arrived.
        StartConsultInfoModel startConsultInfoModel = CacheUtil.get().getStartConsultInfoModel();
        ConsultDetailModel consultDetailModel = null;
        MyPlanModel planModel = null;
        // With no cached info, consultDetailModel stays null and step 1 gets its unselected style.
        if (startConsultInfoModel != null){
            CacheUtil.get().getStartConsultInfoModel().getExistsQuestionnaireHistory();
            if (CacheUtil.get().getStartConsultInfoModel().getConsultant() != null){
                consultDetailModel = CacheUtil.get().getStartConsultInfoModel().getConsultant();
            }
        }

        // The check runs at tap time: the listener is called only when the cached target id's role
        // is not Consultant and the id is either empty or has the Assistant role, so a target with
        // any other role gets no callback. The tap is tracked either way.
        holder.setOnClickListener(R.id.con_step_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RoleType.Consultant.getType().equals(RoleType.getRoleType(CacheUtil.get().getTargetId())) && (TextUtils.isEmpty(CacheUtil.get().getTargetId()) || RoleType.Assistant.getType().equals(RoleType.getRoleType(CacheUtil.get().getTargetId())))){
                    RongConfigCenter.conversationConfig().getJQSystemMessageClickListener().OnJQCustemSystemMessageClick(holder.getContext(), v, uiMessage.getMessage(), renlatorSystemMessage, R.id.con_step_1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setOnClickListener(R.id.con_step_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as step 1; the view id passed on tells the listener which step was
                // tapped.
                if (!RoleType.Consultant.getType().equals(RoleType.getRoleType(CacheUtil.get().getTargetId())) && (TextUtils.isEmpty(CacheUtil.get().getTargetId()) || RoleType.Assistant.getType().equals(RoleType.getRoleType(CacheUtil.get().getTargetId())))){
                    RongConfigCenter.conversationConfig().getJQSystemMessageClickListener().OnJQCustemSystemMessageClick(holder.getContext(), v, uiMessage.getMessage(), renlatorSystemMessage, R.id.con_step_2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //显示选择流程
        if (consultDetailModel != null){
            // A chosen consultant gives step 1 the f1f1f1 background and shows the avatar as a
            // circle sized 42dp converted to pixels, or the app logo when the avatar URL is empty.
            holder.setBackgroundRes(R.id.con_step_1, R.drawable.shape_8_radius_f1f1f1_back);
            ImageView consultAvatar = holder.getView(R.id.iv_choose_consult_avator);
            consultAvatar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(consultDetailModel.getAvatar())){
                GlideUtil.loadCircleImage(holder.getContext(), consultDetailModel.getAvatar(), consultAvatar, QMUIDisplayHelper.dpToPx(42));
            } else {
                consultAvatar.setImageResource(R.drawable.ic_logo);
            }
        } else {
            // With no consultant, step 1 gets the main-color background and the avatar is set to
            // GONE so it takes no space.
            holder.setBackgroundRes(R.id.con_step_1, R.drawable.shape_8_radius_main_color_back);
            ImageView consultAvatar = holder.getView(R.id.iv_choose_consult_avator);
            consultAvatar.setVisibility(View.GONE);
        }

        //显示选择计划
        if (CacheUtil.get().getStartConsultInfoModel() != null && CacheUtil.get().getStartConsultInfoModel().getProduct() != null){
            planModel = CacheUtil.get().getStartConsultInfoModel().getProduct();
        }
        // A plan swaps the step-2 arrow for the plan name. The step-1 arrow is hidden only when a
        // consultant is chosen too: a consultant without a plan keeps both arrows, and a plan
        // without a consultant hides only step 2's.
        if (planModel != null){
            holder.setBackgroundRes(R.id.con_step_2, R.drawable.shape_8_radius_f1f1f1_back);
            holder.setText(R.id.step_2_plan_name, planModel.getProductName());
            holder.setVisible(R.id.step_2_plan_name, true);
            holder.setVisible(R.id.step_2_right_arrow, false);
            if (consultDetailModel != null){
                holder.setVisible(R.id.step_1_right_arrow, false);
            }
        } else {
            // Every view set in the branch above is reset here, so a reused view shows no plan
            // name left from an earlier bind.
            holder.setBackgroundRes(R.id.con_step_2, R.drawable.shape_8_radius_main_color_back);
            holder.setVisible(R.id.step_2_plan_name, false);
            holder.setVisible(R.id.step_2_right_arrow, true);
        }
    }
}
