/*
 * Static entry points for community user calls, all built the same way: proceed only when
 * ZohoDeskAPIImpl.checkInit() is true, take the shared usersAPIRepository from the ZohoDeskAPIImpl
 * singleton, build a request holding the id, extra data map and callback, and submit it. Follow,
 * unfollow and followed-users go through sendAuthenticatedAPI, while scoreboard, user details,
 * statistics, badges and achievements go through sendAPI. Results come back only through the
 * callback, and when checkInit fails the method simply returns.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.UsersRequest;
import com.zoho.desk.asap.api.repositorys.UserStatisticsRequest;
import com.zoho.desk.asap.api.repositorys.ScoreBoardTask;
import com.zoho.desk.asap.api.repositorys.CommunityFollowRequest2;
import com.zoho.desk.asap.api.repositorys.SingletonDeskRepository;
import com.zoho.desk.asap.api.repositorys.BadgesRequest;
import com.zoho.desk.asap.api.repositorys.UserAchievementsTask;
import com.zoho.desk.asap.api.repositorys.CommunityUserRequest;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

public class ZDPortalUsersAPI {

    /**
     * Builds a CommunityFollowRequest2 with the flag true; unFollowUser builds the same request
     * type with false, so that boolean alone separates the two operations.
     */
    public static void followUser(String userID, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAuthenticatedAPI(new CommunityFollowRequest2(usersAPIRepository, dataHash, callback, true, userID, callback));
        }
    }

    public static void unFollowUser(String userID, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAuthenticatedAPI(new CommunityFollowRequest2(usersAPIRepository, dataHash, callback, false, userID, callback));
        }
    }

    /**
     * Sent with sendAPI rather than the authenticated send used for follow calls, and keyed by
     * gameID instead of a user id.
     */
    public static void getScoreBoard(ZDPortalCallback.ScoreBoardCallback scoreBoardCallback, String gameID, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAPI(new ScoreBoardTask(usersAPIRepository, dataHash, scoreBoardCallback, gameID, scoreBoardCallback));
        }
    }

    /**
     * Goes through sendAPI, so this lookup does not use sendAuthenticatedAPI the way the follow
     * operations do.
     */
    public static void getUserDetails(String userID, ZDPortalCallback.CommunityUserCallback dataListener, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAPI(new CommunityUserRequest(usersAPIRepository, dataHash, dataListener, userID, dataListener));
        }
    }

    public static void getUserStatistics(String userId, ZDPortalCallback.UserStatisticsCallback dataListener, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAPI(new UserStatisticsRequest(usersAPIRepository, dataHash, dataListener, userId, dataListener));
        }
    }

    /**
     * The callback comes before userId here and in getUserGameAchievements, the reverse of the
     * parameter order in getUserDetails and getUserStatistics.
     */
    public static void getUserBadges(ZDPortalCallback.BadgesCallback dataListener, String userId, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAPI(new BadgesRequest(usersAPIRepository, dataHash, dataListener, userId, dataListener));
        }
    }

    /**
     * Like the other lookups, passes the one listener into both listener slots of the request.
     */
    public static void getUserGameAchievements(ZDPortalCallback.GameAchievementCallback dataListener, String userId, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAPI(new UserAchievementsTask(usersAPIRepository, dataHash, dataListener, userId, dataListener));
        }
    }

    /**
     * Takes no user id: the request is built from the data map and callback alone and sent through
     * sendAuthenticatedAPI.
     */
    public static void myFollowedUsers(ZDPortalCallback.UsersCallback dataListener, HashMap<String, String> dataHash) {
        if (ZohoDeskAPIImpl.checkInit()) {
            SingletonDeskRepository usersAPIRepository = ZohoDeskAPIImpl.getInstance().usersAPIRepository;
            usersAPIRepository.sendAuthenticatedAPI(new UsersRequest(usersAPIRepository, dataHash, dataListener, dataListener));
        }
    }
}
