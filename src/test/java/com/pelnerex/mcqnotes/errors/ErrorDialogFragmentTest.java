/*
 * Shows ErrorDialogFragment with several error types on an MCQActivity host and checks its two
 * message texts. It also checks that updateMessages with an unknown type leaves the texts
 * unchanged, and that showing the dialog after the host has saved its state adds no fragment
 * instead of throwing.
 */
package com.pelnerex.mcqnotes.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelnerex.mcqnotes.activities.MCQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stategkhindi.allstate.R;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogFragmentTest {

    private static ErrorDialogFragment show(FragmentActivity activity, int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type_of_error", type);
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        dialog.setArguments(arguments);
        // A separate tag for each type lets several dialogs coexist on one fragment manager;
        // idling lets the show transaction run, so getView is set.
        dialog.show(activity.getSupportFragmentManager(), "error" + type);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void assertTexts(ErrorDialogFragment dialog, String first, String second) {
        assertEquals(first, ((TextView) dialog.getView().findViewById(R.id.tv_first_error_message)).getText().toString());
        assertEquals(second, ((TextView) dialog.getView().findViewById(R.id.tv_second_error_message)).getText().toString());
    }

    @Test
    public void eachTypeShowsItsTextsAndAnotherTypeKeepsThem() {
        // MCQActivity serves only as a FragmentActivity host; with no title extra, its title is
        // null.
        FragmentActivity activity = Robolectric.buildActivity(MCQActivity.class).setup().get();
        assertTexts(show(activity, 2), "WE ARE DOWNLOADING", "IT MAY TAKE FEW SECONDS");
        ErrorDialogFragment dialog = show(activity, 3);
        assertTexts(dialog, "SERVER ISSUE", "PLEASE MAIL US FOR DATA NOT DOWNLODING....");
        // 7 matches no known type, so the texts from type 3 stay.
        dialog.updateMessages(7);
        assertTexts(dialog, "SERVER ISSUE", "PLEASE MAIL US FOR DATA NOT DOWNLODING....");
        // Type 0 also matches no type and leaves both texts empty.
        assertTexts(show(activity, 0), "", "");
    }

    @Test
    public void showAfterTheStateWasSavedIsLoggedNotThrown() {
        ActivityController<MCQActivity> controller = Robolectric.buildActivity(MCQActivity.class).setup();
        // After saveInstanceState, committing the show would throw IllegalStateException; the
        // fragment is expected to log and skip it, so no fragment ends up under the tag.
        controller.pause().saveInstanceState(new Bundle()).stop();
        show(controller.get(), 1);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("error1"));
    }
}
