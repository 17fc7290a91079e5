package com.example.android.connect;

public final class R {
}
