/*
 * Stores the fetched achievement, possibly null, on the binder, then signals completion with one
 * content item that has an empty id rather than the achievement.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class UserAchievementHandler (
    private val binder: UserDashboardBinder,
    private val onResult: (ZPlatformContentPatternData) -> Unit
) : (ASAPGameAchievement?) -> Unit {
    override fun invoke(achievement: ASAPGameAchievement?) {
        binder.userAchievement = achievement
        onResult.invoke(ZPlatformContentPatternData(""))
    }
}
