/*
 * Shows a titled message with either a single neutral button or a positive/negative pair,
 * configured entirely through its argument bundle. The newInstance overloads build the bundle with
 * createArguments, onCreate copies it into fields, and onCreateDialog builds the AlertDialog from
 * those fields. The package-level listeners read the fields back when a button or the back key is
 * used. The hosting activity must implement DialogHost, and the callback is fetched from it on
 * each onResume; events before the first resume find no callback, and the listeners that check for
 * null ignore them.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class SimpleMessageDialogFragment extends SherlockDialogFragment {

    protected String title;
    protected String message;
    protected String neutralButtonText;
    protected String positiveButtonText;
    protected String negativeButtonText;
    protected Dialog dialog;
    protected boolean exitOnClose;
    /**
     * Defaults to true and is not carried in the argument bundle.
     */
    protected boolean transitionOnClose = true;
    protected Tag tag;

    private DialogHost dialogHost;
    protected MessageDialogCallback callback;

    public SimpleMessageDialogFragment() {
    }

    protected static Bundle createArguments(String title, String message, String neutralButtonText, String positiveButtonText,
                                  String negativeButtonText, boolean exitOnClose, Tag tag) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("neutral_button_text", neutralButtonText);
        args.putString("positive_button_text", positiveButtonText);
        args.putString("negative_button_text", negativeButtonText);
        args.putBoolean("exit_on_close", exitOnClose);
        args.putParcelable("dialog_tag", tag);
        return args;
    }

    public static SimpleMessageDialogFragment newInstance(String title, String message, String neutralButtonText, boolean exitOnClose) {
        SimpleMessageDialogFragment dialogFragment = new SimpleMessageDialogFragment();
        // The single-button forms pass no tag, so callbacks from these dialogs receive a null tag.
        Bundle args = createArguments(title, message, neutralButtonText, null, null, exitOnClose, null);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static SimpleMessageDialogFragment newInstance(String title, String message, String neutralButtonText) {
        SimpleMessageDialogFragment dialogFragment = new SimpleMessageDialogFragment();
        Bundle args = createArguments(title, message, neutralButtonText, null, null, false, null);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static SimpleMessageDialogFragment newInstance(String title, String message, String positiveButtonText,
                                                            String negativeButtonText, Tag tag) {
        SimpleMessageDialogFragment dialogFragment = new SimpleMessageDialogFragment();
        // This form never exits the activity; its tag travels through the bundle as a Parcelable.
        Bundle args = createArguments(title, message, null, positiveButtonText, negativeButtonText, false, tag);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            neutralButtonText = bundle.getString("neutral_button_text");
            positiveButtonText = bundle.getString("positive_button_text");
            negativeButtonText = bundle.getString("negative_button_text");
            exitOnClose = bundle.getBoolean("exit_on_close", false);
            tag = bundle.getParcelable("dialog_tag");
        }

        // Missing strings become empty, so the builder always gets a non-null title and message.
        if (title==null) {
            title="";
        }

        if (message==null) {
            message = "";
        }
    }

    public void onResume() {
        super.onResume();
        // Reading the callback on every resume picks up whatever the host currently returns,
        // including after the activity is recreated.
        callback = dialogHost.getDialogCallback();
    }


    public static class Tag implements Parcelable {

        public int id;
        public int actionId;

        public Tag(int id, int actionId) {
            this.id = id;
            this.actionId = actionId;
        }

        /**
         * Reads the two ints in the same order writeToParcel writes them. Changing either order
         * would swap id and actionId after a restore.
         */
        public Tag(Parcel parcel) {
            this.id = parcel.readInt();
            this.actionId = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(actionId);
        }

        /**
         * A Parcelable type needs a static CREATOR for Bundle.getParcelable to rebuild it.
         */
        public static final Creator CREATOR = new TagCreator();

        @Override
        public String toString() {
            return "id: " + id + "; actionId: " + actionId + "; ";
        }
    }

    private DialogInterface.OnClickListener positiveListener = new PositiveClickListener(this);
    private DialogInterface.OnClickListener negativeListener = new NegativeClickListener(this);
    private DialogInterface.OnClickListener neutralListener = new NeutralClickListener(this);
    private DialogInterface.OnKeyListener keyListener = new MessageKeyListener(this);

    public Dialog onCreateDialog(Bundle bundle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message);

        // Neutral text wins: when it is set, any positive or negative text is ignored. For
        // example, newInstance(title, message, "OK") gives one OK button.
        if (neutralButtonText!=null) {
            builder.setNeutralButton(neutralButtonText, neutralListener);
        } else {
            if (positiveButtonText!=null) {
                builder.setPositiveButton(positiveButtonText, positiveListener);
            }
            if (negativeButtonText!=null) {
                builder.setNegativeButton(negativeButtonText, negativeListener);
            }
        }

        dialog = builder.create();
        dialog.setOnKeyListener(keyListener);
        // Outside touches do not close the dialog, so a stray tap cannot dismiss it without going
        // through one of the listeners.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            dialogHost = (DialogHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DialogHostActivityInterface");
        }
    }
}
