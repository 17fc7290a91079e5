package com.fendevex.ldgai;

public final class R {}
