/*
 * Drives the community repository's download and action callbacks directly, with no server, and
 * checks what they leave in the repository's local database. A nested category list goes through
 * the categories callback, and one stored child is then followed through the follow callback. Two
 * topics go through the topics download callback, and one of them is then voted through the vote
 * callback. Every callback gets an error lambda that rethrows, so a reported failure fails the
 * test.
 */
package com.zoho.desk.asap.asap_community

import org.robolectric.RuntimeEnvironment
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CategoryFollowCallback
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.repositorys.CommunityCategoriesCallback
import com.zoho.desk.asap.asap_community.repositorys.TopicVoteCallback
import com.zoho.desk.asap.asap_community.repositorys.TopicsDownloadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community repository's callbacks keep the categories and topic lists in the local store. */
@RunWith(RobolectricTestRunner::class)
class CommunityLocalDataTest {
    /**
     * JUnit makes a new test instance for each test method, so each test builds its own repository
     * on the Robolectric application.
     */
    private val repo = CommunityAPIRepo(RuntimeEnvironment.getApplication())

    /**
     * Builds a category whose children come from the varargs; every category starts with a
     * follower count of "2", as a string.
     */
    private fun category(id: String, vararg children: CommunityCategory) = CommunityCategory().apply {
        this.id = id
        name = "Category $id"
        followersCount = "2"
        child = arrayListOf(*children)
    }

    @Test
    fun categoriesTreeIsStoredAndFollowingUpdatesTheStoredCategory() {
        var shown: List<CommunityCategoryEntity>? = null
        // A tree of category 1 with child 11, plus category 2 with no children.
        val list = CommunityCategoriesList().apply { data = arrayListOf(category("1", category("11")), category("2")) }
        // The error lambda rethrows, and the success lambda keeps the categories passed on.
        CommunityCategoriesCallback(repo, { throw it }, { categories, _ -> shown = categories })
            .onCommunityCategoriesDownloaded(list)

        // Only the top-level categories are passed on, in the order given.
        assertEquals(listOf("1", "2"), shown!!.map { it.id })
        // The child is stored separately and can be read back under its parent's id.
        val sub = repo.getPublicCommunityChildCategories("1")
        assertEquals(listOf("11"), sub.map { it.id })
        assertEquals("1", sub[0].parentCategoryId)
        // The parent's count of sub forums comes from its one stored child.
        assertEquals(1, shown!![0].subForumCount)

        CategoryFollowCallback(repo, "11", {}, { throw it }, false).onFollowSuccess()
        assertTrue(repo.isCategoryFollowing("11"))
        // The stored count goes from the string "2" to the number 3, so the follow adds one to
        // what was downloaded.
        assertEquals(3, repo.communityDatabase.deskCommunityCategoryDAO().getCategory("11").followersCount)
    }

    @Test
    fun downloadedTopicsAreCachedPerListAndAVoteCountsOnce() {
        val topics = DeskTopicsList().apply {
            data = arrayListOf(
                CommunityTopic().apply { id = "t1"; categoryId = "5"; type = "QUESTION"; likeCount = "4" },
                CommunityTopic().apply { id = "t2"; categoryId = "5"; type = "IDEA"; likeCount = "0" }
            )
        }
        var received: List<TopicEntity>? = null
        // The success lambda keeps the topic entities that the callback passes on; the error
        // lambda rethrows.
        TopicsDownloadCallback(repo, true, 1, "5", null, null, { l, _, _ -> received = l }, 25, { throw it })
            .onCommunityTopicsDownloaded(topics)

        assertEquals(2, received!!.size)
        val dao = repo.communityDatabase.deskTopicDAO()
        // Both topics are stored under category 5 and come back in download order when no type is
        // given.
        assertEquals(listOf("t1", "t2"), dao.getTopics("5", null, null).map { it.id })
        // Filtering by the IDEA type leaves only t2.
        assertEquals(listOf("t2"), dao.getTopics("5", "IDEA", null).map { it.id })

        // Votes t1 through the vote callback, which updates the stored topic.
        TopicVoteCallback({}, repo, "t1", { throw it }).onTopicVoted()
        val voted = dao.getTopicById("t1")
        // The stored like count goes from "4" to "5", and the topic is marked as voted.
        assertEquals("5", voted.likeCount)
        assertTrue(voted.isVoted)
    }
}
