// Stand-in for the score-client library com.melverio.api.scoreclient.ui, which can't be had:
// the two colours of its screens.
package com.melverio.api.scoreclient.ui;

public class Theme {

    private int _primaryColor;

    private int _secondaryColor;

    public Theme(int primaryColor, int secondaryColor) {
        _primaryColor = primaryColor;
        _secondaryColor = secondaryColor;
    }
}
