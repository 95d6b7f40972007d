/*
 * Holds one raw resource ID: package 0x7f, type 0x12, entry 3.
 */
package com.welrovex.novelvideos;

public final class R$raw {
  private R$raw() {}

  public static int camera_scan_beep = 0x7f120003;
}
