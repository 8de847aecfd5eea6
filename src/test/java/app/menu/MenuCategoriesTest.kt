package app.menu

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.MenuItemsBuilder
import app.menu.item.MenuCategoryItem
import app.menu.item.MenuSubCategoryItem
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Menu job: the categories served by the content stand-in become menu rows through MenuItemsBuilder
 * and CategoryAdapter; a tap on a row reports its category for selection, a tap on the arrow asks
 * to open it, and an opened category lists its sub-categories.
 */
@RunWith(RobolectricTestRunner::class)
class MenuCategoriesTest {
    private val app = RuntimeEnvironment.getApplication() as DiscoApplication
    private val component = app.provideUnityBaseComponent()
    // the content stand-in at content_base_url
    private val server = ContentServer(app.assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10).start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val clicks = mutableListOf<Pair<DomainCategoryItem, Boolean>>()
    private val builder = MenuItemsBuilder(
        app, component.provideStringProvider(), component.provideUnityFBConfigValuesProvider(),
        UnityPreferenceUtils(app, component.provideUnityDataConfig())
    )

    @After
    fun tearDown() {
        server.stop()
    }

    private fun categories(): List<DomainCategoryItem> = runBlocking {
        component.provideUnityRepository().getCategoryItems(null, "1")
            .first { it.status != Resource.Status.LOADING }.data!!.sitemap!!.single().children!!.map {
                DomainCategoryItem(
                    name = it.name, feed = it.feed, fullUrlPath = it.fullUrlPath, categoryId = it.categoryId,
                    type = it.type, networkItem = it
                )
            }
    }

    /** Creates and binds every row as the RecyclerView would. */
    private fun rows(adapter: CategoryAdapter): List<RecyclerView.ViewHolder> =
        (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position)).also {
                adapter.onBindViewHolder(it, position)
            }
        }

    private fun RecyclerView.ViewHolder.title(): String? =
        itemView.findViewById<TextView?>(R.id.imcTitleTextView)?.text?.toString()
            ?: itemView.findViewById<TextView?>(R.id.imscTitleTextView)?.text?.toString()

    @Test
    fun menuListsTheCategoriesAndATapSelectsOne() {
        val served = categories()
        val adapter = CategoryAdapter(activity) { item, open -> clicks.add(item to open) }
        adapter.categories.addAll(builder.provideMenuItemsList(DomainCategoryItemsContent(mapOf(MenuTypes.MENU to served))))

        val rows = rows(adapter)
        val titles = rows.mapNotNull { it.title() }
        assertTrue(titles.toString(), titles.containsAll(listOf("News", "Sport", "Culture")))

        val sport = rows.first { it.title() == "Sport" }
        sport.itemView.performClick()
        assertEquals(listOf(served.first { it.name == "Sport" } to false), clicks)
    }

    @Test
    fun theArrowOpensACategoryAndItsSubCategoriesCanBeSelected() {
        val served = categories()
        val news = served.first { it.name == "News" }.copy(children = served.filter { it.name != "News" })
        val content = DomainCategoryItemsContent(mapOf(MenuTypes.MENU to listOf(news)))
        val adapter = CategoryAdapter(activity) { item, open -> clicks.add(item to open) }
        adapter.categories.addAll(builder.provideMenuItemsList(content))
        // closed: the children are not listed
        assertTrue(adapter.categories.none { it is MenuSubCategoryItem })

        val newsRow = rows(adapter).first { it.title() == "News" }
        newsRow.itemView.findViewById<android.view.View>(R.id.imcArrowImageView)!!.performClick()
        assertEquals(news to true, clicks.single())

        // the menu opens the category it was asked to open and builds its rows again
        builder.openedCategoryIds.add(news.categoryId!!)
        adapter.categories.clear()
        adapter.categories.addAll(builder.provideMenuItemsList())
        assertTrue((adapter.categories.first { it is MenuCategoryItem && it.text == "News" } as MenuCategoryItem).isOpened)
        val position = adapter.categories.indexOfFirst { it is MenuSubCategoryItem && it.text == "Culture" }
        rows(adapter)[position].itemView.performClick()
        assertEquals(served.first { it.name == "Culture" } to false, clicks.last())
    }
}
