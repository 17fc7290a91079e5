/*
 * Lets the user rate the item named by the "CSID" int extra with a star bar, and submits the
 * rating with the user id from the "share_user" preferences. Changing the rating only shows a
 * toast for the rounded star count. Submit shows a dialog and passes the request URL to
 * XmlStreamParser along with an ErrorStateParser, this handler and the code 1. The handler's case
 * 1 closes the dialog and toasts the outcome from the ErrorStateResult in msg.obj.
 */
package com.fendevex.ldgai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fendevex.xmlparser.ErrorStateParser;
import com.fendevex.xmlparser.ErrorStateResult;
import com.fendevex.xmlparser.XmlStreamParser;

public class ScoreActivity extends Activity {
	ImageButton backButton;
	TextView titleView;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	XmlStreamParser scoreParser;
	ProgressDialog loadingDialog;
	ErrorStateResult scoreResult;
	RatingBar ratingBar;

	Button submitButton;
	/**
	 * 0 when no "userid" is stored; csId is likewise 0 when the extra is missing, and both are
	 * still sent.
	 */
	int userId;
	int csId;

	// 网络请求返回消息句柄
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Success is reported only when a result arrived and its error field is true; a
				// null result counts as failure.
				scoreResult = (ErrorStateResult) msg.obj;
				loadingDialog.dismiss();
				Toast.makeText(ScoreActivity.this, scoreResult != null && scoreResult.error ? "评分成功！" : "评分失败！",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	private RatingBar.OnRatingBarChangeListener ratingListener = new RatingBar.OnRatingBarChangeListener() {

		@Override
		public void onRatingChanged(RatingBar arg0, float rate, boolean arg2) {
			// Rounds half up; for example, 2.5 gives 3 and 2.4 gives 2. A zero rating shows no
			// toast.
			int stars = (int) (rate + 0.5);
			switch (stars) {
			case 0:
				break;
			case 1:
				Toast.makeText(ScoreActivity.this, "一星，实在是不想说。。。", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(ScoreActivity.this, "两颗星，马马虎虎", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(ScoreActivity.this, "三颗星，还行，有待进步", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(ScoreActivity.this, "四颗半星，太赞啦", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(ScoreActivity.this, "五颗星，完美的表现，赞一个", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	private void showSubmitDialog() {
		// Each submit creates a new dialog, and the handler dismisses whichever one is current.
		loadingDialog = new ProgressDialog(ScoreActivity.this);
		loadingDialog.setMessage("提交中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_activity);

		preferences = getSharedPreferences("share_user", MODE_PRIVATE);
		editor = preferences.edit();
		Intent intent = getIntent();
		// Item and user ids both default to 0 when absent.
		csId = intent.getIntExtra("CSID", 0);
		userId = preferences.getInt("userid", 0);

		titleView = (TextView) findViewById(R.id.fhView);
		titleView.setText(R.string.ts_score);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		ratingBar = (RatingBar) findViewById(R.id.rating);
		submitButton = (Button) findViewById(R.id.score_submit);

		ratingBar.setOnRatingBarChangeListener(ratingListener);

		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showSubmitDialog();
				scoreParser = new XmlStreamParser();
				// getRating is appended as a float, so for example three stars sends Score=3.0 and
				// three and a half sends Score=3.5.
				scoreParser.load("http://www.service-host.example/webservice.asmx/SubmitScore?key=YOUR_API_KEY&CSID=" + csId
						+ "&UserID=" + userId + "&Score=" + ratingBar.getRating(), new ErrorStateParser(), handler, 1);
			}
		});

	}
}
