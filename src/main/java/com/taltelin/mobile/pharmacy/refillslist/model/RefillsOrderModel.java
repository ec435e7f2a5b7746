package com.taltelin.mobile.pharmacy.refillslist.model;

import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyPickupLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The refill order being checked out: the refills in the cart, where and when they are picked up,
 * how they are paid, and how the submit went. One model lives in the {@link
 * com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo} until it is cleared.
 */
public class RefillsOrderModel {

    private final List<PrescriptionRefill> prescriptions = new ArrayList<>();

    private PharmacyPickupLocation pickupStore;

    private String pickupDateTimeLabel;

    private String promiseTime;

    private DateTimeParts pickupDateTime;

    private boolean payAtStore;

    private PaymentCard selectedCard;

    private boolean intentFromHome;

    private boolean submitCompleted;

    private boolean refillsSubmitOrderSuccess;

    private String orderId;

    /**
     * The refills of the order. The list is live: callers add and remove refills on it.
     */
    public List<PrescriptionRefill> getPrescriptions() {
        return prescriptions;
    }

    public int getPrescriptionCount() {
        return prescriptions.size();
    }

    /**
     * @return the sum of what the patient pays for each refill of the order.
     */
    public double getEstimatedOrderTotalPrice() {
        double total = 0.0;
        for (PrescriptionRefill refill : prescriptions) {
            total += refill.getPatientPay();
        }
        return total;
    }

    public PharmacyPickupLocation getPickupStore() {
        return pickupStore;
    }

    public void setPickupStore(PharmacyPickupLocation pickupStore) {
        this.pickupStore = pickupStore;
    }

    public String getPickupDateTimeLabel() {
        return pickupDateTimeLabel;
    }

    public void setPickupDateTimeLabel(String pickupDateTimeLabel) {
        this.pickupDateTimeLabel = pickupDateTimeLabel;
    }

    /**
     * The chosen pickup time as the backend sent it (UTC).
     */
    public String getPromiseTime() {
        return promiseTime;
    }

    public void setPromiseTime(String promiseTime) {
        this.promiseTime = promiseTime;
    }

    /**
     * The chosen pickup time, split for display.
     */
    public DateTimeParts getPickupDateTime() {
        return pickupDateTime;
    }

    public void setPickupDateTime(DateTimeParts pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }

    public boolean getPayAtStore() {
        return payAtStore;
    }

    public void setPayAtStore(boolean payAtStore) {
        this.payAtStore = payAtStore;
    }

    /**
     * The wallet card the order is paid with; unused for an order paid at the pharmacy.
     */
    public PaymentCard getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(PaymentCard selectedCard) {
        this.selectedCard = selectedCard;
    }

    /**
     * The submit request of this order: its refills, the pickup pharmacy and the payment chosen.
     */
    public RefillsSubmitOrderPrescriptionRequest buildOrderSubmitRequest() {
        return new RefillsSubmitOrderPrescriptionRequest(
                prescriptions,
                pickupStore == null ? null : pickupStore.getFacilityId(),
                payAtStore,
                selectedCard == null ? null : selectedCard.getId());
    }

    public boolean getIntentFromHome() {
        return intentFromHome;
    }

    public void setIntentFromHome(boolean intentFromHome) {
        this.intentFromHome = intentFromHome;
    }

    public boolean getSubmitCompleted() {
        return submitCompleted;
    }

    public void setSubmitCompleted(boolean submitCompleted) {
        this.submitCompleted = submitCompleted;
    }

    public boolean getRefillsSubmitOrderSuccess() {
        return refillsSubmitOrderSuccess;
    }

    public void setRefillsSubmitOrderSuccess(boolean refillsSubmitOrderSuccess) {
        this.refillsSubmitOrderSuccess = refillsSubmitOrderSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
