package com.belvator.kkkwan;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
