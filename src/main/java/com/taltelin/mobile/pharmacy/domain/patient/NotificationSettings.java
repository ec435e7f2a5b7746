package com.taltelin.mobile.pharmacy.domain.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a patient wants to hear that a prescription is ready: a call to the mobile or the home
 * phone, a text to the mobile. Sent as is to save the patient's notification settings.
 */
public class NotificationSettings implements Serializable {

    @Expose
    @SerializedName("notifyByMobileVoice")
    private boolean notifyByMobileVoice;

    @Expose
    @SerializedName("notifyByHomeVoice")
    private boolean notifyByHomeVoice;

    @Expose
    @SerializedName("notifyByMobileText")
    private boolean notifyByMobileText;

    public boolean isNotifyByMobileVoice() {
        return notifyByMobileVoice;
    }

    public void setNotifyByMobileVoice(boolean notifyByMobileVoice) {
        this.notifyByMobileVoice = notifyByMobileVoice;
    }

    public boolean isNotifyByHomeVoice() {
        return notifyByHomeVoice;
    }

    public void setNotifyByHomeVoice(boolean notifyByHomeVoice) {
        this.notifyByHomeVoice = notifyByHomeVoice;
    }

    public boolean isNotifyByMobileText() {
        return notifyByMobileText;
    }

    public void setNotifyByMobileText(boolean notifyByMobileText) {
        this.notifyByMobileText = notifyByMobileText;
    }
}
