/*
 * Headless activity that shows a title-editing dialog for the widget described in its launching
 * intent. onCreate takes the widget id and provider class from the widget object extra, then shows
 * the dialog once. Cancelling just finishes, while a changed title is forwarded as a set_title
 * intent, built by the subclass, to a service.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.velrodor.dialogs.TitleEditCallback;
import com.velrodor.dialogs.TitleEditDialogFragment;
import com.velrodor.timerwidgets.WidgetParcelableObject;

public abstract class TitleActivity extends SherlockFragmentActivity implements TitleEditCallback {
    private int widgetId;
    private String providerClass;
    private FragmentManager fragmentManager;


    protected abstract Intent buildIntent(Context c);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The widget_object extra is required; without it the field reads below throw a
        // NullPointerException.
        WidgetParcelableObject widget = getIntent().getParcelableExtra("widget_object");
        widgetId = widget.widgetId;
        providerClass = widget.providerClass;

        fragmentManager = getSupportFragmentManager();

        // Skipped when the dialog is already attached, as after recreation, so only one copy is
        // ever shown.
        Fragment titleDialog = fragmentManager.findFragmentByTag("title_set_dialog_fragment");
        if (titleDialog == null) {
            TitleEditDialogFragment titleDFrag = TitleEditDialogFragment.newInstance(widget);
            FragmentTransaction fragT = fragmentManager.beginTransaction();
            titleDFrag.show(fragT, "title_set_dialog_fragment");
        }
    }


    @Override
    public void onTitleEditCancelled() {
        finish();
    }


    @Override
    public void onTitleChanged(int widgetId, String titleText) {
        Intent i = buildIntent(getApplicationContext());

        i.setAction("set_title");
        // The id sent here comes from the launching intent, not from the widgetId parameter of
        // this callback.
        i.putExtra("widget_id", this.widgetId);
        i.putExtra("provider_class", providerClass);
        i.putExtra("title_value", titleText);
        startService(i);

        finish();
    }


}
