// The page that ZDWebView.loadEditorHtml loads: the functions named by EditorCommand, each called as NAME(args).
// Reports go to the native side through ZDWebViewNativeHandler.

function GET_CONTENT() {
    return document.body.innerHTML;
}

function GET_PLAIN_TEXT() {
    return document.body.innerText;
}

// isHtml false shows the content as plain text.
function SET_CONTENT(content, isHtml) {
    if (isHtml) {
        document.body.innerHTML = content;
    } else {
        document.body.innerText = content;
    }
    updateHint();
    ZDWebViewNativeHandler.onContentLoaded(document.body.innerHTML);
}

function APPEND_BASE_NODE(url) {
    var base = document.querySelector("base") || document.head.appendChild(document.createElement("base"));
    base.href = url;
}

function SET_COLOR(color) {
    document.body.style.color = color;
}

function SET_BACKGROUND_COLOR(color) {
    document.body.style.backgroundColor = color;
}

function SET_FONT_SIZE(size) {
    document.body.style.fontSize = size + "px";
}

// The extra spacing between lines, in device pixels, as a TextView's line spacing; 0 keeps the normal height.
function SET_LINE_HEIGHT(spacing) {
    document.body.style.lineHeight = spacing > 0 ? "calc(1.2em + " + (spacing / window.devicePixelRatio) + "px)" : "";
}

function SET_DIRECTION(direction) {
    document.body.style.direction = direction;
}

// Once a sideways scroll has stopped, reports whether it rests at the left and the right edge; an edge whose flag is off is never reported.
function SET_HORIZONTAL_SCROLL_LISTENER(start, finish) {
    var timer = null;
    document.addEventListener("scroll", function (event) {
        var box = event.target === document ? document.scrollingElement : event.target;
        clearTimeout(timer);
        timer = setTimeout(function () {
            var atLeftEdge = box.scrollLeft <= 0;
            var atRightEdge = box.scrollLeft + box.clientWidth >= box.scrollWidth - 1;
            ZDWebViewNativeHandler.onScrollFinished(start && atLeftEdge, finish && atRightEdge);
        }, 100);
    }, true);
}
