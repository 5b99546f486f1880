/*
 * Carries an UploadBean payload alongside the BaseData fields; it is null until setData assigns
 * one.
 */
package com.lanratec.fiitii.entity.model;

public class UploadData extends BaseData {

    private UploadBean data;

    public UploadBean getData() {
        return data;
    }

    public void setData(UploadBean data) {
        this.data = data;
    }
}
