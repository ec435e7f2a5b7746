package com.taltelin.mobile.service;

/**
 * Something a background service finished, posted to every registered
 * {@link ServiceEventHandler} with a {@link HandleService} method for its type.
 */
public class ServiceEvent {

    public enum ServiceResponseType {
        Success,
        Error
    }

    private final ServiceResponseType responseType;
    private int errorCode;
    private String errorMessage;

    public ServiceEvent(ServiceResponseType responseType) {
        this.responseType = responseType;
    }

    public ServiceResponseType getResponseType() {
        return responseType;
    }

    public boolean isSuccess() {
        return responseType == ServiceResponseType.Success;
    }

    /**
     * Describes the failure of an {@link ServiceResponseType#Error} event.
     */
    public void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Delivers this event to the registered handlers and keeps it as the last event of its type.
     */
    public void post() {
        ServiceEventHandler.dispatch(this);
    }
}
