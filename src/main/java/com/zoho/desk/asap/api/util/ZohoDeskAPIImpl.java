package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zoho.accounts.clientframework.StandInSignIn;
import com.zoho.accounts.clientframework.i_2;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.ApiRepository;
import com.zoho.desk.asap.api.repositorys.ArticleRepository;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.RepositoryProvider;
import com.zoho.desk.asap.api.repositorys.SharedDeskRepository;
import com.zoho.desk.asap.api.repositorys.SingletonDeskRepository;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's state behind ZohoDeskPortalSDK: the settings from init, the repositories each public
 * API class sends its requests through, and the user's sign-in token.
 */
public class ZohoDeskAPIImpl {

    private static ZohoDeskAPIImpl instance;

    private final Context context;
    private final ZohoDeskPrefUtil prefUtil;
    private final ArrayList<Function1<Context, Unit>> clearDataContracts = new ArrayList<>();

    public DeskBaseAPIRepository baseAPIRepository;
    public RepositoryProvider contactsAPIRepository;
    public SingletonDeskRepository usersAPIRepository;
    public ApiRepository ticketsAPIRepository;
    public ArticleRepository kbAPIRepository;
    public SharedDeskRepository communityAPIRepository;

    private ZohoDeskAPIImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefUtil = ZohoDeskPrefUtil.getInstance(this.context);
    }

    public static synchronized ZohoDeskAPIImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context);
        }
        return instance;
    }

    /** The instance made by ZohoDeskPortalSDK's init (null before it). */
    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    /** True after init; otherwise logs that the SDK must be initialised first. */
    public static boolean checkInit() {
        if (instance == null || instance.baseAPIRepository == null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("ZohoDeskPortalSDK is not initialised. Call ZohoDeskPortalSDK.getInstance(context).initDesk(...) first.");
            return false;
        }
        return true;
    }

    /**
     * Stores the credentials and the domain, then builds the repositories, whose REST client
     * takes its base URL from that domain, and starts the portal set-up sync.
     */
    public void init(long orgId, String appId, String domain) {
        if (domain != null && !domain.endsWith("/")) {
            domain = domain + "/";
        }
        prefUtil.setDomain(domain);
        baseAPIRepository = DeskBaseAPIRepository.instance = new DeskBaseAPIRepository(context);
        contactsAPIRepository = RepositoryProvider.instance = new RepositoryProvider(context);
        usersAPIRepository = SingletonDeskRepository.instance = new SingletonDeskRepository(context);
        ticketsAPIRepository = ApiRepository.instance = new ApiRepository(context);
        kbAPIRepository = ArticleRepository.instance = new ArticleRepository(context);
        communityAPIRepository = SharedDeskRepository.instance = new SharedDeskRepository(context);
        baseAPIRepository.checkAndInit(orgId, appId);
    }

    /** The portal domain from init, ending in "/"; empty when none was set. */
    public static String getDomain() {
        String domain = instance != null ? instance.prefUtil.getDomain() : null;
        return domain != null ? domain : "";
    }

    /** The portal's address for web content and attachments: the domain from init. */
    public static String getDomainFromResponse(Context context) {
        getInstance(context);
        return getDomain();
    }

    public static File getNetworkCacheDir() {
        if (instance == null) {
            return null;
        }
        File dir = new File(instance.context.getCacheDir(), "zdportal_network");
        return (dir.exists() || dir.mkdirs()) ? dir : null;
    }

    /**
     * Syncs the portal set-up when needed and fetches the help-center preferences; the callback
     * is told once the set-up is there.
     */
    public void checkAndSyncASAPConfig(final ZDPortalCallback.ASAPSyncCallback callback) {
        if (!checkInit()) {
            callback.onException(new ZDPortalException(106, "SDK not initialised"));
            return;
        }
        Object config = baseAPIRepository.getASAPConfigData();
        if (config instanceof String) {
            fetchHCPreferences(callback);
        } else if (config instanceof retrofit2.Call) {
            callback.serverHitNeeded();
            ((retrofit2.Call) config).enqueue(new ContextAsyncTask(context) {
                @Override
                public void doInBackground() {
                    fetchHCPreferences(callback);
                }

                @Override
                public void onError(ZDPortalException exception) {
                    callback.onException(exception);
                }
            });
        } else if (config instanceof ZDPortalException) {
            callback.onException((ZDPortalException) config);
        }
    }

    private void fetchHCPreferences(final ZDPortalCallback.ASAPSyncCallback callback) {
        baseAPIRepository.getHCPref(new ZDPortalCallback.HCPrefCallback() {
            @Override
            public void onHCPrefDownloaded(ZDPHCPreferences preferences) {
                if (preferences != null) {
                    prefUtil.saveHCPreferences(preferences);
                }
                callback.onASAPSyncSuccess();
            }

            @Override
            public void onException(ZDPortalException exception) {
                // the stored preferences stay in use
                callback.onASAPSyncSuccess();
            }
        }, null);
    }

    public void registerClearDataContract(Function1<Context, Unit> contract) {
        if (!clearDataContracts.contains(contract)) {
            clearDataContracts.add(contract);
        }
    }

    // Sign-in

    /** Stores the user's token and provisions the user on the portal. */
    public void setUserToken(String userToken, ZDPortalCallback.SetUserCallback callback) {
        prefUtil.setUserToken(userToken);
        if (checkInit()) {
            baseAPIRepository.getProfileInfo(callback);
        } else if (callback != null) {
            callback.onException(new ZDPortalException(106, "SDK not initialised"));
        }
    }

    public boolean isIAMLoggedIn() {
        return !TextUtils.isEmpty(prefUtil.getUserToken());
    }

    /** Fetches the signed-in user's token from the sign-in client: a failure when there is none or it has expired. */
    public void startOAuthToken(i_2 callback) {
        StandInSignIn.getToken(prefUtil.getUserToken(), callback);
    }

    /**
     * The sign-in page redirects back to IAMRedirectionActivity with the token in the
     * "access_token" parameter of its data URI, which the sign-in client reads.
     */
    public void handleIAMRedirection(Activity activity) {
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        String token = StandInSignIn.handleRedirection(data);
        if (!TextUtils.isEmpty(token)) {
            setUserToken(token, new ZDPortalCallback.SetUserCallback() {
                @Override
                public void onUserSetSuccess() {
                }

                @Override
                public void onException(ZDPortalException exception) {
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorMsg());
                }
            });
        }
        activity.finish();
    }

    /** Signs the user out and clears the data the modules keep for the user. */
    public void removeUser() {
        StandInSignIn.signOut(prefUtil.getUserToken());
        prefUtil.removeUser();
        for (Function1<Context, Unit> contract : new ArrayList<>(clearDataContracts)) {
            contract.invoke(context);
        }
    }
}
