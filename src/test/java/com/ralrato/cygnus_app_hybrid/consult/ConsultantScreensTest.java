/*
 * Exercises the consultant's own screens, each started through host.startScreen after the
 * consultant's login is written into CacheUtil and a visitor's chat group is entered.
 * loginAsConsultant builds that state from backend data. It issues a login for the consultant's
 * phone, forces the consultant role, stores it as an SmsLoginModel, and registers and enters the
 * visitor's group. Tests then fill fields, tap through host.tap, confirm dialogs, and check both
 * the screens and the requests the backend records. One test first acts as the visitor and
 * switches to the consultant mid-run, so data saved as the visitor is read back by the consultant.
 */
package com.ralrato.cygnus_app_hybrid.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralrato.baselib.model.SmsLoginModel;
import com.ralrato.baselib.model.UserInfoModel;
import com.ralrato.baselib.utils.CacheUtil;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.AddBusyTimeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.AddVisitorMemoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.BusyTimeDetailActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.ConsultHomeActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.CreateVideoChatActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.MemoListActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.SetConsultTargetActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.ViewConsultantPrefenceActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.ViewEmergencyContactActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.WelcomeMsgActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.ConsultantPrefenceActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.EmergencyContactActivity;
import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;
import com.ralrato.host.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The consultant's screens, each started as Android starts it, with the consultant logged in and in a visitor's chat group. */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class ConsultantScreensTest {

    private AppHost host;
    private Backend.Visitor visitor;

    /** The consultant's login, and the visitor of the group the consultant has open. */
    private void startAsConsultant() throws Exception {
        // Starts a fresh logged-in host and then overlays the consultant login; the preference
        // test calls loginAsConsultant alone on a host it already has.
        host = AppHost.start(AppHost.State.LOGGED_IN);
        loginAsConsultant();
    }

    private void loginAsConsultant() {
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        // The login is issued for the consultant's backend entry, while the visitor field keeps
        // the seeded visitor whose group is opened.
        Map<String, Object> login = host.backend.issueLogin(host.backend.visitor(Backend.CONSULTANT_PHONE));
        login.put("defaultRole", "consultant");
        login.put("roles", "consultant");
        // The map is sent through JSON so its keys, including the two role keys just overwritten,
        // fill the SmsLoginModel fields.
        CacheUtil.get().writeSmsLogin(JSON.parseObject(JSON.toJSONString(login), SmsLoginModel.class));
        UserInfoModel info = new UserInfoModel();
        info.setId(visitor.id);
        info.setNickname(visitor.nickname);
        info.setExist(true);
        // The same key is used for the stored info and the entered group; for visitor id 7 both
        // are g-7.
        CacheUtil.get().getGroupNameMap().put("g-" + visitor.id, info);
        CacheUtil.get().enterGroup("g-" + visitor.id);
    }

    private Activity start(Class<? extends Activity> screen) throws Exception {
        return host.startScreen(new Intent(host.application(), screen));
    }

    private void tap(Activity screen, int id) throws InterruptedException {
        // host.tap reports whether the tap was handled, and a false result fails the test here.
        assertTrue(host.tap(screen.findViewById(id)));
    }

    /** The list's row at this adapter position, scrolled to and laid out. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // An explicit measure, 1080 exactly wide and up to 20000 tall, followed by layout binds
        // the holder at the scrolled position. Without it, findViewHolderForAdapterPosition can
        // return null. The same helper is applied to nested lists at the preference questionnaire.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is confirmed, so a dismissed earlier dialog is never tapped.
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(host.tap(dialog.findViewById(R.id.tv_positive)));
    }

    @Test
    public void busyTime_setThenShownInTheScheduleAndAsTheCalendarsConflict() throws Exception {
        startAsConsultant();
        Activity home = start(ConsultHomeActivity.class);
        // The home screen is opened and switched to its schedule tab first, so it is still around
        // to be described once the add screen finishes.
        tap(home, R.id.linear_schedule);
        Activity screen = start(AddBusyTimeActivity.class);
        // Opening the add screen requests the conflict check, which is awaited before the
        // description is typed.
        assertNotNull(host.backend.await("GET", "/calendar/event/conflict", 5000));
        ((EditText) screen.findViewById(R.id.et_busy_time_desc)).setText("督导");

        tap(screen, R.id.tv_add_busy_time);

        assertTrue(host.events.toString(), screen.isFinishing());
        Backend.Call created = host.backend.await("POST", "/calendar/event", 5000);
        // The created event must name the consultant's calendar, cal- followed by CONSULTANT_ID,
        // and carry the typed description.
        assertTrue(created.body, created.body.contains("\"calendarId\":\"cal-" + Backend.CONSULTANT_ID + "\"") && created.body.contains("督导"));
        // back on the consultant's home, the schedule tab lists today's busy time
        String shown = AppHost.describe(home);
        assertTrue(shown, shown.contains(home.getString(R.string.be_busy)));
        // a second busy time over the same hour is refused by the app: the conflict shows and the button is off
        screen = start(AddBusyTimeActivity.class);
        // Reopening the add screen reruns the conflict check, which now hits the busy time just
        // created, so an error shows and the add button is disabled.
        TextView error = screen.findViewById(R.id.tv_schedule_time_error);
        assertTrue(error.getText().toString(), error.getText().toString().contains("忙碌时段"));
        assertFalse(screen.findViewById(R.id.tv_add_busy_time).isEnabled());
        // the busy time (next to the seeded session 42) opens and is deleted
        Activity detail = host.startScreen(new Intent(host.application(), BusyTimeDetailActivity.class).putExtra("data", "43"));
        assertEquals("督导", ((TextView) detail.findViewById(R.id.et_busy_time_desc)).getText().toString());
        // Deleting asks for confirmation, and confirming finishes the detail screen.
        tap(detail, R.id.tv_delete_schedule);
        confirm();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void videoChat_createdForTheVisitor() throws Exception {
        startAsConsultant();
        // The plan is given before the screen opens, and the create button is then required to be
        // enabled; recorded calls are the failure message.
        host.backend.giveVideoChatPlan(visitor, "实时通话", 1);
        Activity screen = start(CreateVideoChatActivity.class);
        assertEquals(visitor.nickname, ((TextView) screen.findViewById(R.id.tv_visitor_nickname)).getText().toString());
        assertTrue(host.backend.calls().toString(), screen.findViewById(R.id.tv_create_video_chat).isEnabled());

        tap(screen, R.id.tv_create_video_chat);

        Backend.Call created = host.backend.await("POST", "/calendar/event", 5000);
        // the session next to the seeded one (42)
        Backend.Session session = host.backend.session("43");
        assertNotNull(host.backend.calls().toString(), session);
        assertEquals(visitor, session.visitor);
        assertEquals(Backend.CONSULTANT_ID, session.creator);
        // The created event's body must carry useAdvisory set to true.
        assertTrue(created.body.contains("\"useAdvisory\":true"));
    }

    @Test
    public void memo_writtenListedAndDeleted() throws Exception {
        startAsConsultant();
        Activity add = start(AddVisitorMemoActivity.class);
        ((EditText) add.findViewById(R.id.et_memo)).setText("来访者近期睡眠不好");
        tap(add, R.id.tv_save);
        assertTrue(add.isFinishing());

        Activity list = start(MemoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = AppHost.describe(list);
        assertTrue(shown, shown.contains("来访者近期睡眠不好"));

        // Row 1 is taken straight from the list without row(), relying on the layout done when the
        // screen started. After confirming, a DELETE under /visitor/memos/ is recorded and the
        // count drops from 2 to 1.
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick());
        confirm();

        // Matched by method and path prefix, since the test does not know the deleted memo's id.
        assertTrue(host.backend.calls().stream().anyMatch(c -> c.method.equals("DELETE") && c.path.startsWith("/visitor/memos/")));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void consultTarget_setForTheVisitor() throws Exception {
        startAsConsultant();
        Activity screen = start(SetConsultTargetActivity.class);
        assertNotNull(host.backend.await("GET", "/visitor/goals", 5000));
        // the short-term goal is required
        tap(screen, R.id.tv_set_consult_target);
        // 0 is View.VISIBLE. Tapping with an empty short-term goal shows its error, and the screen
        // stays open.
        assertEquals(0, screen.findViewById(R.id.tv_short_target_error).getVisibility());
        ((EditText) screen.findViewById(R.id.et_short_target)).setText("每周规律作息");
        ((EditText) screen.findViewById(R.id.et_long_target)).setText("减轻焦虑");

        tap(screen, R.id.tv_set_consult_target);

        assertTrue(screen.isFinishing());
        Backend.Call saved = host.backend.await("POST", "/visitor/goals", 5000);
        // The saved body must carry the entered visitor's id and the short-term goal.
        assertTrue(saved.body, saved.body.contains("\"visitorId\":\"" + visitor.id + "\"") && saved.body.contains("每周规律作息"));
        // opened again, the screen shows the target to update
        screen = start(SetConsultTargetActivity.class);
        // Reopening loads the saved goal and relabels the button with update_consult_target.
        assertEquals("每周规律作息", ((EditText) screen.findViewById(R.id.et_short_target)).getText().toString());
        assertEquals(screen.getString(R.string.update_consult_target), ((TextView) screen.findViewById(R.id.tv_set_consult_target)).getText().toString());
    }

    @Test
    public void visitorsPreferencesAndEmergencyContact_shown() throws Exception {
        // the visitor answers the preference questionnaire (都可以, 其他 then 焦虑) and saves a contact
        host = AppHost.start(AppHost.State.LOGGED_IN);
        Activity questionnaire = start(ConsultantPrefenceActivity.class);
        RecyclerView questions = questionnaire.findViewById(R.id.rv_data);
        assertEquals(2, questions.getAdapter().getItemCount());
        // Each pair is a question row and an option row inside that question's nested list; {1, 0}
        // taps the first option of the second question. The written body must contain q2-1 and
        // must not contain q2-3.
        for (int[] pick : new int[][]{{0, 2}, {1, 2}, {1, 0}}) assertTrue(host.tap(row(row(questions, pick[0]).findViewById(R.id.rv_data), pick[1])));
        tap(questionnaire, R.id.tv_done);
        Backend.Call written = host.backend.await("POST", "/survey/exam/matching/write", 5000);
        assertTrue(written.body, written.body.contains("q2-1") && !written.body.contains("q2-3"));
        Activity form = start(EmergencyContactActivity.class);
        String[] values = {"林晓", "13912345678", "杭州市西湖区", "林建国", "父亲", "13800001111"};
        // Values go into rows 1 to 6 (i + 1), leaving row 0 unfilled. Each row is bound through
        // row() before its et_content field is set.
        for (int i = 0; i < values.length; i++) ((EditText) row(form.findViewById(R.id.rv_list), i + 1).findViewById(R.id.et_content)).setText(values[i]);
        tap(form, R.id.tv_save_contact);

        // The switch to the consultant happens only after the visitor has saved. The group key is
        // then passed as the id extra of both viewing screens.
        loginAsConsultant();
        Activity preferences = host.startScreen(new Intent(host.application(), ViewConsultantPrefenceActivity.class).putExtra("id", "g-" + visitor.id));
        assertEquals(2, ((RecyclerView) preferences.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        String shown = AppHost.describe(preferences);
        assertTrue(shown, shown.contains("都可以"));

        Activity contact = host.startScreen(new Intent(host.application(), ViewEmergencyContactActivity.class).putExtra("id", "g-" + visitor.id));
        assertEquals(4, ((RecyclerView) contact.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        shown = AppHost.describe(contact);
        // Three of the six entered values are looked for in the described contact screen.
        for (String value : new String[]{"林晓", "杭州市西湖区", "林建国"}) assertTrue(shown, shown.contains(value));
    }

    @Test
    public void welcomeMessage_savedLeavesEditMode() throws Exception {
        startAsConsultant();
        Activity screen = start(WelcomeMsgActivity.class);
        // The first tap on the right icon enters edit mode. The second tap saves and leaves it,
        // disabling the field and storing the text in backend welcomes under CONSULTANT_ID.
        tap(screen, R.id.tv_right_icon);
        EditText message = screen.findViewById(R.id.et_welcome_msg);
        message.setText("你好，我是你的咨询师");

        tap(screen, R.id.tv_right_icon);

        assertFalse(message.isEnabled());
        assertEquals("你好，我是你的咨询师", host.backend.welcomes.get(Backend.CONSULTANT_ID));
        // opened again, the screen shows the saved message
        screen.finish();
        // The screen is finished and settled before reopening, so the new instance shows the
        // message it loads on start.
        host.settle();
        assertEquals("你好，我是你的咨询师", ((EditText) start(WelcomeMsgActivity.class).findViewById(R.id.et_welcome_msg)).getText().toString());
    }
}
