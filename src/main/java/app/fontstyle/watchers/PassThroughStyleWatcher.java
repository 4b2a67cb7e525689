package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Watches the bio edit text and writes each typed character back unchanged.
 *
 * @class PassThroughStyleWatcher
 */
public class PassThroughStyleWatcher implements TextWatcher {

    /**
     * Supplies the edit text being rewritten and the activity used for the log line after the try
     * block.
     */
    public final BioEditActivityClass.BioEditTextHolder handler;

    public PassThroughStyleWatcher(final BioEditActivityClass.BioEditTextHolder input) {
        handler = input;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");
        // Only insertions are restyled
        if (count == 0) {
            return;
        }

        try {
            // passThroughPosition is a static field on the activity class, so this stored position
            // is shared by every PassThroughStyleWatcher.
            handler.editText.setSelection(Math.min(BioEditActivityClass.passThroughPosition, s.length()));
            StringBuilder sb = new StringBuilder(s.toString());
            // The last inserted character, also over a selection. Typing after "hi" gives start 2
            // and position 2.
            final int position = start + count - 1;
            sb.setCharAt(position, toPassThroughChar(s.charAt(position)));
            // Detached while setText runs, so the rewrite does not re-enter this watcher
            StringUtils.setTextUnwatched(handler.editText, this, sb.toString());
            BioEditActivityClass.passThroughPosition = position + 1;
            // afterTextChanged of this change runs later and moves the cursor on to the end.
            handler.editText.setSelection(start);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        Log.e("Character : ", "" + handler.activity.toCircledChar(s.charAt(start + count - 1)));
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Get the most recent input text from the user
        final Editable result = handler.editText.getText();
        StringUtils.moveCursorToEnd(handler.editText, result);
    }

    private static char toPassThroughChar(final char c) {
        // Letters, digits and every other character are kept as typed
        return c;
    }
}
