/*
 * Turns public API calls into AsapRequest objects and decides how each one is dispatched. Every
 * send first resolves the portal key through getASAPConfigData. A stored key runs the request at
 * once through runAuthenticated. A pending sync call is enqueued with an AuthenticatedRequestTask.
 * An offline result becomes the request's error. runAuthenticated then either runs the request
 * directly or, when a user is signed in, starts the OAuth token step with an AuthTokenCallback.
 * Requests reach the network through the static networkInterface, which they share with this
 * class.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.NetworkInterfaceProvider;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskInitNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.ZohoNetworkProvider;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.api.util.ZohoDeskUtil;

import java.io.File;
import java.util.HashMap;

public class DeskBaseAPIRepository {

    public final Context context;

    public final ZohoDeskPrefUtil prefUtil;

     /**
      * This field is static and each constructor call reassigns it, so every request uses the
      * interface built by the latest repository.
      */
     protected static ZohoDeskNetworkInterface networkInterface;

    public static DeskBaseAPIRepository instance;

    public DeskBaseAPIRepository(Context context) {
        this.context=context;
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
        networkInterface = NetworkInterfaceProvider.getNetworkInterface(context);
    }

    /**
     * Lazily creates one shared instance; the context from the first call is kept, and later
     * contexts are ignored.
     */
    public static DeskBaseAPIRepository getInstance(Context context){
        if(instance==null){
            instance = new DeskBaseAPIRepository(context);
        }
        return instance;
    }

    /**
     * Mutates and returns queryParams. A null or empty params leaves it unchanged, and where a key
     * appears in both maps, the value from params wins.
     */
    public HashMap<String, String> checkAndAddParams(HashMap<String, String> queryParams, HashMap<String, String> params) {
        if(params!=null&&!params.isEmpty()){
            queryParams.putAll(params);
        }
        return queryParams;
    }

    /**
     * Guest dispatch sets portalId and runs the request without any sign-in check.
     */
    public void sendGuestAPI(AsapRequest request){
        sendAPI(request,false,true);
    }

    /**
     * Authenticated dispatch: when no user is signed in, the request runs with a 403 error and so
     * never reaches the network.
     */
    public void sendAuthenticatedAPI(AsapRequest request){
        sendAPI(request,true,false);
    }

    /**
     * Plain dispatch: signed-in users go through the token step, and signed-out users run the
     * request without an error.
     */
    public void sendAPI(AsapRequest request){
        sendAPI(request,false,false);
    }

    /**
     * Acts on the type that getASAPConfigData returns. A stored key String runs the request now. A
     * returned retrofit2.Call gets an AuthenticatedRequestTask with the same flags. An exception becomes
     * the request's error.
     */
    public void sendAPI(AsapRequest request,boolean refreshCache,boolean allowGuest){
            // The result's runtime type picks the branch; a String is the stored desk key, which
            // becomes the request's portalId.
            Object obj = getASAPConfigData();
            if(obj instanceof  String){
                runAuthenticated(request,(String) obj,refreshCache,allowGuest);
            } else if (obj instanceof retrofit2.Call) {
                ((retrofit2.Call) obj).enqueue(new AuthenticatedRequestTask(this,context,request,refreshCache,allowGuest));
            }else if(obj instanceof ZDPortalException){
                // Running with error set lets the base run report the error to the generic
                // callback, and the subclass run then returns before building any call.
                request.error = (ZDPortalException) obj;
                request.run();
            }
    }

    /**
     * With allowGuest, the request runs at once. If neither prefUtil nor IAM shows a signed-in
     * user, it runs directly, carrying a 403 error only when refreshCache is true. Otherwise the
     * token is fetched first. For example, getAccounts while signed out ends in onException with
     * code 403.
     */
    public final void runAuthenticated(AsapRequest request, String portalId, boolean refreshCache, boolean allowGuest){
        if(allowGuest){
            request.portalId = portalId;
            request.run();
            return;
        }
        // portalId is assigned on both paths because the base run copies it into queryParams.
        request.portalId = portalId;
        if (!prefUtil.isUserSignedIn() && !ZohoDeskAPIImpl.getInstance(context).isIAMLoggedIn()) {
            if (refreshCache) {
                request.error = new ZDPortalException(403, "Un Authenticated");
            }
            request.run();
        } else {
            AuthTokenCallback authTokenCallback = new AuthTokenCallback(request,refreshCache,portalId);
            ZohoDeskAPIImpl.getInstance(context).startOAuthToken(authTokenCallback);
        }
    }

    /**
     * Returns one of three types instead of throwing. It gives the stored key String; failing
     * that, a ZDPortalException with code 101 when offline; otherwise an unexecuted Retrofit call
     * to syncNewASAPAddOn, which the caller must enqueue.
     */
    public Object getASAPConfigData() {
        okhttp3.OkHttpClient client = ZohoNetworkProvider.getClientBuilder().build();
        ZohoDeskInitNetworkInterface networkInterface = new retrofit2.Retrofit.Builder().baseUrl(ZohoDeskAPIImpl.getDomain() + "portal/api/").
                addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client).build().create(ZohoDeskInitNetworkInterface.class);
        String key = prefUtil.getDeskKey();
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty stored key skips the
        // sync.
        if(!TextUtils.isEmpty(key))
            return key;
        String appId = prefUtil.getAppId();
        long orgId = prefUtil.getOrgId();
        HashMap<String,String> headers = new HashMap<>();
        // orgId is sent as decimal text: 12345L becomes "12345".
        headers.put("orgId",""+orgId);
        headers.put("ostype","android");
        headers.put("bundleName",context.getPackageName());
        if (!ZohoDeskUtil.isConnectedToNetwork(context)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("No Network connection");
            return new ZDPortalException(101,"No Network connection");
        }else {
            return networkInterface.syncNewASAPAddOn(appId,headers,2);
        }

    }

    /**
     * Saves the app credentials before the config lookup, which reads appId and orgId from
     * prefUtil. The sync is attempted only while the init fetch is not yet done. Its reply goes to
     * a NoOpCallback, and a stored key or an offline result is dropped.
     */
    public void checkAndInit(long orgId,String appId){
        prefUtil.checkAndSaveAppCredentials(orgId,appId);
        if(!prefUtil.isInitFetchDone()) {
            Object obj = getASAPConfigData();
            if (obj instanceof retrofit2.Call) {
                ((retrofit2.Call) obj).enqueue(new NoOpCallback(context));
            }
        }
    }

    public com.google.gson.JsonObject mapToJson(HashMap<String, String> params) {
        Gson gson = new Gson();
        // Converts by round-tripping through JSON text, so {name=a} becomes {"name":"a"} and every
        // value stays a JSON string.
        com.google.gson.JsonObject obj =  gson.fromJson(gson.toJson(params), com.google.gson.JsonObject.class);
        return obj;
    }

    public void checkFileExistanceAndThrowError(ZDPortalCallback.UploadAttachmentCallback callback, File attachment){
        // A null or missing file is reported to the callback as code 105 instead of being thrown.
        if (attachment == null || !attachment.exists()) {
            callback.onException(new ZDPortalException(105, "File doesn't exist"));
        }
    }


    //User Api's
    public void getWidgetsList(ZDPortalCallback.WidgetsListCallback widgetsCallback, HashMap<String,String> extraParams){
            // Uses guest dispatch, so the widgets list needs no sign-in. Each method here passes
            // its typed callback twice: once as the generic callback for errors from the checks,
            // and once as the typed receiver for results.
            sendGuestAPI(new WidgetsListRequest(this, extraParams, widgetsCallback, widgetsCallback));
    }

    public void registerForPush(ZDPortalCallback.PushRegisterCallback pushRegisterCallback, boolean isRegister, HashMap<String,String> notifParams){
        // registerForPush, getInsId, getAccounts and the three profile methods use authenticated
        // dispatch, so they fail with 403 when no user is signed in.
        sendAuthenticatedAPI(new PushRegisterRequest(this,notifParams, pushRegisterCallback, isRegister,pushRegisterCallback));
    }

    public void getInsId(ZDPortalCallback.InstallationIdCallback insIdCallback){
        sendAuthenticatedAPI(new InstallationIdTask(this, insIdCallback, insIdCallback));
    }

    public void getHCPref(ZDPortalCallback.HCPrefCallback prefCallback, HashMap<String, String> params) {
        // Help-center preferences, layouts, departments and globalSearch use plain dispatch and
        // also work signed out, going through the token step only for a signed-in user.
        sendAPI(new HelpCenterPrefRequest(this, params, prefCallback, prefCallback));
    }

    public void getLayouts(ZDPortalCallback.LayoutsCallback layoutsCallback, HashMap<String, String> extraParams){
        sendAPI(new LayoutsRequest(this, extraParams, layoutsCallback,layoutsCallback));
    }

    public void getDepartments(ZDPortalCallback.DepartmensCallback callback, HashMap<String, String> extraParams){
        sendAPI(new GetDepartmentsTask(this, extraParams, callback,callback));
    }

    public void getAccounts(ZDPortalCallback.AccountsCallback callback, HashMap<String, String> extraParams){
        sendAuthenticatedAPI(new AccountsTask(this, extraParams, callback,callback));
    }

    public void getProfileDetails(ZDPortalCallback.UserDetailsCallback callback){
        sendAuthenticatedAPI(new UserDetailsTask(this, callback, callback));
    }

    public void updateProfileDetails(ZDPortalCallback.UserDetailsCallback callback, HashMap<String, String> profileParams){
        sendAuthenticatedAPI(new UpdateProfileTask(this, callback, profileParams, callback));
    }

    public void getProfileInfo(ZDPortalCallback.SetUserCallback callback){
        sendAuthenticatedAPI(new AutoProvisionProfileRequest(this, callback, callback));
    }

    public void globalSearch(ZDPortalCallback.GlobalSearchCallback globalSearchCallback, HashMap<String,String> extraParams){
        sendAPI(new GlobalSearchRequest(this, extraParams,globalSearchCallback, globalSearchCallback));
    }

}
