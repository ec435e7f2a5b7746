package com.taltelin.mobile.ui.dialog;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinComponentManager;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.util.log.Log;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base class of the app's dialog fragments: injects the dialog when an injector is registered for
 * it, hands out the application's {@link TaltelinContext}, and shows and removes dialogs under
 * one tag ({@link #DIALOG_TAG}), so a screen shows at most one of them at a time.
 *
 * Written in Java so that subclasses keep the framework's platform types in their overrides.
 */
public abstract class AbstractDialogFragment extends DialogFragment implements TaltelinContextProvider {

    /**
     * The tag dialogs are shown under.
     */
    public static final String DIALOG_TAG = "dialog";

    @Nullable
    private TaltelinContext attachedTaltelinContext;

    /**
     * What {@link #getTaltelinContext()} hands out before {@link #onAttach(Context)}, e.g. to a
     * subclass's field initialisers: it stands for the application's context and reaches it when
     * used once the dialog is attached. Until then it is a root of its own (it has no parent).
     */
    private final TaltelinContext lazyTaltelinContext = new TaltelinContext() {
        @Nullable
        @Override
        public TaltelinContext getParentContext() {
            return attachedTaltelinContext;
        }

        @Override
        public TaltelinBanner getBanner() {
            return resolveTaltelinContext().getBanner();
        }

        @NonNull
        @Override
        public Context getApplicationContext() {
            return resolveTaltelinContext().getApplicationContext();
        }

        @NonNull
        @Override
        public TaltelinPreferencesManager getPreferencesManager() {
            return resolveTaltelinContext().getPreferencesManager();
        }

        @NonNull
        @Override
        public TaltelinComponentManager getComponentManager() {
            return resolveTaltelinContext().getComponentManager();
        }

        @NonNull
        @Override
        public <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass) {
            return resolveTaltelinContext().getComponent(componentClass);
        }
    };

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Dialogs without a registered injector are allowed; their @Inject fields just stay
        // unset.
        try {
            AndroidSupportInjection.inject(this);
        } catch (IllegalArgumentException ex) {
            Log.d("Android Injection", "Failed to find a component for " + getClass().getSimpleName()
                    + ". This is only a problem if you wanted it to be injected.");
        }
        super.onAttach(context);
        attachedTaltelinContext = ((TaltelinContextProvider) context.getApplicationContext()).getTaltelinContext();
    }

    /**
     * Expose the taltelin context to subclasses.
     *
     * @return the application's taltelin context
     */
    @NonNull
    @Override
    public TaltelinContext getTaltelinContext() {
        return attachedTaltelinContext != null ? attachedTaltelinContext : lazyTaltelinContext;
    }

    /**
     * The application's context, taken from the host's application when used before
     * {@link #onAttach(Context)} has kept it; throws while the dialog has no host.
     */
    @NonNull
    private TaltelinContext resolveTaltelinContext() {
        if (attachedTaltelinContext == null) {
            attachedTaltelinContext = ((TaltelinContextProvider) requireContext().getApplicationContext()).getTaltelinContext();
        }
        return attachedTaltelinContext;
    }

    /**
     * Shows this dialog over the activity. Does nothing without an activity.
     */
    public void showDialogInActivity(@Nullable FragmentActivity activity) {
        if (activity != null) {
            show(activity.getSupportFragmentManager(), DIALOG_TAG);
        }
    }

    /**
     * Shows this dialog over the fragment, in the fragment's manager, with the fragment as target
     * so that the dialog can report back to it. Does nothing without a fragment.
     */
    @SuppressWarnings("deprecation")
    public void showDialogInFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        setTargetFragment(fragment, 0);
        show(fragmentManager, DIALOG_TAG);
    }

    /**
     * Whether the manager shows a dialog under {@link #DIALOG_TAG}.
     */
    public static boolean doesDialogExist(@Nullable FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(DIALOG_TAG) != null;
    }

    /**
     * Removes the dialog shown under {@link #DIALOG_TAG} in the fragment's manager; the fragment
     * may be the dialog itself or a fragment it was shown over. Does nothing when no dialog is
     * shown or the fragment is not added.
     */
    public static void removeDialogFromFragment(@Nullable Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        removeDialog(fragment.getParentFragmentManager(), DIALOG_TAG);
    }

    /**
     * Removes the fragment shown under the tag in the manager, dismissing it when it is a dialog.
     */
    static void removeDialog(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        Fragment dialog = fragmentManager.findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        } else if (dialog != null) {
            fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
    }
}
