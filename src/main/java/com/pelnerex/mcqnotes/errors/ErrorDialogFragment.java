/*
 * Shows an error dialog whose two text views carry a title and a message chosen by the integer
 * argument "type_of_error". onCreateView inflates the layout and reads that argument. It then
 * calls bindViews, which finds the views and calls updateMessages, so the argument must be set
 * before the fragment is shown. show adds the fragment with a plain transaction and logs an
 * IllegalStateException instead of throwing it. dismiss clears MainActivity.errorDialogShown
 * before closing.
 */
package com.pelnerex.mcqnotes.errors;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnerex.mcqnotes.activities.MainActivity;

import stategkhindi.allstate.R;

public class ErrorDialogFragment extends DialogFragment {


    private TextView firstMessageView;
    private TextView secondMessageView;
    private View rootView;
    private int errorType = 0;
    /**
     * Because these start empty, a type other than 1, 2 or 3 leaves both views blank on first
     * display.
     */
    private String titleText = "";
    private String messageText ="";

    private void bindViews(){
        firstMessageView = rootView.findViewById(R.id.tv_first_error_message);
        secondMessageView = rootView.findViewById(R.id.tv_second_error_message);
        // updateMessages writes to both text views, so it may only run after they are found here.
        updateMessages(errorType);
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the dialog closes, so it no longer reads true once this
        // dialog is gone.
        MainActivity.errorDialogShown=false;
        super.dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_issue, container, false);
        requireActivity().setTitle("Sample");

        errorType = getArguments().getInt("type_of_error");

        bindViews();

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // A plain commit throws IllegalStateException once the host state is saved. That case
            // is caught and logged, and the dialog does not appear.
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    /**
     * Each known type sets both strings. An unknown type keeps the previous texts, so calling with
     * 5 after 1 still shows the no-internet texts.
     */
    public void updateMessages(int type){

            //1 - NO INTERNET MESSAGE
            //2 - DOWNLOADING
            //3 - MAIL US

            if (type == 1) {
                titleText = "NO INTERNET CONNECTION";
                messageText = "CHECK YOUR INTERNET CONNECTION \n AND TRY AGAIN";
            }


            if(type ==2){
                titleText = "WE ARE DOWNLOADING";
                messageText ="IT MAY TAKE FEW SECONDS";
            }


            if (type == 3) {
                titleText = "SERVER ISSUE";
                messageText ="PLEASE MAIL US FOR DATA NOT DOWNLODING....";
            }

        firstMessageView.setText(titleText);
            secondMessageView.setText(messageText);

    }


}
