/*
 * Reply wrapper holding only a data object, with no code or message field.
 */
package com.selvevan.clientForLease.bean.map;

/** Map counts reply */
public class MapBeanParent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
