/*
 * Lets the user restyle a bio that arrives under the "bio" intent extra. The text lands in an
 * editable field, and a sideways row of sample strings is handed to BioEditAdapter, whose listener
 * is set to a BioEditTextHolder pairing that field with this screen. The holder also keeps a
 * reference to this activity, which exposes toCircledChar. The copy and share buttons read
 * whatever the field holds at the moment of the tap, so they pick up any restyling done since the
 * screen opened. A banner ad loads into its container while a shimmer placeholder runs, until the
 * load succeeds or fails.
 */
package com.solmerel.fontstyletext.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.BioEditAdapter;

import java.util.ArrayList;

public class BioEditActivityClass extends AppCompatActivity {

    public ImageView backImage, copyImage, shareImage;
    public RecyclerView fontRecyclerView;

    /**
     * Filled in onCreate before the adapter is built, so the row never starts empty.
     */
    public ArrayList<String> fontSamples = new ArrayList<>();
    public BioEditAdapter fontAdapter;

    /**
     * These counters are static, so they belong to the class rather than to one screen: they start
     * at zero and keep their values across every instance of this activity for as long as the
     * process lives.
     */
    public static int lookalike2Position, extendedLatinPosition, diacriticPosition, accentCursorPosition, cherokeeStylePosition, cjkCursorPosition, currencyPosition, forwardStylePosition, reverseStylePosition, glagoliticCursorPosition, cherokeePosition, smallCapsPosition, greekPosition;
    public static int latinStyleCursor, fancyLetterPosition, lookalikePosition, mappedPosition, symbolPosition, passThroughPosition, symbolStyleCursor, upsideDownCursorPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_bio_layout);
        // The shimmer is made visible and started before the ad request, so a placeholder animates
        // while the banner loads.
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_container);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // The banner placement id comes from the fb_banner string resource, and the 50 dp size
        // fixes the slot height.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the whole container is hidden, so no blank slot stays where the
                // banner would have been, and the placeholder is stopped as well.
                bannerContainer.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // On success the placeholder is stopped and hidden before the container is shown,
                // so the two are not left visible together.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };


        // The AdView is attached to the container before loading starts, so a loaded banner is
        // already in place when onAdLoaded reveals the container.
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        EditText bioEditText = findViewById(R.id.bio_edit_edittext);
        // getStringExtra returns null when the caller passed no "bio" extra.
        bioEditText.setText(getIntent().getStringExtra("bio"));

        backImage = findViewById(R.id.back_image_bio);
        copyImage = findViewById(R.id.edit_bio_copy);
        shareImage = findViewById(R.id.edit_bio_share);

        fontRecyclerView = findViewById(R.id.bio_edit_font_rv);
        // A fixed size lets RecyclerView skip relayout of itself when adapter items change, since
        // its own size does not depend on them.
        fontRecyclerView.setHasFixedSize(true);


        // The layout is horizontal and not reversed, so the samples form a single row scrolled
        // sideways, with the first entry at the start.
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The first sample is plain ASCII and the 20 added after it are escaped Unicode strings,
        // 21 entries in all, passed to the adapter in this order.
        fontSamples.add("AaBbCc");

        fontSamples.add("\u24b6\u24d0\u24b7\u24d1\u24b8\u24d2");
        fontSamples.add("\u20b3\u0e3f\u20b5");
        fontSamples.add("\u13aab\u13df\u13a0");

        fontSamples.add("\u1e00\u1e01\u1e02\u1e03\u1e08\u1e09");
        fontSamples.add("\u03b1\u0432\u00a2\u2202");
        fontSamples.add("\u00c3\u03b2\u010c\u010e");
        fontSamples.add("A\u0181\u0187\u018a");

        fontSamples.add("@\u1472C\u0110");
        fontSamples.add("\u249c\u249d\u249e\u249f");
        fontSamples.add("\u15e9B\u1645\u15ea");
        fontSamples.add("\u2200\u0250\ua4edq\u03fd\u0254");
        fontSamples.add("\u2c80\u2c82\u2ca4\u2c86");
        fontSamples.add("\u95e9\u4e43\u2f15\u15ea");
        fontSamples.add("\u0394\u03b2\u0106\u0110");
        fontSamples.add("\u1d00\u0299\u1d04\u1d05");
        fontSamples.add("\u03b1\u0432cd");
        fontSamples.add("\ua34f\u266d\u263e\u25d7");
        fontSamples.add("A\u03b1B\u10a6C\u0188");
        fontSamples.add("\u13d7\u13f0\u1348\u13b4");
        fontSamples.add("\u03b1\u0253\u0aee\u2202");

        // The adapter is built only after the list holds all 21 samples.
        fontAdapter = new BioEditAdapter(this, fontSamples);

        // The listener is set before the adapter is attached to the RecyclerView, so it is in
        // place before any row is bound.
        fontAdapter.listener = new BioEditTextHolder(bioEditText, this);

        fontRecyclerView.setAdapter(fontAdapter);

        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSystemService may return null, hence the null check further down.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The toast echoes the current field text, and it is shown before and
                // independently of the clipboard write below.
                Toast.makeText(BioEditActivityClass.
                        this, new StringBuilder("Your copied text is \n").
                        append(bioEditText.getText()).toString(),
                        Toast.LENGTH_SHORT).show();

                // This is a plain-text clip labelled "simple text", carrying the field's current
                // contents.
                ClipData clip = ClipData.newPlainText("simple text", bioEditText.
                        getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The field's Editable goes in as a CharSequence, so the shared text is whatever
                // the field holds at tap time.
                sendIntent.putExtra(Intent.EXTRA_TEXT, bioEditText.getText());
                sendIntent.setType("text/plain");
                // The chooser wraps the send intent so the user picks the target app on each
                // share, and no title is supplied.
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                startActivity(shareIntent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This delegates to the normal back handling, so the header arrow behaves like the
                // system back key.
                onBackPressed();
            }
        });
    }

    /**
     * What BioEditClickListener hands every style watcher: the bio field they rewrite and this
     * screen, whose toCircledChar they call. It keeps the watcher attached last, so that a tap on
     * another style replaces it.
     */
    public static class BioEditTextHolder implements BioEditAdapter.BioEditCallback {
        /**
         * Both references are final and set once in the constructor, so only watcher can change
         * afterwards.
         */
        public final EditText editText;
        public final BioEditActivityClass activity;
        public TextWatcher watcher;

        public BioEditTextHolder(EditText editText, BioEditActivityClass activity) {
            this.editText = editText;
            this.activity = activity;
        }
    }

    // Maps ASCII letters and digits to their circled Unicode forms; other characters pass through.
    public char toCircledChar(char character) {
        // Each branch compares against a single character, so at most one matches. For example,
        // 'B' becomes 'Ⓑ', 'z' becomes 'ⓩ' and '7' becomes '⑦', while '!' or 'é' falls through
        // every branch and is returned as passed.
        if (character == 'A') {
            character = 'Ⓐ';
        } else if (character == 'B') {
            character = 'Ⓑ';
        } else if (character == 'C') {
            character = 'Ⓒ';
        } else if (character == 'D') {
            character = 'Ⓓ';
        } else if (character == 'E') {
            character = 'Ⓔ';
        } else if (character == 'F') {
            character = 'Ⓕ';
        } else if (character == 'G') {
            character = 'Ⓖ';
        } else if (character == 'H') {
            character = 'Ⓗ';
        } else if (character == 'I') {
            character = 'Ⓘ';
        } else if (character == 'J') {
            character = 'Ⓙ';
        } else if (character == 'K') {
            character = 'Ⓚ';
        } else if (character == 'L') {
            character = 'Ⓛ';
        } else if (character == 'M') {
            character = 'Ⓜ';
        } else if (character == 'N') {
            character = 'Ⓝ';
        } else if (character == 'O') {
            character = 'Ⓞ';
        } else if (character == 'P') {
            character = 'Ⓟ';
        } else if (character == 'Q') {
            character = 'Ⓠ';
        } else if (character == 'R') {
            character = 'Ⓡ';
        } else if (character == 'S') {
            character = 'Ⓢ';
        } else if (character == 'T') {
            character = 'Ⓣ';
        } else if (character == 'U') {
            character = 'Ⓤ';
        } else if (character == 'V') {
            character = 'Ⓥ';
        } else if (character == 'W') {
            character = 'Ⓦ';
        } else if (character == 'X') {
            character = 'Ⓧ';
        } else if (character == 'Y') {
            character = 'Ⓨ';
        } else if (character == 'Z') {
            character = 'Ⓩ';
        } else if (character == 'a') {
            character = 'ⓐ';
        } else if (character == 'b') {
            character = 'ⓑ';
        } else if (character == 'c') {
            character = 'ⓒ';
        } else if (character == 'd') {
            character = 'ⓓ';
        } else if (character == 'e') {
            character = 'ⓔ';
        } else if (character == 'f') {
            character = 'ⓕ';
        } else if (character == 'g') {
            character = 'ⓖ';
        } else if (character == 'h') {
            character = 'ⓗ';
        } else if (character == 'i') {
            character = 'ⓘ';
        } else if (character == 'j') {
            character = 'ⓙ';
        } else if (character == 'k') {
            character = 'ⓚ';
        } else if (character == 'l') {
            character = 'ⓛ';
        } else if (character == 'm') {
            character = 'ⓜ';
        } else if (character == 'n') {
            character = 'ⓝ';
        } else if (character == 'o') {
            character = 'ⓞ';
        } else if (character == 'p') {
            character = 'ⓟ';
        } else if (character == 'q') {
            character = 'ⓠ';
        } else if (character == 'r') {
            character = 'ⓡ';
        } else if (character == 's') {
            character = 'ⓢ';
        } else if (character == 't') {
            character = 'ⓣ';
        } else if (character == 'u') {
            character = 'ⓤ';
        } else if (character == 'v') {
            character = 'ⓥ';
        } else if (character == 'w') {
            character = 'ⓦ';
        } else if (character == 'x') {
            character = 'ⓧ';
        } else if (character == 'y') {
            character = 'ⓨ';
        } else if (character == 'z') {
            character = 'ⓩ';
        } else if (character == '0') {
            character = '⓪';
        } else if (character == '1') {
            character = '①';
        } else if (character == '2') {
            character = '②';
        } else if (character == '3') {
            character = '③';
        } else if (character == '4') {
            character = '④';
        } else if (character == '5') {
            character = '⑤';
        } else if (character == '6') {
            character = '⑥';
        } else if (character == '7') {
            character = '⑦';
        } else if (character == '8') {
            character = '⑧';
        } else if (character == '9') {
            character = '⑨';
        }
        // The parameter itself is reassigned, so an unmatched character comes back untouched.
        // Every circled form here fits in one char, so mapping text one char at a time never
        // changes its length.
        return character;
    }
}
