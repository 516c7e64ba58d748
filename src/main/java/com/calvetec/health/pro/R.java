package com.calvetec.health.pro;

public final class R {}
