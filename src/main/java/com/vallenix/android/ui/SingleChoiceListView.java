/*
 * ListView that puts itself into single-choice mode in every constructor, so at most one row is
 * checked at a time. Clicks check rows through ListView's own handling.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SingleChoiceListView extends ListView
{
    public SingleChoiceListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public SingleChoiceListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public SingleChoiceListView(Context context)
    {
        super(context);
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * The extra taskUserChecked flag is ignored, so this acts exactly like the two-argument form.
     */
    public void setItemChecked(int position, boolean value, boolean taskUserChecked)
    {
        super.setItemChecked(position, value);
    }

    @Override
    public void setItemChecked(int position, boolean value)
    {
        super.setItemChecked(position, value);
    }

    /**
     * Returns the superclass result unchanged. In single-choice mode, super.performItemClick is
     * what moves the checked row.
     */
    @Override
    public final boolean performItemClick(View view, int position, long id)
    {
        boolean ret = super.performItemClick(view, position, id);
        int checkedPosition = getCheckedItemPosition();
        return ret;
    }

    public interface ChoiceChangedListener
    {

    }

    public void setOnChoiceChangedListener(ChoiceChangedListener choiceChangedListener)
    {
    }
}
