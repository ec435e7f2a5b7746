package com.taltelin.mobile.mypurchases.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.ItemAddableToCart;
import com.taltelin.mobile.commons.domains.ItemMessageCode;
import com.taltelin.mobile.commons.domains.MonetizationDetails;
import com.taltelin.mobile.commons.domains.ProductQuantity;
import com.taltelin.mobile.commons.viewmodel.BasicPriceModel;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.mypurchases.details.view.adapter.MyPurchaseDetailsAdapterItem;

import java.math.BigDecimal;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model class for Product Objects
 *
 * The OrderItem is used for responses that represent
 * a purchased item while the ReceiptItem is for a response
 * where the ReceiptItem element upc is used.
 */
public class OrderItem extends CartProduct implements Parcelable, MyPurchaseDetailsAdapterItem, ItemAddableToCart {
	/**
	 * Non-nullable, identifier of the Taltelin item
	 */
	@Expose private String id;

	/**
	 * Non-nullable, quantity of the Taltelin item purchased with the order
	 */
	@Expose private double quantity;

	/**
	 * Quantity of the item substituted, if any
	 */
	@Expose private double quantitySubstitutes;

	/**
	 * Non-nullable, true if the item is not available
	 */
	@Expose private boolean isOutOfStock;

	/**
	 * Non-nullable (for purchased items).
	 * Instructions to indicate the preparation of the item, for example choice of meat cut
	 */
	@Expose private String specialInstructions;

	/**
	 * Non-nullable (for purchased items).
	 * Instructions regarding substitutions items that are out of stock
	 */
	@Expose(serialize = false) private String preferredSub;

	/**
	 * Non-nullable (for purchased items).
	 * Flag for allowing item to be substituted if out of stock at the time of order fulfillment
	 */
	@Expose private boolean substitutionAllowed;

	/**
	 * Nullable (for purchased items).
	 * May be null even if the item was purchased.
	 * If not null, the absolute URL of the taltelin item image
	 */
	@Expose private String imageLocation;

	/**
	 * Marketplace data for the item, if any.
	 */
	@Expose private MarketplaceItemData marketplace;

	/**
	 * Non-nullable (for purchased items).
	 * The price that was paid for the item on order place.
	 */
	@Expose private double unitPrice;

	/**
	 * Nullable (for purchased items).
	 * A reference identifier for the line item.
	 */
	@Expose private String lineItemReference;

	/**
	 * Is the item eligible for refund
	 */
	@Expose private boolean isRefundable;

	/**
	 * The quantity of the purchased item that has been refunded
	 */
	@Expose private int quantityRefunded;

	/**
	 * The quantity of the purchased item that can be refunded.
	 */
	@Expose private int quantityRefundable;

	/**
	 * The detail upc for the item
	 */
	private String detailUPC;

	/**
	 * The sellable upc for the item
	 */
	private String sellableUPC;

	/**
	 * The message code for the item
	 */
	private ItemMessageCode messageCode;

	/**
	 * Whether or not to show the add to list option
	 */
	private boolean showAddToList = false;

	/**
	 * Whether or not it's a fuel item
	 */
	private boolean isFuelItem = false;

	/**
	 * Whether or not the item is sellable
	 */
	private boolean isSellable = false;

	/**
	 * Nullable unit of measurement for this item
	 */
	private String unitOfMeasurement = null;

	/**
	 * The id for the shopper ad that this item belongs to if any
	 */
	private String adId = null;

	/**
	 * The position that this item appears with it's shopper ad.  It is undefined if
	 * this item does not belong to a shopper ad.
	 */
	private int adPosition = -1;

	/**
	 * Has the product data been look up yet?
	 */
	public boolean hasProductData = false;

	/**
	 * Default constructor
	 */
	protected OrderItem() {
	}

	/**
	 * Make a copy of the OrderItem, but set the new quantity.
	 *
	 * @param item the main item
	 * @param newQuantity the quantity to use.
	 */
	public OrderItem(final OrderItem item, final int newQuantity) {
		// copyOrderItem also copies the old quantity, so the new quantity has to be assigned after
		// it.
		super(item);
		copyOrderItem(item);
		quantity = newQuantity;
	}

	/**
	 * Constructor to mock out a new OrderItem object from an EnrichedProduct and
	 * a previous product.
	 * @param orderItem
	 * 		Older Oder Item object
	 * @param product
	 * 		EnrichedProduct product information
	 */
	public OrderItem(OrderItem orderItem, EnrichedProduct product) {
		// Product fields come from the EnrichedProduct, and order fields come from the old item.
		// hasProductData is set last because copyOrderItem would otherwise reset it to the old
		// item's value.
		super(product);
		copyOrderItem(orderItem);
		hasProductData = true;
	}

	/**
	 * Constructor to mock out a new OrderItem object from a {@link ProductQuantity} and
	 * a previous product.
	 *
	 * @param item
	 * 		Older Oder Item object
	 * @param quantity
	 * 		containing quantity information
	 */
	public OrderItem(final OrderItem item, final ProductQuantity quantity) {
		// The ProductQuantity only reaches the superclass. This class's quantity field is then
		// overwritten with item's quantity by copyOrderItem.
		super(quantity);
		copyOrderItem(item);
	}

	/**
	 * Constructor for OrderItem class from a cart item.
	 *
	 * @param cartItem the cart item to map onto OrderItem.
	 */
	public OrderItem(final CartItem cartItem) {
		// The cast selects the EnrichedProduct superclass constructor. Fields not assigned below
		// keep their defaults: quantitySubstitutes 0, lineItemReference null, adPosition -1.
		super((EnrichedProduct) cartItem);

		id = cartItem.getUpc();
		quantity = cartItem.getCartQuantity();
		specialInstructions = cartItem.getSpecialInstructions();
		preferredSub = cartItem.getPreferredSub();
		substitutionAllowed = cartItem.isAllowSubstitutes();
		imageLocation = cartItem.getPrimaryThumbnailUrl();
		unitPrice = cartItem.getRegularPriceValue().doubleValue();

	}

	@Override
	public void writeToParcel(@NonNull final Parcel out, int flags) {
		super.writeToParcel(out, flags);

		// Write order must match the read order in OrderItem(Parcel) exactly. messageCode is not
		// written, so after a round trip it comes back as null.
		out.writeString(id);
		out.writeDouble(quantity);
		out.writeDouble(quantitySubstitutes);
		out.writeByte((byte) (isOutOfStock ? 1 : 0));
		out.writeString(specialInstructions);
		out.writeString(preferredSub);
		out.writeByte((byte) (substitutionAllowed ? 1 : 0));
		out.writeString(imageLocation);
		out.writeDouble(unitPrice);
		out.writeString(lineItemReference);
		out.writeByte((byte) (isRefundable ? 1 : 0));
		out.writeInt(quantityRefunded);
		out.writeInt(quantityRefundable);
		out.writeParcelable(marketplace, flags);
		out.writeString(detailUPC);
		out.writeString(sellableUPC);
		out.writeByte((byte) (showAddToList ? 1 : 0));
		out.writeByte((byte) (isFuelItem ? 1 : 0));
		out.writeByte((byte) (isSellable ? 1 : 0));
		out.writeString(unitOfMeasurement);
		out.writeByte((byte) (hasProductData ? 1 : 0));
		out.writeString(adId);
		out.writeInt(adPosition);
	}

	protected OrderItem(Parcel in) {
		super(in);

		id = in.readString();
		quantity = in.readDouble();
		quantitySubstitutes = in.readDouble();
		isOutOfStock = in.readByte() != 0;
		specialInstructions = in.readString();
		preferredSub = in.readString();
		substitutionAllowed = in.readByte() != 0;
		imageLocation = in.readString();
		unitPrice = in.readDouble();
		lineItemReference = in.readString();
		isRefundable = in.readByte() != 0;
		quantityRefunded = in.readInt();
		quantityRefundable = in.readInt();
		// A null marketplace written by writeParcelable is read back as null.
		marketplace = in.readParcelable(MarketplaceItemData.class.getClassLoader());
		detailUPC = in.readString();
		sellableUPC = in.readString();
		showAddToList = in.readByte() != 0;
		isFuelItem = in.readByte() != 0;
		isSellable = in.readByte() != 0;
		unitOfMeasurement = in.readString();
		hasProductData = in.readByte() != 0;
		adId = in.readString();
		adPosition = in.readInt();
	}

	public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
		@Override
		public OrderItem createFromParcel(Parcel parcel) {
			return new OrderItem(parcel);
		}

		@Override
		public OrderItem[] newArray(int i) {
			return new OrderItem[i];
		}
	};

	/**
	 * Constructor for OrderItem class.
	 *
	 * Use this for a ReceiptItem that came from Receipt Response
	 */
	public OrderItem(final ReceiptItem receiptItem) {
		super();

		setUpc(receiptItem.getUpc());
		// Prefers the detail UPC as id and falls back to the plain UPC when there is none.
		id = receiptItem.getDetailUpc() != null ? receiptItem.getDetailUpc() : receiptItem.getUpc();
		quantity = receiptItem.getQuantity();
		// A missing substitute count becomes 0, so sortOrder treats the item as not substituted.
		quantitySubstitutes = receiptItem.getQuantitySubstitutes() != null ?
					receiptItem.getQuantitySubstitutes() : 0;
		unitPrice = receiptItem.getPricePaid();
		unitOfMeasurement = receiptItem.getUnitOfMeasure();
		setTitle(receiptItem.getDescription());
		isOutOfStock = false;
		imageLocation = receiptItem.getImageLocation();
		isSellable = receiptItem.getSellable();
		sellableUPC = receiptItem.getSellableUpc();
		detailUPC = receiptItem.getDetailUpc();
		showAddToList = receiptItem.getShowAddToList();
		messageCode = receiptItem.getMessageCode();
		isFuelItem = receiptItem.isFuelItem();
		adId = receiptItem.getAdId();
		// adPosition is kept only when the item belongs to an ad; otherwise it is -1.
		adPosition = receiptItem.getAdId() != null ?
						receiptItem.getAdPosition() : -1;
	}

	/**
	 * Constructor for OrderItem class.
	 *
	 * Use this for a ReceiptItem that came from Receipt Response with knowledge about if the
	 * item was out of stock or not
	 */
	public OrderItem(final ReceiptItem receiptItem, final boolean isOutOfStock) {
		// this(receiptItem) first sets isOutOfStock to false; the caller's value replaces it here.
		this(receiptItem);
		this.isOutOfStock = isOutOfStock;
	}

	/**
	 * Copies the member data from another OrderItem.
	 * @param item the item to copy.
	 */
	private void copyOrderItem(final OrderItem item) {
		// A shallow copy: marketplace and messageCode end up as shared references, not duplicates.
		id = item.id;
		quantity = item.quantity;
		quantitySubstitutes = item.quantitySubstitutes;
		isOutOfStock = item.isOutOfStock;
		specialInstructions = item.specialInstructions;
		preferredSub = item.preferredSub;
		substitutionAllowed = item.substitutionAllowed;
		imageLocation = item.imageLocation;
		unitPrice = item.unitPrice;
		lineItemReference = item.lineItemReference;
		isRefundable = item.isRefundable;
		quantityRefunded = item.quantityRefunded;
		quantityRefundable = item.quantityRefundable;
		detailUPC = item.detailUPC;
		sellableUPC = item.sellableUPC;
		showAddToList = item.showAddToList;
		isFuelItem = item.isFuelItem;
		isSellable = item.isSellable;
		messageCode = item.messageCode;
		hasProductData = item.hasProductData;
		marketplace = item.marketplace;
		unitOfMeasurement = item.unitOfMeasurement;
		adId = item.adId;
		adPosition = item.adId != null ? item.getAdPosition() : -1;
	}

	@Override
	public void setSpecialInstructions(final String specialInstructions) {
		this.specialInstructions = specialInstructions;
	}

	public void setPreferredSub(final String val) {
		preferredSub = val;
	}

	public boolean isAllowSubstitutes() {
		return substitutionAllowed;
	}

	public void setAllowSubstitutes(final boolean allowSubstitutes) {
		substitutionAllowed = allowSubstitutes;
	}

	@Override
	public String getPrimaryThumbnailUrl() {
		return imageLocation;
	}

	@Override
	public String getSpecialInstructions() {
		return specialInstructions;
	}

	public String getPreferredSub() {
		return preferredSub;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public int getQuantityRefunded() {
		return quantityRefunded;
	}

	public int getQuantityRefundable() {
		return quantityRefundable;
	}

	public String getId() {
		return id;
	}

	public double getQuantitySubstitutes() {
		return quantitySubstitutes;
	}

	public boolean getIsOutOfStock() {
		return isOutOfStock;
	}

	/**
	 * Keeps the fractional quantity of weighed items, for example 2.75.
	 */
	public double getQuantityAsDouble() {
		return quantity;
	}

	@Override
	public int getQuantity() {
		// Truncates toward zero, so 2.75 becomes 2 and 0.4 becomes 0. The read-only quantity in
		// getProductViewModel uses this truncated value.
		return (int) quantity;
	}

	@Override
	@NotNull
	public ProductViewModel getProductViewModel(@NotNull final ModalityType modality) {
		return new ProductViewModel.Builder(this, getProductInventoryQuantity(modality), modality)
			.withReadOnlyQty(Integer.toString(getQuantity()))
			.withPriceModel(new BasicPriceModel(getFormattedPrice()))
			.withSellableUpc(sellableUPC)
			.withDetailUpc(detailUPC)
			.withShowAddToList(showAddToList)
			.withIsFuelItem(isFuelItem)
			.build();
	}

	private String getFormattedPrice() {
		// Uses the device locale, so 3.5 shows as "$3.50" in some locales and "$3,50" in others.
		return String.format(Locale.getDefault(), "$%.2f", unitPrice);
	}

	@Override
	@Nullable
	public EnrichedProduct getContainedProduct() {
		return this;
	}

	@Override
	public String getRegularDisplayPrice(final ModalityType modality) {
		return getFormattedPrice();
	}

	private static BigDecimal getPriceValue(final double price) {
		return BigDecimal.valueOf(price);
	}

	@Override
	public BigDecimal getRegularPriceValue(final ModalityType modality) {
		return getPriceValue(unitPrice);
	}

	@Override
	public BigDecimal getRegularUnitPriceValue(final ModalityType modality) {
		// Unit price is always reported as 0 for order items.
		return getPriceValue(0);
	}

	@Override
	public String getPromoDisplayPrice(final ModalityType modality) {
		// Fixed text; isPromoPriceAvailable always returns false, and the promo unit price is
		// always 0.
		return "Price may vary";
	}

	@Override
	public BigDecimal getPromoUnitPriceValue(final ModalityType modality) {
		return getPriceValue(0);
	}

	@Override
	public boolean isPromoPriceAvailable(final ModalityType modality) {
		return false;
	}

	public String getLineItemReference() {
		return lineItemReference;
	}

	/**
	 * Sets the item's quantity.
	 *
	 * @param cartQuantity the new cart quantity
	 */
	@Override
	public void setQuantity(int cartQuantity) {
		// Replaces any fractional quantity with a whole number.
		quantity = cartQuantity;
	}

	public MarketplaceItemData getMarketplace() {
		return marketplace;
	}

	/**
	 * Returns true if item should be shown as a weighted item, otherwise false
	 *
	 * @return {@code true} if item should be treated as a weighted item
	 */
	public boolean shouldShowAsWeighted() {
		// Any non-null unit counts as weighted, including an empty string.
		return unitOfMeasurement != null;
	}

	public String getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	/**
	 * Returns the {@code int} the order item should weigh in the sort order
	 *
	 * @return the {@code int} the order item should weigh in the sort order
	 */
	public int sortOrder() {
		// Out of stock gives 1, substituted gives 2, everything else 3. Out of stock wins even
		// when quantitySubstitutes is above 0.
		if (isOutOfStock) {
			return 1;
		}

		if (quantitySubstitutes > 0) {
			return 2;
		}

		return 3;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public MonetizationDetails getMonetizationDetails() {
		// The ad id is passed as both arguments. Items without an ad return null.
		return adId == null ? null : new MonetizationDetails(adId, adId);
	}

	public int getAdPosition() {
		return adPosition;
	}
}
