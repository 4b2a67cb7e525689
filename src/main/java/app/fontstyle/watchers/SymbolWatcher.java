/*
 * Converts the last character of each insertion into the holder's EditText to a symbol value
 * chosen by a switch, then writes the whole text back. onTextChanged works only when count is
 * nonzero: it caps the cursor at the static BioEditActivityClass.symbolPosition, rewrites the
 * character at start + count - 1, stores start + count back there and passes the string to
 * StringUtils.setTextUnwatched. afterTextChanged then calls StringUtils.moveCursorToEnd with the
 * field's current text. The static position is shared by every instance of this watcher.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

/**
 * Replaces each typed letter in the bio text with a symbol character.
 */
public class SymbolWatcher implements TextWatcher {
	/**
	 * Set once by the constructor; holder.editText is both read and rewritten.
	 */
	public final BioEditTextHolder holder;

	public SymbolWatcher(BioEditTextHolder holder) {
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence originalText, int start, int before,
			int count) {
		// Reports every callback, deletions included, since it runs before the count check.
		StringUtils.logError(StringUtils.buildDebugMessage("s :", originalText,
				", start : ", start, ", before : "), before, ", count", count,
				"OnTextChanged");

		// count is the length of the inserted run at start; 0 means a pure deletion, which needs
		// no conversion.
		if (count != 0) {
			try {
				// The stored position may exceed the text length once characters are deleted, so
				// it is capped: stored 12 with 8 characters places the cursor at 8.
				holder.editText.setSelection(Math.min(BioEditActivityClass.symbolPosition, originalText.length()));

				StringBuilder text = new StringBuilder(originalText.toString());
				// Declared final and given its value exactly once, from test after the switch,
				// because test is reassigned inside the cases.
				final int temp_char;

                // Index start + count - 1 is the last inserted character; pasting "hi" at start 0
                // gives count 2, so only the 'i' at index 1 is converted.
                int test = originalText.charAt(start + count - 1);
                // Capital and small forms have separate cases with identical values, so changing
                // one letter's symbol means editing both cases; unlisted characters keep their
                // value.
                switch (test){

                    case 'a':

                        test = 0xa34f;
                        break;
                    case 'A':

                        test = 0xa34f;
                        break;

                    case 'b':

                        test = 0x266d;
                        break;

                    case 'B':

                        test = 0x266d;
                        break;
                    case 'c':

                        test = 0x263e;
                        break;
                    case 'C':

                        test = 0x263e;
                        break;

                    case 'd':

                        test = 0x25d7;
                        break;
                    case 'D':

                        test = 0x25d7;
                        break;
                    case 'e':

                        test = 0x20ac;
                        break;
                    case 'E':

                        test = 0x20ac;
                        break;
                    case 'f':

                        test = 0x03dc;
                        break;
                    case 'F':

                        test = 0x03dc;
                        break;
                    case 'g':

                        test = 0x2761;
                        break;
                    case 'G':

                        test = 0x2761;
                        break;

                    case 'h':

                        test = 0x2644;
                        break;
                    case 'H':

                        test = 0x2644;
                        break;

                    case 'i':

                        test = 0x2657;
                        break;
                    case 'I':

                        test = 0x2657;
                        break;
                    case 'j':

                        test = 0x266a;
                        break;
                    case 'J':

                        test = 0x266a;
                        break;

                    case 'k':

                        test = 0x03f0;
                        break;
                    case 'K':

                        test = 0x03f0;
                        break;
                    case 'l':

                        test = 0x21b3;
                        break;
                    case 'L':

                        test = 0x21b3;
                        break;
                    case 'm':

                        test = 0x2654;
                        break;
                    case 'M':

                        test = 0x2654;
                        break;

                    case 'n':

                        test = 0x266b;
                        break;
                    case 'N':

                        test = 0x266b;
                        break;

                    case 'o':
                        test = 0x2299;
                        break;
                    case 'O':
                        test = 0x2299;
                        break;

                    // 'p' gives 0x03c1, the same value FancyLetterWatcher assigns to 'p', so both
                    // styles produce the same character for it.
                    case 'p':
                        test = 0x03c1;
                        break;
                    case 'P':
                        test = 0x03c1;
                        break;

                    case 'q':

                        test = 0x262d;
                        break;

                    case 'Q':
                        test = 0x262d;
                        break;
                    case 'r':
                        test = 0x2608;
                        break;
                    case 'R':
                        test = 0x2608;
                        break;

                    case 's':
                        test = 0x24e2;
                        break;
                    case 'S':
                        test = 0x24e2;
                        break;

                    case 't':
                        test = 0x2602;
                        break;
                    case 'T':
                        test = 0x2602;
                        break;

                    case 'u':
                        test = 0x260b;
                        break;
                    case 'U':
                        test = 0x260b;
                        break;
                    case 'v':
                        test = 0x2713;
                        break;

                    case 'V':
                        test = 0x2713;
                        break;
                    case 'w':
                        test = 0x03c9;
                        break;

                    case 'W':
                        test = 0x03c9;
                        break;
                    case 'x':
                        test = 0x2318;
                        break;

                    case 'X':
                        test = 0x2318;
                        break;
                    case 'y':
                        test = 0x263f;
                        break;
                    case 'Y':
                        test = 0x263f;
                        break;

                    case 'z':
                        test = 0x2621;
                        break;
                    case 'Z':
                        test = 0x2621;
                        break;
                }
                // Every value in the table is below 0x10000 and none equals a plain letter code,
                // so each ASCII letter typed is replaced and the length is unchanged.
                temp_char = test;

				// Typing 'a' after 2 characters gives start 2 and count 1, so index 2 becomes
				// (char) 0xa34f and the static below is set to 3.
				text.setCharAt(start + count - 1, (char) temp_char);
				// The next callback clamps the cursor to this index, just past the converted
				// character.
				BioEditActivityClass.symbolPosition = (start + count);
				String str = text.toString();
				// Replaces the field's entire text with the rebuilt string via the helper, passing
				// this watcher along.
				StringUtils.setTextUnwatched(holder.editText, this, str);
			}catch (Exception ex){
                // Any exception above is printed and swallowed, so typing continues and the
                // character may remain unconverted.
                ex.printStackTrace();
            }

		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, including deletions onTextChanged ignored, and reads the text
		// from the field rather than using s.
		Editable spanText = holder.editText.getText();
		StringUtils.moveCursorToEnd(holder.editText, spanText);

	}

}
