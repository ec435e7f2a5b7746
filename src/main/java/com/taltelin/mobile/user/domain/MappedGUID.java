package com.taltelin.mobile.user.domain;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's GUID as the push notification service knows it.
 */
public class MappedGUID {

    @Nullable
    @Expose
    @SerializedName("mappedGuid")
    public String mappedGuid;
}
