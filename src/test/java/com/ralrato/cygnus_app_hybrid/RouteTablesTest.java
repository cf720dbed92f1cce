/*
 * Loads every ARouter route group class found in the app's routes package, checks the sorted group
 * names against a fixed list, then resolves each route path through ARouter. For activity routes
 * it also asks the package manager whether the destination activity is declared. Failures are
 * collected per path instead of thrown, so one assertion reports every unresolved route at once.
 * The host's lostRoutes record must also be empty at the end.
 */
package com.ralrato.cygnus_app_hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** The route tables of the build, as ARouter finds them on the device. */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class RouteTablesTest {

    @Test
    public void everyRegisteredRoute_resolvesToAScreenOfTheBuild() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        // A TreeMap keyed by path keeps the routes sorted, so entries in the unresolved list come
        // out in path order.
        Map<String, RouteMeta> routes = new TreeMap<>();
        TreeSet<String> groups = new TreeSet<>();
        for (String name : ClassUtils.getFileNameByPackageName(host.application(), "com.alibaba.android.arouter.routes")) {
            // Only class names shaped like ...$$Group$$name are group tables; other classes in the
            // package are skipped. A name ending in "$$Group$$webview" adds the group "webview" on
            // the next line.
            if (!name.matches(".*\\$\\$Group\\$\\$\\w+")) continue;
            groups.add(name.substring(name.lastIndexOf('$') + 1));
            ((IRouteGroup) Class.forName(name).getConstructor().newInstance()).loadInto(routes);
        }
        // The TreeSet sorts the names, so this comparison does not depend on the order in which
        // the classes were scanned.
        assertEquals("[arouter, base, common, trtc, visitor, webview, xiaowei]", groups.toString());

        List<String> unresolved = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            try {
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                // Completion fills in the postcard's type and destination from the loaded tables;
                // any exception it throws is recorded against the path below.
                LogisticsCenter.completion(postcard);
                if (postcard.getType() == RouteType.ACTIVITY) {
                    // getActivityInfo throws NameNotFoundException when no such activity is
                    // declared for the package, which lands in the catch.
                    host.application().getPackageManager().getActivityInfo(new ComponentName(host.application(), postcard.getDestination()), 0);
                }
            } catch (Exception e) {
                unresolved.add(route.getKey() + ": " + e);
            }
        }
        assertTrue(unresolved.toString(), unresolved.isEmpty());
        assertTrue(host.lostRoutes.toString(), host.lostRoutes.isEmpty());
    }
}
