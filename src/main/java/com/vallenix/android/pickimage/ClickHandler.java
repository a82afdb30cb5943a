package com.vallenix.android.pickimage;

/** What a tap on a shown image does. */
public interface ClickHandler<T> {
    void onClick(T value);
}
