/*
 * Binds the views of the produce-weighing bottom sheet layout to typed, non-null fields, so
 * callers reach them directly instead of searching the tree. Both inflate overloads end in bind,
 * which can also be called on a root inflated elsewhere. bind checks twenty-nine child views one
 * at a time, in the order the fields are declared, and builds the binding only if all of them
 * exist. The root itself fills the remaining public field. The first missing view ends the checks
 * and raises an exception naming its resource ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

/**
 * The public fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was built from. A fresh inflation needs a new binding from inflate or bind.
 */
public final class FragmentSbgProduceWeighingBottomSheetBinding implements ViewBinding {
    /**
     * Guidelines, barriers and the splitter hold no content of their own. bind still treats them
     * as required, just like the visible widgets, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Barrier sbgImageBarrier;
    @NonNull
    public final ProgressBar sbgImagePb;
    @NonNull
    public final TextView sbgItemsToWeigh;
    @NonNull
    public final ConstraintLayout sbgProduceBottomSheet;
    /**
     * Not a child lookup: bind casts the root view itself into this field, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout sbgProduceBottomSheetHallow;
    @NonNull
    public final ImageView sbgProduceImage;
    @NonNull
    public final ConstraintLayout sbgProduceInfoContainer;
    @NonNull
    public final TextView sbgProduceName;
    @NonNull
    public final KdsPrice sbgProducePrice;
    @NonNull
    public final TextView sbgProducePriceData;
    @NonNull
    public final TextView sbgProducePriceText;
    @NonNull
    public final RecyclerView sbgProduceRecyclerView;
    @NonNull
    public final KdsStatefulButton sbgProduceWeighNowButton;
    @NonNull
    public final RelativeLayout sbgProduceWeighPrice;
    @NonNull
    public final KdsStatefulButton sbgProduceWeighTryAgainButton;
    @NonNull
    public final KdsStatefulButton sbgProduceWeighedConfirmButton;
    @NonNull
    public final CardView sbgProduceWeighingCard;
    @NonNull
    public final ConstraintLayout sbgProduceWeighingContentLayout;
    @NonNull
    public final KdsStatefulButton sbgProduceWeighingDoneGoToBag;
    @NonNull
    public final TextView sbgProduceWeighingDoneText;
    @NonNull
    public final ConstraintLayout sbgProduceWeighingFinishedContentLayout;
    @NonNull
    public final TextView sbgProduceWeighingInstructions;
    @NonNull
    public final TextView sbgProduceWeightData;
    @NonNull
    public final TextView sbgProduceWeightText;
    @NonNull
    public final View splitter;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline topGuideline;
    /**
     * Declared after the public fields but assigned first in the constructor. getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Parameter order follows the field declarations. bind passes the root both as rootView2 and
     * as sbgProduceBottomSheetHallow2, so reordering the parameters here means reordering the
     * argument list in bind to match.
     */
    private FragmentSbgProduceWeighingBottomSheetBinding(@NonNull CoordinatorLayout rootView2, @NonNull Guideline bottomGuideline2, @NonNull Guideline endGuideline2, @NonNull Guideline guideline2, @NonNull Barrier sbgImageBarrier2, @NonNull ProgressBar sbgImagePb2, @NonNull TextView sbgItemsToWeigh2, @NonNull ConstraintLayout sbgProduceBottomSheet2, @NonNull CoordinatorLayout sbgProduceBottomSheetHallow2, @NonNull ImageView sbgProduceImage2, @NonNull ConstraintLayout sbgProduceInfoContainer2, @NonNull TextView sbgProduceName2, @NonNull KdsPrice sbgProducePrice2, @NonNull TextView sbgProducePriceData2, @NonNull TextView sbgProducePriceText2, @NonNull RecyclerView sbgProduceRecyclerView2, @NonNull KdsStatefulButton sbgProduceWeighNowButton2, @NonNull RelativeLayout sbgProduceWeighPrice2, @NonNull KdsStatefulButton sbgProduceWeighTryAgainButton2, @NonNull KdsStatefulButton sbgProduceWeighedConfirmButton2, @NonNull CardView sbgProduceWeighingCard2, @NonNull ConstraintLayout sbgProduceWeighingContentLayout2, @NonNull KdsStatefulButton sbgProduceWeighingDoneGoToBag2, @NonNull TextView sbgProduceWeighingDoneText2, @NonNull ConstraintLayout sbgProduceWeighingFinishedContentLayout2, @NonNull TextView sbgProduceWeighingInstructions2, @NonNull TextView sbgProduceWeightData2, @NonNull TextView sbgProduceWeightText2, @NonNull View splitter2, @NonNull Guideline startGuideline2, @NonNull Guideline topGuideline2) {
        this.rootView = rootView2;
        this.bottomGuideline = bottomGuideline2;
        this.endGuideline = endGuideline2;
        this.guideline = guideline2;
        this.sbgImageBarrier = sbgImageBarrier2;
        this.sbgImagePb = sbgImagePb2;
        this.sbgItemsToWeigh = sbgItemsToWeigh2;
        this.sbgProduceBottomSheet = sbgProduceBottomSheet2;
        this.sbgProduceBottomSheetHallow = sbgProduceBottomSheetHallow2;
        this.sbgProduceImage = sbgProduceImage2;
        this.sbgProduceInfoContainer = sbgProduceInfoContainer2;
        this.sbgProduceName = sbgProduceName2;
        this.sbgProducePrice = sbgProducePrice2;
        this.sbgProducePriceData = sbgProducePriceData2;
        this.sbgProducePriceText = sbgProducePriceText2;
        this.sbgProduceRecyclerView = sbgProduceRecyclerView2;
        this.sbgProduceWeighNowButton = sbgProduceWeighNowButton2;
        this.sbgProduceWeighPrice = sbgProduceWeighPrice2;
        this.sbgProduceWeighTryAgainButton = sbgProduceWeighTryAgainButton2;
        this.sbgProduceWeighedConfirmButton = sbgProduceWeighedConfirmButton2;
        this.sbgProduceWeighingCard = sbgProduceWeighingCard2;
        this.sbgProduceWeighingContentLayout = sbgProduceWeighingContentLayout2;
        this.sbgProduceWeighingDoneGoToBag = sbgProduceWeighingDoneGoToBag2;
        this.sbgProduceWeighingDoneText = sbgProduceWeighingDoneText2;
        this.sbgProduceWeighingFinishedContentLayout = sbgProduceWeighingFinishedContentLayout2;
        this.sbgProduceWeighingInstructions = sbgProduceWeighingInstructions2;
        this.sbgProduceWeightData = sbgProduceWeightData2;
        this.sbgProduceWeightText = sbgProduceWeightText2;
        this.splitter = splitter2;
        this.startGuideline = startGuideline2;
        this.topGuideline = topGuideline2;
    }

    /**
     * Returns the same CoordinatorLayout that sbgProduceBottomSheetHallow refers to.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attachment. The caller is
     * responsible for adding getRoot to a hierarchy.
     */
    @NonNull
    public static FragmentSbgProduceWeighingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to parent, and then checks it through bind. A
     * missing view makes this method throw rather than return a partial binding.
     */
    @NonNull
    public static FragmentSbgProduceWeighingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the inflater returns the layout's own root instead of the
        // parent, which is the view bind must receive. The parent is still supplied so the root's
        // layout parameters can be generated from it.
        View root = inflater.inflate(R.layout.fragment_sbg_produce_weighing_bottom_sheet, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // unchecked. The view is added after inflation and before any lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a CoordinatorLayout whose subtree contains every ID below. A
     * missing ID leads to the exception at the end. A found view of the wrong class fails its cast
     * with ClassCastException instead, because each cast runs before its null check.
     */
    @NonNull
    public static FragmentSbgProduceWeighingBottomSheetBinding bind(@NonNull View rootView2) {
        // id is updated just before each lookup, so at any exit from the chain it holds the ID
        // that was not found.
        int id = R.id.bottom_guideline;
        Guideline bottomGuideline2 = (Guideline) rootView2.findViewById(R.id.bottom_guideline);
        // Each success opens the next nested check. A null at any depth skips every remaining
        // lookup and goes straight to the throw.
        if (bottomGuideline2 != null) {
            id = R.id.end_guideline;
            Guideline endGuideline2 = (Guideline) rootView2.findViewById(R.id.end_guideline);
            if (endGuideline2 != null) {
                id = R.id.guideline;
                Guideline guideline2 = (Guideline) rootView2.findViewById(R.id.guideline);
                if (guideline2 != null) {
                    id = R.id.sbg_image_barrier;
                    Barrier sbgImageBarrier2 = (Barrier) rootView2.findViewById(R.id.sbg_image_barrier);
                    if (sbgImageBarrier2 != null) {
                        // For example, if the progress bar is absent from the layout, id was set
                        // here and findViewById returns null. The twenty-four later lookups never
                        // run, and the exception message names this ID.
                        id = com.bakersplus.mobile.R.id.sbg_image_pb;
                        ProgressBar sbgImagePb2 = (ProgressBar) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_image_pb);
                        if (sbgImagePb2 != null) {
                            id = com.bakersplus.mobile.R.id.sbg_items_to_weigh;
                            TextView sbgItemsToWeigh2 = (TextView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_items_to_weigh);
                            if (sbgItemsToWeigh2 != null) {
                                id = com.bakersplus.mobile.R.id.sbg_produce_bottom_sheet;
                                // This ConstraintLayout is a child found by ID and is distinct
                                // from the root CoordinatorLayout assigned just below. Both end up
                                // in the binding.
                                ConstraintLayout sbgProduceBottomSheet2 = (ConstraintLayout) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_bottom_sheet);
                                if (sbgProduceBottomSheet2 != null) {
                                    // rootView2 is cast directly into this field with no lookup
                                    // and no null check. id keeps its previous value, because
                                    // nothing here can be reported as missing. A root of any other
                                    // class fails with ClassCastException at this point.
                                    CoordinatorLayout sbgProduceBottomSheetHallow2 = (CoordinatorLayout) rootView2;
                                    id = com.bakersplus.mobile.R.id.sbg_produce_image;
                                    ImageView sbgProduceImage2 = (ImageView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_image);
                                    if (sbgProduceImage2 != null) {
                                        id = R.id.sbg_produce_info_container;
                                        ConstraintLayout sbgProduceInfoContainer2 = (ConstraintLayout) rootView2.findViewById(R.id.sbg_produce_info_container);
                                        if (sbgProduceInfoContainer2 != null) {
                                            id = com.bakersplus.mobile.R.id.sbg_produce_name;
                                            TextView sbgProduceName2 = (TextView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_name);
                                            if (sbgProduceName2 != null) {
                                                id = com.bakersplus.mobile.R.id.sbg_produce_price;
                                                // KdsPrice is cast like the platform widgets. A view
                                                // carrying this ID must be that exact component type
                                                // or one derived from it, or the cast fails.
                                                KdsPrice sbgProducePrice2 = (KdsPrice) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_price);
                                                if (sbgProducePrice2 != null) {
                                                    id = com.bakersplus.mobile.R.id.sbg_produce_price_data;
                                                    TextView sbgProducePriceData2 = (TextView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_price_data);
                                                    if (sbgProducePriceData2 != null) {
                                                        id = R.id.sbg_produce_price_text;
                                                        TextView sbgProducePriceText2 = (TextView) rootView2.findViewById(R.id.sbg_produce_price_text);
                                                        if (sbgProducePriceText2 != null) {
                                                            id = com.bakersplus.mobile.R.id.sbg_produce_recycler_view;
                                                            // The RecyclerView is only found and stored. No
                                                            // adapter or layout manager is set here, so the
                                                            // caller must configure it before it can show items.
                                                            RecyclerView sbgProduceRecyclerView2 = (RecyclerView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_recycler_view);
                                                            if (sbgProduceRecyclerView2 != null) {
                                                                id = com.bakersplus.mobile.R.id.sbg_produce_weigh_now_button;
                                                                // Buttons are bound only by their presence.
                                                                // Visibility, enabled state and click listeners are
                                                                // not touched here, so the caller receives whatever
                                                                // the layout declares.
                                                                KdsStatefulButton sbgProduceWeighNowButton2 = (KdsStatefulButton) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weigh_now_button);
                                                                if (sbgProduceWeighNowButton2 != null) {
                                                                    id = R.id.sbg_produce_weigh_price;
                                                                    RelativeLayout sbgProduceWeighPrice2 = (RelativeLayout) rootView2.findViewById(R.id.sbg_produce_weigh_price);
                                                                    if (sbgProduceWeighPrice2 != null) {
                                                                        id = com.bakersplus.mobile.R.id.sbg_produce_weigh_try_again_button;
                                                                        KdsStatefulButton sbgProduceWeighTryAgainButton2 = (KdsStatefulButton) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weigh_try_again_button);
                                                                        if (sbgProduceWeighTryAgainButton2 != null) {
                                                                            id = com.bakersplus.mobile.R.id.sbg_produce_weighed_confirm_button;
                                                                            KdsStatefulButton sbgProduceWeighedConfirmButton2 = (KdsStatefulButton) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weighed_confirm_button);
                                                                            if (sbgProduceWeighedConfirmButton2 != null) {
                                                                                id = R.id.sbg_produce_weighing_card;
                                                                                CardView sbgProduceWeighingCard2 = (CardView) rootView2.findViewById(R.id.sbg_produce_weighing_card);
                                                                                if (sbgProduceWeighingCard2 != null) {
                                                                                    id = com.bakersplus.mobile.R.id.sbg_produce_weighing_content_layout;
                                                                                    ConstraintLayout sbgProduceWeighingContentLayout2 = (ConstraintLayout) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weighing_content_layout);
                                                                                    if (sbgProduceWeighingContentLayout2 != null) {
                                                                                        id = com.bakersplus.mobile.R.id.sbg_produce_weighing_done_go_to_bag;
                                                                                        KdsStatefulButton sbgProduceWeighingDoneGoToBag2 = (KdsStatefulButton) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weighing_done_go_to_bag);
                                                                                        if (sbgProduceWeighingDoneGoToBag2 != null) {
                                                                                            id = com.bakersplus.mobile.R.id.sbg_produce_weighing_done_text;
                                                                                            TextView sbgProduceWeighingDoneText2 = (TextView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weighing_done_text);
                                                                                            if (sbgProduceWeighingDoneText2 != null) {
                                                                                                id = com.bakersplus.mobile.R.id.sbg_produce_weighing_finished_content_layout;
                                                                                                // The weighing content layout and the finished
                                                                                                // content layout are each required, so both must be
                                                                                                // present in the inflated tree at the same time.
                                                                                                ConstraintLayout sbgProduceWeighingFinishedContentLayout2 = (ConstraintLayout) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weighing_finished_content_layout);
                                                                                                if (sbgProduceWeighingFinishedContentLayout2 != null) {
                                                                                                    id = R.id.sbg_produce_weighing_instructions;
                                                                                                    TextView sbgProduceWeighingInstructions2 = (TextView) rootView2.findViewById(R.id.sbg_produce_weighing_instructions);
                                                                                                    if (sbgProduceWeighingInstructions2 != null) {
                                                                                                        id = com.bakersplus.mobile.R.id.sbg_produce_weight_data;
                                                                                                        TextView sbgProduceWeightData2 = (TextView) rootView2.findViewById(com.bakersplus.mobile.R.id.sbg_produce_weight_data);
                                                                                                        if (sbgProduceWeightData2 != null) {
                                                                                                            id = R.id.sbg_produce_weight_text;
                                                                                                            TextView sbgProduceWeightText2 = (TextView) rootView2.findViewById(R.id.sbg_produce_weight_text);
                                                                                                            if (sbgProduceWeightText2 != null) {
                                                                                                                id = R.id.splitter;
                                                                                                                // splitter is bound as a plain View, so no cast is
                                                                                                                // applied and any view class with this ID is
                                                                                                                // accepted.
                                                                                                                View splitter2 = rootView2.findViewById(R.id.splitter);
                                                                                                                if (splitter2 != null) {
                                                                                                                    id = R.id.start_guideline;
                                                                                                                    Guideline startGuideline2 = (Guideline) rootView2.findViewById(R.id.start_guideline);
                                                                                                                    if (startGuideline2 != null) {
                                                                                                                        id = R.id.top_guideline;
                                                                                                                        // Last of the twenty-nine lookups. Only its success
                                                                                                                        // reaches the constructor call.
                                                                                                                        Guideline topGuideline2 = (Guideline) rootView2.findViewById(R.id.top_guideline);
                                                                                                                        if (topGuideline2 != null) {
                                                                                                                            // The root appears twice in this call: it is cast
                                                                                                                            // here for rootView2 and was cast earlier for
                                                                                                                            // sbgProduceBottomSheetHallow2. The remaining
                                                                                                                            // arguments follow the constructor's parameter order
                                                                                                                            // exactly.
                                                                                                                            return new FragmentSbgProduceWeighingBottomSheetBinding((CoordinatorLayout) rootView2, bottomGuideline2, endGuideline2, guideline2, sbgImageBarrier2, sbgImagePb2, sbgItemsToWeigh2, sbgProduceBottomSheet2, sbgProduceBottomSheetHallow2, sbgProduceImage2, sbgProduceInfoContainer2, sbgProduceName2, sbgProducePrice2, sbgProducePriceData2, sbgProducePriceText2, sbgProduceRecyclerView2, sbgProduceWeighNowButton2, sbgProduceWeighPrice2, sbgProduceWeighTryAgainButton2, sbgProduceWeighedConfirmButton2, sbgProduceWeighingCard2, sbgProduceWeighingContentLayout2, sbgProduceWeighingDoneGoToBag2, sbgProduceWeighingDoneText2, sbgProduceWeighingFinishedContentLayout2, sbgProduceWeighingInstructions2, sbgProduceWeightData2, sbgProduceWeightText2, splitter2, startGuideline2, topGuideline2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from a failed lookup at any depth. getResourceName maps the stored numeric id
        // back to its resource name, so the message points at the element the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
