/*
 * Runs ShoppingListSyncMergeService against fakes for everything it talks to and checks how a
 * fetched set of shopping lists is merged. The API is a real Retrofit client whose OkHttp
 * interceptor serves queued entries from answers, so each test sets the server's replies in order.
 * Both repositories are proxies that log their writes into legacyCalls or roomCalls, and a Toggles
 * built on the stub configuration picks which one the service writes to. Replies come back through
 * messenger to a main-looper handler, so tests idle the main looper before reading them. A
 * provider is attached before each test and SyncTimerManager.appInBackground is restored after.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.google.gson.Gson
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.syncmanager.ShoppingListSyncAction
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import android.content.pm.ProviderInfo
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ShoppingListSyncMergeServiceTest {

    /** The shopping list server's answers, in turn: a status and a JSON body, or null for a network failure. */
    private val answers = ArrayDeque<Pair<Int, String>?>()
    /**
     * Counts every request the interceptor sees, failed ones included, so retries can be told
     * apart.
     */
    private var requestCount = 0

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requestCount++
            val (code, json) = answers.removeFirst() ?: throw IOException("offline")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(ShoppingListApi::class.java)

    /** The lists stored on the phone and the writes made to them, per repository. */
    private val stored = mutableListOf<ShoppingList>()
    private val legacyCalls = mutableListOf<String>()
    private val roomCalls = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T. getAllShoppingLists returns a copy of
     * stored, and every other method is logged as its name plus the id:name:itemCount of a
     * ShoppingList first argument, e.g. "update E:Snacks:4", then answered by answer. The log
     * never changes stored.
     */
    private inline fun <reified T> fake(calls: MutableList<String>, crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "getAllShoppingLists" -> stored.toList()
                else -> {
                    val list = args?.firstOrNull() as? ShoppingList
                    calls += listOfNotNull(method.name, list?.let { "${it.shoppingListId}:${it.name}:${it.itemCount}" }).joinToString(" ")
                    answer(method.name)
                }
            }
        } as T

    /**
     * addShoppingList is answered with a stored list so the service gets a ShoppingList back;
     * every other write returns null.
     */
    private val legacyRepository = fake<ShoppingListRepository>(legacyCalls) { if (it == "addShoppingList") stored.first() else null }
    private val roomRepository = fake<ShoppingListRepo>(roomCalls) { null }

    private var roomMigration = false
    private val configuration = object : ConfigurationComponent {
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) = false
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        // Only the room migration toggle can be on, and only while roomMigration is set; every
        // bootstrap feature is off.
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) =
            featureToggleKey == FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION && roomMigration
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }

    private val activeListSyncs = mutableListOf<Unit>()
    /**
     * The user manager proxy answers only isAuthenticated, always true. The general SyncAction
     * throws on any call, so touching it fails the test. The list sync action counts each
     * syncActiveList in activeListSyncs.
     */
    private val syncTimerManager = SyncTimerManager(
        Proxy.newProxyInstance(
            TaltelinUserManagerComponent::class.java.classLoader, arrayOf(TaltelinUserManagerComponent::class.java)
        ) { _, method, _ -> if (method.name == "isAuthenticated") true else throw UnsupportedOperationException(method.name) }
            as TaltelinUserManagerComponent,
        Proxy.newProxyInstance(
            SyncTimerManager.SyncAction::class.java.classLoader, arrayOf(SyncTimerManager.SyncAction::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as SyncTimerManager.SyncAction,
        Proxy.newProxyInstance(
            ShoppingListSyncAction::class.java.classLoader, arrayOf(ShoppingListSyncAction::class.java)
        ) { _, method, _ -> if (method.name == "syncActiveList") activeListSyncs += Unit else throw UnsupportedOperationException(method.name) }
            as ShoppingListSyncAction
    )

    private val service = ShoppingListSyncMergeService(
        RuntimeEnvironment.getApplication(),
        legacyRepository,
        ShoppinglistWebServiceAdapter(api),
        syncTimerManager,
        roomRepository,
        Toggles(configuration)
    )

    private val replies = mutableListOf<Message>()
    /**
     * Message.obtain(it) keeps a copy because the looper recycles each message once the handler
     * returns.
     */
    private val messenger = Messenger(Handler(Looper.getMainLooper()) { replies += Message.obtain(it); true })

    /** The app's content provider under the manifest's authority, as Android creates it at start. */
    private class AppProvider : ApplicationContentProvider() {
        override fun getDatabaseName() = "lists-test.db"
        override fun getSQLSchemas(): List<SQLSchema> = emptyList()
        override fun getAuthorityResId() = 0
        override fun onDatabaseUpgrade() = Unit
        override fun getTaltelinContext(): TaltelinContext = throw UnsupportedOperationException()
    }

    @Before
    fun createProvider() {
        // attachInfo gives the provider its authority and runs its onCreate, as Android would when
        // the app starts.
        AppProvider().attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = "com.taltelin.mobile.test.provider" })
    }

    @After
    fun backToBackground() {
        // appInBackground is static on SyncTimerManager, so a test that sets it false must not
        // leave it for the next.
        SyncTimerManager.appInBackground = true
    }

    private fun list(id: String, name: String, count: Int, active: Boolean = false) =
        ShoppingList(shoppingListId = id, name = name, itemCount = count, activeList = active)

    /**
     * Wraps list JSON objects in the server's envelope with status 200; serverLists() with none
     * gives an empty shoppingLists array.
     */
    private fun serverLists(vararg lists: String) =
        200 to """{"data":{"shoppingLists":[${lists.joinToString(",")}]}}"""

    @Test
    fun theServersListsAreMergedIntoTheStoredOnes() {
        stored += list("A", "Groceries", 2)
        stored += list("B", "Party", 5, active = true)
        stored += list("C", "Old", 1)
        stored += list("E", "Snacks", 1)
        answers += serverLists(
            """{"listId":"E","name":"Snacks","itemCount":4}""",
            """{"listId":"A","name":"Groceries","itemCount":2}""",
            """{"listId":"B","name":"Party!","itemCount":7}""",
            """{"listId":"D","name":"New","itemCount":0}"""
        )

        // D is only on the server, so it is added; C is only stored, so it is removed; E's count
        // of 1 becomes 4; A is unchanged and written nowhere; B is active, so it takes the new
        // name Party! but keeps its stored count of 5 rather than 7.
        service.syncAllShoppingList(messenger)
        ShadowLooper.idleMainLooper()

        // New lists are added, lists gone from the server removed, changed ones written as the
        // server has them, except that the active list keeps its own item count; then the active
        // list is found again.
        assertEquals(
            listOf("addShoppingList D:New:0", "removeList C:Old:1", "update E:Snacks:4", "update B:Party!:5", "updateActiveList"),
            legacyCalls
        )
        // With the room migration toggle off, nothing goes to the room repository.
        assertEquals(emptyList<String>(), roomCalls)
        // Screens reading the lists through the provider are told to reload.
        assertEquals(
            listOf(ShoppingListSQLSchema.buildUriForShoppingLists()),
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).notifiedUris.map { it.uri }
        )
        // A successful sync answers with a single reply carrying no ERROR string and no
        // unconfirmed key.
        assertNull(replies.single().data.getString("ERROR"))
        assertEquals(false, replies.single().data.containsKey("unconfirmed"))
    }

    @Test
    fun withTheRoomMigrationOnTheRoomRepositoryIsClearedAndFilled() {
        roomMigration = true
        answers += serverLists("""{"listId":"A","name":"Groceries","itemCount":2}""")

        // The repository writes are checked straight after the call without idling the looper, so
        // they happen within syncAllShoppingList itself.
        service.syncAllShoppingList(messenger, shouldClearList = true)

        assertEquals(listOf("removeAllLists", "addList A:Groceries:2", "updateActiveList"), roomCalls)
        assertEquals(emptyList<String>(), legacyCalls)
    }

    @Test
    fun aFailedFetchIsRetriedOnceThenReportedAndTheActiveListStillSyncs() {
        // In the foreground, and with forceActiveListSync also set, the failed fetch is still
        // expected to end in one syncActiveList.
        SyncTimerManager.appInBackground = false
        stored += list("A", "Groceries", 2)
        answers += null
        // The first request fails as offline and the retry gets 503; a requestCount of 2 shows one
        // retry and no third try.
        answers += 503 to "{}"

        service.syncAllShoppingList(messenger, forceActiveListSync = true)
        ShadowLooper.idleMainLooper()

        assertEquals(2, requestCount)
        assertEquals("Shopping list request failed with HTTP 503", replies.single().data.getString("ERROR"))
        // Nothing stored is touched when the server could not be read.
        assertEquals(emptyList<String>(), legacyCalls)
        assertEquals(1, activeListSyncs.size)

        // A failure followed by a good answer merges as usual.
        replies.clear()
        answers += null
        // Null then an empty list: the retry succeeds, and A, no longer on the server, is removed.
        answers += serverLists()
        service.syncAllShoppingList(messenger)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("removeList A:Groceries:2", "updateActiveList"), legacyCalls)
        assertNull(replies.single().data.getString("ERROR"))
    }
}
