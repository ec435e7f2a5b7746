/*
 * Gives typed access to the four named views of the webview_loading_fragment layout. The inflate
 * overloads turn that layout into a view tree and pass its root to bind, which looks each child up
 * by id in a fixed order and builds the object only once all four are found. bind also accepts a
 * tree inflated elsewhere, provided its root is a FrameLayout. The references are final and fixed
 * at construction, so one instance always describes one tree, and a missing child ends in a
 * NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WebviewLoadingFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout webviewLoadingGroup;

    @NonNull
    public final TextView webviewLoadingText;

    @NonNull
    public final WebView webviewView;

    @NonNull
    public final FrameLayout webviewWebGroup;

    private WebviewLoadingFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout webviewLoadingGroup, @NonNull TextView webviewLoadingText,
            @NonNull WebView webviewView, @NonNull FrameLayout webviewWebGroup) {
        this.rootView = rootView;
        this.webviewLoadingGroup = webviewLoadingGroup;
        this.webviewLoadingText = webviewLoadingText;
        this.webviewView = webviewView;
        this.webviewWebGroup = webviewWebGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // makes the call return the layout's own root; with true it would return parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.webview_loading_fragment, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewLoadingFragmentBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.webview_loading_group;
            LinearLayout webviewLoadingGroup = rootView.findViewById(com.bakersplus.mobile.R.id.webview_loading_group);
            if (webviewLoadingGroup == null) {
                break missingId;
            }

            id = R.id.webview_loading_text;
            TextView webviewLoadingText = rootView.findViewById(R.id.webview_loading_text);
            if (webviewLoadingText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.webview_view;
            WebView webviewView = rootView.findViewById(com.bakersplus.mobile.R.id.webview_view);
            if (webviewView == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.webview_web_group;
            FrameLayout webviewWebGroup = rootView.findViewById(com.bakersplus.mobile.R.id.webview_web_group);
            if (webviewWebGroup == null) {
                break missingId;
            }

            return new WebviewLoadingFragmentBinding((FrameLayout) rootView, webviewLoadingGroup,
                    webviewLoadingText, webviewView, webviewWebGroup);
        }
        // Reached only through a break, with id holding the first id in lookup order that had no
        // match.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
