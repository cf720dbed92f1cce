// Stand-in for StateLayout (not served): a FrameLayout showing its content or one empty/error/progress/network state.
package com.lufficc.stateLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class StateLayout extends FrameLayout {
    private static final String EMPTY = "empty";
    private static final String ERROR = "error";
    private static final String PROGRESS = "progress";
    private static final String NETWORK = "network";

    private final Map<String, LinearLayout> stateViews = new HashMap<>();

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContentView() {
        show(null, null);
    }

    public void showEmptyView() {
        show(EMPTY, null);
    }

    public void showEmptyView(String msg) {
        show(EMPTY, msg);
    }

    public void showErrorView() {
        show(ERROR, null);
    }

    public void showErrorView(String msg) {
        show(ERROR, msg);
    }

    public void showProgressView() {
        show(PROGRESS, null);
    }

    public void showProgressView(String msg) {
        show(PROGRESS, msg);
    }

    public void showNetworkView(String msg) {
        show(NETWORK, msg);
    }

    /** state null means the content: every child that is not a state view. */
    private void show(String state, String msg) {
        LinearLayout shown = null;
        if (state != null) {
            shown = stateViews.get(state);
            if (shown == null) {
                shown = new LinearLayout(getContext());
                shown.setOrientation(LinearLayout.VERTICAL);
                shown.setGravity(Gravity.CENTER);
                if (PROGRESS.equals(state)) {
                    shown.addView(new ProgressBar(getContext()));
                }
                shown.addView(new TextView(getContext()));
                stateViews.put(state, shown);
                addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            TextView text = (TextView) shown.getChildAt(shown.getChildCount() - 1);
            text.setText(msg);
            text.setVisibility(msg == null ? GONE : VISIBLE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = stateViews.containsValue(child);
            child.setVisibility(child == shown || (shown == null && !isState) ? VISIBLE : GONE);
        }
    }
}
