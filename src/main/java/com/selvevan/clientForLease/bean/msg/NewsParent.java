/*
 * Paged message reply: a code, a message and a data object whose records each hold an id, title,
 * content, sent time and read status. Each record also holds a details key with its display name.
 * Apart from readStatus the type exposes only getters, so its values come from code that writes
 * fields directly.
 */
package com.selvevan.clientForLease.bean.msg;

import java.io.Serializable;
import java.util.List;

/** 消息分页回复 */
public class NewsParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {
            private static final long serialVersionUID = 4884790825723675899L;

            private String id;
            private String title;
            private String content;
            private String sentTime;
            private String readStatus;
            /**
             * detailsKey and detailsKeyName are separate strings, and nothing here keeps them
             * consistent.
             */
            private String detailsKey;
            private String detailsKeyName;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSentTime() {
                return sentTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            /**
             * The only setter, so readStatus is the one field other code can change through a
             * method after a record is filled.
             */
            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public String getDetailsKey() {
                return detailsKey;
            }

            public String getDetailsKeyName() {
                return detailsKeyName;
            }
        }
    }
}
