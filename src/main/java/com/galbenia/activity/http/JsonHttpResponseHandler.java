package com.galbenia.activity.http;

/** A legacy request whose answer is JSON text. */
public class JsonHttpResponseHandler extends AsyncHttpResponseHandler {
}
