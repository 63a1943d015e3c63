/*
 * Holds one moving order as flat values: who asked for it, when it was booked and handled, the
 * addresses and floors at both ends, carton and service choices, a reason and a status. Everything
 * except the service flag is text, so times, floors and counts must be parsed by callers before
 * any comparison or arithmetic. The class only stores values and enforces no rule between them;
 * for example, a handle time earlier than the appointment time is kept as given.
 */
package com.selvevan.clientForLease.bean.house_moving;

import java.io.Serializable;

/** Moving (搬家) order */
public class RecordsBean implements Serializable {
    /**
     * A fixed stream id lets a serialized order be read back as long as the field set stays
     * compatible; changing it breaks reading older serialized copies.
     */
    private static final long serialVersionUID = -2629885010067512376L;

    private String appointmentTime;
    private String carton;
    private String customerId;
    private String customerName;
    private String handleTime;
    private String mobile;
    /**
     * Move-in and move-out values come as address and floor pairs, and nothing ties the two halves
     * of a pair together or validates them.
     */
    private String moveInAddress;
    private String moveInFloor;
    private String moveOutAddress;
    private String moveOutFloor;
    /**
     * Primitive boolean, so it reads false when never set, unlike the text fields, which stay
     * null.
     */
    private boolean moveService;
    private String reason;
    private String status;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoveInAddress() {
        return moveInAddress;
    }

    public void setMoveInAddress(String moveInAddress) {
        this.moveInAddress = moveInAddress;
    }

    public String getMoveInFloor() {
        return moveInFloor;
    }

    public void setMoveInFloor(String moveInFloor) {
        this.moveInFloor = moveInFloor;
    }

    public String getMoveOutAddress() {
        return moveOutAddress;
    }

    public void setMoveOutAddress(String moveOutAddress) {
        this.moveOutAddress = moveOutAddress;
    }

    public String getMoveOutFloor() {
        return moveOutFloor;
    }

    public void setMoveOutFloor(String moveOutFloor) {
        this.moveOutFloor = moveOutFloor;
    }

    public boolean isMoveService() {
        return moveService;
    }

    public void setMoveService(boolean moveService) {
        this.moveService = moveService;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
