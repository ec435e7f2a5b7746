package com.taltelin.bedrock;

/**
 * R file for accessing resources.
 */
@SuppressWarnings("PMD")
public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 2131952106;

        private string() {
        }

    }


}
