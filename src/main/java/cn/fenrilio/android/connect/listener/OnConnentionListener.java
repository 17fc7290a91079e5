/*
 * Callbacks for one load: onSuccess, onFail or onError, then onTrigger.
 */
package cn.fenrilio.android.connect.listener;

public interface OnConnentionListener {
	public void onSuccess(Object obj);

	public void onTrigger();

	public void onFail();

	public void onError();
}
