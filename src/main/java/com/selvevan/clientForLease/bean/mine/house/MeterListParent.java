/*
 * Wraps a paged reply of meter readings, reached through getData().getRecords(); each row is one
 * volume with its reading date. Both are Strings, so usage between two rows needs both volumes
 * parsed. For example, readings of 120.5 and 100.0 give 20.5.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.util.List;

/** 水电表读数分页回复 */
public class MeterListParent {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * The reading is stored as text, so an empty or malformed value only fails once a
             * caller parses it.
             */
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
    }
}
