// The editing half of the page that ZDWebView.loadEditorHtml loads: EditorCommand's editing functions,
// and the reports of an editable page to ZDWebViewNativeHandler (content changed, key up, focus).

function SET_EDITABLE(editable) {
    document.body.contentEditable = editable ? "true" : "false";
    updateHint();
}

function SET_HINT(hint) {
    document.body.setAttribute("data-hint", hint);
    updateHint();
}

// The hint (css/ZDWebView.css) shows while the body holds no text and no image.
function updateHint() {
    var body = document.body;
    body.classList.toggle("zd-empty", body.textContent.trim() === "" && !body.querySelector("img"));
}

// Puts the caret at the end of the content.
function SET_FOCUS_TO_CONTENT() {
    var body = document.body;
    body.focus();
    var range = document.createRange();
    range.selectNodeContents(body);
    range.collapse(false);
    var selection = window.getSelection();
    selection.removeAllRanges();
    selection.addRange(range);
}

// The caret's top in CSS pixels from the top of the page.
function caretTop() {
    var selection = window.getSelection();
    if (selection.rangeCount === 0) {
        return 0;
    }
    var range = selection.getRangeAt(0);
    var rect = range.getBoundingClientRect();
    if (rect.top === 0 && rect.height === 0) {
        var node = range.startContainer;
        rect = (node.nodeType === 1 ? node : node.parentNode).getBoundingClientRect();
    }
    return Math.round(rect.top + window.scrollY);
}

document.addEventListener("input", function () {
    updateHint();
    if (document.body.isContentEditable) {
        ZDWebViewNativeHandler.onContentChanged(document.body.innerHTML);
    }
});

document.addEventListener("keyup", function () {
    ZDWebViewNativeHandler.onKeyUp(String(caretTop()));
});

document.addEventListener("focusin", function () {
    ZDWebViewNativeHandler.onFocusChange("true", String(caretTop()));
});

document.addEventListener("focusout", function () {
    ZDWebViewNativeHandler.onFocusChange("false", String(caretTop()));
});
