/*
 * Binds one basket-review row, either a cart item or a past order item, showing its
 * special-instructions text, allow-substitutes checkbox and sell-by-weight hint. Builder collects
 * the modality manager, configuration and optional ItemPreferenceListener, and create() passes
 * itself to the protected constructor, which looks up the row's views. Each bind call detaches the
 * old text watcher, fills the views from the item, applies read-only rules, then attaches fresh
 * listeners that report edits by adapter position. The isDone flag links the text watcher, the
 * keyboard Done action and focus loss, so leaving the field right after Done does not report the
 * finish again.
 */
package com.taltelin.mobile.orderprocessing.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bakersplus.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.commons.domains.PricingMethod;
import com.taltelin.mobile.components.TextWatcherAdapter;
import com.taltelin.mobile.components.recyclerview.ProductViewHolder;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.mypurchases.common.model.OrderDetailedSummary;
import com.taltelin.mobile.mypurchases.common.model.OrderItem;
import com.taltelin.mobile.mypurchases.common.model.PurchaseType;

import org.apache.commons.lang3.StringUtils;

public class BasketReviewViewHolder extends ProductViewHolder {
    private final UserModalityManager modalityManager;

    TextView sellByWeightInstructions;
    CheckBox allowSubsChkBox;
    TextInputEditText specialInstructions;
    View specialInstructionContainer;
    View specialInstructionDivider;

    private final ItemPreferenceListener mSubstitutionListener;
    private final boolean mReadOnlyProducts;
    /**
     * Set to true when Done finishes a non-empty instruction, and reset to false by any text
     * change. The focus listener reads it so that losing focus after Done does not call
     * onSpecialInstructionsFinish a second time.
     */
    private Boolean isDone = false;

    View allowSubsContainer;

    /**
     * Held so the same watcher instance can be removed on the next bind. Rows are recycled, and
     * without removal each bind would stack another watcher on the same field.
     */
    private TextWatcher textWatcher;

    /**
     * Callback interface to alert listeners when an item's preferences are changed
     */
    public interface ItemPreferenceListener {
        void onSpecialInstructionsChanged(int position, String specialInstructions);
        void onAllowSubstitutesClick(int position, boolean checked);
        void onSpecialInstructionsFinish(int position);
    }

    /**
     * Builder whose create() returns this holder with cart_review_row as its layout id. If no
     * listener is given, the holder attaches no input listeners at all.
     */
    public static class Builder extends ProductViewHolder.Builder<Builder> {

        private ItemPreferenceListener listener;
        private boolean readOnly = false;
        private final UserModalityManager modalityManager;

        public Builder(UserModalityManager modalityManager, ConfigurationComponent configurationComponent, ViewGroup container) {
            super(configurationComponent, container);
            this.modalityManager = modalityManager;
        }


        /**
         * Convenience constructor that pulls the modality manager and configuration from the
         * context's components.
         */
        public Builder(TaltelinContext taltelinContext, ViewGroup container) {
            this(
                    taltelinContext.getComponent(UserModalityManager.class),
                    taltelinContext.getComponent(ConfigurationComponent.class),
                    container
            );
        }

        public Builder withItemPreferenceListener(ItemPreferenceListener listener) {
            this.listener = listener;
            return this;
        }


        @NonNull
        @Override
        public BasketReviewViewHolder create() {
            return new BasketReviewViewHolder(this);
        }

        @Override
        protected int getLayoutId() {
            return com.taltelin.mobile.R.layout.cart_review_row;
        }
    }

    protected BasketReviewViewHolder(@NonNull Builder builder) {
        super(builder);
        this.modalityManager = builder.modalityManager;
        this.mSubstitutionListener = builder.listener;
        this.mReadOnlyProducts = builder.readOnly;
        // bindView must run first: the view fields stay null until found, and the next lines use
        // specialInstructions.
        bindView(itemView);

        // show a Done action on the keyboard for the special instructions input
        specialInstructions.setImeOptions(EditorInfo.IME_ACTION_DONE);
        specialInstructions.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void bindView(View view) {
        this.specialInstructions = view.findViewById(R.id.cart_review_special_instructions_input);
        this.sellByWeightInstructions = view.findViewById(R.id.cart_review_sell_by_weight_instructions);
        this.allowSubsChkBox = view.findViewById(R.id.checkbox_allow_substitutes);
        this.specialInstructionContainer = view.findViewById(R.id.special_instructions_container);
        this.specialInstructionDivider = view.findViewById(R.id.special_instructions_view_divider);
        this.allowSubsContainer = view.findViewById(com.taltelin.mobile.R.id.cart_allow_subs_container);
    }

    /**
     * All three listener groups depend on mSubstitutionListener, so with no listener the row shows
     * its values but reports no changes.
     */
    private void addListeners() {
        if (mSubstitutionListener != null) {
            addAllowSubstitutionListener();
            addSpecialInstructionListener();
            addSpecialInstructionFocusAndActionListener();
        }
    }

    /**
     * Only the text watcher is removed, because setOnClickListener, setOnEditorActionListener and
     * setOnFocusChangeListener replace any earlier listener, while addTextChangedListener adds to
     * a list.
     */
    private void removeListenersIfPresent() {
        if (mSubstitutionListener != null && textWatcher != null && specialInstructions != null) {
            specialInstructions.removeTextChangedListener(textWatcher);
        }
    }

    private void addSpecialInstructionListener() {
         textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // NO_POSITION means the holder is not currently tied to an adapter item, so there
                // is no index to report.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mSubstitutionListener.onSpecialInstructionsChanged(adapterPosition, s.toString());
                    // A new edit makes the instruction unfinished again, so a later focus loss
                    // will report it.
                    isDone = false;
                }
            }
        };

        specialInstructions.addTextChangedListener(textWatcher);
    }

    private void addSpecialInstructionFocusAndActionListener() {
        specialInstructions.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                 // Done only reports a finish when the field has text; with an empty field isDone
                 // keeps its value.
                 if(!specialInstructions.getText().toString().isEmpty()) {
                     mSubstitutionListener.onSpecialInstructionsFinish(getAdapterPosition());
                     isDone = true;
                 }
            }
            // Returning false leaves the action unconsumed, so the system's default Done handling
            // still runs.
            return false;
        });

        specialInstructions.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus, a non-empty instruction not already finished with Done is reported
            // as finished. Either way of leaving the field therefore ends in one
            // onSpecialInstructionsFinish call.
            if (!hasFocus) {

                if(!specialInstructions.getText().toString().isEmpty()) {

                    if(!isDone) {
                        if(getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mSubstitutionListener.onSpecialInstructionsFinish(getAdapterPosition());
                        }
                    }
                }
            }
        });
    }

    private void addAllowSubstitutionListener() {
        allowSubsChkBox.setOnClickListener(v -> this.onAllowSubsClicked(v));
    }

    private void onAllowSubsClicked(View view) {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            // isChecked is read after the click has toggled the box, so the reported value is the
            // new state.
            mSubstitutionListener.onAllowSubstitutesClick(getAdapterPosition(), allowSubsChkBox.isChecked());
        }
    }

    public void bind(@NonNull CartItem item) {
        // Cart rows take their modality from the item's own fulfillment type and never show a
        // delete icon.
        super.bind(item, item.itemFulfillmentToModalityType());
        super.hideDeleteIcon();
        // The watcher is removed before setText, so filling the field for this item is not
        // reported as a user edit; listeners are reattached at the end.
        removeListenersIfPresent();
        setOrderInstructionOptions(item.getSpecialInstructions(), item.isAllowSubstitutes());
        // The hint shows only for weight pricing: WEIGHT makes it VISIBLE, and any other method
        // makes it GONE.
        this.sellByWeightInstructions.setVisibility(item.getSoldByMethod().equals(PricingMethod.WEIGHT) ? View.VISIBLE : View.GONE);

        addListeners();
    }

    public void bind(@NonNull OrderItem item, OrderDetailedSummary orderDetailedSummary) {

        Modality activeModality = modalityManager.getActiveModality();
        // Order rows use the active modality's type, falling back to the default type when no
        // modality is active.
        ModalityType modalityType = activeModality != null ? activeModality.getModalityType() : ModalityType.getDefaultModalityType();
        super.bind(item, modalityType);
        removeListenersIfPresent();
        // Unlike cart rows, order rows also pass the purchase type, so shipped orders can hide the
        // substitution option.
        setOrderInstructionOptions(item.getSpecialInstructions(), item.isAllowSubstitutes(), orderDetailedSummary.getPurchaseType());
        addListeners();
    }

    private void setOrderInstructionOptions(String specialInstruction, boolean allowSubstitutes) {
        this.specialInstructions.setText(specialInstruction);
        this.allowSubsChkBox.setChecked(allowSubstitutes);
        makeReadOnly(mReadOnlyProducts);
    }

    private void setOrderInstructionOptions(String specialInstruction, boolean allowSubstitutes, PurchaseType purchaseType) {
        this.specialInstructions.setText(specialInstruction);
        this.allowSubsChkBox.setChecked(allowSubstitutes);
        makeReadOnly(mReadOnlyProducts);
        setSubsVisibility(purchaseType);
    }

    /**
     * Read-only rows disable the title and checkbox. The instructions block is hidden only when
     * the row is read-only and empty, so an existing instruction stays visible but disabled. For
     * example, read-only with text shows the block with the field disabled, while editable with
     * empty text shows it enabled.
     */
    private void makeReadOnly(boolean isReadOnly) {
        this.title.setEnabled(!isReadOnly);
        this.allowSubsChkBox.setEnabled(!isReadOnly);

        if(isReadOnly && StringUtils.isEmpty(specialInstructions.getText())){
            this.specialInstructionContainer.setVisibility(View.GONE);
            this.specialInstructionDivider.setVisibility(View.GONE);
        }
        else{
            this.specialInstructionContainer.setVisibility(View.VISIBLE);
            this.specialInstructionDivider.setVisibility(View.VISIBLE);
            this.specialInstructions.setEnabled(!isReadOnly);
        }
    }

    private void setSubsVisibility(PurchaseType purchaseType){
        // For a shipped purchase the whole allow-substitutes row is hidden.
        if(purchaseType.isShip()){
           this.allowSubsContainer.setVisibility(View.GONE);
        }
    }
}
