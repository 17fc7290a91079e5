package com.fendevex.ldgai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.R;
import com.fendevex.xmlparser.ErrorStateResult;
import com.fendevex.xmlparser.XmlStreamParser;

/**
 * Lets the logged-in user rate a package given by the "CSID" extra. onCreate reads the package id
 * and the user id, then wires the back button, rating bar and submit button to their listeners,
 * each given this activity. showSubmitProgress opens a cancelable "submitting" dialog, and the
 * handler created with the activity receives the submit results.
 */
public class ScoreActivity extends BaseActivity {

	int csId;
	int userId;
	XmlStreamParser scoreParser;
	ErrorStateResult scoreResult;
	RatingBar ratingBar;
	/**
	 * Created during field initialization, so it exists before onCreate attaches it to the bar.
	 */
	private RatingBar.OnRatingBarChangeListener ratingListener = new RatingChangeListener(this);
	Button submitButton;

	ProgressDialog progressDialog;

	// 显示提交中的进度对话框
	static void showSubmitProgress(ScoreActivity activity) {
		// A new dialog replaces the reference each call; it is indeterminate-off and cancelable by
		// the back key.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("提交中...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_style);
		// 接受要评论的套餐的id
		csId = getIntent().getIntExtra("CSID", 0);
		// 获取登录用户的id
		Ldgai app = (Ldgai) getApplication();
		// Requires a user already set on the app whose userId is a numeric string; otherwise
		// Integer.valueOf throws.
		userId = Integer.valueOf(app.getUser().userId);
		titleView = (TextView) findViewById(R.id.score_title);
		titleView.setText(R.string.score);
		backButton = (ImageButton) findViewById(R.id.title_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ScoreCancelClickListener(this));
		ratingBar = (RatingBar) findViewById(R.id.score_ratingbar);
		submitButton = (Button) findViewById(R.id.score_submit);
		// 设置控件监听器
		ratingBar.setOnRatingBarChangeListener(ratingListener);
		submitButton.setOnClickListener(new SubmitScoreClickListener(this));
	}

	ImageButton backButton;

	TextView titleView;

	/**
	 * Created with the activity so submit results can be posted back to the UI thread.
	 */
	Handler handler = new ScoreHandler(this);
}
