/*
 * Keeps the user-center click behavior unchanged: a click opens NullPublish.
 */
package com.fendevex.ldgai;

//刚登录后: 与已登录时相同, 打开用户的发布页
final class ErshouAccountClickListener extends ErshouUserCenterClickListener {

	ErshouAccountClickListener(ErshouActivity activity) {
		super(activity);
	}
}
