/*
 * Turns each ticket operation into a request object and hands it to the tickets repository held by
 * the ZohoDeskAPIImpl singleton. Every public method follows the same steps: check
 * ZohoDeskAPIImpl.checkInit(), fetch the repository once, build a request from the caller's ids,
 * query parameters, optional JSON body and callback, then pass it to one of three send methods.
 * Most calls use sendAuthenticatedAPI, createGuestTicket uses sendGuestAPI, and the field, form,
 * translated-value, layout-rule and validation-rule lookups use sendAPI. The public methods return
 * nothing and keep no state, so results reach the caller only through the callback.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.AddTicketCommentRequest;
import com.zoho.desk.asap.api.repositorys.ApiRepository;
import com.zoho.desk.asap.api.repositorys.AttachmentDownloadRequest;
import com.zoho.desk.asap.api.repositorys.CommentCallbackHolder;
import com.zoho.desk.asap.api.repositorys.CreateGuestTicketTask;
import com.zoho.desk.asap.api.repositorys.CreateTicketRequest;
import com.zoho.desk.asap.api.repositorys.DeleteAttachmentTask;
import com.zoho.desk.asap.api.repositorys.DownloadAttachmentRequest;
import com.zoho.desk.asap.api.repositorys.DownloadTicketThreadAttachmentTask;
import com.zoho.desk.asap.api.repositorys.GetTicketDetailsTask;
import com.zoho.desk.asap.api.repositorys.LayoutRulesRequest;
import com.zoho.desk.asap.api.repositorys.TemplateDetailsRequest;
import com.zoho.desk.asap.api.repositorys.TemplatesRequest;
import com.zoho.desk.asap.api.repositorys.ThreadDetailsRequest;
import com.zoho.desk.asap.api.repositorys.ThreadsRequest;
import com.zoho.desk.asap.api.repositorys.TicketAttachmentsRequest;
import com.zoho.desk.asap.api.repositorys.TicketConversationsTask;
import com.zoho.desk.asap.api.repositorys.TicketFieldsTask;
import com.zoho.desk.asap.api.repositorys.TicketFieldsTranslatedTask;
import com.zoho.desk.asap.api.repositorys.TicketFormRequest;
import com.zoho.desk.asap.api.repositorys.TicketReplyRequest;
import com.zoho.desk.asap.api.repositorys.TicketResolutionTask;
import com.zoho.desk.asap.api.repositorys.TicketUpdateTask;
import com.zoho.desk.asap.api.repositorys.TicketsCountRequest;
import com.zoho.desk.asap.api.repositorys.TicketsListRequest;
import com.zoho.desk.asap.api.repositorys.TicketsSearchRequest;
import com.zoho.desk.asap.api.repositorys.UpdateThreadTask;
import com.zoho.desk.asap.api.repositorys.UpdateTicketCommentTask;
import com.zoho.desk.asap.api.repositorys.UploadAttachmentTask;
import com.zoho.desk.asap.api.repositorys.ValidationRulesTask;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.util.HashMap;

/**
 * Static entry points for ticket calls, gated on ZohoDeskAPIImpl.checkInit() like the contact
 * calls. They act for the signed-in user (sendAuthenticatedAPI); only a guest ticket goes without
 * sign-in. Bodies given as maps are sent as JSON objects.
 */
public class ZDPortalTicketsAPI {

    /**
     * Reads ticketsAPIRepository from the ZohoDeskAPIImpl singleton on every call instead of
     * keeping a copy, so if that field is reassigned the next request picks up the new repository.
     */
    private static ApiRepository repository() {
        return ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        // When checkInit() returns false the method ends here: nothing is sent and this class
        // never invokes the callback, so the caller gets no signal through it. Every method below
        // opens with the same guard.
        if (ZohoDeskAPIImpl.checkInit()) {
            // The repository is fetched once and used both to send and as the request's first
            // argument, so the request is built against the same repository that sends it.
            ApiRepository repository = repository();
            // params is passed through as given, so a null map reaches the request unchanged. The
            // one callback object fills both callback slots of the constructor, as in most calls
            // below.
            repository.sendAuthenticatedAPI(new TicketsListRequest(repository, params, callback, callback));
        }
    }

    public static void searchTickets(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Same steps as getTicketsList but builds a TicketsSearchRequest. There is no separate
            // query argument, so every search criterion has to travel in params.
            repository.sendAuthenticatedAPI(new TicketsSearchRequest(repository, params, callback, callback));
        }
    }

    public static void getTicketsCount(ZDPortalCallback.TicketsCountCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Reports through a TicketsCountCallback instead of the TicketsCallback used by the
            // list and search calls.
            repository.sendAuthenticatedAPI(new TicketsCountRequest(repository, params, callback, callback));
        }
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // ticketId is not checked here, so a null or empty id is forwarded to the request as
            // is.
            repository.sendAuthenticatedAPI(new GetTicketDetailsTask(repository, params, callback, ticketId, callback));
        }
    }

    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // ticketData is converted with APIProviderUtil.convertToJson before the request is
            // built, so the conversion runs on the calling thread before anything is sent.
            repository.sendAuthenticatedAPI(new CreateTicketRequest(repository, params, callback, APIProviderUtil.convertToJson(ticketData), callback));
        }
    }

    public static void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // The only call in this class that goes through sendGuestAPI. The body is built the
            // same way as in createTicket.
            repository.sendGuestAPI(new CreateGuestTicketTask(repository, params, callback, APIProviderUtil.convertToJson(ticketData), callback));
        }
    }

    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, Object> ticketData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Reports through a TicketDetailsCallback, the same callback type as getTicketDetails.
            repository.sendAuthenticatedAPI(new TicketUpdateTask(repository, params, callback, APIProviderUtil.convertToJson(ticketData), ticketId, callback));
        }
    }

    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap<String, String> params, boolean includeReplies) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // includeReplies is forwarded to TicketConversationsTask unchanged. This class does
            // not act on it.
            repository.sendAuthenticatedAPI(new TicketConversationsTask(repository, params, callback, ticketId, includeReplies, callback));
        }
    }

    public static void getTicketThreads(ZDPortalCallback.ThreadsCallback callback, String ticketId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Lists the threads of one ticket. getThreadDetails below also needs a threadId and
            // returns a single thread.
            repository.sendAuthenticatedAPI(new ThreadsRequest(repository, params, callback, ticketId, callback));
        }
    }

    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Both ids are forwarded without checks, and the order is ticketId then threadId.
            repository.sendAuthenticatedAPI(new ThreadDetailsRequest(repository, params, callback, ticketId, threadId, callback));
        }
    }

    /** Replies on the ticket. */
    public static void addThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, HashMap<String, Object> threadData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Built as a TicketReplyRequest. threadData becomes its JSON body and the result goes
            // to a ThreadDetailsCallback, the same type getThreadDetails uses.
            repository.sendAuthenticatedAPI(new TicketReplyRequest(repository, params, callback, APIProviderUtil.convertToJson(threadData), ticketId, callback));
        }
    }

    public static void updateThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, Object> threadData, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // params goes through a raw HashMap cast, so its element types are not checked at
            // compile time here. The same cast appears in updateComment, uploadAttachment,
            // deleteAttachment and getTicketFields.
            repository.sendAuthenticatedAPI(new UpdateThreadTask(repository, (HashMap) params, callback, APIProviderUtil.convertToJson(threadData), ticketId, threadId, callback));
        }
    }

    public static void addComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, HashMap<String, Object> commentData, HashMap<String, String> params, boolean isPublic) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // isPublic is forwarded next to ticketId. This class does not read it.
            repository.sendAuthenticatedAPI(new AddTicketCommentRequest(repository, params, callback, APIProviderUtil.convertToJson(commentData), ticketId, isPublic, callback));
        }
    }

    public static void updateComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, String commentId, HashMap<String, Object> commentData, HashMap<String, String> params, boolean isPublic) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Needs both ticketId and commentId plus the isPublic flag, and the body is built from
            // commentData as in addComment.
            repository.sendAuthenticatedAPI(new UpdateTicketCommentTask(repository, (HashMap) params, callback, APIProviderUtil.convertToJson(commentData), ticketId, commentId, isPublic, callback));
        }
    }

    public static void deleteTicketComment(ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // CommentCallbackHolder has a different constructor shape from the other requests: the
            // callback is passed only once, after the two ids, and there is no body.
            repository.sendAuthenticatedAPI(new CommentCallbackHolder(repository, params, ticketId, commentId, callback));
        }
    }

    public static void getTicketResolution(ZDPortalCallback.TicketResolutionCallback callback, String ticketId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Fetches the resolution of a single ticket and reports through a
            // TicketResolutionCallback.
            repository.sendAuthenticatedAPI(new TicketResolutionTask(repository, params, callback, ticketId, callback));
        }
    }

    public static void getTicketAttachments(ZDPortalCallback.AttachmentsCallback callback, String ticketId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Lists a ticket's attachments. downloadTicketAttachment below fetches a single
            // attachment by its id.
            repository.sendAuthenticatedAPI(new TicketAttachmentsRequest(repository, params, callback, ticketId, callback));
        }
    }

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // The file and callback are passed to checkFileExistanceAndThrowError before the guard
            // below. This method does not call the callback itself.
            repository.checkFileExistanceAndThrowError(callback, file);
            // A null or missing file skips the send, so no request is built for it.
            if (file != null && file.exists()) {
                // Unlike the other calls, no ticketId is passed: the upload request carries only
                // the file, params and callback.
                repository.sendAuthenticatedAPI(new UploadAttachmentTask(repository, (HashMap) params, callback, file, callback));
            }
        }
    }

    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Takes only attachmentId, with no ticketId, unlike the download calls below.
            repository.sendAuthenticatedAPI(new DeleteAttachmentTask(repository, (HashMap) params, callback, attachmentId, callback));
        }
    }

    public static void downloadTicketAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Three download variants follow. This one needs ticketId and attachmentId, the
            // comment variant adds commentId and the thread variant adds threadId. All three
            // report through DownloadAttachmentCallback.
            repository.sendAuthenticatedAPI(new DownloadAttachmentRequest(repository, params, callback, ticketId, attachmentId, callback));
        }
    }

    public static void downloadTicketCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String commentId, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // The ids are forwarded in the order ticketId, commentId, attachmentId, which is the
            // order of this method's own parameters.
            repository.sendAuthenticatedAPI(new AttachmentDownloadRequest(repository, params, callback, ticketId, commentId, attachmentId, callback));
        }
    }

    public static void downloadTicketThreadAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String threadId, String attachmentId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // The ids are forwarded in the order ticketId, threadId, attachmentId, which is the
            // order of this method's own parameters.
            repository.sendAuthenticatedAPI(new DownloadTicketThreadAttachmentTask(repository, params, callback, ticketId, threadId, attachmentId, callback));
        }
    }

    /** featureFlags goes in the request's featureFlags header (null sends none). */
    public static void getTicketFields(ZDPortalCallback.TicketFieldsCallback callback, HashMap<String, String> params, String featureFlags) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Sent through sendAPI, not sendAuthenticatedAPI. The same holds for the form,
            // translated-value, layout-rule and validation-rule calls that follow.
            repository.sendAPI(new TicketFieldsTask(repository, (HashMap) params, callback, featureFlags, callback));
        }
    }

    /** featureFlags goes in the request's featureFlags header (null sends none). */
    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap<String, String> params, String featureFlags) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Same send path as getTicketFields, but params is passed without the raw cast.
            repository.sendAPI(new TicketFormRequest(repository, params, callback, featureFlags, callback));
        }
    }

    public static void getTicketFieldsTranslatedValues(ZDPortalCallback.FieldsTranslatedValuesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Takes no id or body, only params and the callback.
            repository.sendAPI(new TicketFieldsTranslatedTask(repository, params, callback, callback));
        }
    }

    public static void getLayoutRules(ZDPortalCallback.LayoutRulesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Like getValidationRules below, this sends only params and reports through its own
            // callback type.
            repository.sendAPI(new LayoutRulesRequest(repository, params, callback, callback));
        }
    }

    public static void getValidationRules(ZDPortalCallback.ValidationRulesCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // The result later reaches ValidationRulesHandler, which passes it on to the
            // callback's onValidationRulesDownloaded.
            repository.sendAPI(new ValidationRulesTask(repository, params, callback, callback));
        }
    }

    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // Templates go back to sendAuthenticatedAPI, unlike the form and rule lookups above.
            repository.sendAuthenticatedAPI(new TemplatesRequest(repository, params, callback, callback));
        }
    }

    public static void getTemplateDetails(ZDPortalCallback.TemplatesDetailsCallback callback, String templateId, HashMap<String, String> params) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ApiRepository repository = repository();
            // templateId is forwarded without checks, so a null id reaches the request unchanged.
            repository.sendAuthenticatedAPI(new TemplateDetailsRequest(repository, params, callback, templateId, callback));
        }
    }
}
