/*
 * Lists sale categories and opens SalesMoreList for the tapped one. onCreate builds listUrl from
 * the api_url and api_key resources, shows a loading dialog, binds an adapter to the static
 * salesTypes and starts the loader thread. loadSalesTypes fetches and parses the XML there. The
 * handler then swaps the result into salesTypes on the UI thread, rebinds the list and closes the
 * dialog. salesTypes is static so SalesMoreList can look up the chosen category by the list
 * position passed in the intent.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fendevex.ldgai.adapter.SalesTypeAdapter;
import com.fendevex.ldgai.model.SalesType;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SalesMoreActivity extends Activity {
	ImageButton backButton;

	TextView titleView;

	ListView listView;
	/**
	 * Shared with SalesMoreList, which indexes it with the tapped row; it is only modified in the
	 * handler.
	 */
	public static ArrayList<SalesType> salesTypes = new ArrayList<SalesType>();
	Context context;
	ProgressDialog loadingDialog;
	SalesTypeAdapter adapter;

	/**
	 * Placed between api_url and api_key with no separators, so listUrl is api_url + "salestype?"
	 * + the key text.
	 */
	String typePath = "salestype?";
	String baseUrl;
	String listUrl;
	String apiKey;

	/**
	 * One Message, used by the loader's single send per activity instance.
	 */
	Message message = new Message();
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A null obj means the load failed: the earlier categories are kept and a toast asks
			// the user to check the network. In both cases the adapter is rebuilt and the dialog
			// is closed.
			case 1:
				// the loaded categories join the list here, on the UI thread, where the rows and SalesMoreList read it
				if (msg.obj != null) {
					salesTypes.clear();
					salesTypes.addAll((ArrayList<SalesType>) msg.obj);
				} else {
					Toast.makeText(context, "加载失败,请检查网络!", Toast.LENGTH_SHORT).show();
				}
				adapter = new SalesTypeAdapter(context, salesTypes);
				listView.setAdapter(adapter);

				loadingDialog.cancel();
				break;
			}
		}
	};

	Runnable loader = new Runnable() {

		@Override
		public void run() {
			ArrayList<SalesType> types = loadSalesTypes();

			message.what = 1;
			message.obj = types;
			handler.sendMessage(message);
		}
	};

	/** The categories, or null when the load failed. */
	public final ArrayList<SalesType> loadSalesTypes() {
		// Runs on the loader thread; when the reply parses but holds no url elements, an empty
		// list comes back rather than null.
		ArrayList<SalesType> types = new ArrayList<SalesType>();
		InputStream inputStream = null;
		try {
			URL url = new URL(listUrl);
			System.out.println(url.toString());
			System.out.println("url");
			HttpURLConnection httpConn = (HttpURLConnection) url
					.openConnection();
			// getResponseCode sends the GET and blocks until the status line arrives.
			int response = httpConn.getResponseCode();

			System.out.println(response);
			if (response == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();

				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				// The whole document is built in memory before the stream closes, so the loop
				// below needs no open connection.
				Document doc = builder.parse(inputStream);
				inputStream.close();
				httpConn.disconnect();

				Element root = doc.getDocumentElement();
				NodeList item = root.getElementsByTagName("url");
				if (item == null || item.getLength() <= 0) {
					return types;
				}

				for (int i = 0; i < item.getLength(); i++) {
					Element node = (Element) item.item(i);

					// Every url element must contain categoryID and categoryname children with
					// text; a missing one throws, and the whole load returns null.
					Element cTypeID = (Element) node.getElementsByTagName(
							"categoryID").item(0);
					Element cTypeName = (Element) node.getElementsByTagName(
							"categoryname").item(0);

					String typeID = cTypeID.getFirstChild().getNodeValue();
					// Only the name is trimmed; the ID keeps any surrounding whitespace.
					String typeName = cTypeName.getFirstChild().getNodeValue()
							.trim();

					SalesType type = new SalesType(typeID, typeName);
					types.add(type);
				}
				return types;
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, as window features cannot be requested after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sales_more);

		titleView = (TextView) findViewById(R.id.fhView);
		titleView.setText(R.string.ts_league2);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		baseUrl = getString(R.string.api_url);
		apiKey = getString(R.string.api_key);
		listUrl = baseUrl + typePath + apiKey;

		System.out.println("SalesMoreActivity:" + listUrl);

		// The application context serves the adapter and toasts, while the dialog below gets the
		// activity because it needs a window.
		context = getApplicationContext();

		loadingDialog = new ProgressDialog(SalesMoreActivity.this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		// Cancelable so back can dismiss it; the load keeps running and the handler still calls
		// cancel.
		loadingDialog.setCancelable(true);
		loadingDialog.show();

		listView = (ListView) findViewById(R.id.leagueListView);
		listView.setDividerHeight(0);

		// Binds the current static list first, so categories from an earlier visit show until the
		// new load arrives.
		adapter = new SalesTypeAdapter(context, salesTypes);
		listView.setAdapter(adapter);

		new Thread(loader).start();

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent main = new Intent();
				Bundle data = new Bundle();

				// This list has no header, so position is the index into salesTypes as it stands.
				data.putInt("position", position);
				main.putExtras(data);
				main.setClass(SalesMoreActivity.this, SalesMoreList.class);
				startActivity(main);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
