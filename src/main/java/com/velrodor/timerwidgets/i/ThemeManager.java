package com.velrodor.timerwidgets.i;

import android.content.Context;
import android.util.SparseArray;

public class ThemeManager {

    private static ThemeManager instance;
    protected SparseArray styles = new SparseArray();

    public WidgetTheme getStyle(final int themeIndex, final Context context) {
        // Themes are cached per theme index. A null from createStyle is stored and rebuilt on every
        // call.
        if (styles.get(themeIndex) == null)
            styles.put(themeIndex, createStyle(themeIndex, context));
        return (WidgetTheme) styles.get(themeIndex);
    }

    protected WidgetTheme createStyle(final int themeIndex, final Context context) {
        // Only index 0 has a theme. Every other index returns null.
        WidgetTheme theme = null;
        switch (themeIndex) {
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
