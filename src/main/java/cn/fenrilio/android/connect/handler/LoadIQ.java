/*
 * Process-wide loader: getInstance gives one lazily created LoadIQ, and load picks a Connect for
 * the IQ's Request kind, then hands the IQ and parser to the shared LoadConnention. Its Handler
 * turns result codes into listener calls.
 */
package cn.fenrilio.android.connect.handler;

import android.os.Handler;
import android.os.Message;

import cn.fenrilio.android.connect.attribute.Request;
import cn.fenrilio.android.connect.conn.ConnectGet;
import cn.fenrilio.android.connect.conn.ConnectPostFile;
import cn.fenrilio.android.connect.conn.ConnectPostText;
import cn.fenrilio.android.connect.conn.ConnectPostTextFile;
import cn.fenrilio.android.connect.listener.OnConnentionListener;
import cn.fenrilio.android.connect.parser.Parser;

public class LoadIQ {

	private static class IQLoadHolder {
		static final LoadIQ INSTANCE = new LoadIQ();
	}

	/**
	 * Created without a Looper, so it binds to the thread that first calls getInstance, which must
	 * have a Looper; callbacks run there.
	 */
	private LoadConnention loadConnention = new LoadConnention(new Handler() {
		private OnConnentionListener onConnentionListener; 
		private Parser parser;
		@Override
		public void handleMessage(Message msg) {
			try {
				parser = (Parser) msg.obj;
				onConnentionListener = parser.getOnConnentionListener();
				switch (msg.what) {
				case 0:
					onConnentionListener.onSuccess(parser.getInfo());
					break;
				case 1:
					onConnentionListener.onFail();
					break;
				case 2:
					onConnentionListener.onError();
					break;
	
				default:
					break;
				}
				// Runs after each handled code, unknown ones included, unless an earlier listener
				// call threw; exceptions are printed and swallowed.
				onConnentionListener.onTrigger();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	});

	public static LoadIQ getInstance() {
		return IQLoadHolder.INSTANCE;
	}

	/**
	 * The Connect is stored on the one shared LoadConnention, so a Request kind with no case
	 * reuses the last one set.
	 */
	public void load(IQ iq, Parser parser) {
		switch (iq.getRequest()) {
		case GET:
			loadConnention.setConnect(new ConnectGet());
			break;
		case POST_TEXT:
			loadConnention.setConnect(new ConnectPostText());
			break;
		case POST_FILE:
			loadConnention.setConnect(new ConnectPostFile());
			break;
		case POST_TEXT_FILE:
			loadConnention.setConnect(new ConnectPostTextFile());
			break;
		}
		loadConnention.handler(iq, parser);
	}
}
