package com.vallenix.android.module.share.complain;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/** A report's payload: the user's description and the ids of the uploaded images. */
public class ComplainPayLoad extends BaseData {
    public String comment;
    public List imageIds;
}
