/*
 * One option type serves several filter and picker uses: it carries an id and name plus optional
 * ranges for amount, area and floor, sort keys, a status and an image resource id. Each
 * constructor fills only the fields its use needs and leaves the rest null, or zero for imgId, so
 * readers must check for null before using any range bound.
 */
package com.selvevan.clientForLease.bean.map.label;

import java.io.Serializable;

/** Filter or wheel option */
public class LabelBean implements Serializable {
    private static final long serialVersionUID = -6769420283634835479L;

    private String id;
    /**
     * Amount and area sort keys are plain text, and no set of allowed values is checked here.
     */
    private String amountSort;
    private String areaSort;
    /**
     * Bounds come as start and end text pairs for amount and area, and as min and max for floor.
     * None are compared, so a start above its end is kept as given.
     */
    private String endAmount;
    private String endArea;
    private String floorMax;
    private String floorMin;
    /**
     * Primitive int, so it reads 0 when never set; none of the constructors assign it.
     */
    private int imgId;
    private String name;
    private String startAmount;
    private String startArea;
    private String status;

    /**
     * Leaves every field unset, to be filled through setters.
     */
    public LabelBean() {
    }

    // wheel options: key, display name, extra (callers pass "")
    public LabelBean(String id, String name, String status) {
        // All range, sort and floor fields stay null with this constructor.
        this.id = id;
        this.name = name;
        this.status = status;
    }

    // filter tags, see ToolsUtils: rent style (status), area range, floor range
    public LabelBean(String id, String name, String startArea, String endArea, String status, String floorMin, String floorMax) {
        // Parameter order differs from field order: startArea and endArea come before status, then
        // floorMin before floorMax. Swapping two adjacent String arguments still compiles. Amount
        // and sort fields stay null.
        this.id = id;
        this.name = name;
        this.startArea = startArea;
        this.endArea = endArea;
        this.status = status;
        this.floorMin = floorMin;
        this.floorMax = floorMax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmountSort() {
        return amountSort;
    }

    public void setAmountSort(String amountSort) {
        this.amountSort = amountSort;
    }

    public String getAreaSort() {
        return areaSort;
    }

    public void setAreaSort(String areaSort) {
        this.areaSort = areaSort;
    }

    public String getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(String endAmount) {
        this.endAmount = endAmount;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getFloorMax() {
        return floorMax;
    }

    public void setFloorMax(String floorMax) {
        this.floorMax = floorMax;
    }

    public String getFloorMin() {
        return floorMin;
    }

    public void setFloorMin(String floorMin) {
        this.floorMin = floorMin;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(String startAmount) {
        this.startAmount = startAmount;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // WheelPicker shows toString()
    @Override
    public String toString() {
        // Returns name unchanged, so an option built with the no-argument constructor and never
        // named yields null.
        return name;
    }
}
