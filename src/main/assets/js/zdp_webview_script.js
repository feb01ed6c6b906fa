// Ticket thread pages of ZDPortalWebViewBinder (handleBlockQuote). The thread content comes as TicketConversationBinder
// builds it: the text in #webContent, the toggle #showhideoption and the empty, hidden #blockquote.

// Shows the thread with its quoted part moved into #blockquote, collapsed behind the toggle, then reports it loaded.
// In dark theme (isDark) the binder makes it readable once it is loaded (webview_dark_theme.js).
function setThreadContent(html, isDark) {
    document.body.innerHTML = html;
    var holder = document.getElementById("blockquote");
    var quotes = document.querySelectorAll("#webContent blockquote");
    for (var i = 0; i < quotes.length; i++) {
        holder.appendChild(quotes[i]);
    }
    if (quotes.length > 0) {
        document.getElementById("showhideoption").style.display = "block";
    }
    ZDWebViewNativeHandler.onContentLoaded(document.body.innerHTML);
}

// The toggle's onclick: shows or hides the quoted part.
function showOrHideBlockContent() {
    var holder = document.getElementById("blockquote");
    holder.style.display = holder.style.display === "none" ? "block" : "none";
}
