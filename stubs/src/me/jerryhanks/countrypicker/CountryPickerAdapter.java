// Stand-in for the country picker library (not served): lists the countries, filtered by the search box, and reports a tap.
package me.jerryhanks.countrypicker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountryPickerAdapter extends RecyclerView.Adapter<CountryPickerAdapter.Holder> {
    public interface OnItemClickCallback {
        void onItemClicked(Country country);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final Context context;
    private final OnItemClickCallback callback;
    private final List<Country> countries;
    private final List<Country> grouped = new ArrayList<>();
    private final TextView noResultView;
    private final boolean showCountryCode;
    private final List<Country> shown = new ArrayList<>();

    /** Shows the countries in the order of {@code map} (from Util.mapList) until a keyword is typed. */
    public CountryPickerAdapter(Context context, OnItemClickCallback callback, List<Country> countries,
                                Map<String, List<Country>> map, EditText searchBox, TextView noResultView,
                                boolean showCountryCode) {
        this.context = context;
        this.callback = callback;
        this.countries = countries;
        for (List<Country> group : map.values()) {
            grouped.addAll(group);
        }
        this.noResultView = noResultView;
        this.showCountryCode = showCountryCode;
        filter(searchBox == null ? "" : searchBox.getText().toString());
        if (searchBox != null) {
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter(s.toString());
                }
            });
        }
    }

    private void filter(String keyword) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        if (key.isEmpty()) {
            shown.addAll(grouped);
        } else {
            for (Country c : countries) {
                if (c.getName().toLowerCase(Locale.ROOT).contains(key) || c.getDialCode().contains(key)
                        || c.getCode().toLowerCase(Locale.ROOT).equals(key)) {
                    shown.add(c);
                }
            }
        }
        if (noResultView != null) {
            noResultView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Country country = shown.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(showCountryCode ? country.getName() + "  " + country.getDialCode() : country.getName());
        view.setOnClickListener(v -> callback.onItemClicked(country));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
