/*
 * Binds the views of the payment-path bottom sheet layout to typed, non-null fields, so callers
 * can reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when every one is
 * found. The first missing view stops the chain and raises an exception naming that ID. The
 * resulting object holds nothing but these view references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathSelectionView;

/**
 * Each public field refers to a view inside the tree returned by getRoot. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentSbgPaymentPathBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final SbgPaymentPathSelectionView sbgMobilePaymentPath;
    @NonNull
    public final ImageView sbgPaymentChevronMark;
    @NonNull
    public final View sbgPaymentPathBottomDivider;
    @NonNull
    public final ConstraintLayout sbgPaymentPathBottomSheet;
    @NonNull
    public final KdsStatefulButton sbgPaymentPathContinueButton;
    @NonNull
    public final ImageView sbgPaymentWeighIcon;
    @NonNull
    public final TextView sbgPaymentWeighInstruction;
    @NonNull
    public final Barrier sbgPaymentWeighInstructionBarrier;
    @NonNull
    public final Group sbgPaymentWeighInstructionGroup;
    @NonNull
    public final SbgPaymentPathSelectionView sbgScoPaymentPath;

    /**
     * Only stores references. All checking happens in bind before this constructor is reached,
     * which is why every parameter can be marked non-null.
     */
    private FragmentSbgPaymentPathBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout rootLayout2, @NonNull SbgPaymentPathSelectionView sbgMobilePaymentPath2, @NonNull ImageView sbgPaymentChevronMark2, @NonNull View sbgPaymentPathBottomDivider2, @NonNull ConstraintLayout sbgPaymentPathBottomSheet2, @NonNull KdsStatefulButton sbgPaymentPathContinueButton2, @NonNull ImageView sbgPaymentWeighIcon2, @NonNull TextView sbgPaymentWeighInstruction2, @NonNull Barrier sbgPaymentWeighInstructionBarrier2, @NonNull Group sbgPaymentWeighInstructionGroup2, @NonNull SbgPaymentPathSelectionView sbgScoPaymentPath2) {
        this.rootView = rootView;
        this.rootLayout = rootLayout2;
        this.sbgMobilePaymentPath = sbgMobilePaymentPath2;
        this.sbgPaymentChevronMark = sbgPaymentChevronMark2;
        this.sbgPaymentPathBottomDivider = sbgPaymentPathBottomDivider2;
        this.sbgPaymentPathBottomSheet = sbgPaymentPathBottomSheet2;
        this.sbgPaymentPathContinueButton = sbgPaymentPathContinueButton2;
        this.sbgPaymentWeighIcon = sbgPaymentWeighIcon2;
        this.sbgPaymentWeighInstruction = sbgPaymentWeighInstruction2;
        this.sbgPaymentWeighInstructionBarrier = sbgPaymentWeighInstructionBarrier2;
        this.sbgPaymentWeighInstructionGroup = sbgPaymentWeighInstructionGroup2;
        this.sbgScoPaymentPath = sbgScoPaymentPath2;
    }

    /**
     * Returns the root given to bind, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place getRoot into a view
     * hierarchy.
     */
    @NonNull
    public static FragmentSbgPaymentPathBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbgPaymentPathBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build parent-derived layout parameters for the
        // root. With attach set to false, the inflater returns the layout's own root rather than
        // the parent, and that root is what bind expects.
        View root = inflater.inflate(R.layout.fragment_sbg_payment_path_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSbgPaymentPathBottomSheetBinding bind(@NonNull View rootView2) {
        // The root must itself be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException before any lookup runs.
        CoordinatorLayout rootLayout2 = (CoordinatorLayout) rootView2;
        // id always holds the ID of the lookup in progress, so when the chain falls through to the
        // exception at the end, it names the first view that was not found.
        int id = com.bakersplus.mobile.R.id.sbg_mobile_payment_path;
        // Each cast runs before its null check. A view with the right ID but a different class
        // therefore fails with ClassCastException rather than with the missing-view exception.
        SbgPaymentPathSelectionView sbgMobilePaymentPath2 = (SbgPaymentPathSelectionView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_mobile_payment_path);
        if (sbgMobilePaymentPath2 != null) {
            id = com.bakersplus.mobile.R.id.sbg_payment_chevron_mark;
            ImageView sbgPaymentChevronMark2 = (ImageView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_payment_chevron_mark);
            if (sbgPaymentChevronMark2 != null) {
                // For example, if the divider is absent, id was just set to its ID here and
                // findViewById returns null. Every later lookup is then skipped, and the message
                // reports the divider's resource name.
                id = R.id.sbg_payment_path_bottom_divider;
                View sbgPaymentPathBottomDivider2 = rootView2.findViewById(R.id.sbg_payment_path_bottom_divider);
                if (sbgPaymentPathBottomDivider2 != null) {
                    id = R.id.sbg_payment_path_bottom_sheet;
                    ConstraintLayout sbgPaymentPathBottomSheet2 = (ConstraintLayout) rootView2.findViewById(R.id.sbg_payment_path_bottom_sheet);
                    if (sbgPaymentPathBottomSheet2 != null) {
                        id = com.bakersplus.mobile.R.id.sbg_payment_path_continue_button;
                        KdsStatefulButton sbgPaymentPathContinueButton2 = (KdsStatefulButton) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_payment_path_continue_button);
                        if (sbgPaymentPathContinueButton2 != null) {
                            id = R.id.sbg_payment_weigh_icon;
                            ImageView sbgPaymentWeighIcon2 = (ImageView) rootView2.findViewById(R.id.sbg_payment_weigh_icon);
                            if (sbgPaymentWeighIcon2 != null) {
                                id = R.id.sbg_payment_weigh_instruction;
                                TextView sbgPaymentWeighInstruction2 = (TextView) rootView2.findViewById(R.id.sbg_payment_weigh_instruction);
                                if (sbgPaymentWeighInstruction2 != null) {
                                    id = R.id.sbg_payment_weigh_instruction_barrier;
                                    Barrier sbgPaymentWeighInstructionBarrier2 = (Barrier) rootView2.findViewById(R.id.sbg_payment_weigh_instruction_barrier);
                                    if (sbgPaymentWeighInstructionBarrier2 != null) {
                                        id = com.bakersplus.mobile.R.id.sbg_payment_weigh_instruction_group;
                                        Group sbgPaymentWeighInstructionGroup2 = (Group) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_payment_weigh_instruction_group);
                                        if (sbgPaymentWeighInstructionGroup2 != null) {
                                            id = com.bakersplus.mobile.R.id.sbg_sco_payment_path;
                                            SbgPaymentPathSelectionView sbgScoPaymentPath2 = (SbgPaymentPathSelectionView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_sco_payment_path);
                                            if (sbgScoPaymentPath2 != null) {
                                                // Reached only when all ten child lookups succeeded.
                                                // The root is passed twice, filling both the private
                                                // rootView and the public rootLayout.
                                                return new FragmentSbgPaymentPathBottomSheetBinding(rootLayout2, rootLayout2, sbgMobilePaymentPath2, sbgPaymentChevronMark2, sbgPaymentPathBottomDivider2, sbgPaymentPathBottomSheet2, sbgPaymentPathContinueButton2, sbgPaymentWeighIcon2, sbgPaymentWeighInstruction2, sbgPaymentWeighInstructionBarrier2, sbgPaymentWeighInstructionGroup2, sbgScoPaymentPath2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown whenever any lookup returned null. getResourceName turns the stored numeric ID
        // into its resource name, so the message identifies the missing element.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
