/*
 * Takes a visitor through a first start, privacy consent, SMS and e-mail login, profile entry,
 * invite codes and a pending deletion, each test from a fresh AppHost against the local Backend.
 * Shared helpers bring a test to its starting point: consent on the privacy dialog, then a typed
 * number with the terms dialog and captcha passed, then the code typed into the SMS field. Profile
 * tests go on from the welcome screen through the nickname field and the birthday wheels. Each tap
 * settles the host, so the assertions that follow read the screen now on top, toasts, MMKV values,
 * and the codes, accounts and calls that the Backend recorded.
 */
package com.ralrato.cygnus_app_hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ralrato.baselib.utils.MMKVUtils;
import com.ralrato.baselib.widget.input.SMSCodeView;
import com.ralrato.baselib.widget.input.TipEditText;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.EditPersionalInfoActivity;
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity;
import com.ralrato.cygnus_app_hybrid.ui.dialog.EncounterProblemsDialog;
import com.ralrato.cygnus_app_hybrid.ui.dialog.PrivacyDialog;
import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;
import com.ralrato.host.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Login and registration as a visitor goes through them, from the app's start against the backend stand-in. */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginFlowTest {

    /**
     * Prefix for the app's screen class names; tests append a simple name or a visitor.-qualified
     * one.
     */
    private static final String ACTIVITY = "com.ralrato.cygnus_app_hybrid.ui.activity.";
    private static final String HOME = "com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity";

    @Test
    public void firstRun_decliningThePrivacyPolicyClosesTheApp() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        host.launch(null);

        // Declining must end the app: the tap returns false, the process is marked as killed and
        // the top screen finishes.
        assertFalse(host.tap(shown(PrivacyDialog.class).findViewById(R.id.tv_negitive)));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(host.top().isFinishing());
        // No agree time is stored, so it reads 0.
        assertEquals(0L, MMKVUtils.INSTANCE.getPolicyAgreeTime());
    }

    @Test
    public void firstRun_agreeingRecordsItAndRunsTheStartUpThatWaitedForIt() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        host.launch(null);
        // Before consent nothing is reported: the device report is awaited for 500 and must not
        // come.
        assertNull(host.backend.await("GET", "/ad/douyin/report", 500));

        host.tap(shown(PrivacyDialog.class).findViewById(R.id.tv_positive));

        // Agreeing stores a time above 0 and releases the device report that was held back.
        assertTrue(MMKVUtils.INSTANCE.getPolicyAgreeTime() > 0);
        assertNotNull(host.backend.await("GET", "/ad/douyin/report", 5000));
        // one-tap sign-in was tried and is not available here: the SMS form stays
        assertEquals(ACTIVITY + "LoginActivity", host.top().getClass().getName());
        assertTrue(host.lostRoutes.toString(), host.lostRoutes.isEmpty());
    }

    @Test
    public void loggedOut_smsCodeWithAnAreaCode_logsIn() throws Exception {
        AppHost host = atLogin();
        // Accounts are keyed by country code and number with no plus, here 852 followed by
        // 61234567. Marking the account registered lets the code lead straight to home.
        host.backend.newVisitor("85261234567").registered = true;

        host.tap(host.top().findViewById(R.id.linear_phone_header));
        // Picking Hong Kong sets the header to +852, and the number is then typed without it.
        pickCountry(host, "Hong Kong");
        assertEquals("+852", ((TextView) host.top().findViewById(R.id.tv_phone_header)).getText().toString());
        requestCode(host, "61234567");

        assertEquals(ACTIVITY + "GetVerifyCodeActivity", host.top().getClass().getName());
        // The code screen shows the area code and the number separated by a space.
        assertEquals("+852 61234567", ((TextView) host.top().findViewById(R.id.tv_phone_number)).getText().toString());
        // The code is read from what the Backend sent to the full number.
        enterCode(host, host.backend.codeSentTo("85261234567"));

        assertEquals(host.events.toString(), HOME, host.top().getClass().getName());
        assertTrue(host.lostRoutes.toString(), host.lostRoutes.isEmpty());
    }

    @Test
    public void wrongCode_showsTheServersMessageAndStays() throws Exception {
        AppHost host = atLogin();
        requestCode(host, "13800138000");
        // A number typed with no country chosen reaches the seeded visitor, so the code is looked
        // up under SEEDED_PHONE.
        String code = host.backend.codeSentTo(Backend.SEEDED_PHONE);

        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        enterCode(host, code.equals("000000") ? "111111" : "000000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The screen stays on code entry, and home is never asked.
        assertEquals(ACTIVITY + "GetVerifyCodeActivity", host.top().getClass().getName());
        assertFalse(host.routeAsked("/visitor/visitorhomeactivity"));
    }

    @Test
    public void emptyPhone_isRefusedByTheScreen() throws Exception {
        AppHost host = atLogin();
        View verify = host.top().findViewById(R.id.tv_verify_phone);
        // With no number typed, the verify button starts out disabled.
        assertFalse(verify.isEnabled());

        // The policy box is ticked first, so the refusal shown is the one for the missing number.
        host.tap(host.top().findViewById(R.id.iv_agree_policy));
        host.tap(verify);

        assertEquals(host.application().getString(R.string.plz_input_phone), ShadowToast.getTextOfLatestToast());
        // No code request is sent within 500.
        assertNull(host.backend.await("POST", "/auth/oauth2/code", 500));
    }

    @Test
    public void singaporeNumber_takesTheEmailPath() throws Exception {
        AppHost host = atLogin();
        host.tap(host.top().findViewById(R.id.linear_phone_header));
        pickCountry(host, "Singapore");
        requestCode(host, "81234567");

        // A Singapore number leads to e-mail verification instead of the SMS code screen.
        assertEquals(ACTIVITY + "EmailToVerifyActivity", host.top().getClass().getName());
        // the help links: WeChat help asks for the service, e-mail copies the address
        TextView contactWay = host.top().findViewById(R.id.tv_contact_way);
        // Every link span in the contact text is clicked directly, with no touch events, so each
        // handler runs once.
        for (ClickableSpan link : ((Spanned) contactWay.getText()).getSpans(0, contactWay.length(), ClickableSpan.class)) link.onClick(contactWay);
        // Settling lets the handlers' request and clipboard write finish before they are checked.
        host.settle();
        assertNotNull(host.backend.calls().toString(), firstCall(host, "/assistant/open/wechat/customer/"));
        // The e-mail link copies the support address to the clipboard.
        assertEquals("support@mail.example", host.application().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The code goes to 65 followed by the number, the same key pattern as the Hong Kong case.
        enterCode(host, host.backend.codeSentTo("6581234567"));
        // a number never seen before: a new account
        assertTrue(host.events.toString(), host.routeAsked("/visitor/welcometogloweactivity"));
    }

    @Test
    public void loginHelp_offersTheWechatService() throws Exception {
        AppHost host = atLogin();

        host.tap(host.top().findViewById(R.id.tv_question));
        // Contact us asks the Backend for the WeChat service, and with WeChat not installed the
        // screen shows the install toast.
        host.tap(shown(EncounterProblemsDialog.class).findViewById(R.id.btn_contact_us));

        assertNotNull(host.backend.calls().toString(), firstCall(host, "/assistant/open/wechat/customer/"));
        assertTrue(ShadowToast.showedToast("请先安装微信"));

        // the device turns: asking for help again opens the sheet, not the service it answered before
        ShadowToast.reset();
        // turn recreates the screen. The toast record was reset just before, so only toasts shown
        // after the turn are checked.
        host.turn();
        host.tap(host.top().findViewById(R.id.tv_question));
        assertTrue(shown(EncounterProblemsDialog.class).isShowing());
        assertFalse(ShadowToast.showedToast("请先安装微信"));
    }

    @Test
    public void profileScreen_friendsInviteCode_checkedAndRegistered() throws Exception {
        AppHost host = AppHost.start(AppHost.State.NEW_ACCOUNT);
        // The friend's code belongs to the seeded visitor; the new account has a different phone.
        String friendsCode = Backend.inviteCode(host.backend.visitor(Backend.SEEDED_PHONE));
        // Opens the edit screen directly, without the welcome steps.
        Activity profile = host.startScreen(new Intent(host.application(), EditPersionalInfoActivity.class));
        ((EditText) profile.findViewById(R.id.et_nick_name)).setText("小明");
        ((EditText) profile.findViewById(R.id.et_invote_code)).setText(friendsCode);

        // Done saves the nickname, binds the code to the new account and asks for home.
        host.tap(profile.findViewById(R.id.tv_done));

        // 8613900139000 is the NEW_ACCOUNT visitor's phone with its country code.
        Backend.Visitor visitor = host.backend.visitor("8613900139000");
        assertEquals("小明", visitor.nickname);
        assertEquals(friendsCode, host.backend.boundInviteCode(visitor));
        assertTrue(host.events.toString(), host.routeAsked("/visitor/visitorhomeactivity"));
    }

    @Test
    public void firstLogin_profileAndInviteCode_register_thenHome() throws Exception {
        AppHost host = AppHost.start(AppHost.State.NEW_ACCOUNT);
        String friendsCode = Backend.inviteCode(host.backend.visitor(Backend.SEEDED_PHONE));
        // A 1990 birthday is an adult one, so the flow goes on to the invite code screen.
        enterProfile(host, "小明", 1990);

        assertEquals(ACTIVITY + "visitor.LoginInvoteCodeActivity", host.top().getClass().getName());
        ((TipEditText) host.top().findViewById(R.id.et_invote_code)).getEditText().setText(friendsCode);
        // Confirming a valid code opens the success screen, and that screen's own confirm leads
        // home.
        host.tap(host.top().findViewById(R.id.tv_deter));
        assertEquals(ACTIVITY + "visitor.BindInvoteCodeSuccessActivity", host.top().getClass().getName());
        host.tap(host.top().findViewById(R.id.tv_deter));

        assertEquals(host.events.toString(), HOME, host.top().getClass().getName());
        Backend.Visitor visitor = host.backend.visitor("8613900139000");
        assertEquals("小明", visitor.nickname);
        // Only the year is checked, because enterProfile always picks 1 January.
        assertEquals(1990, yearOf(visitor.birth));
        assertEquals(friendsCode, host.backend.boundInviteCode(visitor));
        // The nickname was sent to the text check as its content parameter.
        assertEquals("小明", firstCall(host, "/basic/antispam/text/check").params.get("content"));
    }

    @Test
    public void minorsBirthday_leadsToTheUnderagePage() throws Exception {
        AppHost host = AppHost.start(AppHost.State.NEW_ACCOUNT);
        // The current year minus 12 with a 1 January birthday makes the visitor 12 on any day the
        // test runs.
        enterProfile(host, "小明", Calendar.getInstance().get(Calendar.YEAR) - 12);

        // Skipping the invite code submits the profile. The minor's birthday sends it to the web
        // page with code=underage instead of home.
        host.tap(host.top().findViewById(R.id.tv_no_invote_code));

        assertEquals(ACTIVITY + "RenlatorWebViewActivity", host.top().getClass().getName());
        assertTrue(host.top().getIntent().getStringExtra("data").contains("code=underage"));
        assertFalse(host.routeAsked("/visitor/visitorhomeactivity"));
    }

    @Test
    public void pendingDeletion_theRecallScreenCancelsIt() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_IN);
        Backend.Visitor visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        // The deletion request is placed before launch, so the start finds it pending.
        host.backend.requestLogoff(visitor);
        host.launch(null);
        assertEquals(host.events.toString(), ACTIVITY + "visitor.AlreadyRequestLogoutActivity", host.top().getClass().getName());

        host.tap(host.top().findViewById(R.id.tv_recall_request));
        // Confirming the recall in its dialog clears the pending deletion and carries on to home.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        assertFalse(host.backend.logoffPending(visitor));
        assertEquals(host.events.toString(), HOME, host.top().getClass().getName());
    }

    /** The login screen of a first start, the privacy policy agreed. */
    private static AppHost atLogin() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        host.launch(null);
        host.tap(shown(PrivacyDialog.class).findViewById(R.id.tv_positive));
        return host;
    }

    /** Types the number, asks for the code (agreeing to the terms the screen asks for) and passes the captcha. */
    private static void requestCode(AppHost host, String phone) throws Exception {
        ((EditText) host.top().findViewById(R.id.et_phone)).setText(phone);
        // Order matters: the number must be in the field before the verify tap, and the terms
        // dialog comes before the captcha.
        host.tap(host.top().findViewById(R.id.tv_verify_phone));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        host.passCaptcha();
    }

    private static void enterCode(AppHost host, String code) throws Exception {
        // Finds the SMSCodeView in the window, then the EditText inside it, and sets the whole
        // code at once. settle then lets the submission finish.
        AppHost.find(AppHost.find(host.top().getWindow().getDecorView(), SMSCodeView.class), EditText.class).setText(code);
        host.settle();
    }

    /** Taps the country of that name in the picker the screen opened. */
    private static void pickCountry(AppHost host, String name) throws Exception {
        assertEquals(ACTIVITY + "CountryPickerActivity", host.top().getClass().getName());
        RecyclerView list = AppHost.find(host.top().getWindow().getDecorView(), RecyclerView.class);
        // Cast to the base ViewHolder type so that createViewHolder and bindViewHolder accept the
        // rows.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a row created and bound by hand, so countries that are off screen
            // are found without scrolling.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // The row's item view must be a TextView, and the first row whose text starts with the
            // name is the one tapped.
            if (((TextView) row.itemView).getText().toString().startsWith(name)) {
                host.tap(row.itemView);
                return;
            }
        }
        // Reached when no row starts with the name.
        throw new AssertionError(name + " not in the picker");
    }

    /** From the cached first login: welcome, nickname, birthday (1 January of that year). */
    private static void enterProfile(AppHost host, String nickname, int year) throws Exception {
        host.launch(null);
        // The cached first login lands on the welcome screen, and its button leads to the profile
        // screen.
        assertEquals(host.events.toString(), ACTIVITY + "WelcomeToRenlatorActivity", host.top().getClass().getName());
        host.tap(host.top().findViewById(R.id.tv_i_see));
        InputVisitorProfileActivity profile = (InputVisitorProfileActivity) host.top();
        // The nickname and birthday steps are fragments of the profile screen, reached through its
        // fields.
        profile.editNickNameFragment.getView().<TipEditText>findViewById(R.id.et_nick_name).getEditText().setText(nickname);
        host.tap(profile.editNickNameFragment.getView().findViewById(R.id.tv_done));
        View birthday = profile.birthdayFragment.getView();
        // The year wheel counts from 1900 and the month and day wheels from 0, so 1990 is item 90
        // and item 0 means January and the 1st.
        birthday.<WheelView>findViewById(R.id.wv_year).setCurrentItem(year - 1900);
        birthday.<WheelView>findViewById(R.id.wv_month).setCurrentItem(0);
        birthday.<WheelView>findViewById(R.id.wv_day).setCurrentItem(0);
        host.tap(birthday.findViewById(R.id.tv_deter));
    }

    private static Dialog shown(Class<? extends Dialog> cls) {
        // Only a dialog of that class that is still showing counts, so a dismissed one is passed
        // over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (cls.isInstance(dialog) && dialog.isShowing()) return dialog;
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    private static Backend.Call firstCall(AppHost host, String pathPrefix) {
        // Returns the first recorded call whose path starts with the prefix, or null if there is
        // none.
        for (Backend.Call call : host.backend.calls()) if (call.path.startsWith(pathPrefix)) return call;
        return null;
    }

    /**
     * The year of a millisecond timestamp, read in the default time zone.
     */
    private static int yearOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }
}
