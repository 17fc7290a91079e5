/*
 * Rebuilds ParserDiscountSpecialTopic.Info objects from a Parcel by reading seven strings in the
 * order id, title, imageUrl, intro, content, startTime and endTime. Whatever writes the parcel
 * must use the same order, or the values shift into the wrong fields.
 */
package com.fendevex.ldgai.parser;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoParcelCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(int size) {
		return new ParserDiscountSpecialTopic.Info[size];
	}

	@Override
	public final Object createFromParcel(Parcel source) {
		ParserDiscountSpecialTopic.Info info = new ParserDiscountSpecialTopic.Info();
		info.id = source.readString();
		info.title = source.readString();
		info.imageUrl = source.readString();
		info.intro = source.readString();
		info.content = source.readString();
		info.startTime = source.readString();
		info.endTime = source.readString();
		return info;
	}
}
