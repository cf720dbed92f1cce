// Host part (Robolectric): the app started as from the device's launcher, printing each screen it shows; run with mvn test -Dtest=Launcher.
package com.ralrato.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * -Dlauncher.state=LOGGED_OUT (default) | LOGGED_IN | LOCKED chooses what the device holds;
 * -Dlauncher.ext=URL starts it as a notification would (the "ext" extra), -Dlauncher.data=URL as a link would.
 * Not named *Test, so the normal test run leaves it out.
 */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launcher {

    @Test
    public void run() throws Exception {
        AppHost.State state = AppHost.State.valueOf(System.getProperty("launcher.state", "LOGGED_OUT"));
        String ext = System.getProperty("launcher.ext");
        String data = System.getProperty("launcher.data");
        AppHost host = AppHost.start(state);
        System.out.println("== launcher: state " + state + ", backend " + host.backend.address()
                + ", application " + host.application().getClass().getName());
        try {
            host.launch(intent -> {
                if (ext != null) intent.putExtra("ext", ext);
                if (data != null) intent.setData(android.net.Uri.parse(data));
            });
        } finally {
            System.out.println("== events");
            for (String event : host.events) System.out.println("  " + event);
            System.out.println("== screens");
            int n = 1;
            for (String screen : host.screens()) System.out.println("  " + n++ + ". " + screen);
            System.out.println("== backend requests");
            for (Backend.Call call : host.backend.calls()) System.out.println("  " + call + (call.answered ? "" : "   (no handler)"));
            for (Throwable crash : host.crashes) {
                System.out.println("== crash");
                crash.printStackTrace(System.out);
            }
            host.backend.stop();
        }
    }
}
