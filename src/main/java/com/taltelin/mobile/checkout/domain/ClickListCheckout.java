/*
 * Holds the state of one checkout in a single mutable object that can be flattened into an Android
 * Parcel and rebuilt from one. Callers fill it through setters as the flow moves on. writeToParcel
 * and the Parcel constructor carry the whole state across process or component boundaries.
 * reassignClickListCheckout copies a rebuilt instance's fields into an existing one. The write
 * order in writeToParcel and the read order in the Parcel constructor must match field for field,
 * because a Parcel carries no field names, only values in sequence.
 */
package com.taltelin.mobile.checkout.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.taltelin.mobile.addressdomain.AddressContract;
import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.checkout.controller.CheckoutStep;
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo;
import com.taltelin.mobile.checkout.createorder.CheckoutItem;
import com.taltelin.mobile.checkout.createorder.CheckoutTimeSlot;
import com.taltelin.mobile.checkout.createorder.FulfillmentChannel;
import com.taltelin.mobile.checkout.createorder.Gratuity;
import com.taltelin.mobile.checkout.createorder.ItemWithWarning;
import com.taltelin.mobile.checkout.createorder.OrderAdjustment;
import com.taltelin.mobile.checkout.createorder.PriceChange;
import com.taltelin.mobile.checkout.createorder.ShipmentDetail;
import com.taltelin.mobile.checkout.payment.data.PaymentCard;
import com.taltelin.mobile.checkout_service.domain.DeliveryType;
import com.taltelin.mobile.checkout_service.domain.Promise;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.util.app.RelevantEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Domain object to hold the data needed for checkout, bundled together in one parcelable object.
 */
@ActivityScope
public class ClickListCheckout implements Parcelable {

    /**
     * Stays null until a card id is set; writeString and readString keep a null as null across a
     * parcel round trip.
     */
    @Nullable
    private String selectedCardId;
    private String thirdPartyAccessToken;
    /**
     * Primitive flags like this one default to false and travel through the parcel as one byte
     * each.
     */
    private boolean isInstacartOrder = false;
    private CheckoutStep currentCheckoutStep;
    private ModalityType modalityType;
    /**
     * Null when no date is set; in the parcel a null is stored as the millisecond value -1, which
     * the constructor turns back into null.
     */
    private Date alcoholDOB;
    private ArrayList<PriceChange> priceChanges;
    private ArrayList<RelevantEntity> unavailableEntities;
    private AddressContract checkoutAddress;
    private Location location;
    private boolean sameDayOrder = false;
    private FulfillmentChannel fulfillmentChannelData;
    private CheckoutTimeSlot timeSlot;
    private CheckoutContactInfo contactInfo;
    /**
     * Boxed rather than primitive so that "no value" can be told apart from zero; the parcel
     * records that difference with a presence byte before the number.
     */
    private Double finalFee;
    private List<CheckoutItem> orderItemList;
    private String newOrderId;
    private Double createOrderSubtotal;
    private Double orderTotal;
    private List<OrderAdjustment> adjustmentsList;
    private Gratuity newGratuity;
    private Double newTipAmount;
    private String newTipPercentage;
    private String createOrderErrorTitle;
    private String createOrderErrorBody;
    private List<ItemWithWarning> prop65Items;
    private Modality checkoutModality;
    private ReleaseOrderResult orderResult;
    private String orderSpecialInstructions;
    private ReferenceItem referenceItem;
    private boolean fallbackDelivery;
    /**
     * Primitive int, so it defaults to 0, is written with writeInt and has no null state.
     */
    private int loyalCustomerValue;
    /**
     * Starts as an empty list, unlike the other lists, so getShippingMethodByVendorId can loop
     * over it before any options are set and simply return null.
     */
    private List<ShipQuoteOptionWrapper> shippingOptions = new ArrayList<>();
    private List<ShipmentDetail> shipmentDetails;
    private boolean hasShippedByTaltelinItems = false;
    private boolean dspCustomer = false;
    private EnrichedQuoteOption selectedEnrichedQuoteOption;
    private Promise promise;
    private String checkoutVersionKey;
    private PaymentCard paymentCard;
    private DeliveryType deliveryType;

    /**
     * Like nonEbtSubTotal below, null means no value; both use the presence-byte encoding in the
     * parcel and both are reset by clearCreateOrderResponse.
     */
    @Nullable
    private Double ebtSubTotal;
    @Nullable
    private Double nonEbtSubTotal;

    /**
     * Used by Dagger to create the instance for the activity scope; every reference field starts
     * null except shippingOptions, every flag starts false and loyalCustomerValue starts at 0.
     */
    @Inject
    public ClickListCheckout() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each value in the order
     * it was written; adding, removing or reordering a read without the matching change to the
     * write shifts every later value onto the wrong field.
     */
    protected ClickListCheckout(Parcel in) {

        selectedCardId = in.readString();
        thirdPartyAccessToken = in.readString();
        // Booleans are read back from single bytes; any nonzero byte counts as true, which matches
        // the 1 or 0 that writeToParcel writes.
        isInstacartOrder = in.readByte() !=0x000000000;
        // createTypedArrayList gives back null when a null list was written and an empty list when
        // an empty one was, so both states survive the round trip.
        unavailableEntities = in.createTypedArrayList(RelevantEntity.CREATOR);
        priceChanges = in.createTypedArrayList(PriceChange.CREATOR);
        sameDayOrder = in.readByte() != 0x000000000;
        // readParcelable needs a class loader that can find the concrete class, so the loader of
        // each declared type is passed in.
        timeSlot = in.readParcelable(CheckoutTimeSlot.class.getClassLoader());
        contactInfo = in.readParcelable(CheckoutContactInfo.class.getClassLoader());
        // Presence byte: 0 means the writer had null and no double follows; otherwise the next
        // value is the double. For example, a fee of 4.99 arrives as byte 1 then 4.99, and a
        // missing fee as byte 0 alone.
        if (in.readByte() == 0) {
            finalFee = null;
        } else {
            finalFee = in.readDouble();
        }
        fulfillmentChannelData = in.readParcelable(FulfillmentChannel.class.getClassLoader());
        orderItemList = in.createTypedArrayList(CheckoutItem.CREATOR);
        // Read right after orderItemList, matching the write order; this list is non-null after
        // reading only if a non-null list was written.
        shippingOptions = in.createTypedArrayList(ShipQuoteOptionWrapper.CREATOR);
        checkoutAddress = in.readParcelable(AddressContract.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        newOrderId = in.readString();
        // Same presence-byte pattern as finalFee; each nullable Double consumes either one byte or
        // one byte plus one double.
        if (in.readByte() == 0) {
            createOrderSubtotal = null;
        } else {
            createOrderSubtotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            orderTotal = null;
        } else {
            orderTotal = in.readDouble();
        }
        adjustmentsList = in.createTypedArrayList(OrderAdjustment.CREATOR);
        newGratuity = in.readParcelable(Gratuity.class.getClassLoader());
        createOrderErrorTitle = in.readString();
        createOrderErrorBody = in.readString();
        checkoutModality = in.readParcelable(Modality.class.getClassLoader());
        if (in.readByte() == 0) {
            newTipAmount = null;
        } else {
            newTipAmount = in.readDouble();
        }
        newTipPercentage = in.readString();
        prop65Items = in.createTypedArrayList(ItemWithWarning.CREATOR);
        // Written with writeValue, which stores a type tag before the data, so readValue can
        // rebuild the object, or null, and only a cast is needed here.
        currentCheckoutStep = (CheckoutStep) in.readValue(CheckoutStep.class.getClassLoader());
        modalityType = (ModalityType) in.readValue(ModalityType.class.getClassLoader());
        // Example: a stored 0 becomes the date at the epoch, while the -1 written for a null date
        // becomes null again.
        long alcoholDobMillis = in.readLong();
        alcoholDOB = alcoholDobMillis != -1 ? new Date(alcoholDobMillis) : null;
        // The Nullable Doubles that follow are read in the same order as in writeToParcel:
        // ebtSubTotal first, then nonEbtSubTotal.
        orderResult = in.readParcelable(ReleaseOrderResult.class.getClassLoader());
        if (in.readByte() == 0) {
            ebtSubTotal = null;
        } else {
            ebtSubTotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            nonEbtSubTotal = null;
        } else {
            nonEbtSubTotal = in.readDouble();
        }
        orderSpecialInstructions = in.readString();
        referenceItem = in.readParcelable(ReferenceItem.class.getClassLoader());
        // The shorter != 0 test has the same effect as the hex comparisons above.
        fallbackDelivery = in.readByte() != 0;
        loyalCustomerValue = in.readInt();
        // shipmentDetails, the two flags and the objects after them were appended in this order on
        // both sides; a new field belongs at the matching position in both methods.
        shipmentDetails = in.createTypedArrayList(ShipmentDetail.CREATOR);
        hasShippedByTaltelinItems = in.readByte() != 0;
        dspCustomer = in.readByte() != 0;
        selectedEnrichedQuoteOption = in.readParcelable(EnrichedQuoteOption.class.getClassLoader());
        promise = in.readParcelable(Promise.class.getClassLoader());
        // Written with writeValue, so it must be read back with readValue
        checkoutVersionKey = (String) in.readValue(String.class.getClassLoader());
        paymentCard = in.readParcelable(PaymentCard.class.getClassLoader());
        // Last read, paired with the last write in writeToParcel; anything written after it must
        // also be read after it.
        deliveryType = (DeliveryType) in.readValue(DeliveryType.class.getClassLoader());

    }

    /**
     * Flattens each field in the order the Parcel constructor reads it, and passes flags on to
     * every nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selectedCardId);
        dest.writeString(thirdPartyAccessToken);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (isInstacartOrder ?1 : 0));
        dest.writeTypedList(unavailableEntities);
        dest.writeTypedList(priceChanges);
        dest.writeByte((byte) (sameDayOrder ? 1 :0));
        dest.writeParcelable(timeSlot,flags);
        dest.writeParcelable(contactInfo, flags);
        // A null Double writes only the 0 byte; a value writes 1 and then the double, so the
        // reader knows whether to consume the number.
        if (finalFee == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(finalFee);
        }
        dest.writeParcelable(fulfillmentChannelData,flags);
        dest.writeTypedList(orderItemList);
        // Written right after orderItemList so the constructor's two createTypedArrayList calls
        // line up with these two writes.
        dest.writeTypedList(shippingOptions);
        dest.writeParcelable(checkoutAddress, flags);
        dest.writeParcelable(location,flags);
        dest.writeString(newOrderId);
        if (createOrderSubtotal == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(createOrderSubtotal);
        }
        if (orderTotal == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(orderTotal);
        }
        dest.writeTypedList(adjustmentsList);
        dest.writeParcelable(newGratuity,flags);
        dest.writeString(createOrderErrorTitle);
        dest.writeString(createOrderErrorBody);
        dest.writeParcelable(checkoutModality,flags);
        if (newTipAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(newTipAmount);
        }
        dest.writeString(newTipPercentage);
        dest.writeTypedList(prop65Items);
        // writeValue tags the value's type so that the object, or null, can be restored through
        // readValue.
        dest.writeValue(currentCheckoutStep);
        dest.writeValue(modalityType);
        // getTime gives milliseconds since the epoch; null is written as -1, so this slot always
        // holds exactly one long.
        dest.writeLong(alcoholDOB != null ? alcoholDOB.getTime() : -1L);
        dest.writeParcelable(orderResult, flags);
        if (ebtSubTotal == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(ebtSubTotal);
        }
        if (nonEbtSubTotal == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(nonEbtSubTotal);
        }
        dest.writeString(orderSpecialInstructions);
        dest.writeParcelable(referenceItem, flags);
        // From here on the flags use hex literals, but the bytes are the same 1 and 0 as above.
        dest.writeByte((byte) (fallbackDelivery ? 0x01 : 0x00));
        dest.writeInt(loyalCustomerValue);
        dest.writeTypedList(shipmentDetails);
        dest.writeByte((byte) (hasShippedByTaltelinItems ? 0x01 : 0x00));
        dest.writeByte((byte) (dspCustomer ? 0x01 : 0x00));
        dest.writeParcelable(selectedEnrichedQuoteOption, flags);
        dest.writeParcelable(promise, flags);
        dest.writeValue(checkoutVersionKey);
        dest.writeParcelable(paymentCard, flags);
        // Last write; it must stay paired with the last read in the constructor.
        dest.writeValue(deliveryType);
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

   /**
    * Method to reassign values from another ClickListCheckout object to itself.
    *
    * @param newClCheckout
    * - New ClickListCheckout object to be assigned to the current ClickListCheckout object.
    */
    public void reassignClickListCheckout(ClickListCheckout newClCheckout) {
        // Copies each field by plain assignment, so lists, dates and nested objects are shared
        // with newClCheckout rather than duplicated, and a change to a shared list through either
        // object shows in both. The receiving instance keeps its identity, so code that already
        // holds it sees the new values. A null argument throws NullPointerException on this first
        // read, and a newly added field needs its own line here.
        selectedCardId = newClCheckout.selectedCardId;
        currentCheckoutStep = newClCheckout.currentCheckoutStep;
        thirdPartyAccessToken = newClCheckout.thirdPartyAccessToken;
        isInstacartOrder = newClCheckout.isInstacartOrder;
        unavailableEntities = newClCheckout.unavailableEntities;
        priceChanges = newClCheckout.priceChanges;
        alcoholDOB = newClCheckout.alcoholDOB;
        sameDayOrder = newClCheckout.sameDayOrder;
        timeSlot = newClCheckout.timeSlot;
        contactInfo = newClCheckout.contactInfo;
        finalFee = newClCheckout.finalFee;
        fulfillmentChannelData = newClCheckout.fulfillmentChannelData;
        orderItemList = newClCheckout.orderItemList;
        checkoutAddress = newClCheckout.checkoutAddress;
        location = newClCheckout.location;
        newOrderId = newClCheckout.newOrderId;
        createOrderSubtotal = newClCheckout.createOrderSubtotal;
        orderTotal = newClCheckout.orderTotal;
        adjustmentsList = newClCheckout.adjustmentsList;
        newGratuity  = newClCheckout.newGratuity;
        createOrderErrorTitle = newClCheckout.createOrderErrorTitle;
        createOrderErrorBody = newClCheckout.createOrderErrorBody;
        checkoutModality = newClCheckout.checkoutModality;
        modalityType = newClCheckout.modalityType;
        newTipAmount = newClCheckout.newTipAmount;
        newTipPercentage = newClCheckout.newTipPercentage;
        prop65Items = newClCheckout.prop65Items;
        ebtSubTotal = newClCheckout.ebtSubTotal;
        nonEbtSubTotal = newClCheckout.nonEbtSubTotal;
        orderResult = newClCheckout.orderResult;
        orderSpecialInstructions = newClCheckout.orderSpecialInstructions;
        referenceItem = newClCheckout.referenceItem;
        fallbackDelivery = newClCheckout.fallbackDelivery;
        loyalCustomerValue = newClCheckout.loyalCustomerValue;
        shippingOptions = newClCheckout.shippingOptions;
        shipmentDetails = newClCheckout.shipmentDetails;
        hasShippedByTaltelinItems = newClCheckout.hasShippedByTaltelinItems;
        dspCustomer = newClCheckout.dspCustomer;
        selectedEnrichedQuoteOption = newClCheckout.selectedEnrichedQuoteOption;
        promise = newClCheckout.promise;
        checkoutVersionKey = newClCheckout.checkoutVersionKey;
        paymentCard = newClCheckout.paymentCard;
        deliveryType = newClCheckout.deliveryType;
    }

    public void setCheckoutAddress(AddressContract checkoutAddress) {
        this.checkoutAddress = checkoutAddress;
    }

    public AddressContract getCheckoutAddress() {
        return checkoutAddress;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Pairs with setLocation; the names differ, but both use the same location field.
     */
    public Location getCheckoutLocation() {
        return location;
    }

    @Nullable
    public String getSelectedCardId() {
        return selectedCardId;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public boolean isSameDayOrder() {
        return sameDayOrder;
    }

    public void setSameDayOrder(boolean sameDayOrder) { this.sameDayOrder = sameDayOrder; }

    public void setFinalFee(Double finalFee) {
        this.finalFee = finalFee;
    }

    /**
     * Null until a fee is set, and still null after a parcel round trip if it was null before.
     */
    @Nullable
    public Double getFinalFee() {
        return finalFee;
    }

    public String getThirdPartyAccessToken() {
        return thirdPartyAccessToken;
    }

    public void setThirdPartyAccessToken(String thirdPartyAccessToken) {
        this.thirdPartyAccessToken = thirdPartyAccessToken;
    }

    public boolean isInstacartOrder() {
        return isInstacartOrder;
    }

    public void setInstacartOrder(boolean instacartOrder) {
        isInstacartOrder = instacartOrder;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this checkout's state.
     */
    public ArrayList<PriceChange> getPriceChanges() {
        return priceChanges;
    }

    public void setPriceChanges(ArrayList<PriceChange> priceChanges) {
        this.priceChanges = priceChanges;
    }

    public ArrayList<RelevantEntity> getUnavailableEntities() {
        return unavailableEntities;
    }

    public void setUnavailableEntities(ArrayList<RelevantEntity> unavailableEntities) {
        this.unavailableEntities = unavailableEntities;
    }

    public void setAlcoholDOB(Date alcoholDOB) {
        this.alcoholDOB = alcoholDOB;
    }

    /**
     * Null when no date was set; after a parcel round trip this is a new Date with the same
     * millisecond value.
     */
    @Nullable
    public Date getAlcoholDOB() {
        return alcoholDOB;
    }

    public CheckoutTimeSlot getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(CheckoutTimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public CheckoutContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(CheckoutContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public FulfillmentChannel getFulfillmentChannelData() {
        return fulfillmentChannelData;
    }

    public void setFulfillmentChannelData(FulfillmentChannel fulfillmentChannelData) {
        this.fulfillmentChannelData = fulfillmentChannelData;
    }

    /**
     * Returns the stored list; it is null on a new instance until a list is set.
     */
    public List<CheckoutItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<CheckoutItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getNewOrderId() {
        return newOrderId;
    }

    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    public List<OrderAdjustment> getAdjustmentsList() {
        return adjustmentsList;
    }

    public void setAdjustmentsList(List<OrderAdjustment> adjustmentsList) {
        this.adjustmentsList = adjustmentsList;
    }

    public Gratuity getNewGratuity() {
        return newGratuity;
    }

    public void setNewGratuity(Gratuity newGratuity) {
        this.newGratuity = newGratuity;
    }

    public String getCreateOrderErrorTitle() {
        return createOrderErrorTitle;
    }

    public void setCreateOrderErrorTitle(String createOrderErrorTitle) {
        this.createOrderErrorTitle = createOrderErrorTitle;
    }

    public String getCreateOrderErrorBody() {
        return createOrderErrorBody;
    }

    public void setCreateOrderErrorBody(String createOrderErrorBody) {
        this.createOrderErrorBody = createOrderErrorBody;
    }

    /**
     * Null until set, and set back to null by clearCreateOrderResponse.
     */
    public Double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Modality getCheckoutModality() {
        return checkoutModality;
    }

    public void setCheckoutModality(Modality checkoutModality) {
        this.checkoutModality = checkoutModality;
    }

    public ModalityType getModalityType() {
        return modalityType;
    }

    public void setModalityType(ModalityType modalityType) {
        this.modalityType = modalityType;
    }

    public Double getCreateOrderSubtotal() {
        return createOrderSubtotal;
    }

    public void setCreateOrderSubtotal(Double createOrderSubtotal) {
        this.createOrderSubtotal = createOrderSubtotal;
    }

    /**
     * Null until set; clearCreateOrderResponse resets it together with newTipPercentage.
     */
    public Double getNewTipAmount() {
        return newTipAmount;
    }

    public void setNewTipAmount(Double newTipAmount) { this.newTipAmount = newTipAmount; }

    public String getNewTipPercentage() {
        return newTipPercentage;
    }

    public void setNewTipPercentage(String newTipPercentage) {
        this.newTipPercentage = newTipPercentage;
    }

    public void setProp65Items(List<ItemWithWarning> prop65Items) {
        this.prop65Items = prop65Items;
    }

    public List<ItemWithWarning> getProp65Items() {
        return prop65Items;
    }

    /**
     * Null means no value; clearCreateOrderResponse resets it along with nonEbtSubTotal.
     */
    @Nullable
    public Double getEbtSubTotal() {
        return ebtSubTotal;
    }

    public void setEbtSubTotal(@Nullable Double ebtSubTotal) {
        this.ebtSubTotal = ebtSubTotal;
    }

    @Nullable
    public Double getNonEbtSubTotal() {
        return nonEbtSubTotal;
    }

    public void setNonEbtSubTotal(@Nullable Double nonEbtSubTotal) {
        this.nonEbtSubTotal = nonEbtSubTotal;
    }

    public void setOrderSpecialInstructions(String orderSpecialInstructions) {
        this.orderSpecialInstructions = orderSpecialInstructions;
    }

    public String getOrderSpecialInstructions() {
        return orderSpecialInstructions;
    }

    /**
     * orderResult is not touched by clearCreateOrderResponse, so it outlives a reset of the order
     * fields.
     */
    public ReleaseOrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(ReleaseOrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public ReferenceItem getReferenceItem() {
        return referenceItem;
    }

    public void setReferenceItem(ReferenceItem referenceItem) {
        this.referenceItem = referenceItem;
    }

    /**
     * Crosses the parcel through writeValue and readValue, so a null step survives the round trip.
     */
    public CheckoutStep getCurrentCheckoutStep() {
        return currentCheckoutStep;
    }

    public void setCurrentCheckoutStep(CheckoutStep currentCheckoutStep) {
        this.currentCheckoutStep = currentCheckoutStep;
    }

    public boolean isFallbackDelivery() {
        return fallbackDelivery;
    }

    public void setFallbackDelivery(boolean fallbackDelivery) {
        this.fallbackDelivery = fallbackDelivery;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getLoyalCustomerValue() {
        return loyalCustomerValue;
    }

    public void setLoyalCustomerValue(int loyalCustomerValue) {
        this.loyalCustomerValue = loyalCustomerValue;
    }

    /**
     * Empty rather than null on a new instance; after a parcel round trip it holds whatever list
     * was written.
     */
    public List<ShipQuoteOptionWrapper> getShippingOptions() {
        return shippingOptions;
    }

    public void setShippingOptions(List<ShipQuoteOptionWrapper> shippingOptions) {
        this.shippingOptions = shippingOptions;
    }

    public List<ShipmentDetail> getShipmentDetails() {
        return shipmentDetails;
    }

    public void setShipmentDetails(List<ShipmentDetail> shipmentDetails) {
        this.shipmentDetails = shipmentDetails;
    }

    public boolean isDspCustomer() {
        return dspCustomer;
    }

    public void setDspCustomer(boolean dspCustomer) {
        this.dspCustomer = dspCustomer;
    }

    public EnrichedQuoteOption getSelectedEnrichedQuoteOption() {
        return selectedEnrichedQuoteOption;
    }

    public void setSelectedEnrichedQuoteOption(EnrichedQuoteOption selectedEnrichedQuoteOption) {
        this.selectedEnrichedQuoteOption = selectedEnrichedQuoteOption;
    }

    public Promise getPromise() {
        return promise;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }

    public String getCheckoutVersionKey() {
        return checkoutVersionKey;
    }

    public void setCheckoutVersionKey(String checkoutVersionKey) {
        this.checkoutVersionKey = checkoutVersionKey;
    }

    public PaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(PaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    @Nullable
    public String getShippingMethodByVendorId(String vendorId) {
        // Scans shippingOptions in order and returns the code of the first option whose vendor id
        // equals vendorId, ignoring case. For example, vendorId "abc" matches an option whose
        // vendor id is "ABC". equalsIgnoreCase is called on vendorId, so a null vendorId throws
        // NullPointerException, while an option with a null vendor id simply does not match.
        for (ShipQuoteOptionWrapper option: shippingOptions) {
            if (vendorId.equalsIgnoreCase(option.getVendorId())) {
                return option.getOption().getCode();
            }
        }
        // No match, including an empty list, gives null.
        return null;
    }

    /**
     * Sets the create order related fields to null to reset them.
     */
    public void clearCreateOrderResponse() {
       // Resets eleven fields: the new order id, subtotal, total, adjustments, gratuity, error
       // title and body, tip amount and percentage, and both ebt subtotals. orderResult,
       // orderItemList, prop65Items, the selected card and all other fields keep their values.
       newOrderId = null;
       createOrderSubtotal = null;
       orderTotal = null;
       adjustmentsList = null;
       newGratuity = null;
       createOrderErrorTitle = null;
       createOrderErrorBody = null;
       newTipAmount = null;
       newTipPercentage = null;
       ebtSubTotal = null;
       nonEbtSubTotal = null;
    }

    /**
     * Uses a get prefix rather than is; it returns false until set.
     */
    public boolean getHasShippedByTaltelinItems() {
        return hasShippedByTaltelinItems;
    }

    public void setHasShippedByTaltelinItems(boolean hasShippedByTaltelinItems) {
        this.hasShippedByTaltelinItems = hasShippedByTaltelinItems;
    }

    /**
     * Android's Parcelable contract requires this public static field; createFromParcel hands off
     * to the protected Parcel constructor, so all reading logic stays in one place.
     */
    public static final Creator<ClickListCheckout> CREATOR = new Creator<ClickListCheckout>() {
        @Override
        public ClickListCheckout createFromParcel(Parcel in) {
            return new ClickListCheckout(in);
        }

        @Override
        public ClickListCheckout[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the platform to fill
            // in.
            return new ClickListCheckout[size];
        }
    };
}
