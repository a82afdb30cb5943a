/*
 * Keeps the BigImageView it is registered on and adds no behaviour beyond holding that reference.
 */
package com.vallenix.android.pickimage;

import com.github.piasy.biv.view.BigImageView;

import unnamed.ImageShownListener;

public final class BigImageShownCallback implements ImageShownListener {

    public final BigImageView view;

    public BigImageShownCallback(BigImageView imageView) {
        this.view = imageView;
    }
}
