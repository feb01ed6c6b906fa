/*
 * Static entry points for portal contact calls. Each method first asks
 * ZohoDeskAPIImpl.checkInit(), and on false it returns without sending anything or touching the
 * callback. Otherwise it takes the shared contactsAPIRepository from the ZohoDeskAPIImpl singleton
 * and wraps the caller's parameters and callback in a request object. It passes that request to
 * sendAuthenticatedAPI, so each call here goes out authenticated and its result reaches the caller
 * only through the callback.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.repositorys.GetContactsByIdsTask;
import com.zoho.desk.asap.api.repositorys.RepositoryProvider;
import com.zoho.desk.asap.api.repositorys.ContactByEmailTask;
import com.zoho.desk.asap.api.repositorys.ContactsSearchRequest;
import com.zoho.desk.asap.api.repositorys.CreateContactRequest;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

public class ZDPortalContactsAPI {

    public static void createContact(ZDPortalCallback.ASAPContactCallback contactResponse, HashMap<String, Object> contactDetails, HashMap<String, String> otherDetails) {
        if (ZohoDeskAPIImpl.checkInit()) {
            RepositoryProvider contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            // The contact map becomes a JsonObject before the request is built, so the request
            // carries JSON rather than the raw HashMap.
            JsonObject contactJson = APIProviderUtil.convertToJson(contactDetails);
            // The same callback object fills two separate constructor parameters of the request,
            // as it does in every method of this class.
            contactsAPIRepository.sendAuthenticatedAPI(new CreateContactRequest(contactsAPIRepository, otherDetails, contactResponse, contactJson, contactResponse));
        }
    }

    public static void searchByAccount(ZDPortalCallback.ASAPContactsCallback contactsResponse, HashMap<String, String> searchDetails) {
        if (ZohoDeskAPIImpl.checkInit()) {
            RepositoryProvider contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            contactsAPIRepository.sendAuthenticatedAPI(new ContactsSearchRequest(contactsAPIRepository, searchDetails, contactsResponse, contactsResponse));
        }
    }

    public static void getContactByEmail(ZDPortalCallback.ASAPContactCallback contactResponse, String email, HashMap<String, String> otherDetails) {
        if (ZohoDeskAPIImpl.checkInit()) {
            RepositoryProvider contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            contactsAPIRepository.sendAuthenticatedAPI(new ContactByEmailTask(contactsAPIRepository, otherDetails, contactResponse, email, contactResponse));
        }
    }

    public static void getContactsByIds(ZDPortalCallback.ASAPContactsCallback contactResponse, HashMap<String, String> containDetails) {
        if (ZohoDeskAPIImpl.checkInit()) {
            RepositoryProvider contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            contactsAPIRepository.sendAuthenticatedAPI(new GetContactsByIdsTask(contactsAPIRepository, containDetails, contactResponse, contactResponse));
        }
    }
}
