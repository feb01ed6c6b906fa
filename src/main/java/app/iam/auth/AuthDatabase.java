package app.iam.auth;

import androidx.room.RoomDatabase;

/**
 * Room database of the signed-in app users (APPUSER) and their tokens (IAMOAuthTokens). Build it
 * with Room.databaseBuilder(context, AuthDatabase.class, name), which makes an AuthDatabase_Impl.
 */
public abstract class AuthDatabase extends RoomDatabase {

    public abstract AppUserDao getAppUserDao();

    public abstract TokenDao getTokenDao();
}
