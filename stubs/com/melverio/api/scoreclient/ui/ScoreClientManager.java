// Stand-in for the score-client library com.melverio.api.scoreclient.ui and its score server,
// which can't be had: it keeps the settings that GameApplication gives it.
package com.melverio.api.scoreclient.ui;

public class ScoreClientManager {

    private String[] _modes;

    private int _localScoreListSize;

    private Theme _theme;

    public void setModes(String[] modes) {
        _modes = modes;
    }

    public void setLocalScoreListSize(int size) {
        _localScoreListSize = size;
    }

    public void setTheme(Theme theme) {
        _theme = theme;
    }
}
