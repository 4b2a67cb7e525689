/*
 * Shows a scrollable list of wish entries and lets a single text field rewrite all of them at
 * once. onAttach keeps the host Activity, and onCreateView later uses it for the list's layout
 * manager, which relies on the fragment lifecycle calling onAttach before onCreateView. When the
 * shared wishes list is empty, onCreateView seeds it with 48 entries, binds it to a WishAdapter in
 * a vertical RecyclerView and installs a TextWatcher on the EditText. Each text change overwrites
 * the text of every wish with the typed string and asks the adapter to redraw.
 */
package com.solmerel.fontstyletext.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.fontstyletext.R;

import app.adapters.WishAdapter;

import main.core.base.models.Wish;

import java.util.ArrayList;

public final class WishesFragment extends Fragment {

    /**
     * Set in onAttach and read in onCreateView as the Context for the LinearLayoutManager.
     */
    public Activity hostActivity;
    public RecyclerView wishRecycler;
    public EditText wishInput;
    /**
     * Lives as long as the fragment instance rather than its view, so entries and their edited
     * text survive when onCreateView runs again on the same fragment.
     */
    public final ArrayList<Wish> wishes = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting Context to be an Activity; any other Context makes it
        // throw ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.wish_fragment, container, false);


        // Seeding only when empty stops a second onCreateView on the same instance from adding
        // another 48 duplicates; a recreated view keeps whatever text the watcher last wrote.
        if (wishes.isEmpty()) {
            Wish wish1 = new Wish("Happy birthday wish 1");
            Wish wish2 = new Wish("Happy birthday wish 2");
            Wish wish3 = new Wish("Happy birthday wish 3");
            Wish wish4 = new Wish("Happy birthday wish 4");
            Wish wish5 = new Wish("Happy birthday wish 5");
            Wish wish6 = new Wish("Happy birthday wish 6");
            Wish wish7 = new Wish("Happy birthday wish 7");
            Wish wish8 = new Wish("Happy birthday wish 8");
            Wish wish9 = new Wish("Diwali wish 1");
            Wish wish10 = new Wish("Diwali wish 2");
            Wish wish11 = new Wish("Diwali wish 3");
            Wish wish12 = new Wish("New year wish 1");
            Wish wish13 = new Wish("New year wish 2");
            Wish wish14 = new Wish("New year wish 3");
            Wish wish15 = new Wish("Christmas wish 1");
            Wish wish16 = new Wish("Christmas wish 2");
            Wish wish17 = new Wish("Christmas wish 3");
            Wish wish18 = new Wish("Christmas wish 4");
            Wish wish19 = new Wish("Christmas wish 5");
            Wish wish20 = new Wish("Parent's day wish 1");
            Wish wish21 = new Wish("Parent's day wish 2");
            Wish wish22 = new Wish("Parent's day wish 3");
            Wish wish23 = new Wish("Father's day wish 1");
            Wish wish24 = new Wish("Father's day wish 2");
            Wish wish25 = new Wish("Father's day wish 3");
            Wish wish26 = new Wish("Mother's day wish 1");
            Wish wish27 = new Wish("Mother's day wish 2");
            Wish wish28 = new Wish("Mother's day wish 3");
            Wish wish29 = new Wish("Mother's day wish 4");
            Wish wish30 = new Wish("Mother's day wish 5");
            Wish wish31 = new Wish("Valentines day wish 1");
            Wish wish32 = new Wish("Valentines day wish 2");
            Wish wish33 = new Wish("Valentines day wish 3");
            Wish wish34 = new Wish("Valentines day wish 4");
            Wish wish35 = new Wish("Valentines day wish 5");
            Wish wish36 = new Wish("Valentines day wish 6");
            Wish wish37 = new Wish("Valentines day wish 7");
            Wish wish38 = new Wish("Valentines day wish 8");
            Wish wish39 = new Wish("Valentines day wish 9");
            Wish wish40 = new Wish("Valentines day wish 10");
            Wish wish41 = new Wish("Valentines day wish 11");
            Wish wish42 = new Wish("Republic day wish 1");
            Wish wish43 = new Wish("Republic day wish 2");
            Wish wish44 = new Wish("Republic day wish 3");
            Wish wish45 = new Wish("Republic day wish 4");
            Wish wish46 = new Wish("Republic day wish 5");
            Wish wish47 = new Wish("Yoga day wish 1");
            Wish wish48 = new Wish("Yoga day wish 2");

            // Insertion order is display order: the eight birthday wishes come first and the two
            // yoga wishes last.
            wishes.add(wish1);
            wishes.add(wish2);
            wishes.add(wish3);
            wishes.add(wish4);
            wishes.add(wish5);
            wishes.add(wish6);
            wishes.add(wish7);
            wishes.add(wish8);
            wishes.add(wish9);
            wishes.add(wish10);
            wishes.add(wish11);
            wishes.add(wish12);
            wishes.add(wish13);
            wishes.add(wish14);
            wishes.add(wish15);
            wishes.add(wish16);
            wishes.add(wish17);
            wishes.add(wish18);
            wishes.add(wish19);
            wishes.add(wish20);
            wishes.add(wish21);
            wishes.add(wish22);
            wishes.add(wish23);
            wishes.add(wish24);
            wishes.add(wish25);
            wishes.add(wish26);
            wishes.add(wish27);
            wishes.add(wish28);
            wishes.add(wish29);
            wishes.add(wish30);
            wishes.add(wish31);
            wishes.add(wish32);
            wishes.add(wish33);
            wishes.add(wish34);
            wishes.add(wish35);
            wishes.add(wish36);
            wishes.add(wish37);
            wishes.add(wish38);
            wishes.add(wish39);
            wishes.add(wish40);
            wishes.add(wish41);
            wishes.add(wish42);
            wishes.add(wish43);
            wishes.add(wish44);
            wishes.add(wish45);
            wishes.add(wish46);
            wishes.add(wish47);
            wishes.add(wish48);


        }
        wishRecycler = view.findViewById(R.id.recycle_view_WF);
        ArrayList arrayList = wishes;


        Context requireContext = requireContext();



        // The adapter is built on the fragment's wishes list, the same list whose entries the
        // watcher below edits in place; requireContext throws IllegalStateException if the
        // fragment has no context.
        WishAdapter adapterView = new WishAdapter(arrayList,requireContext);
        RecyclerView recyclerView = wishRecycler;
 

        Activity activity = hostActivity;


        // A LinearLayoutManager built from a Context alone lays rows out vertically, one wish per
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        RecyclerView recyclerView2 = wishRecycler;
 

        recyclerView2.setAdapter(adapterView);

        wishInput = view.findViewById(R.id.edit_text_WF);

        EditText editText = wishInput;


        // The watcher captures adapterView, which is effectively final, so the callback notifies
        // the same adapter the RecyclerView shows.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                EditText editText = WishesFragment.this.wishInput;
  

                // Reads the field's current text rather than the charSequence argument; both hold
                // the same content once the change has been applied.
                String str = editText.getText().toString();
                // An empty field maps to a fallback, so clearing the input after typing "Hi" sets
                // every wish to "Best Wish" instead of an empty string.
                if (str.length() == 0) {
                    str = "Best Wish";
                }


                ArrayList<Wish> arrayList = WishesFragment.this.wishes;
                int size = arrayList.size();
                // Every wish gets the same text, so typing "H" then "i" makes each row read "H"
                // and then "Hi"; the seeded captions are overwritten and not restored.
                for (int index = 0; index < size; index++) {

                    Wish wish = WishesFragment.this.wishes.get(index);

                    wish.text = str;
                    // Tells the adapter that all rows changed, so the RecyclerView rebinds them
                    // with the new text.
                    adapterView.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return view;
    }
}
