/*
 * Click listener that forwards each click to its ExpandableCardView's toggle, opening or closing
 * the card.
 */
package com.vallenix.android.ui;

import unnamed.BaseClickListener;

public final class ToggleClickListener extends BaseClickListener {

    public final ExpandableCardView view;

    public ToggleClickListener(ExpandableCardView r) {
        this.view = r;
    }

    @Override
    public final void onClick() {
        view.toggle();
    }

}
