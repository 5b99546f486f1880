/*
 * Carries one row's four values between MusicDao and the rest of the app, with plain getters and
 * setters and no logic of its own.
 */
package com.lanratec.fiitii.entity.model;

/**
 * A track row of the local database, mapped by MusicDao to the MUSIC table.
 */
public class Music {
    /**
     * Null until the row is inserted; MusicDao.updateKeyAfterInsert then stores the new row id
     * here.
     */
    private Long id;
    private String name;
    /**
     * An int, stored in the NOT NULL FILE_NAME column.
     */
    private int fileName;
    private long duration;

    public Music() {
    }

    /**
     * MusicDao.readEntity builds rows through this constructor, in column order.
     */
    public Music(Long id, String name, int fileName, long duration) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFileName() {
        return fileName;
    }

    public void setFileName(int fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
