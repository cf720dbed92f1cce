// Stand-in for DSBridge (JS bridge library, not served): a WebView that keeps the native API objects by namespace, dispatches the page's calls to them and calls page functions.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    /** The name under which the page's script finds the bridge: {@code window._dsbridge.call(name, args)}. */
    public static final String BRIDGE_NAME = "_dsbridge";

    /** The native API objects, by namespace ("" for the default one). */
    private final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's global function {@code method} with {@code args}, if the page defines it. */
    public void callHandler(String method, Object[] args) {
        JSONArray jsonArgs;
        try {
            jsonArgs = new JSONArray(args == null ? new Object[0] : args);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String fn = "window[" + JSONObject.quote(method) + "]";
        String script = "(function(){var f=" + fn + ";if(typeof f==='function'){f.apply(window," + jsonArgs + ");}})()";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
        }
    }

    /** The object the page's script calls. */
    public final class Bridge {
        /**
         * Runs {@code name} ("method" or "namespace.method") on the object registered under the namespace.
         * {@code args} is JSON: {@code data} is handed to the method, {@code _dscbstub} names the page's callback
         * for a method that answers through a {@link CompletionHandler}. Answers JSON: {@code code} 0 and the
         * sync result as {@code data}, or {@code code} -1 when no such method is exposed.
         */
        @JavascriptInterface
        public String call(String name, String args) {
            int dot = name.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            JSONObject answer = new JSONObject();
            try {
                JSONObject arg = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                Object data = arg.opt("data");
                String callback = arg.optString("_dscbstub", null);
                Method async = target == null ? null : exposed(target, methodName, Object.class, CompletionHandler.class);
                Method sync = target == null ? null : exposed(target, methodName, Object.class);
                if (async == null && sync == null) {
                    return answer.put("code", -1).put("data", "Method " + name + " is not exposed").toString();
                }
                answer.put("code", 0);
                if (async != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> {
                        if (callback != null) callHandler(callback, new Object[]{value});
                    });
                } else {
                    answer.put("data", JSONObject.wrap(sync.invoke(target, data)));
                }
                return answer.toString();
            } catch (JSONException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

        private Method exposed(Object target, String name, Class<?>... parameterTypes) {
            try {
                Method method = target.getClass().getMethod(name, parameterTypes);
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
