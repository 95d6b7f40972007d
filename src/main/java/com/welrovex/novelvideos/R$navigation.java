/*
 * Holds one navigation resource ID: package 0x7f, type 0x10, entry zero.
 */
package com.welrovex.novelvideos;

public final class R$navigation {
  private R$navigation() {}

  public static int graph = 0x7f100000;
}
