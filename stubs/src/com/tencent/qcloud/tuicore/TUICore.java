// Stand-in for TUICore (Tencent UI kit core, not served): in-process registry of services, events and extensions that really dispatches.
package com.tencent.qcloud.tuicore;

import android.view.View;

import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICore {
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    private static final Map<String, CopyOnWriteArrayList<ITUINotification>> events = new ConcurrentHashMap<>();
    private static final Map<String, CopyOnWriteArrayList<ITUIExtension>> extensions = new ConcurrentHashMap<>();

    private TUICore() {}

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    public static ITUIService getService(String serviceName) {
        return services.get(serviceName);
    }

    /** The service's answer, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }

    private static CopyOnWriteArrayList<ITUINotification> receivers(String key, String subKey) {
        return events.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>());
    }

    /** A receiver registered twice for the same key pair is called once. */
    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        receivers(key, subKey).addIfAbsent(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        receivers(key, subKey).remove(notification);
    }

    /** Calls every receiver of the key pair directly, in registration order. */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        Map<String, Object> p = param == null ? new HashMap<String, Object>() : param;
        for (ITUINotification n : receivers(key, subKey)) {
            n.onNotifyEvent(key, subKey, p);
        }
    }

    public static void registerExtension(String extensionID, ITUIExtension extension) {
        extensions.computeIfAbsent(extensionID, k -> new CopyOnWriteArrayList<>()).addIfAbsent(extension);
    }

    /** Lets the extensions registered for the ID fill parentView; true when one did. */
    public static boolean raiseExtension(String extensionID, View parentView, Map<String, Object> param) {
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list == null) return false;
        boolean raised = false;
        for (ITUIExtension e : list) {
            raised |= e.onRaiseExtension(extensionID, parentView, param);
        }
        return raised;
    }

    /** The items every extension registered for the ID offers, highest weight first. */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        List<TUIExtensionInfo> result = new ArrayList<>();
        List<ITUIExtension> list = extensions.get(extensionID);
        if (list == null) return result;
        for (ITUIExtension e : list) {
            List<TUIExtensionInfo> items = e.onGetExtension(extensionID, param);
            if (items == null) continue;
            for (TUIExtensionInfo item : items) {
                if (item != null) result.add(item);
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        return result;
    }
}
