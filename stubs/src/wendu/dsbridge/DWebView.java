// Stand-in for DSBridge (JS bridge library, not served): a WebView that keeps the native API objects and calls page functions.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    /** The native API objects, by namespace ("" for the default one). */
    public final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}
