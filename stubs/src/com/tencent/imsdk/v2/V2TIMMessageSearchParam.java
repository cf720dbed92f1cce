// Stand-in for the Tencent IM SDK (not served): what a local message search looks for.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM SDK's search param also has searchTimePosition, the time the period counts back from, and
 * a keyword match type; this one has neither.
 */
public class V2TIMMessageSearchParam {
    private String conversationID;
    private List<String> keywordList = new ArrayList<>();
    private List<Integer> messageTypeList = new ArrayList<>();
    private int searchCount = 10;
    /** Only messages from the last this-many seconds match; 0 means no limit. */
    private long searchTimePeriod;
    private String searchCursor = "";

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public List<Integer> getMessageTypeList() {
        return messageTypeList;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public long getSearchTimePeriod() {
        return searchTimePeriod;
    }

    public void setSearchTimePeriod(long searchTimePeriod) {
        this.searchTimePeriod = searchTimePeriod;
    }

    public String getSearchCursor() {
        return searchCursor;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }
}
