/*
 * Serializable holder of a ranking level and a list of map count entries; the list starts empty
 * rather than null.
 */
package com.selvevan.clientForLease.bean.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataBean implements Serializable {
    private static final long serialVersionUID = -2280742465421189564L;
    private String rankingLevel;
    private List<MapCountsBean> mapCounts = new ArrayList<>();

    public String getRankingLevel() {
        return rankingLevel;
    }

    public void setRankingLevel(String rankingLevel) {
        this.rankingLevel = rankingLevel;
    }

    public List<MapCountsBean> getMapCounts() {
        return mapCounts;
    }

    /**
     * Keeps the caller's reference as given, so null here makes getMapCounts return null.
     */
    public void setMapCounts(List<MapCountsBean> mapCounts) {
        this.mapCounts = mapCounts;
    }
}
