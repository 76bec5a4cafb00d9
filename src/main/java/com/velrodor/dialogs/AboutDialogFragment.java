/*
 * Builds the about dialog: it inflates a layout, fills its message view with a formatted info
 * string whose links can be tapped, and wraps it in an AlertDialog with a single button. That
 * button's listener is a static nested class that keeps a reference to the fragment and calls
 * dismiss on it.
 */
package com.velrodor.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.timing.TimerUtils;

public class AboutDialogFragment extends DialogFragment {

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog builder attaches the view itself
        // through setView.
        View dialogLayout = inflater.inflate(LayoutResources.dialog_about, null);

        TextView emailText = (TextView)dialogLayout.findViewById(IdResources.message_about);
        SpannableString emailLink = new SpannableString(
               String.format(getString(StringResourceIds.dialog_info_message), TimerUtils.getAppInfo(getActivity())));
        // Linkify.ALL scans the formatted text for web addresses, email addresses, phone numbers
        // and map addresses, and adds a clickable span for each match.
        Linkify.addLinks(emailLink, Linkify.ALL);
        emailText.setText(emailLink);
        // Without LinkMovementMethod the spans would still render, but taps on them would not open
        // anything.
        emailText.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
            .setTitle(getString(StringResourceIds.dialog_info_title))
            .setView(dialogLayout)
            .setPositiveButton(getString(StringResourceIds.dialog_info_neutral_button), new DismissClickListener(this));
        return builder.create();
    }

    private static class DismissClickListener implements DialogInterface.OnClickListener {

        private final AboutDialogFragment fragment;

        private DismissClickListener(AboutDialogFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            fragment.dismiss();
        }
    }
}
