/*
 * Carries two parallel groups of strings, hfgf and hfgj, each as a value, a version, a beta value
 * and a beta version, plus a string list kept only for hfgj. Every method is a plain getter or
 * setter, so nothing checks, converts or links one field to another.
 */
package com.selvevan.clientForLease.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownLoadApkParent implements Serializable {


    /**
     * Fixed so serialized copies still load after recompiling, as long as later field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 3617243913751716538L;

    private String hfgf;
    private String hfgfVersion;
    private String hfgfBeta;
    private String hfgfBetaVersion;

    private String hfgj;
    private String hfgjVersion;
    private String hfgjBeta;
    private String hfgjBetaVersion;

    /**
     * Starts as an empty ArrayList, so the getter returns non-null unless a caller has set null.
     */
    private List<String> hfgjUpdateContent=new ArrayList<>();

    public String getHfgj() {
        return hfgj;
    }

    public void setHfgj(String hfgj) {
        this.hfgj = hfgj;
    }

    public String getHfgjVersion() {
        return hfgjVersion;
    }

    public void setHfgjVersion(String hfgjVersion) {
        this.hfgjVersion = hfgjVersion;
    }

    public String getHfgjBeta() {
        return hfgjBeta;
    }

    public void setHfgjBeta(String hfgjBeta) {
        this.hfgjBeta = hfgjBeta;
    }

    public String getHfgjBetaVersion() {
        return hfgjBetaVersion;
    }

    public void setHfgjBetaVersion(String hfgjBetaVersion) {
        this.hfgjBetaVersion = hfgjBetaVersion;
    }

    public String getHfgf() {
        return hfgf;
    }

    public void setHfgf(String hfgf) {
        this.hfgf = hfgf;
    }

    public String getHfgfVersion() {
        return hfgfVersion;
    }

    public void setHfgfVersion(String hfgfVersion) {
        this.hfgfVersion = hfgfVersion;
    }

    public String getHfgfBeta() {
        return hfgfBeta;
    }

    public void setHfgfBeta(String hfgfBeta) {
        this.hfgfBeta = hfgfBeta;
    }

    public String getHfgfBetaVersion() {
        return hfgfBetaVersion;
    }

    public void setHfgfBetaVersion(String hfgfBetaVersion) {
        this.hfgfBetaVersion = hfgfBetaVersion;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this object.
     */
    public List<String> getHfgjUpdateContent() {
        return hfgjUpdateContent;
    }

    /**
     * Keeps the given reference as is; passing null replaces the default empty list.
     */
    public void setHfgjUpdateContent(List<String> hfgjUpdateContent) {
        this.hfgjUpdateContent = hfgjUpdateContent;
    }
}
