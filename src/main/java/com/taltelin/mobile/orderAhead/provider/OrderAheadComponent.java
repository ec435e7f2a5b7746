package com.taltelin.mobile.orderAhead.provider;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.orderAhead.OrderAheadAvailabilityManager;
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel;
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel;
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupModel;
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * State of the order-ahead session shared by its screens and use cases: the store ordered from,
 * the customer ordering, the store's department groups and the pickup times chosen per group.
 */
@Singleton
public class OrderAheadComponent {

    private final Lazy<OrderAheadAvailabilityManager> availabilityManager;

    @Nullable
    private OrderAheadStoreModel currentStore;

    @Nullable
    private CustomerModel customer;

    private boolean storeSelectedFromOrderAhead;

    @NonNull
    private List<DepartmentGroupModel> departmentGroups = Collections.emptyList();

    @NonNull
    private List<CartDepartmentGroupModel> departmentGroupTimeSlots = Collections.emptyList();

    @Inject
    public OrderAheadComponent(Lazy<OrderAheadAvailabilityManager> availabilityManager) {
        this.availabilityManager = availabilityManager;
    }

    /**
     * The division of the store ordered from; before a store is set, the division of the
     * customer's store as the availability check found it. Null when neither is known.
     */
    @Nullable
    public String getDivisionCode() {
        if (currentStore != null && currentStore.getDivisionCode() != null) {
            return currentStore.getDivisionCode();
        }
        return availabilityManager().getDivisionCode();
    }

    /**
     * The availability manager registers with the process lifecycle as it is made, which only the
     * main thread may do: a call from another thread has the main thread get it.
     */
    @NonNull
    private OrderAheadAvailabilityManager availabilityManager() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return availabilityManager.get();
        }
        FutureTask<OrderAheadAvailabilityManager> onMain = new FutureTask<>(availabilityManager::get);
        new Handler(Looper.getMainLooper()).post(onMain);
        try {
            return onMain.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The store ordered from.
     *
     * @throws IllegalStateException when no store was set yet.
     */
    @NonNull
    public OrderAheadStoreModel getCurrentStore() {
        if (currentStore == null) {
            throw new IllegalStateException("No order-ahead store selected");
        }
        return currentStore;
    }

    public void setCurrentStore(@NonNull OrderAheadStoreModel currentStore) {
        this.currentStore = currentStore;
    }

    /**
     * Whether the customer picked the store in the order-ahead store list (rather than ordering
     * from the store of their modality).
     */
    public boolean isStoreSelectedFromOrderAhead() {
        return storeSelectedFromOrderAhead;
    }

    public void setStoreSelectedFromOrderAhead(boolean storeSelectedFromOrderAhead) {
        this.storeSelectedFromOrderAhead = storeSelectedFromOrderAhead;
    }

    /**
     * The signed-in customer; null when signed out or not loaded yet.
     */
    @Nullable
    public CustomerModel getCustomer() {
        return customer;
    }

    public void setCustomer(@Nullable CustomerModel customer) {
        this.customer = customer;
    }

    @NonNull
    public List<DepartmentGroupModel> getDepartmentGroups() {
        return departmentGroups;
    }

    public void setDepartmentGroups(@NonNull List<DepartmentGroupModel> departmentGroups) {
        this.departmentGroups = new ArrayList<>(departmentGroups);
    }

    /**
     * The store's department group with the id; null when the store has none with it.
     */
    @Nullable
    public DepartmentGroupModel getDepartmentGroupById(@NonNull String departmentGroupId) {
        for (DepartmentGroupModel group : departmentGroups) {
            if (group.getId().equals(departmentGroupId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The cart's department groups with the pickup time chosen for each.
     */
    @NonNull
    public List<CartDepartmentGroupModel> getDepartmentGroupTimeSlots() {
        return departmentGroupTimeSlots;
    }

    public void setDepartmentGroupTimeSlots(@NonNull List<CartDepartmentGroupModel> departmentGroupTimeSlots) {
        this.departmentGroupTimeSlots = new ArrayList<>(departmentGroupTimeSlots);
    }

    /**
     * Forgets the whole session, as after signing out.
     */
    public void clear() {
        currentStore = null;
        customer = null;
        storeSelectedFromOrderAhead = false;
        departmentGroups = Collections.emptyList();
        departmentGroupTimeSlots = Collections.emptyList();
    }
}
