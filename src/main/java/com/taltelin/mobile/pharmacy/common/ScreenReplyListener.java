package com.taltelin.mobile.pharmacy.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService;
import com.taltelin.mobile.service.ServiceHandler;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * Gives the replies of a pharmacy screen's service calls to the screen open when they arrive: a
 * success goes to its {@link Screen#onReply} with the action it answers; an ended pharmacy session
 * asks for a new sign-in; any other failure shows its message.
 */
public class ScreenReplyListener implements ServiceHandlerListener<BasePharmacyFragmentActivity> {

    /** A pharmacy screen that takes the successful replies of its service calls. */
    public interface Screen {
        void onReply(int action, @NonNull Bundle reply);
    }

    @Override
    public void onSuccess(BasePharmacyFragmentActivity currentActivity, Bundle bundle) {
        if (currentActivity instanceof Screen) {
            ((Screen) currentActivity).onReply(PharmacyIntentService.getAction(bundle), bundle);
        }
    }

    @Override
    public void onError(BasePharmacyFragmentActivity currentActivity, String errorMsg) {
        if (ServiceHandler.SERVICE_ERROR_PHARMACY_UNAUTHORIZED.equals(errorMsg)) {
            currentActivity.pharmacySignOnNotificationAndFinish();
        } else {
            GUIUtil.displayMessage(currentActivity, errorMsg);
        }
    }

    @Override
    public void onAfterHandleMessage(BasePharmacyFragmentActivity currentActivity, Bundle bundle) {
    }
}
