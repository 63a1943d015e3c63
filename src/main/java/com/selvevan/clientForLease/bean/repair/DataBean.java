/*
 * A house entry with an id, path, work name and work number, all strings.
 */
package com.selvevan.clientForLease.bean.repair;

/** 可报修的房屋 */
public class DataBean {
    private String id;
    private String path;
    private String workName;
    private String workNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * Returns the path alone, so a view rendering the object via toString shows the path. It
     * returns null if the path was never set.
     */
    @Override
    public String toString() {
        return path;
    }
}
