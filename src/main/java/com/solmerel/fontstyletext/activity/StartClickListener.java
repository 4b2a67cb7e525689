/*
 * Opens one of two screens from StartActivity when a tapped view fires: index 0 starts
 * BottomNavigation and index 1 starts StylishBioActivity.
 */
package com.solmerel.fontstyletext.activity;

import android.content.Intent;
import android.view.View;

import com.solmerel.fontstyletext.demo.BottomNavigation;

public final class StartClickListener
        implements View.OnClickListener
{
    // 0 opens the font screen, 1 opens the bio screen
    public final int index;

    /**
     * Cast to StartActivity on every click, so any other type throws ClassCastException there
     * rather than at construction.
     */
    public final Object owner;


    @Override
    public final void onClick(View view)
    {
        switch (index)
        {
            case 0:

                Intent intent = new Intent((StartActivity) owner,
                                            BottomNavigation.class);
                ((StartActivity) owner).startActivity(intent);

                break;

            case 1:

                intent = new Intent((StartActivity) owner,
                                               StylishBioActivity.class);
                ((StartActivity) owner).startActivity(intent);

                break;

            default:
                // Any index besides 0 and 1 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }


    public StartClickListener(int index, Object owner)
    {
        this.index = index;
        this.owner = owner;
    }
}
