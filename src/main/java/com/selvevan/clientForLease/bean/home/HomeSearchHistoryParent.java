/*
 * Wraps a list of HomeSearchHistory entries in one serializable object; the list starts empty, but
 * setHistoryList stores whatever it is given, including null.
 */
package com.selvevan.clientForLease.bean.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSearchHistoryParent implements Serializable {

    List<HomeSearchHistory> historyList = new ArrayList<>();

    public List<HomeSearchHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<HomeSearchHistory> historyList) {
        this.historyList = historyList;
    }
}
