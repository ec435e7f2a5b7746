/*
 * Fills in quantity data for a fixed product list on a background thread. When cartEnabled is set,
 * cart quantities for the basket type are filled in first. List quantities for the division and
 * store are always filled in afterwards. The list returned is the same object passed to the
 * constructor, so subclasses calling super get that list back.
 */
package com.taltelin.mobile.productcatalog.util;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.productmanager.ProductConverter;

import java.util.List;

/**
 * This class is used to populate the cart and list quantity data of the given products
 */
public abstract class BaseProductQuantityLoader extends AsyncTaskLoader<List<CartProduct>> {

	private TaltelinContext mTaltelinContext;

	private List<CartProduct> mProducts;
	private BasketType mBasketType;
	private boolean cartEnabled;
	private CartHelper cartHelper;

	private String divNumber;
	private String storeNumber;

	/**
	 * Package-private, so only classes in this package can extend the loader.
	 */
	BaseProductQuantityLoader(Context context, TaltelinContext taltelinContext, List<CartProduct> products,
				BasketType basketType, boolean cartEnabled, CartHelper cartHelper,
				String divNumber, String storeNumber) {

		super(context);
		mTaltelinContext = taltelinContext;
		mProducts = products;
		mBasketType = basketType;
		this.cartEnabled = cartEnabled;
		this.cartHelper = cartHelper;
		this.divNumber = divNumber;
		this.storeNumber = storeNumber;
	}

	@Override
	public List<CartProduct> loadInBackground() {

		// With the cart disabled, this step is skipped; the list-quantity step below still runs.
		if (cartEnabled) {
			ProductConverter.INSTANCE.getCartQuantity(mProducts, mBasketType, cartHelper);
		}
		ProductConverter.INSTANCE.getListQuantity(mTaltelinContext, mProducts, divNumber, storeNumber);
		// Returns the constructor's list itself rather than a copy.
		return mProducts;
	}

	public BasketType getBasketType(){
		return mBasketType;
	}

	public TaltelinContext getTaltelinContext(){
		return mTaltelinContext;
	}
}
