/*
 * Resource IDs for two XML resources, read through static fields.
 */
package com.welrovex.novelvideos;

public final class R$xml {
   public static int backup_rules = 2132148224;
   public static int data_extraction_rules = 2132148226;

   private R$xml() {
   }
}
