/*
 * Reply listing the houses on a floor, each with an id, amount, path and pushTag, held in a
 * serializable nested DataBean with getters and setters.
 */
package com.selvevan.clientForLease.bean.sign_brand;

import java.io.Serializable;
import java.util.List;

/** Houses of a floor */
public class SignLayoutHoseParent {
    private String code;
    private String message;
    /**
     * The list items implement Serializable; this wrapper class does not.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Keep this value fixed; changing it breaks reading back instances serialized earlier.
         */
        private static final long serialVersionUID = 1006037115704767323L;

        private String id;
        /**
         * Amount is a string, null when unset, so it must be parsed before use in arithmetic.
         */
        private String amount;
        private String path;
        private String pushTag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPushTag() {
            return pushTag;
        }

        public void setPushTag(String pushTag) {
            this.pushTag = pushTag;
        }
    }
}
