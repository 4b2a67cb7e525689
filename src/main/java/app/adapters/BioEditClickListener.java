package app.adapters;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solmerel.fontstyletext.activity.BioEditActivityClass;

import app.fontstyle.core.watchers.EighteenthStyleWatcher;
import app.fontstyle.core.watchers.EighthStyleWatcher;
import app.fontstyle.core.watchers.EleventhStyleWatcher;
import app.fontstyle.core.watchers.FifteenthStyleWatcher;
import app.fontstyle.core.watchers.FifthStyleWatcher;
import app.fontstyle.core.watchers.FirstStyleWatcher;
import app.fontstyle.core.watchers.FourteenthStyleWatcher;
import app.fontstyle.core.watchers.FourthStyleWatcher;
import app.fontstyle.core.watchers.NineteenthStyleWatcher;
import app.fontstyle.core.watchers.NinthStyleWatcher;
import app.fontstyle.core.watchers.SecondStyleWatcher;
import app.fontstyle.core.watchers.SeventeenthStyleWatcher;
import app.fontstyle.core.watchers.SeventhStyleWatcher;
import app.fontstyle.core.watchers.SixteenthStyleWatcher;
import app.fontstyle.core.watchers.SixthStyleWatcher;
import app.fontstyle.core.watchers.TenthStyleWatcher;
import app.fontstyle.core.watchers.ThirdStyleWatcher;
import app.fontstyle.core.watchers.ThirteenthStyleWatcher;
import app.fontstyle.core.watchers.TwelfthStyleWatcher;
import app.fontstyle.core.watchers.TwentiethStyleWatcher;
import app.fontstyle.core.watchers.TwentyFirstStyleWatcher;

/**
 * Handles a tap on a font-style cell. It moves the highlight to the tapped position and attaches
 * the matching style watcher to the holder's edit field.
 */
public class BioEditClickListener implements View.OnClickListener {

    public final BioEditAdapter adapter;

    public final int position;


    public BioEditClickListener(BioEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The old position is read before selectedPosition is overwritten. Both rows are then
        // rebound, so the old row loses the highlight and the new one gains it. Tapping the
        // already selected row rebinds it twice with no visible change.
        final int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemRangeChanged(previousPosition, 1);
        adapter.notifyItemRangeChanged(position, 1);

        // The cast requires the adapter's listener to be a BioEditTextHolder; any other
        // BioEditCallback throws ClassCastException here. A null listener passes the cast and only
        // fails when editText is read, in cases 0 to 20.
        BioEditActivityClass.BioEditTextHolder textHolder = (BioEditActivityClass.BioEditTextHolder) adapter.listener;
        EditText editText;
        TextWatcher watcher;

        // Attach the text watcher of the selected font style to the edit field
        switch (position) {
            // Positions map one to one onto watcher classes, from 0 (FirstStyleWatcher) to 20
            // (TwentyFirstStyleWatcher). Reordering the adapter's strings means reordering these
            // cases too.
            case 0:
                editText = textHolder.editText;
                watcher = new FirstStyleWatcher(textHolder);
                break;

            case 1:
                editText = textHolder.editText;
                watcher = new SecondStyleWatcher(textHolder);
                break;

            case 2:
                editText = textHolder.editText;
                watcher = new ThirdStyleWatcher(textHolder);
                break;

            case 3:
                editText = textHolder.editText;
                watcher = new FourthStyleWatcher(textHolder);
                break;

            case 4:
                editText = textHolder.editText;
                watcher = new FifthStyleWatcher(textHolder);
                break;

            case 5:
                editText = textHolder.editText;
                watcher = new SixthStyleWatcher(textHolder);
                break;

            case 6:
                editText = textHolder.editText;
                watcher = new SeventhStyleWatcher(textHolder);
                break;

            case 7:
                editText = textHolder.editText;
                watcher = new EighthStyleWatcher(textHolder);
                break;

            case 8:
                editText = textHolder.editText;
                watcher = new NinthStyleWatcher(textHolder);
                break;

            case 9:
                editText = textHolder.editText;
                watcher = new TenthStyleWatcher(textHolder);
                break;

            case 10:
                editText = textHolder.editText;
                watcher = new EleventhStyleWatcher(textHolder);
                break;

            case 11:
                editText = textHolder.editText;
                watcher = new TwelfthStyleWatcher(textHolder);
                break;

            case 12:
                editText = textHolder.editText;
                watcher = new ThirteenthStyleWatcher(textHolder);
                break;

            case 13:
                editText = textHolder.editText;
                watcher = new FourteenthStyleWatcher(textHolder);
                break;

            case 14:
                editText = textHolder.editText;
                watcher = new FifteenthStyleWatcher(textHolder);
                break;

            case 15:
                editText = textHolder.editText;
                watcher = new SixteenthStyleWatcher(textHolder);
                break;

            case 16:
                editText = textHolder.editText;
                watcher = new SeventeenthStyleWatcher(textHolder);
                break;

            case 17:
                editText = textHolder.editText;
                watcher = new EighteenthStyleWatcher(textHolder);
                break;

            case 18:
                editText = textHolder.editText;
                watcher = new NineteenthStyleWatcher(textHolder);
                break;

            case 19:
                editText = textHolder.editText;
                watcher = new TwentiethStyleWatcher(textHolder);
                break;

            case 20:
                editText = textHolder.editText;
                watcher = new TwentyFirstStyleWatcher(textHolder);
                break;

            // Positions above 20 still move the highlight but attach no watcher.
            default:
                return;
        }
        editText.addTextChangedListener(watcher);
    }
}
