/*
 * Wraps a reply whose data array lists entries, each with a type and a url. It has no code or
 * message fields, unlike the other reply holders.
 */
package com.selvevan.clientForLease.bean;

import java.util.List;

/** 找房方式 choices: data is a list of {url, type} */
public class HousingTypeChoice {
    /**
     * Stays null if never set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
