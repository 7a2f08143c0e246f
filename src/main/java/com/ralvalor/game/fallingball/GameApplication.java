/*
 * Sets up the score client singleton when the app process starts, giving it two mode titles, a
 * local score list size of 50 and a theme.
 */
package com.ralvalor.game.fallingball;

import android.app.Application;
import android.graphics.Color;

import com.melverio.api.scoreclient.ui.ScoreClientManager;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.api.scoreclient.ui.Theme;

public class GameApplication extends Application {
    /**
     * The score client receives these titles in this order as its mode list.
     */
    public static final String[] _modeTitles = new String[]{"Advanced","Classic"};

    @Override
    public void onCreate()
    {
         super.onCreate();
        // Runs after super.onCreate so the application is set up before it is handed to the score
        // client.
        ScoreClientManager scManager = ScoreClientManagerSingleton.init(this);
        scManager.setModes(_modeTitles);
        scManager.setLocalScoreListSize(50);

        scManager.setTheme(new Theme(Color.rgb(85,143,253),Color.rgb(85,143,253)));
    }
}
