package com.fendevex.common;

/**
 * Texts that several screens share.
 */
public final class Constants {

	/** Shown when a list comes back empty. */
	public static final String EMPTY_TEXT = "暂无数据";
}
