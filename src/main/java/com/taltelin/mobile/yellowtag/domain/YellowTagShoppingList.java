package com.taltelin.mobile.yellowtag.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.taltelin.mobile.commons.domains.ModalityCartQuantities;
import com.taltelin.mobile.commons.domains.ModalityCartQuantity;
import com.taltelin.mobile.commons.domains.ProductQuantity;
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;

import java.util.List;

/**
 * A specific YellowTag that is aware of the quantity added
 * to the shopping list.
 */
public class YellowTagShoppingList extends YellowTag implements ProductQuantity {

	private int shoppingListQuantity;

	private String aisleDescription;

	/**
	 * Represents the total amount of products that will be added to the cart for each modality.
	 */
	private ModalityCartQuantities modalityCartQuantities;

	/**
	 * Collection quantity, carried along when parceling.
	 */
	private int collectionQuantity;

	/**
	 * constructor used when this object is being reconstructed from the Parcel
	 * 
	 * @param in reconstructs an instance of this object
	 */
	protected YellowTagShoppingList(Parcel in) {
		// The reads must match writeToParcel in order and type: parent fields, list quantity,
		// aisle description, collection quantity, then the modality list.
		super(in);
		shoppingListQuantity = in.readInt();
		aisleDescription = in.readString();
		collectionQuantity = in.readInt();
		// The field is still null here because this constructor never calls
		// initModalityCartQuantities, so resetModalityCartQuantities creates the container before
		// filling it.
		resetModalityCartQuantities(in.readArrayList(ModalityCartQuantities.class.getClassLoader()));
	}

	/**
	 * Default constructor. Intended for manually constructed YellowTags.
	 */
	public YellowTagShoppingList() {
		initModalityCartQuantities();
	}

	/**
	 * Constructor that accepts a parent YellowTag.
	 * 
	 * @param parent The Parent YellowTag.
	 */
	public YellowTagShoppingList(YellowTag parent) {
		super(parent, parent.getDivisionNumber(), parent.getStoreNumber(), parent.getRankOrder());
		initModalityCartQuantities();
	}

	/**
	 * Initializes the modality cart quantities.
	 */
	private void initModalityCartQuantities() {
		this.modalityCartQuantities = new ModalityCartQuantities();
	}

	/**
	 * Retrieves the aisle description.
	 * 
	 * @return The aisle description.
	 */
	public String getAisleDescription() {
		return aisleDescription;
	}

	/**
	 * Sets the aisle description.
	 * 
	 * @param aisleDescription The aisle description.
	 */
	public void setAisleDescription(String aisleDescription) {
		this.aisleDescription = aisleDescription;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the Parcel constructor. A field added, removed or reordered
		// on only one side shifts every later read.
		super.writeToParcel(dest, flags);
		dest.writeInt(shoppingListQuantity);
		dest.writeString(aisleDescription);
		dest.writeInt(collectionQuantity);
		dest.writeList(modalityCartQuantities);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Used to regenerate your Object on the external side.
	 */
	public static final Parcelable.Creator<YellowTagShoppingList> CREATOR = new Parcelable.Creator<YellowTagShoppingList>() {
		@Override
		public YellowTagShoppingList createFromParcel(Parcel in) {
			return new YellowTagShoppingList(in);
		}

		@Override
		public YellowTagShoppingList[] newArray(int size) {
			return new YellowTagShoppingList[size];
		}
	};

	/**
	 * Resets the modality cart quantities.
	 * @param cartQuantities The cart quantities you wish should be on this yellow tag.
	 */
	private void resetModalityCartQuantities(List<ModalityCartQuantity> cartQuantities) {
		// Only the Parcel constructor reaches this with no container. The other constructors have
		// already created one.
		if (this.modalityCartQuantities == null) {
			this.modalityCartQuantities = new ModalityCartQuantities();
		}

		this.modalityCartQuantities.clearAndAdd(cartQuantities);
	}

	/**
	 * Tests whether nothing of this product is on the shopping list.
	 * @return true if the list quantity is zero.
	 */
	public boolean isEmpty() {
		return getListQuantity() == 0;
	}

	@Override
	public ModalityCartQuantities getAllCartQuantities() {
		return modalityCartQuantities;
	}

	@Override
	public int getCartQuantity(@NonNull ModalityType type) {
		// Every constructor leaves modalityCartQuantities non-null, so this does not null-check.
		return modalityCartQuantities.getCartQuantity(type);
	}

	@Override
	public void setCartQuantity(int cartQuantity, @NonNull ModalityType type) {
		modalityCartQuantities.addOrUpdateCartQuantity(cartQuantity, type);
	}

	/**
	 * Clears all the modality quantities.
	 */
	public void clearCartQuantities() {
		modalityCartQuantities.clear();
	}

	@Override
	public int getListQuantity() {
		return shoppingListQuantity;
	}

	@Override
	public void setListQuantity(int listQuantity) {
		// Negative quantities are clamped to zero, so -3 stores 0 and isEmpty then returns true.
		if (listQuantity < 0) {
			shoppingListQuantity = 0;
		}
		else {
			shoppingListQuantity = listQuantity;
		}
	}

	@Override
	public ProductViewModel getProductViewModel(ModalityType cartType) {
		return new ProductViewModel.Builder(this, getProductInventoryQuantity(cartType), cartType)
				.build();
	}

	/**
	 * Returns {@link ProductInventoryQuantity} containing all information relating to setting
	 * the quantity on the product.
	 */
	private ProductInventoryQuantity getProductInventoryQuantity(ModalityType cartType) {
		// This passes the clamped stored list quantity together with this object's modality cart
		// quantities.
		return new ProductInventoryQuantity(getMinimumOrderQuantity(cartType),
				getMaximumOrderQuantity(cartType), modalityCartQuantities, shoppingListQuantity);
	}
}
