// Host part (Robolectric): plays the device and its launcher for the app: backend stand-in, state a previous run left, app start, the screens it opens, their texts.
package com.ralrato.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitor;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Use with {@code @RunWith(AppRunner.class)} and {@code @LazyApplication(LazyLoad.ON)}: the app is created by {@link #start}.
 * App classes are reached by name, so the host builds whatever part of the app compiles.
 */
public final class AppHost {

    /** The state the app finds on the device when it starts. */
    public enum State {
        /** Nothing stored: a first start. */
        LOGGED_OUT,
        /** The seeded visitor logged in on an earlier run (policy agreed, login cached). */
        LOGGED_IN,
        /** As LOGGED_IN, and the visitor turned the app lock on. */
        LOCKED,
        /** A new phone number logged in on an earlier run and its profile was never entered. */
        NEW_ACCOUNT
    }

    private static final Pattern LOST_PATH = Pattern.compile("no route match the path \\[([^]]*)]");

    public final Backend backend;
    /** What happened, in order: screens opened and finished, routes not found, intents for other apps. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** The ARouter paths asked for that could not be resolved. */
    public final List<String> lostRoutes = Collections.synchronizedList(new ArrayList<>());
    /** Every activity intent the app started, in order. */
    public final List<Intent> startedIntents = new ArrayList<>();
    /** Exceptions the app threw on the main thread or while an activity was set up. */
    public final List<Throwable> crashes = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> opened = new ArrayList<>();
    private Application application;
    private RuntimeException seedError;

    private AppHost(Backend backend) {
        this.backend = backend;
    }

    /** Starts the backend stand-in, points the app's API address at it, leaves the given state and creates the Application. */
    public static AppHost start(State state) throws Exception {
        return start(state, backend -> {});
    }

    /** As {@link #start(State)}, with {@code before} filling the backend's store before the app starts. */
    public static AppHost start(State state, Consumer<Backend> before) throws Exception {
        AppHost host = new AppHost(new Backend());
        before.accept(host.backend);
        ARouter.setLogger(host.new RouteLogger());
        Object apiAddress = call(Class.forName("cn.renlator.base.network.CurrentApiAddress"), "getInstance");
        call(apiAddress, "setApiAddress", host.backend.address());
        ApplicationLifecycleCallback seed = (app, stage) -> {
            if (stage == ApplicationStage.PRE_ON_CREATE && state != State.LOGGED_OUT) host.seedLogin(app, state);
        };
        // the monitor the instrumentation signals just before Application.onCreate
        Field monitorField = InstrumentationRegistry.getInstrumentation().getClass().getDeclaredField("applicationMonitor");
        monitorField.setAccessible(true);
        ApplicationLifecycleMonitor monitor = (ApplicationLifecycleMonitor) monitorField.get(InstrumentationRegistry.getInstrumentation());
        monitor.addLifecycleCallback(seed);
        host.application = RuntimeEnvironment.getApplication();
        monitor.removeLifecycleCallback(seed);
        if (host.seedError != null) throw host.seedError;
        if (state != State.LOGGED_OUT && !host.events.contains("seeded: " + state)) throw new IllegalStateException("Application.onCreate came without the state seeded");
        return host;
    }

    /** What a login on an earlier run left behind, written through the app's own caches. */
    private void seedLogin(Application app, State state) {
        try {
            events.add("seeded: " + state);
            MMKV.initialize(app);
            call(kotlinObject("com.ralrato.baselib.utils.MMKVUtils"), "savePolicyAgreeTime");
            Backend.Visitor visitor = state == State.NEW_ACCOUNT ? backend.newVisitor("8613900139000") : backend.visitor(Backend.SEEDED_PHONE);
            Object login = JSON.parseObject(JSON.toJSONString(backend.issueLogin(visitor)),
                    Class.forName("com.ralrato.baselib.model.SmsLoginModel"));
            call(kotlinObject("cn.renlator.base.tools.cache.LoginInfoCache"), "login", login);
            if (state == State.LOCKED) {
                Object lock = kotlinObject("com.ralrato.cygnus_app_hybrid.utils.AppLockManager");
                call(lock, "setLockSettingEnabled", true);
                call(lock, "setLockEnabled", true);
            }
        } catch (Exception e) {
            seedError = new IllegalStateException("cannot seed the login state", e);
        }
    }

    public Application application() {
        return application;
    }

    /** Opens the manifest's MAIN/LAUNCHER activity as the launcher does; {@code edit} may add extras or data first. */
    public Activity launch(Consumer<Intent> edit) throws Exception {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (edit != null) edit.accept(intent);
        startedIntents.add(intent);
        open(intent);
        settle();
        return top();
    }

    /** Opens an activity of the app as Android starts it from this intent (a screen no route of the app names). */
    public Activity startScreen(Intent intent) throws Exception {
        startedIntents.add(intent);
        open(intent);
        settle();
        return top();
    }

    /** Lets the app bind this service of the manifest, as the device does: the service is created and hands its binder to bindService. */
    public void serviceBindable(String className) throws Exception {
        Class<? extends android.app.Service> cls = Class.forName(className).asSubclass(android.app.Service.class);
        Intent intent = new Intent(application, cls);
        android.os.IBinder binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The activity on top, or null when none is left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Each screen opened, in order, with the texts it showed when it was left, or shows now if still open. */
    public List<String> screens() {
        for (ActivityController<? extends Activity> c : stack) screens.set(opened.indexOf(c.get()), describe(c.get()));
        return new ArrayList<>(screens);
    }

    /** Every activity opened so far, in order. */
    public List<Activity> opened() {
        return new ArrayList<>(opened);
    }

    /**
     * Lets the app run until it is quiet: the main looper (virtual clock, 100 ms a round), its threads and the
     * backend; follows every activity it starts and finishes the ones it finished.
     */
    public void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        int calls = backend.calls().size();
        for (int round = 0; round < 300; round++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (RuntimeException e) {
                crash("main thread", e);
                return;
            }
            boolean busy = false;
            // Robolectric hands the started intents back last first: open them in the order they were started
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(application).getNextStartedActivity()) != null) started.add(0, next);
            for (Intent intent : started) {
                startedIntents.add(intent);
                open(intent);
                busy = true;
            }
            busy |= closeFinished();
            if (backend.calls().size() != calls) {
                calls = backend.calls().size();
                busy = true;
            }
            if (busy) quietSince = System.currentTimeMillis();
            else if (round >= 20 && System.currentTimeMillis() - quietSince > 1500) return;
            Thread.sleep(20);
        }
    }

    /** The visitor leaves the app (home key): its screens stop, and the device notices the app is in the background. */
    public void leave() throws InterruptedException {
        stack.get(stack.size() - 1).pause();
        for (ActivityController<? extends Activity> c : stack) {
            try {
                c.stop();
            } catch (RuntimeException alreadyStopped) {
                // stopped when it was covered
            }
        }
        settle();
    }

    /** The visitor comes back to the app left by {@link #leave}: its top screen starts and resumes again. */
    public void comeBack() throws InterruptedException {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.restart();
        top.resume();
        settle();
    }

    /** The device turns: the top screen is recreated as on a configuration change, keeping its view models. */
    public void turn() throws InterruptedException {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.recreate();
        opened.add(top.get());
        screens.add(describe(top.get()));
        settle();
    }

    /** Taps the view; when the app ends its own process there (System.exit), records it and returns false. */
    public boolean tap(View view) throws InterruptedException {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) {}
            @Override public void checkExit(int status) {
                throw new SecurityException("process ended: " + status);
            }
        });
        try {
            view.performClick();
        } catch (SecurityException ended) {
            events.add(ended.getMessage());
            return false;
        } finally {
            System.setSecurityManager(before);
        }
        settle();
        return true;
    }

    /**
     * The captcha page the top screen loads can't load here: once the screen has asked the page for its
     * parameter, answers through the screen's own JavaScript interface as the page does when the visitor passed.
     */
    public void passCaptcha() throws Exception {
        WebView page = find(top().getWindow().getDecorView(), WebView.class);
        if (!String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("getCaptchaVerifyParam")) {
            throw new IllegalStateException("the screen did not ask the captcha page");
        }
        Object bridge = shadowOf(page).getJavascriptInterface("testInterface");
        bridge.getClass().getMethod("getVerifyResult", String.class)
                .invoke(bridge, "{\"data\":\"captcha-passed\",\"callback\":\"captchaResult\"}");
        settle();
    }

    /** The first view of that class in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the app asked for this route: it was not found, or the activity it names was started. */
    public boolean routeAsked(String path) {
        if (lostRoutes.contains(path)) return true;
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            for (Intent intent : startedIntents) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(postcard.getDestination().getName())) return true;
            }
        } catch (RuntimeException notRoutable) {
            return false;
        }
        return false;
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(application.getPackageName())) {
            events.add("intent for another app: " + intent);
            return;
        }
        String className = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        ActivityInfo info;
        try {
            cls = Class.forName(className).asSubclass(Activity.class);
            info = application.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            events.add("cannot open " + className + ": " + e);
            return;
        }
        // a new task started clean: the screens of the old one finish
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<? extends Activity> c : stack) c.get().finish();
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> c : stack) if (c.get().getClass() == cls && !c.get().isFinishing()) existing = c;
        boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && existing != null && existing == stack.get(stack.size() - 1));
        if (single && existing != null) {
            events.add("to front: " + className);
            existing.newIntent(intent);
            return;
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            screens.set(opened.indexOf(previous.get()), describe(previous.get()));
            previous.pause();
        }
        events.add("open: " + className);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        markTaskRoot();
        opened.add(controller.get());
        screens.add(className);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            crash(className, e);
            stack.remove(controller);
            return;
        }
        if (previous != null && !translucent(controller.get())) previous.stop();
    }

    /** Destroys the activities that finished; the one that comes back on top resumes. */
    private boolean closeFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            any = true;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) screens.set(opened.indexOf(c.get()), describe(c.get()));
            stack.remove(i);
            events.add("finish: " + c.get().getClass().getName());
            if (wasTop) {
                c.pause();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (!back.get().isFinishing()) {
                        events.add("back to: " + back.get().getClass().getName());
                        try {
                            back.restart();
                        } catch (RuntimeException alreadyStarted) {
                            // it was only paused under a translucent screen
                        }
                        // the result goes back to the screen that started this one for a result, before it resumes
                        deliverResult(c.get(), back.get());
                        back.resume();
                    }
                }
            }
            try {
                c.stop();
            } catch (RuntimeException alreadyStopped) {
                // stopped when it was covered
            }
            c.destroy();
        }
        if (any) markTaskRoot();
        return any;
    }

    /** As on the device, the lowest screen of the stack that is not finishing is its task's root, and only that one. */
    private void markTaskRoot() {
        boolean rootFound = false;
        for (ActivityController<? extends Activity> c : stack) {
            boolean root = !rootFound && !c.get().isFinishing();
            shadowOf(c.get()).setIsTaskRoot(root);
            rootFound |= root;
        }
    }

    /** Hands the finished activity's result to the one below, when that one started it for a result. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            Method lookup = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            lookup.setAccessible(true);
            Object target = lookup.invoke(Shadow.extract(InstrumentationRegistry.getInstrumentation()), finished.getIntent());
            Field requestCode = target.getClass().getDeclaredField("requestCode");
            requestCode.setAccessible(true);
            if ((int) requestCode.get(target) < 0) return;
        } catch (ReflectiveOperationException notStartedByAnActivity) {
            return;
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private void crash(String where, Throwable e) {
        crashes.add(e);
        events.add("crash in " + where + ": " + e);
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /** The activity class and the texts it shows (its window and its dialogs); buttons and inputs marked. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), "\n    ", out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == activity || activityOf(dialog.getContext()) == activity)) {
                out.append("\n    dialog ").append(dialog.getClass().getName());
                texts(dialog.getWindow().getDecorView(), "\n      ", out);
            }
        }
        return out.toString();
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void texts(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String simpleName = view.getClass().getSimpleName();
        if (view instanceof EditText) {
            CharSequence text = ((EditText) view).getText();
            out.append(indent).append("[input] ").append(text.length() > 0 ? text : "(" + ((EditText) view).getHint() + ")");
        } else if (view instanceof Button && !(view instanceof CompoundButton)) {
            out.append(indent).append("[button] ").append(((Button) view).getText());
        } else if (view instanceof CompoundButton) {
            out.append(indent).append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(((CompoundButton) view).getText());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(indent).append(view.isClickable() ? "[button] " : "").append(text);
        } else if (view instanceof ViewGroup && simpleName.endsWith("Button")) {
            StringBuilder inner = new StringBuilder();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), " ", inner);
            out.append(indent).append("[button]").append(inner);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent, out);
        }
    }

    /** Receives ARouter's log: records the paths it could not resolve. */
    private final class RouteLogger implements ILogger {
        @Override public void showLog(boolean isShowLog) {}
        @Override public void showStackTrace(boolean isShowStackTrace) {}
        @Override public void debug(String tag, String message) {}
        @Override public void info(String tag, String message) {}
        @Override public void error(String tag, String message) {}
        @Override public void error(String tag, String message, Throwable e) {}
        @Override public void monitor(String message) {}
        @Override public boolean isMonitorMode() {
            return false;
        }
        @Override public String getDefaultTag() {
            return "ARouter";
        }

        @Override
        public void warning(String tag, String message) {
            Matcher m = LOST_PATH.matcher(String.valueOf(message));
            if (m.find()) {
                lostRoutes.add(m.group(1));
                events.add("route not found: " + m.group(1));
            }
        }
    }

    private static Object kotlinObject(String className) throws Exception {
        return Class.forName(className).getField("INSTANCE").get(null);
    }

    /** Calls the public method of that name and arity on the object, or the static one when target is a Class. */
    private static Object call(Object target, String name, Object... args) throws Exception {
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(target instanceof Class ? null : target, args);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
