/*
 * Publishes a wall post through the VK wall.post API method and returns the new post's id. create
 * calls request, which puts the access token in the query string and puts owner_id, message and
 * attachment in a form-style body. sendRequest posts that body, and processInputStream reads the
 * whole reply into a string. request then takes the reply's "response" object. Network and parsing
 * failures are logged and passed along as null, not thrown.
 */
package com.zalnolix.mheater.social;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WallPost {
	
	private static final String BASE_URL = "https://api.vk.com/method/";
	private static final String METHOD = "wall.post";
	private static final String ACCESS_TOKEN = "access_token=";
	private static final String OWNER_ID = "owner_id=";
	private static final String MESSAGE = "message=";
	private static final String ATTACHMENT = "attachment=";
	private static final String POST = "POST";
	private static final String CHARSET_NAME = "utf-8";
	private static final String RESPONSE = "response";
	private static final String POST_ID = "post_id";
	

	public long create(Account account, String message, String attachment) throws IOException, JSONException{
		JSONObject data = request(account, message, attachment);
		// optLong gives 0 when post_id is missing or not numeric.
		return data.optLong(POST_ID);
	}
	
	private JSONObject request(Account account, String message, String attachment){
		String url = new StringBuilder().
			append(BASE_URL).
			append(METHOD).
			append("?").
			append(ACCESS_TOKEN).
			append(account.getAccessToken()).
			toString()
			;
		StringBuilder sb = null;
		try {
			// For user id 42 and message "Hi there" the body is
			// owner_id=42&message=Hi+there&attachment= followed by the attachment as given.
			sb = new StringBuilder().
				append(OWNER_ID).
				append(URLEncoder.encode(String.valueOf(account.getUserId()), CHARSET_NAME)).
				append("&").
				append(MESSAGE).
				append(URLEncoder.encode(message, CHARSET_NAME)).
				append("&").
				append(ATTACHMENT).
				append(attachment);
		} catch (UnsupportedEncodingException e) {
			Log.e(getClass().getName(), e.toString());
		}
		String urlParameters = sb.toString();
		String result = null;
		JSONObject jsonData = null;
		if(urlParameters != null){
			result = sendRequest(url, urlParameters);
		}
		if(result != null){
			try {
				// Only the nested "response" object is kept. A reply without it throws
				// JSONException here and leaves jsonData null.
				jsonData = new JSONObject(result).getJSONObject(RESPONSE);
			} catch (JSONException e) {
				Log.e(getClass().getName(), e.toString());
			}
		}
		return jsonData;
	}

	private String sendRequest(String address, String urlParameters) {
		HttpURLConnection urlConnection = null;
		String result = null;
		try {
			URL url = new URL(address);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connect and read each time out after 30 seconds. Output is enabled before
			// getOutputStream is used.
			urlConnection.setConnectTimeout(30000);
			urlConnection.setReadTimeout(30000);
			urlConnection.setUseCaches(false);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setRequestMethod(POST);
			// The body is written as UTF-8 bytes, and getInputStream then completes the request
			// and waits for the reply.
			urlConnection.getOutputStream().write(urlParameters.getBytes(CHARSET_NAME));
			InputStream is = new BufferedInputStream(urlConnection.getInputStream(), 8192);
			result = processInputStream(is);
		} catch (MalformedURLException e) {
			Log.e(getClass().getName(), e.toString());
		} catch (UnsupportedEncodingException e) {
			Log.e(getClass().getName(), e.toString());
		} catch (ProtocolException e) {
			Log.e(getClass().getName(), e.toString());
		} catch (IOException e) {
			Log.e(getClass().getName(), e.toString());
		} finally{
			if(urlConnection != null){
				urlConnection.disconnect();
			}
		}
		return result;
	}
	
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, closes both streams, and
	 * decodes the bytes with the platform default charset.
	 */
	private String processInputStream(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int readCount;
		try {
			while((readCount = is.read(buffer)) != -1){
				baos.write(buffer, 0, readCount);
			}
		} finally{
			try {
				if(baos != null){
					baos.close();
				}
				if(is != null){
					is.close();
				}
			} catch (IOException e) {
				Log.e(getClass().getSimpleName(), e.toString());
			}
		}
		return baos.toString();
	}

}
