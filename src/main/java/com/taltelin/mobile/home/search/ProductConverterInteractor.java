package com.taltelin.mobile.home.search;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverter;
import com.taltelin.mobile.service.PostExecutionThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Converts products to cart products on an executor.
 */
public class ProductConverterInteractor implements Runnable {
    /**
     * The executor runs the conversion. The post-execution thread receives the result.
     */
    private final Executor executor;
    private PostExecutionThread postExecutionThread;
    private BasketType basketType;
    private List<? extends EnrichedProduct> products;
    private Listener listener;
    private final TaltelinContext taltelinContext;
    private CartHelper cartHelper;
    private LAFSelectors lafSelectors;

    /**
     * Callback posted on the post-execution thread.
     *
     */
    public interface Listener {
        /**
         * Notify convert result.
         *
         * @param cartProducts converted products
         */
        void update(List<CartProduct> cartProducts);
    }

    @Inject
    public ProductConverterInteractor(
            Executor executor,
            PostExecutionThread postExecutionThread,
            TaltelinContext taltelinContext,
            CartHelper cartHelper,
            LAFSelectors lafSelectors) {
        this.executor = executor;
        this.postExecutionThread = postExecutionThread;
        this.taltelinContext = taltelinContext;
        this.cartHelper = cartHelper;
        this.lafSelectors = lafSelectors;
    }

    /**
     * do a list convert.
     *
     * @param products   list of products need to be converted
     * @param basketType current basket type
     * @param listener   callback posted on the post-execution thread
     */
    public void execute(List<? extends EnrichedProduct> products, BasketType basketType, Listener listener) {
        // The arguments are kept in the fields of a separate instance per call because run() takes
        // none. run reads them later on the executor thread.
        ProductConverterInteractor task = new ProductConverterInteractor(
                executor, postExecutionThread, taltelinContext, cartHelper, lafSelectors);
        task.basketType = basketType;
        task.listener = listener;
        task.products = products;
        executor.execute(task);
    }

    @Override
    public void run() {
        // A null or empty list still answers the listener, with a new empty list. Callers get an
        // update even when there is nothing to convert.
        if (products == null || products.isEmpty()) {
            postExecutionThread.post(() -> listener.update(new ArrayList<>()));
            return;
        }
        List<CartProduct> cartProducts;
        // Only the first element is checked. The whole list goes through the converter chosen for
        // that item.
        if (products.get(0) instanceof CartProduct) {
            cartProducts = ProductConverter.INSTANCE.convert(taltelinContext, products);
        } else {
            cartProducts = ProductConverter.INSTANCE.convertToCartProducts(taltelinContext, products);
        }

        // List quantities are filled in before cart quantities. Both work on the converted list
        // before it is posted.
        ProductConverter.INSTANCE.getListQuantity(taltelinContext, cartProducts, lafSelectors.divNumber(null),
                lafSelectors.storeNumber(null));

        ProductConverter.INSTANCE.getCartQuantity(cartProducts, basketType, cartHelper);
        // The listener runs on the post-execution thread, not on the executor thread that did the
        // conversion.
        postExecutionThread.post(() -> listener.update(cartProducts));
    }
}
