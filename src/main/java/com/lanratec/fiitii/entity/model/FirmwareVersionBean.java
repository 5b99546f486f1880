/*
 * Serializable record of a firmware release: a version string, a file reference and descriptions
 * in two languages, each with a plain getter and setter.
 */
package com.lanratec.fiitii.entity.model;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write the whole object.
 */
public class FirmwareVersionBean implements Serializable {
    private String firmwareVersion;
    private String firmwareFile;
    /**
     * The Cn and En descriptions are stored separately, and choosing one is left to the caller.
     */
    private String descriptionCn;
    private String descriptionEn;
    public void setFirmwareVersion(String firmwareVersion){
         this.firmwareVersion = firmwareVersion;
    }
    public String getFirmwareVersion(){
        return this.firmwareVersion;
    }
    public void setFirmwareFile(String firmwareFile){
         this.firmwareFile = firmwareFile;
    }
    public String getFirmwareFile(){
        return this.firmwareFile;
    }
    public void setDescriptionCn(String descriptionCn){
         this.descriptionCn = descriptionCn;
    }
    public String getDescriptionCn(){
        return this.descriptionCn;
    }
    public void setDescriptionEn(String descriptionEn){
         this.descriptionEn = descriptionEn;
    }
    public String getDescriptionEn(){
        return this.descriptionEn;
    }

}
