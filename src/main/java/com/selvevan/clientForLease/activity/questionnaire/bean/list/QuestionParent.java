/*
 * Top-level reply for loading a questionnaire. It holds a code and message, plus a data block with
 * the question list and the questionnaire's pictures and integral value. The nested DataBean and
 * QuestionnaireBean are static, so a JSON mapper can build them without an outer QuestionParent
 * instance.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.list;

import java.util.List;

/** Questionnaire reply */
public class QuestionParent {
    /**
     * Kept as text, so callers must compare it as a string, not as a number.
     */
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
        /**
         * Uses the list-package ProblemListBean, which carries the display fields and itemType.
         */
        private List<ProblemListBean> problemList;
        private QuestionnaireBean questionnaire;

        public List<ProblemListBean> getProblemList() {
            return problemList;
        }

        public void setProblemList(List<ProblemListBean> problemList) {
            this.problemList = problemList;
        }

        public QuestionnaireBean getQuestionnaire() {
            return questionnaire;
        }

        public void setQuestionnaire(QuestionnaireBean questionnaire) {
            this.questionnaire = questionnaire;
        }
    }

    public static class QuestionnaireBean {
        private String backgroundPic;
        private String bottomPic;
        /**
         * Held as received text; nothing here converts it to a number.
         */
        private String integral;
        private String topPic;

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public String getBottomPic() {
            return bottomPic;
        }

        public void setBottomPic(String bottomPic) {
            this.bottomPic = bottomPic;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getTopPic() {
            return topPic;
        }

        public void setTopPic(String topPic) {
            this.topPic = topPic;
        }
    }
}
