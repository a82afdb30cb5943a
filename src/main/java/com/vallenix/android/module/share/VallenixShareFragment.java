/*
 * Offers share type 5 first, then 0, 1, 2 and 4, leaving out 3.
 */
package com.vallenix.android.module.share;

public class VallenixShareFragment extends ShareFragment {

    @Override
    public final int[] getShareTypes2() {
        return new int[]{5, 0, 1, 2, 4};
    }
}
