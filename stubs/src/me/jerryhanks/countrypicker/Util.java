// Stand-in for the country picker library (not served): reads the country list from the app's assets/countries.json.
package me.jerryhanks.countrypicker;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Util {
    /** A JSON array of {"name": ..., "code": ISO code, "dial_code": e.g. "+86"}. */
    public static final String ASSET = "countries.json";

    private Util() {
    }

    /** The countries in the asset's order; none when the app ships no such asset. */
    public static List<Country> loadDataFromJson(Context context) {
        String json;
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            Log.w("CountryPicker", "no assets/" + ASSET + ", the list is empty");
            return Collections.emptyList();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + ASSET, e);
        }
        try {
            JSONArray array = new JSONArray(json);
            List<Country> countries = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                countries.add(new Country(o.getString("name"), o.optString("code"), o.getString("dial_code")));
            }
            return countries;
        } catch (JSONException e) {
            throw new IllegalStateException("bad assets/" + ASSET, e);
        }
    }

    /** The countries grouped by the first letter of their name, letters in order. */
    public static Map<String, List<Country>> mapList(List<Country> countries) {
        Map<String, List<Country>> map = new TreeMap<>();
        for (Country country : countries) {
            String name = country.getName();
            String letter = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            List<Country> group = map.get(letter);
            if (group == null) {
                group = new ArrayList<>();
                map.put(letter, group);
            }
            group.add(country);
        }
        return map;
    }
}
