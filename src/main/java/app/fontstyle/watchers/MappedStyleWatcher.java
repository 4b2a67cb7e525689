package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Watches the bio edit text and replaces each typed character through the activity's mapping.
 *
 * @class MappedStyleWatcher
 */
public class MappedStyleWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder handler;

    public MappedStyleWatcher(final BioEditActivityClass.BioEditTextHolder input) {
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
            // mappedPosition is a static field on the activity class, shared by every instance of
            // this watcher.
            handler.editText.setSelection(Math.min(BioEditActivityClass.mappedPosition, s.length()));
            StringBuilder sb = new StringBuilder(s.toString());
            final int position = start + count - 1;
            // setCharAt swaps exactly one char, so the mapped result must be a single char and the
            // text length stays the same.
            sb.setCharAt(position, handler.activity.toCircledChar(s.charAt(position)));
            // Advanced before setText, which runs with this watcher detached.
            BioEditActivityClass.mappedPosition = position + 1;
            StringUtils.setTextUnwatched(handler.editText, this, sb.toString());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // Logged at error level on every insertion, after the try block.
        Log.e("Character : ", "" + handler.activity.toCircledChar(s.charAt(start + count - 1)));
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Get the most recent input text from the user
        final Editable result = handler.editText.getText();
        StringUtils.moveCursorToEnd(handler.editText, result);
    }
}
