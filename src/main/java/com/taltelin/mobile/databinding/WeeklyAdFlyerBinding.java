/*
 * Gives typed access to a header text, an error text and a FlyerView from the weekly_ad_flyer
 * layout, whose root is a LinearLayoutCompat. inflate builds the tree and passes its root to bind.
 * bind finds the three children by id in that order and throws a NullPointerException naming the
 * first one that is absent. On success the root is cast and all references are stored in final
 * fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.flipp.flyerkit.FlyerView;
import com.taltelin.mobile.R;

public final class WeeklyAdFlyerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView searchResultsHeader;

    @NonNull
    public final TextView weeklyadFlyerError;

    @NonNull
    public final FlyerView weeklyadFlyerView;

    private WeeklyAdFlyerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView searchResultsHeader, @NonNull TextView weeklyadFlyerError,
            @NonNull FlyerView weeklyadFlyerView) {
        this.rootView = rootView;
        this.searchResultsHeader = searchResultsHeader;
        this.weeklyadFlyerError = weeklyadFlyerError;
        this.weeklyadFlyerView = weeklyadFlyerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdFlyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdFlyerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching is done separately below, so the value
        // returned here is always the layout root that bind expects.
        View root = inflater.inflate(R.layout.weekly_ad_flyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdFlyerBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.search_results_header;
            TextView searchResultsHeader = rootView.findViewById(com.bakersplus.mobile.R.id.search_results_header);
            if (searchResultsHeader == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weeklyad_flyer_error;
            TextView weeklyadFlyerError = rootView.findViewById(com.bakersplus.mobile.R.id.weeklyad_flyer_error);
            if (weeklyadFlyerError == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weeklyad_flyer_view;
            // The result is cast to FlyerView on assignment, so a view of another class under this
            // id throws ClassCastException instead of reaching the error path.
            FlyerView weeklyadFlyerView = rootView.findViewById(com.bakersplus.mobile.R.id.weeklyad_flyer_view);
            if (weeklyadFlyerView == null) {
                break missingId;
            }

            // bind on a tree whose root is not a LinearLayoutCompat fails with ClassCastException
            // at this cast.
            return new WeeklyAdFlyerBinding((LinearLayoutCompat) rootView, searchResultsHeader,
                    weeklyadFlyerError, weeklyadFlyerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
