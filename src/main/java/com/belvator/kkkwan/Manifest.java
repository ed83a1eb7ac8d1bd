/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.belvator.kkkwan;

public final class Manifest {
  public static final class permission {
    public static final String kkkwan="getui.permission.GetuiService.com.gcol.kkkwan";
  }
}
