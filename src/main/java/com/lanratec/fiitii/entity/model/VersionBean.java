/*
 * Serializable description of an Android app release: a version string, update notes in two
 * languages and an APK URL, each with a getter and setter.
 */
package com.lanratec.fiitii.entity.model;

import java.io.Serializable;

public class VersionBean implements Serializable {
    /**
     * Stored as a String, so any comparison with an installed version happens outside this class.
     */
    private String androidVersion;
     /**
      * The Cn and En notes are kept apart, and choosing one is up to the caller.
      */
     private String updateContentCn;
     private String updateContentEn;
     private String apkUrl;

    public void setAndroidVersion(String androidVersion){
         this.androidVersion = androidVersion;
    }
    public String getAndroidVersion(){
        return this.androidVersion;
    }
    public void setUpdateContentCn(String updateContentCn){
         this.updateContentCn = updateContentCn;
    }
    public String getUpdateContentCn(){
        return this.updateContentCn;
    }
    public void setUpdateContentEn(String updateContentEn){
         this.updateContentEn = updateContentEn;
    }
    public String getUpdateContentEn(){
        return this.updateContentEn;
    }
    public void setApkUrl(String apkUrl){
         this.apkUrl = apkUrl;
    }
    public String getApkUrl(){
        return this.apkUrl;
    }

}
