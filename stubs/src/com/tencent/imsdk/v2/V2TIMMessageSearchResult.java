// Stand-in for the Tencent IM SDK (not served): one page of message search results.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResult {
    private final int totalCount;
    private final List<V2TIMMessageSearchResultItem> messageSearchResultItems;
    private final String searchCursor;

    V2TIMMessageSearchResult(int totalCount, List<V2TIMMessageSearchResultItem> items, String searchCursor) {
        this.totalCount = totalCount;
        this.messageSearchResultItems = items;
        this.searchCursor = searchCursor;
    }

    /** Matching messages when one conversation was searched, matching conversations otherwise. */
    public int getTotalCount() {
        return totalCount;
    }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() {
        return messageSearchResultItems;
    }

    /** Where the next page starts; it comes back unchanged once there is nothing more. */
    public String getSearchCursor() {
        return searchCursor;
    }
}
