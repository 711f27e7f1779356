/*
 * Sends one HTTPS GET request and returns its status code and body text. The constructor fixes the
 * base URL and query parameters, and addHeader collects headers that execute applies to the
 * connection. execute appends the URL-encoded parameters to the URL and opens the connection with
 * 10-second connect and read timeouts. It reads the whole body as UTF-8 and, in a finally block,
 * closes the stream and disconnects.
 */
package app.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.logging.AppLogger;

public class HttpGetRequest{
	
	private final Map<String,String> params;
	private final Map<String,String> headers;
	private final String url;

	public HttpGetRequest(String url,Map<String,String> params){
		this.url = url;
		this.params = params;
		
		// Headers are kept by name, so adding the same name twice keeps only the last value.
		headers = new HashMap<>();
	}
	
	/**
	 * Values are form-encoded and joined in map iteration order, e.g. {a: "x y", b: null} gives
	 * "a=x+y&b=".
	 */
	private String buildQueryString(Map<String,String> queryParams) throws IOException{
		final StringBuilder queryBuilder = new StringBuilder();
		if (queryParams.isEmpty()) {
			return "";
		}
		
		Set<Entry<String, String>> queryParamsEntrySet = queryParams.entrySet();
		Iterator<Entry<String, String>> queryParamsIterator = queryParamsEntrySet.iterator();
		
		Entry<String,String> firstEntry = queryParamsIterator.next();
		// A null value is sent as an empty string, so the key still appears with "=".
		String firstValue = firstEntry.getValue() != null ? firstEntry.getValue() : "";
		queryBuilder.append(firstEntry.getKey() + "=" + URLEncoder.encode(firstValue, "UTF-8"));
		while(queryParamsIterator.hasNext()){
			Entry<String,String> entry = queryParamsIterator.next();
			String value = entry.getValue() != null ? entry.getValue() : "";
			queryBuilder.append("&" + entry.getKey() + "=" + URLEncoder.encode(value, "UTF-8"));
		}
		
		return queryBuilder.toString();
	}
	
	private String appendQuery(String url, Map<String,String> queryParams) throws IOException{
		String queryString = buildQueryString(queryParams);
		if (queryString.isEmpty()) {
			return url;
		}
		if(url.contains("?")){
			return url + (!url.endsWith("&") ? "&" + queryString : queryString);
		}
		return url + "?" + queryString;
	}
	
	private String readBody(InputStream body) throws IOException{
		final BufferedReader reader = new BufferedReader(new InputStreamReader(body, "UTF-8"));
		// Reads in chunks of up to 8192 characters until end of stream.
		final char buf[] = new char[8192];
		StringBuilder content = new StringBuilder();
		
		int read = -1;
		while((read = reader.read(buf)) != -1){
			content.append(buf, 0, read);
		}
		
		return content.toString();
	}
	
	public HttpResponse execute() throws IOException{
		int responseCode;
		URL url;
		HttpsURLConnection connection = null;
		InputStream body = null;
		String content = null;
		try{
			String urlString = appendQuery(this.url,params);
			AppLogger.getLogger().i("GET Request URL: " + urlString);
			url = new URL(urlString);
			// Only https URLs work here; an http URL yields a connection that fails this cast with
			// ClassCastException.
			connection = (HttpsURLConnection)url.openConnection();
			
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");
			
			Set<Entry<String, String>> headersSet = headers.entrySet();
			for(Entry<String, String> header : headersSet){
				connection.addRequestProperty(header.getKey(), header.getValue());
			}
			
			connection.connect();
			responseCode = connection.getResponseCode();

			// For status codes of 400 or above getInputStream throws an IOException, which leaves
			// execute before any HttpResponse is built.
			body = connection.getInputStream();
			if(body != null){
				content = readBody(body);
			}
		}finally{
			if(body != null){
				body.close();
			}
			if(connection != null){
				connection.disconnect();
			}
		}
		
		return new HttpResponse(responseCode, content);
	}

	/**
	 * Returns this for chaining; headers count only if added before execute is called.
	 */
	public HttpGetRequest addHeader(String name,String value){
		headers.put(name,value);
		return this;
	}
}
