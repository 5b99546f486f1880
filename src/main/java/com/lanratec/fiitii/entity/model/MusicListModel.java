package com.lanratec.fiitii.entity.model;

/**
 * One bundled track: its title, its raw resource id (R.raw.*), its length in ms and whether a
 * list screen marks it as the one playing.
 */
public class MusicListModel {
    public String name;
    public int fileName;
    public long duration;
    public boolean playing;

    public String getName() {
        return name;
    }

    public int getFileName() {
        return fileName;
    }

    public long getDuration() {
        return duration;
    }
}
