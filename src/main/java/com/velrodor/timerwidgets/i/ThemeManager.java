package com.velrodor.timerwidgets.i;

import android.content.Context;
import android.util.SparseArray;

public class ThemeManager {

    private static ThemeManager instance;
    protected SparseArray styles = new SparseArray();

    public WidgetTheme getStyle(final int timerType, final Context context) {
        // Themes are cached per timer type. A null from createStyle is stored and rebuilt on every
        // call.
        if (styles.get(timerType) == null)
            styles.put(timerType, createStyle(timerType, context));
        return (WidgetTheme) styles.get(timerType);
    }

    protected WidgetTheme createStyle(final int timerType, final Context context) {
        // Only type 0 has a theme. Every other type returns null.
        WidgetTheme theme = null;
        switch (timerType) {
            case 0:
                theme = new BlackTheme(context);
                break;
        }
        return theme;
    }

    public static ThemeManager getInstance() {
        if (instance == null)
            instance = new ThemeManager();
        return instance;
    }

    private ThemeManager() { }
}
