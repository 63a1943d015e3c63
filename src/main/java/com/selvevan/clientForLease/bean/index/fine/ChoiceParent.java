/*
 * Models a two-level picker source: the reply holds a list of buildings, and each building holds a
 * list of units with ids and names. Both nested types override toString to return only their name.
 * A widget that renders items through toString therefore shows building names at the first level
 * and unit names at the second, straight from these objects, with no adapter in between.
 */
package com.selvevan.clientForLease.bean.index.fine;

import java.util.List;

/** Buildings with their units */
public class ChoiceParent {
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

    public static class DataBean {
        private String blockName;
        /**
         * Null until set, so a building with no units must be handled before the second level is
         * filled.
         */
        private List<ChildrenListBean> childrenList;

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildrenListBean> childrenList) {
            this.childrenList = childrenList;
        }

        /**
         * Returns blockName unchanged, so an unset name yields null rather than an empty string.
         */
        @Override
        public String toString() {
            return blockName;
        }

        public static class ChildrenListBean {
            private String unitId;
            private String unitName;

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            /**
             * Same rule as the building: the unit's display text is its name, null if unset, and
             * unitId never appears in it.
             */
            @Override
            public String toString() {
                return unitName;
            }
        }
    }
}
