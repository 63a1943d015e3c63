/*
 * One meter reading: the volume and the date it was read, both kept as strings with no parsing.
 * Its fixed version id lets a reading be written and read back across builds whose fields are
 * compatible.
 */
package com.selvevan.clientForLease.bean.mine.power;

import java.io.Serializable;

/** 一次读数 */
public class VolumeListBean implements Serializable {
    private static final long serialVersionUID = -5279636432638678489L;

    private String volume;
    private String readVolumeDate;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getReadVolumeDate() {
        return readVolumeDate;
    }

    public void setReadVolumeDate(String readVolumeDate) {
        this.readVolumeDate = readVolumeDate;
    }
}
