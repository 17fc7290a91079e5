package com.example.android.widget;

public final class R {
}
