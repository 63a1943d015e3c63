/*
 * Holds one region's name and its store list; getters return the stored references unchanged, so
 * unset fields read as null.
 */
package com.selvevan.clientForLease.bean.store.list;

import java.util.List;

/** 一个区域：区域名和其下门店 */
public class DataBean {
    private String name;
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }
}
