/*
 * Callbacks a player reports to: track change, start, pause, progress and buffering percentage.
 */
package com.lanratec.fiitii.service;

import com.lanratec.fiitii.entity.model.MusicListModel;

public interface OnPlayerEventListener {

    void onChange(MusicListModel music);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onBufferingUpdate(int percent);

}
