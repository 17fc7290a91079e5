/*
 * Lets the user type a keyword, fetches matching entries as XML over HTTP on a background thread
 * and shows them in a pull-to-refresh list. The search button reads the keyword, shows a progress
 * dialog and starts searchTask. searchTask calls loadResults and posts the list, or null, to
 * handler. handler runs on the UI thread: it dismisses the dialog, refills the static results list
 * and builds the adapter and list view. Tapping a row opens SearchMain with a row position, and
 * SearchMain reads the chosen entry back out of the shared static results list, so that list must
 * stay filled while the detail screen is open.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.android.widget.PullListRefreshListener;
import com.fendevex.android.widget.PullListView;
import com.fendevex.ldgai.adapter.SearchListAdapter;
import com.fendevex.ldgai.model.SearchItem;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SearchActivity extends Activity implements PullListRefreshListener {

	TextView titleView; 
	ImageButton backButton;
	EditText searchEdit;
	Button searchButton;
	
	PullListView listView;
	ProgressDialog progressDialog;
	
	Context context;
	SearchListAdapter adapter;
	
	/**
	 * Static so SearchMain can index into it by position; it outlives this activity and its
	 * contents are replaced by each successful search.
	 */
	public static ArrayList<SearchItem> results = new ArrayList<SearchItem>();
	
	String keyword = "";
	String hintText;
	
	String lastUrl = null;
	
	/**
	 * Appended to every search URL after the encoded keyword.
	 */
	String typeParam = "&type=4";
	
	InputMethodManager inputMethodManager;

	Message message = new Message();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search);
        
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.search_title));
        
        backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        hintText = getString(R.string.search_hint);
        
        context = getApplicationContext();
        
        searchEdit = (EditText) findViewById(R.id.search_edit);
        
        searchButton = (Button) findViewById(R.id.search_button);
        
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        
        searchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				
				// Hides the soft keyboard before validating, so it closes even when the keyword
				// turns out empty.
				inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				keyword = searchEdit.getText().toString();
				
				// An empty keyword only shows the hint toast; no request is made.
				if (keyword.length() == 0) {
					
					Toast.makeText(context, hintText, Toast.LENGTH_SHORT).show();
					
				} else {
					
		            showProgress();
					
		            // The network call runs off the UI thread; searchTask reads the edit text
		            // again rather than using keyword.
		            Thread thread = new Thread(searchTask);
		            thread.start();
				}
			}
		});
        
    }

	/**
	 * Creates a new dialog on each call, and handler dismisses the one held in progressDialog. It
	 * is cancelable, so the user can close it while the request keeps running.
	 */
	private void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/** Fetches the search result XML from the given address: the results, or null when the search failed. */
	public static ArrayList<SearchItem> loadResults(String url) {
		// Each url element of the response becomes one SearchItem, in document order.
		ArrayList<SearchItem> found = new ArrayList<SearchItem>();
		try {
			
			URL feedUrl = new URL(url);
			System.out.println(feedUrl.toString());
			System.out.println("url");
			HttpURLConnection conn = (HttpURLConnection) feedUrl.openConnection();
			
			int responseCode = conn.getResponseCode();
			
			System.out.println(responseCode);
			
			// Any status other than 200 falls through to the final null return.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				
				// The whole body is parsed into a DOM before the stream is closed.
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
				is.close();
				conn.disconnect();
				Element element = doc.getDocumentElement();

				NodeList nodeList = element.getElementsByTagName("url");

		    	Element modelURL;
		  
		    	Element idNode;
		    	Element titleNode;
		    	Element introNode;
		    	Element content;
		    	Element time;
		    	Element typeid;
		    	Element clickNum;
		    	Element lxdh;
		    	
		    	String newsID;
		    	String title;
		    	String contentStr;
		    	String intro;
		    	String lastUpdate;
		    	String typeIDStr;
		    	String clickNumStr;
		    	String lxdhStr;
		    	
		    	String linkSrc = null;
		    	
		    	// A 200 response with no url elements yields an empty list, not null, and handler
		    	// treats these two cases differently.
		    	if (nodeList != null && nodeList.getLength() > 0) {
		    		for (int i = 0; i < nodeList.getLength(); i++) {
		    			modelURL = (Element) nodeList.item(i);
		    			System.out.println("urlNOde");
		    			// Each lookup takes the first matching descendant. If any of the eight
		    			// tags is missing, item(0) is null and the getTextContent call below
		    			// throws. The catch then turns the whole search into null, dropping
		    			// entries already parsed.
		    			idNode = (Element) modelURL.getElementsByTagName("CSID").item(0);
		    			typeid = (Element) modelURL.getElementsByTagName("LBID").item(0);
		    			titleNode = (Element) modelURL.getElementsByTagName("title").item(0);
		    			introNode = (Element) modelURL.getElementsByTagName("intro").item(0);
		    			content = (Element) modelURL.getElementsByTagName("content").item(0);
		    			time = (Element) modelURL.getElementsByTagName("gxsj").item(0);
		    			clickNum = (Element) modelURL.getElementsByTagName("hits").item(0);
		    			lxdh = (Element) modelURL.getElementsByTagName("lxdh").item(0);
		    	
		    			newsID = idNode.getTextContent();
		    			title = titleNode.getTextContent();
		    			contentStr = content.getTextContent();
		    			intro = introNode.getTextContent();
		    			lastUpdate = time.getTextContent();
		    			typeIDStr = typeid.getTextContent();
		    			clickNumStr = clickNum.getTextContent();
		    			lxdhStr = lxdh.getTextContent();
		    			
		    			// linkSrc stays null here, so each item is built with a null link.
		    			SearchItem model = new SearchItem(newsID, typeIDStr, title, intro, contentStr, lastUpdate, clickNumStr, lxdhStr, linkSrc);
					
		    			found.add(model);
		    		}
		    	}
		    	return found;
			}	
		} catch (Exception e) {}
		// Reached after any exception or a non-200 status; null tells handler the search failed,
		// as opposed to an empty list.
		return null;
	}

	/**
	 * Ends both pull animations and stamps a fixed text as the last refresh time.
	 */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public final void onRefresh() {
		// A pull refresh does not search again: after 500 ms it only redraws the current results
		// and closes the pull header.
		handler.postDelayed(new Runnable() {
			public final void run() {
				adapter.notifyDataSetChanged();
				finishLoading();
			}
		}, 500L);
	}

	@Override
	public final void onLoadMore() {
		// Loading more is turned off on this list with setPullLoadEnable(false), so this does
		// nothing.
		return;
	}

	/**
	 * Created on the UI thread, so handleMessage runs there and may touch views and results.
	 */
	Handler handler = new Handler() {
		
		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.dismiss();
            
            // null from loadResults means a failed request; the previous results are left as they
            // were.
            if (msg.obj == null) {
            	Toast.makeText(context, "搜索失败,请检查网络!", Toast.LENGTH_SHORT).show();
            	return;
            }
            // the results join the list here, on the UI thread, where the rows and SearchMain read it
            results.clear();
            results.addAll((ArrayList<SearchItem>) msg.obj);
            
            // A fresh adapter and click listener are attached on every non-empty search, so the
            // list shows the latest results.
            if (SearchActivity.results.size() > 0) {
        		adapter = new SearchListAdapter(context, SearchActivity.results);
        		
        		listView = (PullListView) findViewById(R.id.search_result);
        		listView.setDividerHeight(0);
        		listView.setPullLoadEnable(false);
        		listView.setPullListListener(SearchActivity.this);
        		
        		listView.setAdapter(adapter);
        		listView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent = new Intent(SearchActivity.this, SearchMain.class);
						// Row positions are shifted down by one before they index results: row 1
						// opens results.get(0).
						intent.putExtra("position", position - 1);
						startActivity(intent);
					}
				});
            } else {
            	// adapter is null until a search has found something, hence the check.
            	if (adapter != null) adapter.clear();
            	Toast.makeText(context, getString(R.string.no_found), Toast.LENGTH_SHORT).show();
            }
		}
	};

	Runnable searchTask = new Runnable() {
		
		@Override
		public void run() {
			// Percent-encodes the keyword with Uri.encode so spaces and non-ASCII text survive in
			// the query string.
			ArrayList<SearchItem> found = loadResults("http://www.search.example/do/search.ashx?t=2&k=" + Uri.encode(searchEdit.getText().toString()) + typeParam + "&u=all");
			// The list or null travels as msg.obj; handler ignores the what value of 0.
			handler.sendMessage(handler.obtainMessage(0, found));
		}
	};
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Reports the pause to the Umeng analytics agent; onResume makes the matching call.
	    MobclickAgent.onPause(this);
	    
	}

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
}
