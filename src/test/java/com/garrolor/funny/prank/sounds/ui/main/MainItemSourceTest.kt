/*
 * Checks MainItemSource against the recommendations remote config. With a valid JSON list of two
 * apps, the items are the two options followed by one app entry with no option, whose app is one
 * of the two. With malformed JSON, only the two options remain and no app is attached. tearDown
 * stops Koin and empties the config defaults so the next test starts without them.
 */
package com.garrolor.funny.prank.sounds.ui.main

import app.loader.MainItemSource
import com.garrolor.funny.prank.sounds.data.model.Option
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainItemSourceTest {

    @After
    fun tearDown() {
        stopKoin()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * Resolves the source from Koin on each call and blocks for the first emission of loadItems,
     * so each call reads the config defaults as they stand.
     */
    private fun load() = GlobalContext.get().get<MainItemSource>().loadItems().blockingFirst()

    @Test
    fun recommendationIsOneOfTheListAndBadJsonLeavesOnlyTheOptions() {
        val apps = """[{"title":"A","icon_url":"a.png","description":"","rate":4.5,"size":"1MB","cover_url":"","package_name":"com.example.a"},
            {"title":"B","icon_url":"b.png","description":"","rate":4.0,"size":"2MB","cover_url":"","package_name":"com.example.b"}]"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recommendations" to apps))
        val items = load()
        // The third item has no option because it is the app entry.
        assertEquals(listOf(Option.PRANK_SOUND, Option.CREATE_SOUND, null), items.map { it.option })
        // Either app may be picked, so the test checks membership rather than one package.
        assertTrue(items[2].nativeApp!!.packageName in listOf("com.example.a", "com.example.b"))

        // Malformed JSON must not fail the load.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("recommendations" to "{not json"))
        val plain = load()
        assertEquals(listOf(Option.PRANK_SOUND, Option.CREATE_SOUND), plain.map { it.option })
        // The last item is now CREATE_SOUND, and it has no app attached.
        assertNull(plain.last().nativeApp)
    }
}
