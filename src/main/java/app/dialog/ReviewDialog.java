/*
 * Shows the review prompt as an inline HTML page in a WebView with JavaScript enabled. Each page
 * button calls buttonClicked on a WebButtonBridge registered under the name review. The
 * preferences editor is opened once in the constructor and held; the dialog itself commits
 * nothing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * Review prompt. Its page's buttons reach WebButtonBridge: "review" asks the store for a review,
 * "never" and "later" store fenralix_review_flag true or false and close.
 */
public final class ReviewDialog extends Dialog {
    public final Activity activity;
    public final SharedPreferences.Editor prefsEditor;

    private static final String PAGE = "<html><body style=\"text-align:center\">"
            + "<p>사진인화가 마음에 드셨나요?<br>스토어에 리뷰를 남겨 주세요.</p>"
            + "<p><button onclick=\"review.buttonClicked('review')\">리뷰 쓰기</button></p>"
            + "<p><button onclick=\"review.buttonClicked('never')\">다시 보지 않기</button> "
            + "<button onclick=\"review.buttonClicked('later')\">나중에</button></p></body></html>";

    public ReviewDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.prefsEditor = activity.getSharedPreferences("fenralix_photo", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView page = new WebView(getContext());
        page.getSettings().setJavaScriptEnabled(true);
        // This name must match the review object the page's onclick handlers call. Renaming one
        // side without the other leaves all three buttons doing nothing.
        page.addJavascriptInterface(new WebButtonBridge(this), "review");
        page.loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
        setContentView(page);
    }
}
