/*
 * Reply wrapper for education details: a code and a message plus a nested DataBean. The DataBean
 * holds the education level, university name, admission and graduation years and education type,
 * all as strings.
 */
package com.selvevan.clientForLease.bean.mine.user_info;

/** 学历信息回复 */
public class EducationParent {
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

    /**
     * Inside EducationParent this nested DataBean shadows the package-level user_info DataBean.
     * The data field here is therefore always this education type, not the qualification one.
     */
    public static class DataBean {
        private String education;
        private String universityName;
        /**
         * Years are strings, and nothing checks that admission comes before graduation.
         */
        private String admissionYears;
        private String graduationYears;
        /**
         * educationType is separate from education, and the two are set independently.
         */
        private String educationType;

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public String getAdmissionYears() {
            return admissionYears;
        }

        public void setAdmissionYears(String admissionYears) {
            this.admissionYears = admissionYears;
        }

        public String getGraduationYears() {
            return graduationYears;
        }

        public void setGraduationYears(String graduationYears) {
            this.graduationYears = graduationYears;
        }

        public String getEducationType() {
            return educationType;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }
    }
}
