/*
 * Holds an empty nested class and a Layout class with one mutable static int.
 */
package cn.uc.gamesdk;

public final class ResourceIds {
  public static final class Placeholder {
  }

  public static final class Layout {
    public static int layoutId = 0x7f020000;
  }
}
