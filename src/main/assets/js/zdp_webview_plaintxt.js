// Content pages of ZDPortalWebViewBinder (articles, topics, threads, editors): cleaning, Find in page, Listen's
// highlight, plain text and background. The answers go to the binder through ThreadContent (WebViewJsBridge).

// Drops the empty divs (no text, no image, no attribute) that an edit leaves at the end of the content.
function removeExtraAddedDiv() {
    var last = document.body.lastElementChild;
    while (last && last.tagName === "DIV" && last.attributes.length === 0 && last.textContent.trim() === "" && !last.querySelector("img")) {
        document.body.removeChild(last);
        last = document.body.lastElementChild;
    }
}

// The body's text nodes in order, less the text of style and script elements in the content.
function textNodes() {
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, function (node) {
        return /^(SCRIPT|STYLE)$/.test(node.parentNode.tagName) ? NodeFilter.FILTER_REJECT : NodeFilter.FILTER_ACCEPT;
    });
    var nodes = [];
    while (walker.nextNode()) {
        nodes.push(walker.currentNode);
    }
    return nodes;
}

// Wraps length characters of the text node from at in a span of the class.
function wrap(node, at, length, className) {
    var match = node.splitText(at);
    match.splitText(length);
    var mark = document.createElement("span");
    mark.className = className;
    match.parentNode.replaceChild(mark, match);
    mark.appendChild(match);
    return mark;
}

// Marks each match of text in the body, case-insensitive; returns the marks in order.
function markMatches(text, className) {
    var wanted = text.toLowerCase();
    var marks = [];
    textNodes().forEach(function (node) {
        var at = node.data.toLowerCase().indexOf(wanted);
        while (at >= 0) {
            var mark = wrap(node, at, text.length, className);
            marks.push(mark);
            node = mark.nextSibling;
            at = node.data.toLowerCase().indexOf(wanted);
        }
    });
    return marks;
}

// Puts the marks of the class back to plain text.
function unmark(className) {
    var marks = document.querySelectorAll("span." + className);
    for (var i = 0; i < marks.length; i++) {
        var parent = marks[i].parentNode;
        parent.replaceChild(marks[i].firstChild, marks[i]);
        parent.normalize();
    }
}

// Find in page: marks every match, the one at index (0-based) as the current one, and reports the count.
function highlightMatchedWords(text, index) {
    unmark("zdp-find");
    if (text === "") {
        ThreadContent.totalWordCount(0, 0);
        return;
    }
    var marks = markMatches(text, "zdp-find");
    var current = marks[index];
    if (current) {
        current.classList.add("zdp-find-current");
        current.scrollIntoView({block: "center"});
    }
    ThreadContent.totalWordCount(marks.length, text.length);
}

// Listen: marks the word being read and reports where it is. The next word is looked for after it, as the reading goes on.
var readFrom = 0;

function highlight(word) {
    unmark("zdp-read");
    var offset = 0;
    var mark = null;
    textNodes().some(function (node) {
        var at = word === "" ? -1 : node.data.indexOf(word, Math.max(0, readFrom - offset));
        if (at >= 0) {
            mark = wrap(node, at, word.length, "zdp-read");
            readFrom = offset + at + word.length;
        }
        offset += node.data.length;
        return mark !== null;
    });
    if (mark === null && readFrom > 0) {
        readFrom = 0;
        highlight(word);
    } else if (mark !== null) {
        var rect = mark.getBoundingClientRect();
        ThreadContent.wordCoordinates(Math.round(rect.left + window.scrollX), Math.round(rect.top + window.scrollY), mark.outerHTML);
    }
}

function removeHighLight(word) {
    unmark("zdp-read");
}

function getPlainText(html) {
    var holder = document.createElement("div");
    holder.innerHTML = html;
    ThreadContent.onPlainTextFetched(holder.textContent, html);
}

function setBackgroundColor(color, isEnabled) {
    document.body.style.backgroundColor = isEnabled ? color : "";
}
