// Stand-in for the AppLog analytics SDK (not served): a purchase is kept as an AppLog event.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", contentType)
                    .put("content_name", contentName)
                    .put("content_id", contentId)
                    .put("content_num", contentNumber)
                    .put("payment_channel", paymentChannel)
                    .put("currency", currency)
                    .put("is_success", isSuccess)
                    .put("currency_amount", currencyAmount);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AppLog.onEventV3("purchase", params);
    }
}
