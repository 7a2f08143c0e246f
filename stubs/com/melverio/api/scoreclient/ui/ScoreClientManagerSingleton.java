// Stand-in for the score-client library com.melverio.api.scoreclient.ui and its score server,
// which can't be had: only the members that GameApplication calls.
package com.melverio.api.scoreclient.ui;

import android.content.Context;

public class ScoreClientManagerSingleton {

    private static ScoreClientManager _manager;

    /**
     * Gives the same manager on every call.
     */
    public static synchronized ScoreClientManager init(Context context) {
        if (_manager == null) {
            _manager = new ScoreClientManager();
        }
        return _manager;
    }
}
