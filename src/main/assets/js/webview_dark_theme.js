// Dark theme for the pages of ZDPortalWebViewBinder: the content stays hidden until it is made readable on the
// dark background (css/webview_dark_theme.css), and the content without those changes is given back for sending.

function hideTheContentUntilLoad() {
    document.body.style.visibility = "hidden";
}

// Elements that bring their own colours (set for a light background) take the theme's instead; then the content shows.
function enhanceReadabilityForDarkTheme() {
    var elements = document.body.querySelectorAll("[style*='color'], [style*='background'], [color], [bgcolor]");
    for (var i = 0; i < elements.length; i++) {
        elements[i].classList.add("zdp-dark");
    }
    document.body.style.visibility = "";
    ThreadContent.onContentLoaded();
}

// Reports the content without the class that enhanceReadabilityForDarkTheme added; the page keeps it.
function removeUnwantedClass() {
    var copy = document.body.cloneNode(true);
    var elements = copy.querySelectorAll(".zdp-dark");
    for (var i = 0; i < elements.length; i++) {
        elements[i].classList.remove("zdp-dark");
        if (elements[i].classList.length === 0) {
            elements[i].removeAttribute("class");
        }
    }
    ThreadContent.onContentChangeAfterTagRemoval(copy.innerHTML);
}
