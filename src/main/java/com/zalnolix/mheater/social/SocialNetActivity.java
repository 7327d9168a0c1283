/*
 * Runs a VK OAuth login inside a WebView and, once the redirect yields a token and user id, posts
 * a fixed message and link to that user's wall, then returns the purchase id from the launching
 * intent as an OK result. Control goes from onCreate to setUpUI, which loads the authorize page.
 * SocialNetViewClient hands each started page to parseUrl, which builds an Account from the
 * redirect and calls postToWall on a worker thread. processPostResult then sets the result and
 * finishes. The result starts as cancelled, so every exit except a nonzero post id reports
 * cancellation.
 */
package com.zalnolix.mheater.social;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalnolix.mheater.App;
import com.zalnolix.mheater.R;
import com.zalnolix.mheater.common.Helpers;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialNetActivity extends Activity {

	private static final String DEFAULT_WEBVIEW_ERROR = "Error showing default webview";
	private static final String STANDARD_WEBVIEW_ERROR = "Error showing standard webview";
	/**
	 * Read from the launching intent in onCreate and echoed back in the OK result's extras.
	 */
	private String purchaseId;

	/**
	 * Capture groups read by extractPattern: the user id is digits only and may be empty, and the
	 * token is the shortest run up to the next '&', so a token at the very end of the URL is not
	 * found.
	 */
	private static final String USER_ID_PATTERN = "user_id=(\\d*)";
	private static final String ACCESS_TOKEN_PATTERN = "access_token=(.*?)&";
	private static final String REDIRECT_URI = "&redirect_uri=";
	private static final String REDIRECT_URL = "https://oauth.vk.com/blank.html";
	private static final String VK_OAUTH_URL = "https://oauth.vk.com/authorize?client_id=";
	private static final String PERMISSIONS = "&display=touch&scope=";
	private static final String RESPONSE_TYPE_TOKEN = "&response_type=token";
	private static final String ERROR = "error=";
	private static final String APP_ID = "YOUR_VK_APP_ID";
	/**
	 * Sent as the scope value, giving scope=8192 in the authorize URL.
	 */
	private static final int WALL_POST_PERMISSION = 8192;
	private static final String CHARSET_NAME = "UTF-8";

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Set before anything else, so any finish on the way out reports cancellation, including
		// one from onPause or from a failed post.
		setResult(RESULT_CANCELED);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		purchaseId = getIntent().getStringExtra("purchaseId");
		// Without a purchase id the activity ends at once and the result stays cancelled.
		if(purchaseId != null){
			try{
				setUpUI();
			}catch (RuntimeException e){
				// If building the WebView throws, the UI is built once more under the dialog
				// theme, and only if that also throws does the user see a toast before the
				// activity closes. The first failure is reported to analytics only after the retry
				// succeeds.
				try {
					setTheme(android.R.style.Theme_Dialog);
					setUpUI();
					sendEasyTrackerException(e, STANDARD_WEBVIEW_ERROR);
					Log.e(getClass().getName(), STANDARD_WEBVIEW_ERROR, e);
				} catch (RuntimeException exc){
					Helpers.showLongToast(SocialNetActivity.this, R.string.UNABLE_TO_CONNECT_VK_COM);
					sendEasyTrackerException(exc, DEFAULT_WEBVIEW_ERROR);
					Log.e(getClass().getName(), DEFAULT_WEBVIEW_ERROR, exc);
					finish();
				}
			}
		}else{
			finish();
		}
	}

	/**
	 * Sends a non-fatal exception report made of the error type, SDK level, manufacturer, model
	 * and exception message, one per line.
	 */
	private void sendEasyTrackerException(RuntimeException exc, String errorType) {
		String excDescription = String.format("TYPE: %s\n", errorType)
				+ String.format("SDK_VERSION %d\n", Build.VERSION.SDK_INT)
				+ String.format("MANUFACTURER: %s\n", Build.MANUFACTURER)
				+ String.format("MODEL: %s\n", Build.MODEL)
				+ String.format("EXCEPTION: %s\n", exc.getMessage());
		EasyTracker.getTracker().sendException(excDescription, false);
	}

	@SuppressWarnings("deprecation")
	private void setUpUI() {
		WebView webView = new WebView(SocialNetActivity.this);
		LinearLayout.LayoutParams viewParams =
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		webView.setLayoutParams(viewParams);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);
		webView.setWebViewClient(new SocialNetViewClient());
		// The result is the authorize address followed by the app id, then
		// &display=touch&scope=8192&redirect_uri= with the URL-encoded blank redirect, then
		// &response_type=token.
		String url = getUrl(APP_ID, Integer.toString(WALL_POST_PERMISSION));
		webView.loadUrl(url);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen ends the flow with whatever result is set at that moment.
		finish();
	}

	// Watches page loads for the OAuth redirect that carries the access token
	private class SocialNetViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            parseUrl(url);
        }
	}

	private void parseUrl(String url) {
		// Only the VK blank redirect is handled; all other pages keep loading normally. One with
		// an "error=" parameter (access denied) ends the flow as cancelled.
		if(url == null || !url.startsWith(REDIRECT_URL)) {
            return;
        }
        // A redirect without an error parameter that still lacks a token or a user id also gives
        // null, so it finishes too.
        Account account = url.contains(ERROR) ? null : parseRedirectUrl(url);
        if(account != null){
            postToWall(account);
        }else{
            finish();
        }
	}
	
	private void postToWall(final Account account) {
		// The network call runs off the main thread, so processPostResult and finish are called
		// from this worker thread.
		new Thread() {
            public void run() {
                try {
                    WallPost wall = new WallPost();
                    long postId = wall.create(
                        account,
                        App.getRes().getString(
                            R.string.VK_POST
                        ),
                        App.getRes().getString(
                            R.string.VK_POST_LINK
                        )
                    );
                    // A null response from WallPost makes create throw, so failures land in the
                    // catch below, which ends the flow as cancelled.
                    processPostResult(postId);
                } catch(Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }.start();
	}

	private void processPostResult(long postId){
		// create returns 0 when the reply has no post_id, and in that case the result stays
		// cancelled.
		if(postId != 0){
			Intent resultIntent = new Intent();
			resultIntent.putExtra("purchaseId", purchaseId);
			setResult(RESULT_OK, resultIntent);
		}
		finish();
	}

	/**
	 * Appends the parts in a fixed order, and only the redirect address is URL-encoded.
	 */
	private String getUrl(String appId, String permissions){
		StringBuilder url = null;
		try {
			url = new StringBuilder().
				append(VK_OAUTH_URL).
				append(appId).
				append(PERMISSIONS).
				append(permissions).
				append(REDIRECT_URI).
				append(URLEncoder.encode(REDIRECT_URL, CHARSET_NAME)).
				append(RESPONSE_TYPE_TOKEN);
		} catch (UnsupportedEncodingException e) {
			Log.e(getClass().getName(), e.toString());
		}
		return url.toString();
	}

	/**
	 * For a redirect ending in #access_token=abc&expires_in=0&user_id=42 this yields token abc and
	 * user id 42. An empty token or user id yields null.
	 */
	private Account parseRedirectUrl(String url){
		String accessToken = extractPattern(url, ACCESS_TOKEN_PATTERN);
		String userId = extractPattern(url, USER_ID_PATTERN);
		Account account = null;
		if(userId != null && userId.length() != 0 && accessToken!=null && accessToken.length()!=0){ 
			account = new Account();
			account.setAccessToken(accessToken);
			account.setUserId(Long.parseLong(userId));
		}
		return account;
	}

	/**
	 * Returns group 1 of the first match, or null if there is no match. The pattern is compiled on
	 * every call.
	 */
	private String extractPattern(String url, String pattern){
		Pattern searchPattern = Pattern.compile(pattern);
		Matcher matcher = searchPattern.matcher(url);
		if(matcher.find()){
			MatchResult match = matcher.toMatchResult();
			return match.group(1);
		}
		return null;
	}
}
