/*
 * Builds OptUPDatabase from the application context and exposes its score DAO, so consumers can
 * inject the DAO directly.
 */
package com.taltelin.mobile.optup.di

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.optup.domain.room.dao.OptUPScoreDao
import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase
import dagger.Module
import dagger.Provides

@Module
class OptUPProviderModule {
    /**
     * Unscoped, so every request constructs a new OptUPDatabase instance.
     */
    @Provides
    fun provideOptUPDatabase(taltelinContext: TaltelinContext): OptUPDatabase {
        return OptUPDatabase(taltelinContext.applicationContext)
    }

    @Provides
    fun provideOptUPScoreDao(optUPDatabase: OptUPDatabase): OptUPScoreDao {
        return optUPDatabase.optUPScoreDao()
    }
}
