/*
 * One district with its name, a hot-area type and the list of business areas under it. The child
 * entries repeat the hotAreaType field, and nothing here keeps the parent and child values in
 * agreement.
 */
package com.selvevan.clientForLease.bean.map.business;

import java.util.List;

/** District */
public class DataBean {
    private List<ChildrenBean> children;
    private String hotAreaType;
    private String name;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public String getHotAreaType() {
        return hotAreaType;
    }

    public void setHotAreaType(String hotAreaType) {
        this.hotAreaType = hotAreaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
