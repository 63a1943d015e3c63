/*
 * Holds the body of a paged keyword house search: page number and size, a pathKey string and one
 * association item. The nested bean repeats the id, houseCount, referId, regionName and type
 * fields of the search.brand DataBean with the same names and types, so an association item from a
 * search reply can be copied into the request field by field.
 */
package com.selvevan.clientForLease.bean.home;

/** Request body of the keyword house search */
public class HomeSearchParent {
    /**
     * current and size are ints, so a request whose setters were never called holds 0 for both
     * rather than null.
     */
    private int current;
    private HouseSearchAssociationVoBean houseSearchAssociationVo;
    private String pathKey;
    private int size;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public HouseSearchAssociationVoBean getHouseSearchAssociationVo() {
        return houseSearchAssociationVo;
    }

    public void setHouseSearchAssociationVo(HouseSearchAssociationVoBean houseSearchAssociationVo) {
        this.houseSearchAssociationVo = houseSearchAssociationVo;
    }

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Subset of the association item fields; all are strings, houseCount included.
     */
    public static class HouseSearchAssociationVoBean {
        private String id;
        private String houseCount;
        private String referId;
        private String regionName;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseCount() {
            return houseCount;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }

        public String getReferId() {
            return referId;
        }

        public void setReferId(String referId) {
            this.referId = referId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
