/*
 * Wraps the portal's community and user API calls behind Kotlin lambdas: each method builds a
 * string parameter map, picks an endpoint and hands the caller's success and failure lambdas to an
 * API callback, often a named callback object that also receives this repository. Categories and
 * topics are read from and written to a local DeskCommunityDatabase, so some lookups answer
 * without any request. Several fields act as shared caches (community preference, drafts, followed
 * users, the create-topic category list), and clearOldData resets most of them. One instance is
 * shared through the companion's getInstance.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalUsersAPI
import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.api.response.CommunityPreference
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.SuccessResponse
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.utils.CommunityConfigManager
import com.zoho.desk.asap.common.utils.DeskCommonUtil

import io.reactivex.disposables.CompositeDisposable

class CommunityAPIRepo(private val context: Context) {

    private var  mCommunityList: ArrayList<CommunityCategoryEntity> = ArrayList()

    private var followingCategoryIdsList: List<String> = ArrayList()

    /**
     * Local store used by the category lookups; getRootCategories replaces its categories and
     * getTopic inserts topic details into it.
     */
    var communityDatabase: DeskCommunityDatabase = DeskCommunityDatabase.getInMemoryDatabase(context)

    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)

    /**
     * getMyDraftTopics serves page 1 from draftsList without a request whenever this flag is true;
     * clearOldData sets it back to false.
     */
    var isDraftsFetched: Boolean = false
    var draftsList: DeskTopicsList = DeskTopicsList()

    /**
     * isFollowing skips the network when this holds a non-empty data list; an empty or null list
     * causes a fresh fetch every time.
     */
    var myFollowingUsers: ASAPUsersList? = null

    /**
     * Set by the first successful syncPreferences call and then reused; the landing page and
     * default topic type getters return an empty string until it is set.
     */
    var preference: CommunityPreference? = null

    val gson: Gson = Gson()

    private var communityUtil: CommunityConfigManager = CommunityConfigManager()

    /**
     * Null means not built yet, so getCreateTopicCommunityList goes to getRootCategories; an empty
     * list makes that method report the "No data" failure instead.
     */
    var createTopicCategoryList : ArrayList<CommunityCategoryEntity>? = null

    var gsonObj: Gson = Gson()

    /**
     * Holds only the local category subscription made by getRootCategories, which clears it on
     * every call so at most one such subscription stays active.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()


    /**
     * Answered from the local database only; no request is made, so the result is empty until
     * categories have been stored.
     */
    fun getPublicCommunityChildCategories(categoryId: String?) : List<CommunityCategoryEntity> {
        return communityDatabase.deskCommunityCategoryDAO().getChildCommunityCategories(categoryId)
    }

    /**
     * Synchronous read of the viewable categories whose parent is null, taken from whatever the
     * database currently holds.
     */
    fun getRootCategories() : List<CommunityCategoryEntity> {
        return communityDatabase.getViewableCommunityCategories(null)
    }



    /**
     * Success can run more than once: the local subscription delivers with isCacheData true,
     * possibly again whenever it emits, and a non-empty server response delivers with isCacheData
     * false. Errors from the local subscription are dropped, and only server errors reach
     * onFailure.
     */
    fun getRootCategories(onSuccess : (List<CommunityCategoryEntity>?, isCacheData : Boolean) -> Unit, onFailure : (ZDPortalException) -> Unit) {
        // Cached categories are delivered first; the server response follows.
        compositeDisposable.clear()
        compositeDisposable.add(communityDatabase.getViewableCommunityCategoriesFlowable(null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ categories -> onSuccess.invoke(categories, true) }, { }))
        ZDPortalCommunityAPI.getCommunityCategories(object : ZDPortalCallback.CommunityCallback.GetCommunityCategoriesCallback {

            override fun onException(zdPortalException: ZDPortalException?) {
                onFailure.invoke(zdPortalException!!)

            }

            override fun onSuccess(response: CommunityCategoriesList?) {
                val data = response?.data
                // A null or empty server list leaves the stored categories untouched and calls
                // neither lambda. Deleting before inserting drops categories the server no longer
                // returns, and the reply is read back through the viewable-category query rather
                // than the raw list.
                if (data != null && data.isNotEmpty()) {
                    communityDatabase.deskCommunityCategoryDAO().deleteAllCategories()
                    communityDatabase.deskCommunityCategoryDAO().insertAll(data.toContentValuesList())
                    onSuccess.invoke(communityDatabase.getViewableCommunityCategories(null), false)
                }

            }
        },null)

    }

    /**
     * The repository and both lambdas go to CategoryDownloadCallback; no extra parameters are
     * sent.
     */
    fun getCommunityCategoryDetails(categId:String? , onSuccess : (CommunityCategoryEntity?)->Unit ,onFailure: (ZDPortalException) -> Unit){
        ZDPortalCommunityAPI.getCommunityCategory(CategoryDownloadCallback(this, onSuccess, onFailure), categId,null)

    }


    /**
     * Never reaches the server despite the lambda's isCacheData flag, which is always false here;
     * an empty or null local result turns into a ZDPortalException with code 104 and "No data".
     */
    fun getCategories(categoryId : String, onSuccess : (List<CommunityCategoryEntity>?, isCacheData : Boolean)->Unit,onFailure: (ZDPortalException) -> Unit){

            val list=communityDatabase.getViewableCommunityCategories(categoryId)
            if(list!=null && !list.isEmpty()) {
                onSuccess.invoke(list, false)
            }else{
                onFailure.invoke(ZDPortalException(104 , "No data"))
        }
    }



    /**
     * Sends an empty parameter map; the user and the error are forwarded as received, including
     * null.
     */
    fun getCommunityUser(userId: String, onSuccess: (ASAPCommunityUser?) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val params = HashMap<String, String>()
        ZDPortalUsersAPI.getUserDetails(userId, object : ZDPortalCallback.UsersCallback.GetUserCallback {
            override fun onSuccess(success: ASAPCommunityUser?) {
                onSuccess.invoke(success)
            }

            override fun onException(error: ZDPortalException?) {
                onFailure.invoke(error)
            }
        }, params)
    }


    /**
     * The follow flag only chooses between followUser and unFollowUser; both share one callback
     * and an empty parameter map.
     */
    fun followUnFollowCommunityUser(userId:String?, follow : Boolean,onSuccess : ()->Unit,onFailure : (ZDPortalException) -> Unit){
        val callback = object : ZDPortalCallback.UsersCallback.FollowUnFollowCallback {
            override fun onSuccess(success: SuccessResponse?) {
                onSuccess.invoke()
            }

            override fun onException(error: ZDPortalException?) {
                onFailure.invoke(error!!)
            }
        }
        val params = HashMap<String,String>()
        if(follow){
            ZDPortalUsersAPI.followUser(userId , callback, params)
        }else{
            ZDPortalUsersAPI.unFollowUser(userId, callback , params)
        }
    }

    /**
     * Pages through topics. A userId that is not empty switches to the per-user endpoint; the
     * topic type "UNREPLIEDPOSTS" switches to the unreplied endpoint. Otherwise the general topics
     * endpoint is used. A categId of "-1" (the default) or null means no explicit category, which
     * lets the root-category fallback below apply.
     */
    fun getTopics(userId: String? = null, categId: String? = "-1", isSticky: Boolean = false, topicType: String? = null,
                  label: String? = null, sortBy: String? = "createdTime", isDescending: Boolean? = true, from: Int,
                  fromCache: Boolean? = false, limit: Int = 25, tagName: String? = null,
                  onSuccess: (List<TopicEntity>, isLastPage : Boolean, isCacheData : Boolean) -> Unit,
                  onFailure: (ZDPortalException?) -> Unit
    ) {


        // Only page 1 with fromCache true reads the local topics first; e.g. three stored topics
        // give onSuccess(list, false, true), and the network request still follows, so success can
        // run twice.
        if (from == 1 && fromCache == true) {
            val list = communityDatabase.deskTopicDAO().getTopics(categId, topicType, label)
            if (list.isNotEmpty()) {
                onSuccess.invoke(list, false, true)
            }
        }

        val params = HashMap<String, String>()

        params["from"] = "$from"
        params["limit"] = "$limit"
        if (sortBy != null) params["sortBy"] = sortBy
        // "UNREPLIEDPOSTS" is never sent as a type parameter; it only routes the request to
        // getUnrepliedTopics.
        var isUnreplied = false

        // unreplied
        if (topicType != null) {

            if (topicType == "UNREPLIEDPOSTS") {
                isUnreplied = true
            } else {
                params["type"] = topicType
            }
        }

        if (isDescending != null) params["isDescending"] = isDescending.toString()
        if (label != null) params["label"] = label
        if(tagName!=null) params["tagName"] = tagName
        // The callback gets the paging values, filters and limit together with the lambdas, so it
        // can handle the result for this exact request.
        val downloadCallback = TopicsDownloadCallback(
            this, fromCache, from, categId, topicType, label, onSuccess, limit, onFailure
        )

        // This early return happens before categoryId and isSticky are added, so per-user requests
        // carry only from, limit, sortBy, type, isDescending, label and tagName.
        if (!TextUtils.isEmpty(userId)) {
            ZDPortalCommunityAPI.getTopicsByUser(downloadCallback, userId, params)
            return
        }
        // Fallback example: with categId "-1", a non-blank departmentId and stored root ids,
        // categoryId becomes the first id that the root-id collection's iterator yields; if any
        // condition fails, no categoryId is sent.
        if (categId != null && categId != "-1") params["categoryId"] = categId else {
            val fetchCommunityCategory = prefUtil.departmentId
            if (fetchCommunityCategory != null) {
                if (fetchCommunityCategory.isNotBlank() && prefUtil.communityRootCategIds!=null){
                    if (!prefUtil.communityRootCategIds!!.isEmpty()) {
                        params["categoryId"] = prefUtil.communityRootCategIds!!.iterator().next()
                    }
                }
            }
        }
        // False is never sent; the parameter is either "true" or absent.
        if (isSticky) params["isSticky"] = "$isSticky"
        if (isUnreplied) {
            ZDPortalCommunityAPI.getUnrepliedTopics(downloadCallback, params)
        } else {
            ZDPortalCommunityAPI.getTopics(downloadCallback, params)
        }
    }

    /**
     * After one successful fetch the stored preference answers every later call at once. A null
     * preference or null exception from the server calls neither lambda.
     */
    fun syncPreferences(onSuccess: (topicTypes: ArrayList<String>?) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        val localCommunityPreference = preference
        if (localCommunityPreference != null) {
            onSuccess.invoke(localCommunityPreference.topicTypes)
            return
        }
        ZDPortalCommunityAPI.getCommunityPreference(object : ZDPortalCallback.CommunityCallback.GetCommunityPreferences {
            override fun onException(error: ZDPortalException?) {
                error?.let { onFailure.invoke(it) }
            }

            override fun onSuccess(success: CommunityPreference?) {
                success?.let {
                    preference = it
                    onSuccess.invoke(it.topicTypes)
                }
            }
        }, null)
    }

    /**
     * Empty string until syncPreferences has stored a preference or when the preference has no
     * landing page.
     */
    fun getLandingPagePreference(): String {
        return preference?.landingPage?: ""
    }

    fun getDefaultTopicType(): String {
        return preference?.defaultTopicType?: ""
    }

    /**
     * A successful fetch is stored locally and returned with the second flag false. A 403, 404 or
     * 122005 error instead returns the locally stored topic, which may be null, with the flag
     * true. Any other error goes to onFailure, and a null topic or null error calls nothing.
     */
    fun getTopic(topicId: String, isPermLink: Boolean, onSuccess: (TopicEntity?, isUnolckable: Boolean) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val params = HashMap<String,String>()

            val callback = object : ZDPortalCallback.CommunityCallback.GetTopicDetaiCallback {

                override fun onSuccess(data: CommunityTopic?) {
                    if(data!=null){
                        val topicEntity =data.toContentValues()
                        communityDatabase.deskTopicDAO().insert(mutableListOf(topicEntity))
                        onSuccess.invoke(topicEntity,false)
                    }



                }

                override fun onException(error: ZDPortalException?) {
                    if(error!=null) {
                        if (error.errorCode != null && (error.errorCode == 403 || error.errorCode == 404 || error.errorCode == 122005)) {
                            onSuccess.invoke(communityDatabase.deskTopicDAO().getTopicById(topicId), true)
                        } else {
                            onFailure.invoke(error)
                        }
                    }
                    return
                }
            }

            // In permalink mode topicId is sent as the permalink value and attachments are not
            // requested; otherwise topicId goes in the path and attachments are included.
            if (isPermLink) {
                params["permalink"] = topicId
                ZDPortalCommunityAPI.getTopicByPermaLink(callback, params)
            } else {
                params["include"] = "attachments"
                ZDPortalCommunityAPI.getTopicDetails(callback, topicId, params)
            }

    }


    /**
     * The limit is sent as a parameter and also handed to UsersFetchCallback along with both
     * lambdas.
     */
    fun getTopicParticipants(topicId: String, from: Int, limit: Int, onSuccess: (participants: List<ASAPUser>, isLastPage : Boolean) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val params = HashMap<String, String>().apply {
            this["from"] = "$from"
            this["limit"] = "$limit"
        }

        val usersFetchCallback = UsersFetchCallback(limit,onSuccess,onFailure)

        ZDPortalCommunityAPI.getTopicParticipants(usersFetchCallback, topicId, params)
    }


    /**
     * Page size is fixed at 25 in descending order; only from varies between calls.
     */
    fun getTopicComments(from: Int, topicId: String, onSuccess: (comments: List<CommunityTopicCommentEntity>, isLastPage : Boolean) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val params = HashMap<String, String>().apply {
            this["from"] = "$from"
            this["limit"] = "25"
            this["isDescending"] = "true"
        }

        val topicCommentsCallback = TopicCommentsCallback(this,onFailure,onSuccess)

        ZDPortalCommunityAPI.getTopicComments(topicCommentsCallback, topicId, params)
    }

    /**
     * Page 1 after drafts were fetched is answered from memory: hasMore is loaded size < count, so
     * 25 loaded of 30 gives true. A count of 0 reports the 104 "No data" failure. Any other case
     * fetches 25 drafts from the server, and the callback receives this repository and from.
     */
    fun getMyDraftTopics(from: Int, onSuccess: (DeskTopicsList, hasMore : Boolean) -> Unit, onFailure: (ZDPortalException?) -> Unit) {

        if (from == 1 && isDraftsFetched) {
            draftsList?.takeIf { it.count != 0 }?.let {
                onSuccess.invoke(it, it.data.size < it.count)
                return
            }
            onFailure.invoke(ZDPortalException(104 , "No data") )
            return
        }

        val params = HashMap<String, String>().apply {
            this["from"] = "$from"
            this["limit"] = "25"
        }

        val communityTopicsCallback = DraftTopicsCallback(this,from,onSuccess,onFailure)

        ZDPortalCommunityAPI.getTopicDraftsList(communityTopicsCallback, params)
    }



    /**
     * The unfollow flag picks the endpoint; the callback also receives the category id and the
     * flag.
     */
    fun followCategory(categoryId: String?, unfollow: Boolean, onSuccess: () -> Unit, onFailure: (ZDPortalException?) -> Unit) {

        val updateCat = CategoryFollowCallback(this, categoryId, onSuccess, onFailure, unfollow)
        if (unfollow) {
            ZDPortalCommunityAPI.unFollowCategory(updateCat, categoryId, null)
        } else {
            ZDPortalCommunityAPI.followCategory(updateCat, categoryId, null)
        }

    }

    /**
     * Same shape as followCategory: one TopicFollowCallback, given the topic id, serves both the
     * follow and the unfollow endpoint.
     */
    fun followTopic(topicId: String?, unfollow: Boolean, onSuccess: () -> Unit, onFailure: (ZDPortalException?) -> Unit) {

        val callback = TopicFollowCallback(onSuccess,this,topicId,onFailure)

        if (unfollow) {
            ZDPortalCommunityAPI.unFollowTopic(callback, topicId, null)
        } else {
            ZDPortalCommunityAPI.followTopic(callback, topicId, null)
        }
    }


    /**
     * isMyTopic and categoryId are not sent to the server; they are only passed to
     * DeleteTopicCallback with the repository.
     */
    fun deleteTopic(topicId: String, categoryId: String?, isMyTopic: Boolean = false, onSuccess : ()->Unit, onFailure : (ZDPortalException) -> Unit) {
        ZDPortalCommunityAPI.deleteTopic(
            DeleteTopicCallback(this,topicId,isMyTopic,categoryId,onSuccess,onFailure), topicId, null
        )

    }

    /**
     * Builds the request body. notifyMe is sent as the string form of the boolean while isDraft
     * stays a Boolean, and categoryId is left out when empty. A non-empty topicId updates that
     * topic; otherwise a new topic is created. Both responses include attachments.
     */
    fun addEditTopic(onSuccess: (CommunityTopic) -> Unit, onFailure: (ZDPortalException) -> Unit,
                     topicId: String?, subject: String, content: String, type: String,
                     categoryId: String, isDraft: Boolean, tags: List<String>,
                     attachmentIds: List<String>, notifyMe: Boolean, isMultiSelect: Boolean
    ) {


        val params = HashMap<String, String>()
        params["include"] = "attachments"

        val map = HashMap<String, Any?>()
        map["subject"] = subject
        map["content"] = content
        map["type"] = type
        map["tags"] = tags
        map["attachmentIds"] = attachmentIds
        map["notifyMe"] = notifyMe.toString()
        if (!TextUtils.isEmpty(categoryId)) map["categoryId"] = categoryId
        map["isDraft"] = isDraft

        if (!TextUtils.isEmpty(topicId)) {
            ZDPortalCommunityAPI.updateTopic(UpdateTopicCallback(isDraft,isMultiSelect,this,topicId
                ,onSuccess,onFailure), topicId, map, params)
        } else {
            ZDPortalCommunityAPI.addNewTopic(AddTopicCallback(
                this,onSuccess, onFailure), map, params)
        }
    }

    /**
     * pageNo is sent as from. A null mCategId falls back to the first stored root category when
     * departmentId is not blank and root ids exist. The type "mostDiscussedTopics" picks that
     * endpoint; any other value fetches most popular topics.
     */
    fun getMostPopDisTopics(mCategId: String?, type: String, pageNo: Int, limit: Int, onSuccess: (topicEntities: List<TopicEntity?>?, isLastPage : Boolean, isCacheData : Boolean) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val map = HashMap<String, String>()
        map["from"] = "$pageNo"
        map["limit"] = "$limit"
        var catid: String? = null
        if(mCategId==null){
            if(!prefUtil.departmentId.isBlank() && prefUtil.communityRootCategIds!=null){
                if(!prefUtil.communityRootCategIds.isEmpty()){
                    catid=prefUtil.communityRootCategIds!!.iterator().next()
                }
            }
        } else {
            catid = mCategId
        }
        if (catid != null) map["categoryId"] = catid
        val mostDisTopicsCallback = MostPopularTopicsCallback(onSuccess, this, limit, onFailure)
        if (type == "mostDiscussedTopics") {
            ZDPortalCommunityAPI.getMostDiscussedTopics(mostDisTopicsCallback, map)
        } else {
            ZDPortalCommunityAPI.getMostPopularTopics(mostDisTopicsCallback, map)
        }
    }

    /**
     * Searches 25 results per page. The category comes from mCategId or from the same
     * root-category fallback as getTopics. searchStr is both sent and handed to
     * SearchTopicsCallback.
     */
    fun searchTopics(searchStr: String, from: Int, searchArticleType: String?,
                     mCategId: String?, sortby: String?,
                     onSuccess : (searchList: List<TopicEntity>?, isLastPage : Boolean, isCacheData : Boolean, searchStr: String) -> Unit,
                     onFailure : (ZDPortalException) -> Unit) {
        val params = HashMap<String,String>()
        params["searchStr"] = searchStr
        params["from"] = "$from"
        params["limit"] = "25"
        if (searchArticleType != null) params["type"] = searchArticleType
        var catid: String? = null
        if(mCategId!=null){
            catid=mCategId
        }else {
            val departmentId = prefUtil.departmentId
            if (departmentId != null && !departmentId.isBlank() && prefUtil.communityRootCategIds!=null) {
                if (!prefUtil.communityRootCategIds.isEmpty()) {
                    catid = prefUtil.communityRootCategIds!!.iterator().next()
                }
            }
        }
        if (catid != null) params["categoryId"] = catid
        // Mapping: "122334" sorts by createdTime descending and "122335" by createdTime ascending.
        // Any other non-null value sorts by relevance with isDescending false, and a null sortby
        // sends neither key.
        if (sortby != null) {
            when (sortby) {
                "122334" -> {
                    params["sortBy"] = "createdTime"
                    params["isDescending"] = "true"
                }
                "122335" -> {
                    params["sortBy"] = "createdTime"
                    params["isDescending"] = "false"
                }
                else -> {
                    params["sortBy"] = "relevance"
                    params["isDescending"] = "false"
                }
            }
        }
        ZDPortalCommunityAPI.searchTopics(SearchTopicsCallback(onSuccess,this,searchStr,onFailure), params)

    }


    /**
     * The period is passed straight through with an empty parameter map.
     */
    internal fun getScoreBoard(period: String?, onSuccess : (ASAPScoreBoards) -> Unit, onFailure : (ZDPortalException?) -> Unit){
        ZDPortalUsersAPI.getScoreBoard(ScoreBoardCallback(onFailure,onSuccess), period,HashMap())
    }

    /**
     * Always asks for at most 5 users; categoryId is sent only when category is non-null.
     */
    fun getTopContributors(category: String?, onSuccess : (List<ASAPUser>?) -> Unit,onFailure : (ZDPortalException) -> Unit) {
        val params = HashMap<String,String>()
        if(category!=null)params["categoryId"] = category
        params["limit"]="5"
        ZDPortalCommunityAPI.getTopContributors(UsersCallback(onSuccess,onFailure),params)
    }

    fun getUserGameAchievements(
            userId: String?, onSuccess: (ASAPGameAchievement) -> Unit, onFailure: (ZDPortalException) -> Unit
    ) {
        ZDPortalUsersAPI.getUserGameAchievements(UserGameAchievementsCallback(onFailure,onSuccess), userId,HashMap())
    }

    /**
     * Badges are paged 10 at a time starting at from.
     */
    internal fun getUserBadges(userId: String?, from: Int, onSuccess: (ASAPBadges) -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val params = HashMap<String, String>().apply {
            this["from"] = "$from"
            this["limit"] = "10"
        }

        ZDPortalUsersAPI.getUserBadges(UserBadgesCallback(onFailure,onSuccess), userId, params)

    }


    /**
     * Limited to 5 articles; the locale comes from DeskCommonUtil using the context argument,
     * which shadows the repository's own context.
     */
    fun getRelatedArticlesByTopicID(context: Context, topicId: String, onSuccess: (list: KBArticlesList) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        val params = HashMap<String, String>()
        params["limit"] = "5"
        params["locale"] = DeskCommonUtil.getInstance().getKBLocaleToSend(context)
        ZDPortalCommunityAPI.getRelatedArticlesWithTopic(topicId, RelatedArticlesCallback(onFailure,onSuccess), params)
    }


    /**
     * No extra parameters; the topic and target category go straight to the move call.
     */
    fun moveTopic(onSuccess: () -> Unit, onFailure: (ZDPortalException?) -> Unit, topicId: String,categoryId:String) {
        ZDPortalCommunityAPI.moveTopic(MoveTopicCallback(onSuccess,onFailure),topicId,categoryId,null)
    }

    /**
     * A null or empty commentId calls deleteTopicComment. Otherwise deleteTopicCommentReply is
     * called with commentId as the extra argument. Both share one callback.
     */
    fun deleteTopicComment(categoryId: String?, topicId: String?, commentId: String?, onSuccess: () -> Unit, onFailure: (ZDPortalException?) -> Unit) {
        val callback = CommentDeleteCallback(onSuccess,onFailure)
        if (TextUtils.isEmpty(commentId)) {
            ZDPortalCommunityAPI.deleteTopicComment(callback, categoryId, topicId, null)
        } else {
            ZDPortalCommunityAPI.deleteTopicCommentReply(callback, categoryId, topicId, commentId, null)
        }

    }


    /**
     * Chooses among four calls: a non-null replyId edits that reply. A non-null commentId either
     * edits that comment when isEditComment is true or adds a reply to it. With neither id, a new
     * comment is added to the topic, and isEditComment is ignored. Both callbacks are built up
     * front, but only the one matching the branch is used.
     */
    fun addOrUpdateComment(topicId: String?, commentId: String?, replyId: String?,
                           categoryId: String?, isEditComment: Boolean,
                           commentData: HashMap<String, Any?>, onSuccess: (CommunityTopicCommentEntity?) -> Unit,
                           onFail: (ZDPortalException?) -> Unit) {

        val addCommentCallback = AddCommentCallback(this,categoryId,commentId,onSuccess, onFail)
        val updateCommentCallback = CommentUpdateCallback(this,onSuccess, onFail)


        when {
            replyId != null -> ZDPortalCommunityAPI.editTopicCommentReply(updateCommentCallback, commentData, topicId, commentId, replyId, null)
            commentId != null -> when {
                isEditComment -> ZDPortalCommunityAPI.editTopicComment(updateCommentCallback, commentData, topicId, commentId, null)
                else -> ZDPortalCommunityAPI.addTopicCommentReply(addCommentCallback, commentData, topicId, commentId, null)
            }
            else -> ZDPortalCommunityAPI.addTopicComment(addCommentCallback, commentData, topicId, null)
        }


    }

    /**
     * A cached non-empty followed-user list answers at once through the check object. Otherwise
     * the followed users are fetched with an empty parameter map, and the same check object goes
     * to the fetch callback.
     */
    fun isFollowing(userId: String?, onFollowersFetchSuccess: (Boolean) -> Unit) {
        val check = FollowingUserCheck(this,userId,onFollowersFetchSuccess)
        if ( myFollowingUsers?.data?.isNotEmpty() == true) {
            check.invoke()
            return
        }

        ZDPortalUsersAPI.myFollowedUsers(FollowedUsersCallback(onFollowersFetchSuccess, this,check), HashMap())

    }

    /**
     * Passes the repository and topicId to TopicVoteCallback along with the lambdas; no parameters
     * are sent.
     */
    fun voteTopic(topicId: String?, onSuccess: () -> Unit, onFailure: (ZDPortalException?) -> Unit) {

        ZDPortalCommunityAPI.voteTopic(TopicVoteCallback(onSuccess,this,topicId,onFailure),topicId,null)

    }




    /**
     * offset becomes from, with a fixed page size of 25.
     */
    fun getCategoryFollowers(categId: String, offset: Int, onSuccess : (List<ASAPUser>?,Boolean) -> Unit,onFailure : (ZDPortalException) -> Unit) {
        val params =HashMap<String,String>()
        params["from"]="$offset"
        params["limit"]="25"
        ZDPortalCommunityAPI.getCategoryFollowers(categId,UsersListCallback(onSuccess,onFailure),params)
    }

    /**
     * Reads only the local follow flag; a category that is not stored yields false.
     */
    fun isCategoryFollowing(categoryId: String?): Boolean {
        val categoryEntity: CommunityCategoryEntity? = communityDatabase.deskCommunityCategoryDAO().getCategory(categoryId)
        return categoryEntity != null && categoryEntity.isFollowing
    }

    /**
     * Looks one level up only. For example, if category A is not followed and its parent B is, the
     * result is true, but a followed grandparent is never checked. An unknown category or parent
     * yields false.
     */
    fun isCategoryorParentFollowing(categoryId: String?): Boolean {
        var categoryEntity: CommunityCategoryEntity?  = communityDatabase.deskCommunityCategoryDAO().getCategory(categoryId)
        if(categoryEntity!=null){
            if(categoryEntity.isFollowing) return true
            var parentCategoryEntity : CommunityCategoryEntity?=null
            if(categoryEntity.getParentCategoryId()!=null)
                parentCategoryEntity  =communityDatabase.deskCommunityCategoryDAO().getCategory(categoryEntity.getParentCategoryId())
            if(parentCategoryEntity!=null) return parentCategoryEntity.isFollowing
        }
        return false
    }


    /**
     * Preference and the database are left untouched. isDraftsFetched is reset, so the next
     * first-page draft request fetches from the server again.
     */
    fun clearOldData() {
        isDraftsFetched=false
        mCommunityList= ArrayList()
        followingCategoryIdsList=ArrayList()
        draftsList=DeskTopicsList()
        // With these two nulled, isFollowing and getCreateTopicCommunityList go back to the server
        // on their next call.
        myFollowingUsers=null
        createTopicCategoryList=null
    }

    fun getCreateTopicCommunityList(
        onSuccess: (list: ArrayList<CommunityCategoryEntity>?) -> Unit,
        onFailure: (ZDPortalException) -> Unit,
    ) {
        // Calling getRootCategories clears the shared disposable, which also ends a category
        // subscription started by any earlier getRootCategories caller. TopicCategoryCheck
        // receives each delivery, cached and server, and failures pass through ErrorForwarder.
        if(createTopicCategoryList==null){
            getRootCategories(TopicCategoryCheck(this,onSuccess,onFailure),ErrorForwarder(onFailure))

        }else{
            if(createTopicCategoryList!!.isEmpty())onFailure.invoke(ZDPortalException(104,"No data"))
            else onSuccess.invoke(createTopicCategoryList)
        }
    }

    /**
     * Keeps the in-memory draft list in step after a topic is saved; entries are matched by id.
     * isDraft true and isDrafted false removes the entry and lowers count by 1 only if it was
     * found, e.g. count 5 becomes 4. Both true moves or replaces the entry at the front with count
     * unchanged, even if it was not found. isDrafted alone adds at the front and raises count by
     * 1. Both false does nothing.
     */
    fun updateDrafts(mTopic: CommunityTopic, isDraft: Boolean, isDrafted: Boolean) {
        val droplistTopic = draftsList
        val count: Int = droplistTopic.count
        if (!isDrafted && isDraft) {
            var mindex = -1
            var index = 0
            for (mTopicList: CommunityTopic in droplistTopic.data) {
                if (mTopicList.id == mTopic.id) {
                    mindex = index
                    break
                }
                index++
            }
            if (mindex != -1) {
                droplistTopic.data.removeAt(mindex)
                droplistTopic.count = count - 1
            }
        } else if (isDrafted && isDraft) {
            var mindex = -1
            var index = 0
            for (mTopicList: CommunityTopic in droplistTopic.data) {
                if (mTopicList.id == mTopic.id) {
                    mindex = index
                    break
                }
                index++
            }
            if (mindex != -1) {
                droplistTopic.data.removeAt(mindex)
            }
            droplistTopic.data.add(0, mTopic)
        } else if (isDrafted) {
            droplistTopic.data?.add(0, mTopic)
            droplistTopic.count = count + 1
        } else {
            return
        }
    }

    /**
     * The first getInstance call builds the repository with its context; later calls return that
     * instance and ignore their argument.
     */
    companion object {
        private var INSTANCE : CommunityAPIRepo? = null

        fun getInstance(c: Context): CommunityAPIRepo {
            if (INSTANCE == null) {
                INSTANCE = CommunityAPIRepo(c)
            }
            return INSTANCE!!
        }
    }
}
