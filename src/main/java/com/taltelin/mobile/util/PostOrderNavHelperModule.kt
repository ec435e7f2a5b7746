/*
 * Binds PostOrderNavHelperImpl as the implementation injected for PostOrderNavHelper.
 */
package com.taltelin.mobile.util

import dagger.Binds
import dagger.Module

@Module
interface PostOrderNavHelperModule {

    @Binds
    fun bindPostOrderNavHelperImpl(navHelper: PostOrderNavHelperImpl): PostOrderNavHelper
}
