package app.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * String building and logging helpers.
 */
public class StringUtils {

    /** Concatenates two strings verbatim. */
    public static String concat(String left, String right) {
        // Java string concatenation renders a null argument as "null" rather than throwing.
        return left + right;
    }

    /** Joins three segments together. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the view's description to the builder and returns the result. */
    public static String withViewName(RecyclerView view, StringBuilder builder) {
        // Mutates the caller's builder, so the returned string also includes everything appended
        // to it before this call.
        builder.append(view);
        return builder.toString();
    }

    /** Appends the values to the builder and logs it as an error. */
    public static void logError(StringBuilder builder, int start, String before, int count, String tag) {
        // Appends int, text, int in that order with no separators, so callers put labels in the
        // text argument; logged at error level.
        builder.append(start).append(before).append(count);
        Log.e(tag, builder.toString());
    }

    /**
     * Appends the fragment's toString form; a null fragment is appended as "null".
     */
    public static void logDebug(StringBuilder builder, Fragment marker, String tag) {
        builder.append(marker);
        Log.d(tag, builder.toString());
    }

    /** Convenience wrapper for starting a new log message. */
    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /** Convenience wrapper for the common "s :, start, before" debug line. */
    public static StringBuilder buildDebugMessage(String title, CharSequence text,
            String startLabel, int start, String beforeLabel) {
        return new StringBuilder()
                .append(title)
                .append((Object) text)
                .append(startLabel)
                .append(start)
                .append(beforeLabel);
    }

    /**
     * Mutates the caller's builder, adding the parser's position before the label.
     */
    public static String appendPositionDescription(XmlPullParser parser,
            StringBuilder builder, String label) {
        builder.append(parser.getPositionDescription());
        builder.append(label);
        return builder.toString();
    }

    /**
     * The cursor goes to the length of edit's current text; the shown callers pass edit.getText()
     * as editable, so the index is in range.
     */
    public static void moveCursorToEnd(EditText edit, Editable editable) {
        int textLength = edit.getText().length();
        Selection.setSelection(editable, textLength);
    }

    /** Sets edit's text with watcher detached, so the watcher does not see its own rewrite. */
    public static void setTextUnwatched(EditText edit, TextWatcher watcher, String text) {
        edit.removeTextChangedListener(watcher);
        edit.setText(text);
        edit.addTextChangedListener(watcher);
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
