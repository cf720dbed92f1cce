// Stand-in for the flow layout library (not served): a FlowLayout of adapter tags that the user can select by tapping.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of adapter tags that the user selects by tapping. Unlike the library, it reads no
 * max_select attribute from attrs, so only setMaxSelectCount changes the default of -1.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    /** Below 0: no limit; 0: nothing can be selected; 1: a tap moves the selection. */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The library wraps each tag in its own checkable container. Here the adapter's view
            // itself is the child, so getChildAt(position) returns the tag view.
            addView(tag);
            if (adapter.preselected.contains(i)) {
                selected.add(i);
                adapter.onSelected(i, tag);
            }
            if (maxSelectCount != 0) {
                int position = i;
                tag.setOnClickListener(v -> toggle(position, v));
            }
        }
    }

    private void toggle(int position, View tag) {
        if (maxSelectCount == 0) {
            return;
        }
        if (selected.remove(position)) {
            adapter.unSelected(position, tag);
        } else {
            if (maxSelectCount == 1 && !selected.isEmpty()) {
                int previous = selected.iterator().next();
                selected.clear();
                adapter.unSelected(previous, getChildAt(previous));
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            adapter.onSelected(position, tag);
        }
        adapter.preselected.clear();
        adapter.preselected.addAll(selected);
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
