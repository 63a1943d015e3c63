/*
 * Reply listing the units of a building, each with a display name and a unitId; every field has a
 * getter and a setter.
 */
package com.selvevan.clientForLease.bean.sign_brand;

import java.util.List;

/** Building units reply */
public class BuildingUnitParent {
    private String code;
    private String message;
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

    /**
     * Nested DataBean, separate from the same-named nested type in SignLayoutHoseParent.
     */
    public static class DataBean {
        private String name;
        private String unitId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        /**
         * Returns only the name, so a list or picker that renders items through toString shows the
         * unit name and never the unitId; it returns null when name is unset.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
