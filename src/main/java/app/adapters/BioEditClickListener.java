/*
 * Each tap records the new selection in the adapter and asks the RecyclerView to redraw both the
 * old and the new cell. It then replaces the single style watcher on the holder's edit field. The
 * holder's watcher field always names the watcher attached by the last tap, which lets the next
 * tap remove exactly that one.
 */
package app.adapters;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solmerel.fontstyletext.activity.BioEditActivityClass;

import app.fontstyle.watchers.SymbolWatcher;
import app.fontstyle.watchers.LatinStyleWatcher;
import app.fontstyle.watchers.ReverseStyleWatcher;
import app.fontstyle.watchers.AccentTextWatcher;
import app.fontstyle.watchers.DiacriticWatcher;
import app.fontstyle.watchers.PassThroughStyleWatcher;
import app.fontstyle.watchers.CjkTextWatcher;
import app.fontstyle.watchers.CherokeeWatcher;
import app.fontstyle.watchers.FancyLetterWatcher;
import app.fontstyle.watchers.SymbolStyleWatcher;
import app.fontstyle.watchers.MappedStyleWatcher;
import app.fontstyle.watchers.LookalikeWatcher;
import app.fontstyle.watchers.ExtendedLatinWatcher;
import app.fontstyle.watchers.SmallCapsWatcher;
import app.fontstyle.watchers.LookalikeWatcher2;
import app.fontstyle.watchers.ForwardStyleWatcher;
import app.fontstyle.watchers.CurrencyStyleWatcher;
import app.fontstyle.watchers.GlagoliticTextWatcher;
import app.fontstyle.watchers.UpsideDownTextWatcher;
import app.fontstyle.watchers.CherokeeStyleWatcher;
import app.fontstyle.watchers.GreekStyleWatcher;

/**
 * Handles a tap on a font-style cell. It moves the highlight to the tapped position and attaches
 * the matching style watcher to the holder's edit field in place of the one attached before.
 */
public class BioEditClickListener implements View.OnClickListener {

    /**
     * Holds the shared selection state and the listener that gives access to the edit field.
     */
    public final BioEditAdapter adapter;

    /**
     * Fixed when the cell was bound. A rebind creates a new listener, so the value matches the
     * cell as it is now shown.
     */
    public final int position;


    public BioEditClickListener(BioEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read before it is overwritten so the cell losing the highlight can be redrawn.
        final int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Both ranges cover one item. Example: with selection 3, a tap on 7 rebinds cells 3 and 7,
        // so 3 goes white and 7 takes the gradient colour. Tapping the selected cell again just
        // redraws it twice.
        adapter.notifyItemRangeChanged(previousPosition, 1);
        adapter.notifyItemRangeChanged(position, 1);

        // If listener is of another type this throws ClassCastException. If it is null, the cast
        // passes and the first read of textHolder.editText throws NullPointerException.
        BioEditActivityClass.BioEditTextHolder textHolder = (BioEditActivityClass.BioEditTextHolder) adapter.listener;
        EditText editText;
        TextWatcher watcher;

        // Attach the text watcher of the selected font style to the edit field
        switch (position) {
            // Positions map one to one onto watcher classes, from 0 (PassThroughStyleWatcher) to 20
            // (GreekStyleWatcher). Reordering the adapter's strings means reordering these
            // cases too.
            case 0:
                // Every case reads the same edit field. Only the watcher class differs.
                editText = textHolder.editText;
                watcher = new PassThroughStyleWatcher(textHolder);
                break;

            case 1:
                editText = textHolder.editText;
                watcher = new MappedStyleWatcher(textHolder);
                break;

            case 2:
                editText = textHolder.editText;
                watcher = new CurrencyStyleWatcher(textHolder);
                break;

            case 3:
                editText = textHolder.editText;
                watcher = new CherokeeWatcher(textHolder);
                break;

            case 4:
                editText = textHolder.editText;
                watcher = new DiacriticWatcher(textHolder);
                break;

            case 5:
                editText = textHolder.editText;
                watcher = new LookalikeWatcher2(textHolder);
                break;

            case 6:
                editText = textHolder.editText;
                watcher = new ExtendedLatinWatcher(textHolder);
                break;

            case 7:
                editText = textHolder.editText;
                watcher = new LatinStyleWatcher(textHolder);
                break;

            case 8:
                editText = textHolder.editText;
                watcher = new SymbolStyleWatcher(textHolder);
                break;

            case 9:
                editText = textHolder.editText;
                watcher = new ForwardStyleWatcher(textHolder);
                break;

            case 10:
                editText = textHolder.editText;
                watcher = new ReverseStyleWatcher(textHolder);
                break;

            case 11:
                editText = textHolder.editText;
                watcher = new UpsideDownTextWatcher(textHolder);
                break;

            case 12:
                editText = textHolder.editText;
                watcher = new GlagoliticTextWatcher(textHolder);
                break;

            case 13:
                editText = textHolder.editText;
                watcher = new CjkTextWatcher(textHolder);
                break;

            case 14:
                editText = textHolder.editText;
                watcher = new AccentTextWatcher(textHolder);
                break;

            case 15:
                editText = textHolder.editText;
                watcher = new SmallCapsWatcher(textHolder);
                break;

            case 16:
                editText = textHolder.editText;
                watcher = new LookalikeWatcher(textHolder);
                break;

            case 17:
                editText = textHolder.editText;
                watcher = new SymbolWatcher(textHolder);
                break;

            case 18:
                editText = textHolder.editText;
                watcher = new FancyLetterWatcher(textHolder);
                break;

            case 19:
                editText = textHolder.editText;
                watcher = new CherokeeStyleWatcher(textHolder);
                break;

            case 20:
                editText = textHolder.editText;
                watcher = new GreekStyleWatcher(textHolder);
                break;

            default:
                // A position past 20 keeps the new highlight set above but leaves the previous
                // watcher attached.
                return;
        }
        // The old watcher must come off first, because otherwise both watchers would react to
        // every later edit of the field.
        editText.removeTextChangedListener(textHolder.watcher);
        // Stored so the next tap can remove this exact instance.
        textHolder.watcher = watcher;
        // Adding the watcher does not restyle the current text. The new style applies from the
        // next change to the field.
        editText.addTextChangedListener(watcher);
    }
}
