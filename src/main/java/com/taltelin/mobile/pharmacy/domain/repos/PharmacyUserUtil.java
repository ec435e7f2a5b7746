package com.taltelin.mobile.pharmacy.domain.repos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;

/**
 * Hands out the app's one {@link PharmacyUserRepo}, so every pharmacy screen and service sees the
 * same pharmacy session.
 */
public final class PharmacyUserUtil {

    @Nullable
    private static volatile PharmacyUserRepo pharmacyUserRepo;

    private PharmacyUserUtil() {
    }

    /**
     * @return the pharmacy user repo, created on first use. The repo keeps the application's
     * context (the parent of a screen's context), so it outlives the screen that created it.
     */
    @NonNull
    public static PharmacyUserRepo getPharmacyUserRepo(@Nullable TaltelinContext taltelinContext) {
        PharmacyUserRepo repo = pharmacyUserRepo;
        if (repo == null) {
            synchronized (PharmacyUserUtil.class) {
                repo = pharmacyUserRepo;
                if (repo == null) {
                    repo = new PharmacyUserRepo(rootContext(taltelinContext));
                    pharmacyUserRepo = repo;
                }
            }
        }
        if (taltelinContext != null) {
            repo.attachContextIfMissing(rootContext(taltelinContext));
        }
        return repo;
    }

    @Nullable
    private static TaltelinContext rootContext(@Nullable TaltelinContext taltelinContext) {
        TaltelinContext context = taltelinContext;
        while (context != null && context.getParentContext() != null && context.getParentContext() != context) {
            context = context.getParentContext();
        }
        return context;
    }
}
