/*
 * Paged points-mall reply: data wraps the records list of mall items, so callers reach the items
 * via getData().getRecords().
 */
package com.selvevan.clientForLease.bean.shop.point_mall;

import java.util.List;

/** 积分商城分页回复 */
public class PointsMallParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either level stays null until filled; check both before iterating.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }
}
